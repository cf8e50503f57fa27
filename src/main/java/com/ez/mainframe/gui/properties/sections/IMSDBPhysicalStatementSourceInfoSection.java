/*
 * Shows an IMS DB physical statement's path, statement type, program type, logical segment name
 * and logical segment database name as five read-only label and text rows on a tabbed property
 * sheet. createControls builds the widgets, setSectionInput stores the
 * IMSDBPhysicalStatementPropertiesNode found behind the first selected entity in model, and
 * refresh clears every box before filling those whose value is not null. refresh and clearData use
 * the text fields that createControls creates, so createControls must run first.
 */
package com.ez.mainframe.gui.properties.sections;

import com.ez.common.ui.guielements.TabType;
import com.ez.common.ui.properties.sections.AbstractEZSection;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.gui.properties.IMSDBPhysicalStatementPropertiesNode;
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

public class IMSDBPhysicalStatementSourceInfoSection extends
		AbstractEZSection {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	/** IMSDB Physical Statement Source Info */
	private IMSDBPhysicalStatementPropertiesNode model;
	/**
	 * Used both as the starting text of each box and as the value clearData writes back.
	 */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * These five fields stay null until createControls runs.
	 */
	private Text txtPath;
	private Text txtStmtType;
	private Text txtPrgType;

	private Text txtLogicalSegmentName;
	private Text txtLogicalSegmentDbName;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// Two columns place each label and its text box on one row, and the rows appear in
		// creation order.
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		composite.setLayout(gl);

		// Each text box gets its own GridData, because SWT layout data must not be shared between
		// controls; grabbing excess space lets the text column take any extra width.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		// The first three labels are looked up under StmtSourceInfoSection's message keys, so both
		// sections show the same wording and depend on those entries.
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

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		// The two logical segment labels use keys looked up under this class.
		getWidgetFactory()
				.createLabel(
						composite,
						Messages.getString(
								IMSDBPhysicalStatementSourceInfoSection.class,
								"label.LogicalSegmentName")); //$NON-NLS-1$
		txtLogicalSegmentName = getWidgetFactory().createText(composite,
				EMPTY_STRING, SWT.READ_ONLY);
		txtLogicalSegmentName.setLayoutData(gd);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		getWidgetFactory()
				.createLabel(
						composite,
						Messages.getString(
								IMSDBPhysicalStatementSourceInfoSection.class,
								"label.LogicalSegmentDbName")); //$NON-NLS-1$
		txtLogicalSegmentDbName = getWidgetFactory().createText(composite,
				EMPTY_STRING, SWT.READ_ONLY);
		txtLogicalSegmentDbName.setLayoutData(gd);
	}

	@Override
	public void refresh() {
		// When the base class's allowRefresh reports false, the boxes keep their current text.
		if (!allowRefresh()) {
			return;
		}

		// clear all data
		clearData();
		// get data
		if (model != null) {
			// Clearing first means a field that is null in the current model shows empty instead
			// of text left over from an earlier selection. A null model leaves all five boxes
			// empty.
			if (model.getPath() != null) {
				txtPath.setText(model.getPath());
			}
			if (model.getStmtType() != null) {
				txtStmtType.setText(model.getStmtType());
			}
			if (model.getPrgType() != null) {
				txtPrgType.setText(model.getPrgType());
			}
			if (model.getLogicalSegmentName() != null) {
				txtLogicalSegmentName.setText(model.getLogicalSegmentName());
			}
			if (model.getLogicalSegmentDbName() != null) {
				txtLogicalSegmentDbName.setText(model.getLogicalSegmentDbName());
			}
		}
		// Packing recomputes the composite's size from the new text lengths.
		composite.pack();
	}

	/**
	 * A text field that createControls has not created yet is null here, and setText on it throws
	 * a NullPointerException.
	 */
	private void clearData() {
		txtPath.setText(EMPTY_STRING);
		txtStmtType.setText(EMPTY_STRING);
		txtPrgType.setText(EMPTY_STRING);
		txtLogicalSegmentName.setText(EMPTY_STRING);
		txtLogicalSegmentDbName.setText(EMPTY_STRING);
	}

	protected void setSectionInput(IWorkbenchPart part, ISelection selection) {
		// The selection must be an IStructuredSelection, because the cast is unchecked, and only
		// its first element is considered.
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if (input instanceof EZEntityID) {
			EZEntityID eid = (EZEntityID) input;
			if (eid != null) {
				EZSourceMainframeNodeIdSg sg = (EZSourceMainframeNodeIdSg) eid
						.getSegment(EZSourceMainframeNodeIdSg.class);
				if (sg != null) {
					Object node = sg.getResNode();
					// If the first element is not an entity, has no mainframe node segment, or
					// carries a different node type, model keeps its earlier value and refresh
					// shows that value again.
					if (node != null
							&& node instanceof IMSDBPhysicalStatementPropertiesNode) {
						model = (IMSDBPhysicalStatementPropertiesNode) node;
					}
				}
			}
		}
	}

	@Override
	protected Set<TabType> getParentTabs() {
		// This section declares no parent tabs and hands the base class null instead of a set.
		return null;
	}

	@Override
	protected boolean isShowingOtherTab(ISelection selection) {
		// This section never reports another tab as showing, whatever the selection.
		return false;
	}

}
