package com.ez.common.ui.listselection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Selection list where one entry at a time can be selected.
 */
public class SingleSelectionUI extends AbstractSelectionUI<Listable>
{

	public SingleSelectionUI(Composite parent, boolean useFilters)
	{
		super(parent, useFilters);
	}


	protected int getListStyle()
	{
		return SWT.SINGLE;
	}


	/**
	 * Sets the title of the group holding the list.
	 */
	public void setLeftGroupLabel(String label)
	{
		group.setText(label);
	}
}
