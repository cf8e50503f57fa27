package com.ez.report.application.ui.wizard;

import com.ez.common.ui.listselection.AbstractSelectionUI;
import com.ez.common.ui.listselection.Listable;

import java.util.List;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page offering the Listables it is given in a selection list. The selection is stored
 * in its PropertiesWizard under selectedPropName, which is the page name unless changed.
 */
public abstract class SelectAbstractProgramsPage<T extends Listable> extends WizardPage
{

	protected static final Integer MINIM_SIZE_OF_SELECTED = Integer.valueOf(1);

	protected PropertiesWizard wizard;
	protected String selectedPropName;
	protected AbstractSelectionUI<T> propertiesGroup;
	protected boolean useFilters;
	protected String leftLabel;
	private List<T> input;

	public SelectAbstractProgramsPage(String pageName, boolean useFilters)
	{
		super(pageName);
		this.selectedPropName = pageName;
		this.useFilters = useFilters;
	}


	/**
	 * Creates the selection list (and any other content) in the page composite, which has a
	 * one-column grid layout.
	 */
	protected abstract void createContent(Composite composite);


	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		createContent(composite);
		if (input != null)
			propertiesGroup.setInput(input);
		setControl(composite);
	}


	public void setWizard(IWizard newWizard)
	{
		super.setWizard(newWizard);
		wizard = (PropertiesWizard)newWizard;
	}


	/**
	 * Sets the entries offered, now or when the page content is created.
	 */
	public void setInput(List<T> input)
	{
		this.input = input;
		if (propertiesGroup != null)
			propertiesGroup.setInput(input);
	}


	/**
	 * Kept for the list title; subclasses apply it to their selection list.
	 */
	public void setLeftGroupLabel(String label)
	{
		leftLabel = label;
	}


	/**
	 * Complete when at least MINIM_SIZE_OF_SELECTED entries are selected.
	 */
	public boolean isPageComplete()
	{
		List sel = wizard.getList(selectedPropName);
		return sel != null && sel.size() >= MINIM_SIZE_OF_SELECTED.intValue();
	}
}
