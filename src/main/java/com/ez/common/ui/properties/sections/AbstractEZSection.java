package com.ez.common.ui.properties.sections;

import com.ez.common.ui.guielements.TabType;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A property section that builds its controls on {@link #composite} and takes its input through
 * {@link #setSectionInput}. A section whose selection is shown on another tab takes no input and
 * does not refresh.
 */
public abstract class AbstractEZSection extends AbstractPropertySection {

	/** The section's controls are created on this composite. */
	protected Composite composite;

	private boolean showingOtherTab;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		composite = getWidgetFactory().createComposite(parent);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		showingOtherTab = isShowingOtherTab(selection);
		if (!showingOtherTab) {
			setSectionInput(part, selection);
		}
	}

	/**
	 * @return whether refresh may fill the controls: they exist and the selection is not shown
	 *         on another tab
	 */
	protected boolean allowRefresh() {
		return !showingOtherTab && composite != null && !composite.isDisposed();
	}

	/**
	 * Takes the section's model from the selection.
	 */
	protected abstract void setSectionInput(IWorkbenchPart part, ISelection selection);

	/**
	 * @return the tabs the section is shown under, or null when it has only its registered tab
	 */
	protected abstract Set<TabType> getParentTabs();

	/**
	 * @return whether the selection is shown on another tab instead of this section's
	 */
	protected abstract boolean isShowingOtherTab(ISelection selection);
}
