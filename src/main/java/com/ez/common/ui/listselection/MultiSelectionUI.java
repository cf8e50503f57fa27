package com.ez.common.ui.listselection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Selection list where several entries can be selected.
 */
public class MultiSelectionUI extends SingleSelectionUI
{

	public MultiSelectionUI(Composite parent, boolean useFilters)
	{
		super(parent, useFilters);
	}


	protected int getListStyle()
	{
		return SWT.MULTI;
	}
}
