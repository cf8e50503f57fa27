package com.ez.common.ui.listselection;

import java.util.EventObject;

/**
 * A change of the selection in a selection list; the source is the list UI.
 */
public class ListChangeEvent extends EventObject
{

	private static final long serialVersionUID = 1L;

	public ListChangeEvent(AbstractSelectionUI<?> source)
	{
		super(source);
	}
}
