/*
 * Preference page with three checkboxes for mainframe display options: SCL procedures, flowchart
 * as full text, and temporary datasets. It is backed by the plugin store from PreferenceUtils,
 * where PreferenceInitializer registers a false default for each option. The inherited
 * field-editor machinery loads and stores the values.
 */
package com.ez.mainframe.gui.preferences.pages;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.gui.preferences.PreferenceConstants;
import com.ez.mainframe.gui.preferences.PreferenceUtils;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * MainframePreferencesPage
 * 
 * This class defines the mainframe display preferences: SCL procedures,
 * flowchart as full text and temporary datasets.
 * 
 */
public class MainframePreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private Font font;
	private Composite parent;

	/**
	 * Constructor.
	 */
	public MainframePreferencesPage() {
		super(GRID);
		// Set in the constructor so the field editors bind to this store; it is null if the
		// Activator is unavailable.
		setPreferenceStore(PreferenceUtils.getPreferenceStore());
		setDescription(Messages.getString(MainframePreferencesPage.class, "page.description"));
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors
	 */
	protected void createFieldEditors() {
		parent = getFieldEditorParent();
		// Field editors are created on getFieldEditorParent() so the GRID layout places them.
		BooleanFieldEditor displaySCLProcedures = new BooleanFieldEditor(PreferenceConstants.P_SHOW_SCLPROCEDURES, Messages.getString(MainframePreferencesPage.class, "showSCLProcedures.label"), parent);
		addField(displaySCLProcedures);
		// The cast relies on the editor's description control carrying GridData in this grid
		// layout. The 5-pixel vertical indent spaces each option from the one above it.
		GridData lblDataSpace = (GridData) displaySCLProcedures.getDescriptionControl(parent).getLayoutData();
		lblDataSpace.verticalIndent = 5;
		// Reassigns the changed layout data so it is applied to the control on the next layout.
		displaySCLProcedures.getDescriptionControl(parent).setLayoutData(lblDataSpace);
		
		BooleanFieldEditor displayFlowchartFulltext = new BooleanFieldEditor(PreferenceConstants.P_FLOWCHART_AS_TEXT, Messages.getString(MainframePreferencesPage.class, "showFlowchartFullText.label"), parent);
		addField(displayFlowchartFulltext);
		// The flowchart control keeps its own GridData and gets the same 5-pixel indent.
		lblDataSpace = (GridData) displayFlowchartFulltext.getDescriptionControl(parent).getLayoutData();
		lblDataSpace.verticalIndent = 5;
		displayFlowchartFulltext.getDescriptionControl(parent).setLayoutData(lblDataSpace);

		BooleanFieldEditor displayTempDatasets = new BooleanFieldEditor(PreferenceConstants.P_DISPLAY_TEMP_DATASETS, Messages.getString(MainframePreferencesPage.class, "displayTempDatasets.label"), parent);
		addField(displayTempDatasets);
		// The same 5-pixel indent applies to the temporary-datasets checkbox, the last of the
		// three.
		lblDataSpace = (GridData) displayTempDatasets.getDescriptionControl(parent).getLayoutData();
		lblDataSpace.verticalIndent = 5;

		displayTempDatasets.getDescriptionControl(parent).setLayoutData(lblDataSpace);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.dialogs.PreferencePage#dispose()
	 */
	public void dispose() {
		// SWT fonts hold operating-system resources that garbage collection does not free, so the
		// font is released before super.dispose().
		if (font != null)
			font.dispose();

		super.dispose();
	}
}
