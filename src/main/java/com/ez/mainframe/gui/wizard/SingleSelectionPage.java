/*
 * Selection page that builds its list UI through an overridable factory, copies the UI's selection
 * into the wizard under selectedPropName on every change, and asks the wizard container to refresh
 * its buttons. That refresh makes the container call isPageComplete, which here needs exactly
 * MINIM_SIZE_OF_SELECTED items.
 */
package com.ez.mainframe.gui.wizard;

import com.ez.common.ui.listselection.AbstractSelectionUI;
import com.ez.common.ui.listselection.ListChangeEvent;
import com.ez.common.ui.listselection.ListChangeListener;
import com.ez.common.ui.listselection.Listable;
import com.ez.common.ui.listselection.SingleSelectionUI;
import com.ez.report.application.ui.wizard.SelectAbstractProgramsPage;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Page used to group one or multiple properties from one page and then set them into the
 * Wizard.
 */
public class SingleSelectionPage<T extends Listable> extends SelectAbstractProgramsPage<Listable>
{

	private final static Logger L = LoggerFactory.getLogger(SingleSelectionPage.class);

	public SingleSelectionPage(String pageName, boolean useFilters)
	{
		super(pageName, useFilters);
	}

	public boolean isPageComplete()
	{
		List sel = wizard.getList(selectedPropName);
		L.debug("{}", sel);
		boolean ret = false;
		// Exact match: with a required size of one, an empty list, two items or a missing list all
		// leave the page incomplete.
		if (sel != null && sel.size() == MINIM_SIZE_OF_SELECTED.intValue())
		{
			ret = true;
		}
		else
		{
			ret = false;
		}
		return ret;
	}


	@Override
	protected void createContent(Composite composite)
	{
		// This replaces the superclass content entirely, and it goes through getListSelectionUI so
		// subclasses can supply another UI.
		propertiesGroup = getListSelectionUI(composite, useFilters);
		propertiesGroup.addChangeListener(new ListChangeListener()
		{
			public void listChangeEventHappend(ListChangeEvent listChangeEv)
			{
				List selected = propertiesGroup.getSelObjectList();
				wizard.set(selectedPropName, selected);
				// Refreshing the buttons makes the container call isPageComplete again, which
				// reads the list stored just above.
				getWizard().getContainer().updateButtons();
			}
		});

		// Covers a label set before the UI exists; setLeftGroupLabel covers one set after.
		if (leftLabel != null)
			((SingleSelectionUI)propertiesGroup).setLeftGroupLabel(leftLabel);
	}


	/**
	 * Creates the selection UI.
	 * 
	 * @param composite
	 *            the parent
	 * @param useFilters
	 *            specifies if the GUI should use filters
	 * @return the created GUI
	 */
	protected AbstractSelectionUI<Listable> getListSelectionUI(Composite composite, boolean useFilters)
	{
		return new SingleSelectionUI(composite, useFilters);
	}


	public void setLeftGroupLabel(String label)
	{
		super.setLeftGroupLabel(label);
		// Applies the label at once only if createContent has already built the UI; otherwise it
		// is applied during createContent.
		if (leftLabel != null && propertiesGroup != null)
			((SingleSelectionUI)propertiesGroup).setLeftGroupLabel(leftLabel);
	}

}
