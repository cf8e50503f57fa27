/*
 * Drives the single, multi and settings selection pages inside a real WizardDialog and checks what
 * they store in the PropertiesWizard and when it can finish. open gives a page the three items,
 * adds it to the shared wizard and creates the dialog, which close closes after each test. Widgets
 * are found by type and position in a preorder walk. Selections are set in code and then announced
 * with a Selection event, because setting a selection in SWT fires no listeners.
 */
package com.ez.mainframe.gui.wizard;

import static org.junit.Assert.*;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.model.Direction;
import com.ez.report.application.ui.wizard.PropertiesWizard;
import com.ez.report.application.ui.wizard.SelectAbstractProgramsPage;
import com.ez.report.application.utils.ProjectInput;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.After;
import org.junit.Test;

public class SelectionPagesTest
{
	private Display display = Display.getDefault();
	private PropertiesWizard wizard = new PropertiesWizard();
	private WizardDialog dialog;
	private List<Listable> items = Arrays.<Listable>asList(new ProjectInput("PAYROLL"), new ProjectInput("PAYSLIP"), new ProjectInput("BILLING"));

	private Composite open(SelectAbstractProgramsPage<Listable> page)
	{
		page.setInput(items);
		wizard.addPage(page);
		dialog = new WizardDialog(new Shell(display), wizard);
		dialog.create();
		// The page's control exists only once dialog.create has built the pages.
		return (Composite)page.getControl();
	}

	@After
	public void close()
	{
		dialog.close();
	}

	private static <W> W find(Control c, Class<W> cls, int index)
	{
		List<W> found = new ArrayList<W>();
		collect(c, cls, found);
		// An index past the last match gives null instead of throwing, which lets a test show that
		// a page has no Text.
		return index < found.size() ? found.get(index) : null;
	}

	private static <W> void collect(Control c, Class<W> cls, List<W> found)
	{
		if (cls.isInstance(c))
			found.add(cls.cast(c));
		if (c instanceof Composite)
			for (Control child : ((Composite)c).getChildren())
				collect(child, cls, found);
	}

	private static void click(Widget w)
	{
		w.notifyListeners(SWT.Selection, new Event());
	}

	private void select(Table table, int... indices)
	{
		table.setSelection(indices);
		click(table);
	}

	@Test
	public void singlePageListsFiltersAndStoresExactlyOne()
	{
		SingleSelectionPage<Listable> page = new SingleSelectionPage<Listable>("prj", true);
		page.setLeftGroupLabel("Projects");
		Composite c = open(page);
		Table table = find(c, Table.class, 0);
		assertEquals(3, table.getItemCount());
		assertEquals("Projects", find(c, Group.class, 0).getText());
		assertFalse(wizard.canFinish());

		// Typing lower-case pay keeps PAYROLL and PAYSLIP and drops BILLING, so the filter ignores
		// case and row 1 is PAYSLIP.
		find(c, Text.class, 0).setText("pay");
		assertEquals(2, table.getItemCount());
		assertEquals("PAYSLIP", table.getItem(1).getText());
		select(table, 1);
		// The chosen item is stored under the page's key as a one-element list.
		assertEquals(Arrays.asList(items.get(1)), wizard.getList("prj"));
		assertTrue(wizard.canFinish());

		// Storing all three items under the key makes the page incomplete, so exactly one is
		// required.
		wizard.set("prj", items);
		assertFalse(page.isPageComplete());
	}

	@Test
	public void multiPageCompleteWithOneOrMore()
	{
		Composite c = open(new MultiSelectionPage<Listable>("prjs", false));
		Table table = find(c, Table.class, 0);
		assertNull(find(c, Text.class, 0));
		select(table, 0, 2);
		assertEquals(Arrays.asList(items.get(0), items.get(2)), wizard.getList("prjs"));
		assertTrue(wizard.canFinish());
		// No indices clears the selection, and the click announces it.
		select(table);
		assertFalse(wizard.canFinish());
	}

	@Test
	public void settingsPageDirectionAndLimit() throws Exception
	{
		PreferenceStore store = new PreferenceStore();
		store.setValue("callgraphLimitExceed", 4);
		store.setValue("callgraphLevelsLimitedPreference", true);
		// The page reads its defaults from WorkspacePrefUtils's private static store, so a
		// PreferenceStore with limit 4 and limiting on is planted there.
		Field f = WorkspacePrefUtils.class.getDeclaredField("store");
		f.setAccessible(true);
		f.set(null, store);

		InputsWithSettingsPage<Listable> page = new InputsWithSettingsPage<Listable>("pgms", true, true);
		Composite c = open(page);
		assertEquals(Direction.FORWARD, wizard.getValue("graph direction: forward or backward or both"));
		// Limiting turned on in the store starts the page with a level limit of 4.
		assertEquals(4, wizard.getValue("limit number for graph levels"));
		assertFalse(wizard.canFinish());
		select(find(c, Table.class, 0), 0);
		assertTrue(wizard.canFinish());

		// Buttons by position: 0 forward, 1 backward, 3 the limit toggle.
		Button forward = find(c, Button.class, 0), backward = find(c, Button.class, 1), limit = find(c, Button.class, 3);
		forward.setSelection(false);
		// Both radio buttons are changed and announced by hand, matching a user click that
		// deselects one and selects the other.
		click(forward);
		backward.setSelection(true);
		click(backward);
		assertEquals(Direction.BACKWARD, wizard.getValue("graph direction: forward or backward or both"));

		Text threshold = find(c, Text.class, 1);
		// A negative and a non-numeric threshold each set an error message and block finishing.
		for (String bad : new String[] {"-3", "abc"})
		{
			threshold.setText(bad);
			assertNotNull(page.getErrorMessage());
			assertFalse(wizard.canFinish());
		}
		// Turning the limit off clears the error and stores null as the limit, and finishing is
		// allowed even though the text still holds abc.
		limit.setSelection(false);
		click(limit);
		assertNull(page.getErrorMessage());
		assertNull(wizard.getValue("limit number for graph levels"));
		assertTrue(wizard.canFinish());

		limit.setSelection(true);
		click(limit);
		// Turning the limit on again with abc still in the text blocks finishing until a valid 7
		// is typed.
		assertFalse(wizard.canFinish());
		threshold.setText("7");
		assertEquals(7, wizard.getValue("limit number for graph levels"));
		assertNull(page.getErrorMessage());
		assertTrue(wizard.canFinish());
	}
}
