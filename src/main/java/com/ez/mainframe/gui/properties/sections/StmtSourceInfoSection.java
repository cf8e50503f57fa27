/*
 * Shows a statement's path, statement type and program type as three read-only label and text rows
 * on a tabbed property sheet. createControls builds the rows, setSectionInput takes the
 * StmtSourceInfoNode behind the first selected entity into model, and refresh clears the boxes and
 * fills those with non-null values. Its message keys are also used by
 * IMSDBPhysicalStatementSourceInfoSection.
 */
package com.ez.mainframe.gui.properties.sections;

import com.ez.common.ui.guielements.TabType;
import com.ez.common.ui.properties.sections.AbstractEZSection;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.gui.properties.StmtSourceInfoNode;
import com.ez.workspace.model.segments.EZSourceMainframeNodeIdSg;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section showing the path, statement type and program type of a
 * statement.
 */
public class StmtSourceInfoSection extends AbstractEZSection {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	/** Statement Source Info */
	private StmtSourceInfoNode model;
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * These fields are null until createControls runs, and clearData and refresh rely on that
	 * having happened.
	 */
	private Text txtPath;
	private Text txtStmtType;
	private Text txtPrgType;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// Two columns pair each label with its text box on one row, in creation order.
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		composite.setLayout(gl);

		// Each text box gets its own GridData, as SWT requires, and grabs any spare horizontal
		// width.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		getWidgetFactory().createLabel(composite,
				Messages.getString(StmtSourceInfoSection.class, "label.Path")); //$NON-NLS-1$
		txtPath = getWidgetFactory()
				.createText(composite, EMPTY_STRING, SWT.READ_ONLY);
		txtPath.setLayoutData(gd);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		getWidgetFactory()
				.createLabel(
						composite,
						Messages.getString(StmtSourceInfoSection.class,
								"label.StatementType")); //$NON-NLS-1$
		txtStmtType = getWidgetFactory().createText(composite, EMPTY_STRING,
				SWT.READ_ONLY);
		txtStmtType.setLayoutData(gd);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		getWidgetFactory().createLabel(composite,
				Messages.getString(StmtSourceInfoSection.class, "label.ProgramType")); //$NON-NLS-1$
		txtPrgType = getWidgetFactory()
				.createText(composite, EMPTY_STRING, SWT.READ_ONLY);
		txtPrgType.setLayoutData(gd);
	}

	@Override
	public void refresh() {
		// When allowRefresh reports false, the previous text remains.
		if (!allowRefresh()) {
			return;
		}

		// clear all data
		clearData();
		// get data
		if (model != null) {
			// clearData runs first, so a null field or a null model leaves its box empty instead
			// of showing text from an earlier selection.
			if (model.getPath() != null) {
				txtPath.setText(model.getPath());
			}
			if (model.getStmtType() != null) {
				txtStmtType.setText(model.getStmtType());
			}
			if (model.getPrgType() != null) {
				txtPrgType.setText(model.getPrgType());
			}
		}
		// Packing resizes the composite to fit the new text.
		composite.pack();
	}

	private void clearData() {
		txtPath.setText(EMPTY_STRING);
		txtStmtType.setText(EMPTY_STRING);
		txtPrgType.setText(EMPTY_STRING);
	}

	protected void setSectionInput(IWorkbenchPart part, ISelection selection) {
		// The selection must be an IStructuredSelection, and only its first element counts.
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if (input instanceof EZEntityID) {
			EZEntityID eid = (EZEntityID) input;
			if (eid != null) {
				EZSourceMainframeNodeIdSg sg = (EZSourceMainframeNodeIdSg) eid
						.getSegment(EZSourceMainframeNodeIdSg.class);
				if (sg != null) {
					Object node = sg.getResNode();
					// For any other node type, or a missing segment, model is left unchanged and
					// still refers to the previous statement.
					if (node != null && node instanceof StmtSourceInfoNode) {
						model = (StmtSourceInfoNode) node;
					}
				}
			}
		}
	}

	@Override
	protected Set<TabType> getParentTabs() {
		// No parent tab set is declared, so the base class receives null.
		return null;
	}

	@Override
	protected boolean isShowingOtherTab(ISelection selection) {
		// This section never reports another tab as showing, whatever the selection.
		return false;
	}

}
