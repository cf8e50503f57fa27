package com.ez.mainframe.data.utils;

/**
 * Thrown when the user cancels a long operation.
 */
public class CanceledException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public CanceledException()
	{
		super();
	}
}
