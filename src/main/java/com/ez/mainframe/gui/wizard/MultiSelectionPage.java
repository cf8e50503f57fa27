/*
 * Multi-selection version of the selection page: it builds a MultiSelectionUI in place of the
 * single-selection one and counts the page as complete once at least one item is selected.
 */
package com.ez.mainframe.gui.wizard;

import com.ez.common.ui.listselection.AbstractSelectionUI;
import com.ez.common.ui.listselection.Listable;
import com.ez.common.ui.listselection.MultiSelectionUI;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class MultiSelectionPage<T extends Listable> extends SingleSelectionPage<Listable>
{

	public MultiSelectionPage(String pageName, boolean useFilters)
	{
		super(pageName, useFilters);
	}

	protected AbstractSelectionUI<Listable> getListSelectionUI(Composite composite, boolean useFilters)
	{
		return new MultiSelectionUI(composite, useFilters);
	}

	public boolean isPageComplete()
	{
		List sel = wizard.getList(selectedPropName);
		boolean ret = false;
		// Any non-empty selection passes; the parent's exact-count rule does not apply here.
		if (sel != null && sel.size() >= 1)
		{
			ret = true;
		}
		return ret;
	}

}
