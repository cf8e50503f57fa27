/*
 * Drives two property sections through their page calls on a plain SWT shell and checks the label
 * and value texts they lay out, in widget order. show puts the node in an EZEntityID segment
 * inside a StructuredSelection, which is where the sections read their input, and then reads back
 * the first composite's children. Each section is an anonymous subclass whose getWidgetFactory
 * returns one shared factory. The shell is replaced between sections, and the factory is disposed
 * at the end.
 */
package com.ez.mainframe.gui.properties.sections;

import static org.junit.Assert.*;

import com.ez.common.ui.properties.sections.AbstractEZSection;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.gui.properties.IMSDBPhysicalStatementPropertiesNode;
import com.ez.mainframe.gui.properties.StmtSourceInfoNode;
import com.ez.workspace.model.segments.EZSourceMainframeNodeIdSg;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.Test;

public class SectionsTest {

	/**
	 * Goes through the page's calls (createControls, setInput, refresh) for a selected entity and
	 * gives the labels and values shown. Off the workbench no TabbedPropertySheetPage can be
	 * made, so the widget factory it would hand out is given directly.
	 */
	static List<String> show(AbstractEZSection section, Shell shell, Object node) {
		section.createControls(shell, null);
		EZEntityID id = new EZEntityID();
		id.addSegment(new EZSourceMainframeNodeIdSg(node));
		// The workbench part is passed as null, so the section gets the node only from the
		// selection.
		section.setInput(null, new StructuredSelection(id));
		section.refresh();
		List<String> shown = new ArrayList<String>();
		// Assumes createControls put one composite first on the shell and made only Label and Text
		// children; labels and values alternate, giving name, value, name, value.
		for (Control c : ((org.eclipse.swt.widgets.Composite) shell.getChildren()[0]).getChildren()) {
			shown.add(c instanceof Label ? ((Label) c).getText() : ((Text) c).getText());
		}
		return shown;
	}

	@Test
	public void sectionsShowTheSelectedNodesValues() {
		Display display = Display.getDefault();
		final TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		Shell shell = new Shell(display);
		try {
			List<String> shown = show(new StmtSourceInfoSection() {
				public TabbedPropertySheetWidgetFactory getWidgetFactory() {
					return factory;
				}
			}, shell, new StmtSourceInfoNode("/p/A.cbl", "CALL", "COBOL"));
			assertEquals("[Path:, /p/A.cbl, Statement type:, CALL, Program type:, COBOL]", shown.toString());

			// A fresh shell keeps the first section's composite from being children()[0] when the
			// second section is read.
			shell.dispose();
			shell = new Shell(display);
			shown = show(new IMSDBPhysicalStatementSourceInfoSection() {
				public TabbedPropertySheetWidgetFactory getWidgetFactory() {
					return factory;
				}
			}, shell, new IMSDBPhysicalStatementPropertiesNode("/p/B.cbl", "GU", "COBOL", "SEG1", null));
			assertEquals("[Path:, /p/B.cbl, Statement type:, GU, Program type:, COBOL, Logical segment name:, SEG1, "
					+ "Logical segment database:, ]", shown.toString());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
