/*
 * Preference page for call-graph restrictions, backed by the workspace preference store. It
 * combines a checkbox field editor, stored under "showCgOtherPrj" by the inherited performOk, with
 * an explanation text and a NameRestrictionsBlock. When OK is pressed, the block stores its own
 * values.
 */
package com.ez.mainframe.gui.preferences.pages;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallgraphRestrictionPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	@SuppressWarnings("unused")
	private static final Logger L = LoggerFactory.getLogger(CallgraphRestrictionPage.class);

	private NameRestrictionsBlock block;
	private Composite parent;

	public CallgraphRestrictionPage() {
		super(GRID);
		setPreferenceStore(WorkspacePrefUtils.getPreferenceStore());
	}

	protected Control createContents(Composite parent) {
		// The superclass builds the field-editor area, calling createFieldEditors, before the
		// extra controls below are added to the same parent.
		super.createContents(parent);
		// Removes the Restore Defaults and Apply buttons, so values are saved only through OK.
		noDefaultAndApplyButton();

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		// Two columns on the parent; the explanation text and the separator each span both.
		parent.setLayout(layout);

		Text opt = new Text(parent, SWT.READ_ONLY);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		opt.setLayoutData(gridData);
		opt.setText(Messages.getString(CallgraphRestrictionPage.class, "explanation.txt"));

		Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		gridData.verticalSpan = 2;
		separator.setLayoutData(gridData);

		// heightHint is in pixels, so passing 1 adds a one-pixel-high gap label.
		createVerticalSpacer(parent, 1);

		block = new NameRestrictionsBlock();
		block.createControl(parent);

		return null;
	}

	private void createVerticalSpacer(Composite comp, int numlines) {
		Label lbl = new Label(comp, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = numlines;
		lbl.setLayoutData(gd);
	}

	public void init(IWorkbench workbench) {
	}

	/**
	 * Field editors are stored first, then the block; returning true lets the preference dialog
	 * close.
	 */
	public boolean performOk() {
		super.performOk();
		block.doStore();
		return true;
	}

	protected void createFieldEditors() {
		// Field editors are created on this parent so the FieldEditorPreferencePage GRID layout
		// arranges them.
		parent = getFieldEditorParent();

		BooleanFieldEditor extPrjField = new BooleanFieldEditor("showCgOtherPrj",
				Messages.getString(CallgraphRestrictionPage.class, "extrestrictionBtn.txt"), parent);
		addField(extPrjField);
	}

}
