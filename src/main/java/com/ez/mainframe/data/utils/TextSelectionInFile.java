package com.ez.mainframe.data.utils;

/**
 * A place in a source file: the file name and the bounds of the text, bounds[0] being its line.
 */
public class TextSelectionInFile
{
	private final String fileName;
	private final int[] bounds;

	public TextSelectionInFile(String fileName, int[] bounds)
	{
		this.fileName = fileName;
		this.bounds = bounds;
	}

	public String getFileName()
	{
		return fileName;
	}

	public int[] getBounds()
	{
		return bounds;
	}
}
