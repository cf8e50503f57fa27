/*
 * Fills the page with a multi-selection list that has no filters, since the constructor passes
 * false for useFilters. Every change in the list writes the selected objects into the wizard under
 * selectedPropName and then re-checks whether the page is complete.
 */
package com.ez.report.application.ui.wizard;

import com.ez.common.ui.listselection.AbstractSelectionUI;
import com.ez.common.ui.listselection.ListChangeEvent;
import com.ez.common.ui.listselection.ListChangeListener;
import com.ez.common.ui.listselection.Listable;
import com.ez.common.ui.listselection.MultiSelectionUI;
import com.ez.common.ui.listselection.SingleSelectionUI;

import org.eclipse.swt.widgets.Composite;

/**
 * Page where one or more programs are picked from a list without filters.
 */
public class SelectProgramsPage<T extends Listable> extends SelectAbstractProgramsPage<T>
{

	public SelectProgramsPage(String pageName)
	{
		super(pageName, false);
	}


	protected void createContent(Composite composite)
	{
		propertiesGroup = (AbstractSelectionUI)new MultiSelectionUI(composite, useFilters);
		propertiesGroup.addChangeListener(new ListChangeListener()
		{
			public void listChangeEventHappend(ListChangeEvent listChangeEv)
			{
				// The selection must be stored before isPageComplete runs, because that method
				// reads it back from the wizard; an empty selection is below
				// MINIM_SIZE_OF_SELECTED (1) and leaves the page incomplete.
				wizard.set(selectedPropName, propertiesGroup.getSelObjectList());
				setPageComplete(isPageComplete());
			}
		});
		if (leftLabel != null)
			((SingleSelectionUI)propertiesGroup).setLeftGroupLabel(leftLabel);
	}
}
