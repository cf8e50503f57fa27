/*
 * Tests the Go to Source helpers: the type-code-to-editor-id map, the no-file and missing-file
 * paths of Utils, and the two-column chooser dialog. Modal dialogs are driven by onDialog, which
 * queues an action with asyncExec before the blocking call. The dialog's own event loop then runs
 * that action against the newest shell, so a test can press buttons and then check what the call
 * returned. find walks the widget tree depth first, and button finds a Button by its text. ROWS
 * keeps four selections in insertion order. A7 and A3 share a file, and C has null positions.
 */
package com.ez.mainframe.gui.utils;

import static org.junit.Assert.*;

import com.ez.mainframe.data.utils.TextSelectionInFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.eclipse.core.internal.runtime.RuntimeLog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class GoToSourceTest
{
	/**
	 * C has no line, so its line text is empty: it sorts last when ascending and first when
	 * descending.
	 */
	static final TextSelectionInFile A7 = new TextSelectionInFile("a.cbl", new int[] {7}), B3 = new TextSelectionInFile("b.cbl", new int[] {3}),
			A3 = new TextSelectionInFile("a.cbl", new int[] {3}), C = new TextSelectionInFile("c.cbl", null);
	static final Set<TextSelectionInFile> ROWS = new LinkedHashSet<>(Arrays.asList(A7, B3, A3, C));

	@Test
	public void editorIdByTypeAndFallback()
	{
		String p = "com.ez.mainframe.editors.";
		String[][] cases = {{"1", "cobol"}, {"2", "pl1"}, {"3", "natural"}, {"22", "jcl"}, {"13", "scl"}, {"19", "scl"}, {"14", "ddcl"},
				{"8", "assembler"}, {"15", "assembler"}, {"16", "assembler"}, {"10", "adsp"}, {"11", "adsd"}, {"10095", "adsmap"},
				{"10061", "naturalmap"}, {"10006", "bms"}, {"300", "aauto"}, {"301", "aauto"}};
		for (String[] c : cases)
			assertEquals(c[0], p + c[1], Utils.getEditorId(c[0]));
		// null, a code with no entry, and a name in place of a code all fall back to the default
		// editor id.
		for (String t : new String[] {null, "cobol", "4"})
			assertEquals("ezeditor.id", Utils.getEditorId(t));
	}

	@Test
	public void emptyPathWarnsNoFile()
	{
		String[] text = new String[1];
		onDialog(s -> {
			// Reads the dialog title and its first non-empty label, then closes the dialog so
			// openEditor can return.
			text[0] = s.getText() + ": " + ((Label) find(s, c -> c instanceof Label && !((Label) c).getText().isEmpty())).getText();
			s.close();
		});
		assertNull(Utils.openEditor("", new int[] {1}, "x", "prj"));
		assertEquals("Go to Source: There is no source file to open.", text[0]);
	}

	@Test
	public void missingFileGivesErrorAndNoContent()
	{
		List<String> logged = new ArrayList<>();
		ILogListener l = (status, plugin) -> logged.add(status.getMessage());
		RuntimeLog.addLogListener(l);
		try
		{
			// The job runs on this thread instead of being scheduled; a path that does not exist
			// makes it return CANCEL_STATUS after logging two messages.
			Utils.OpenEditorJob job = new Utils.OpenEditorJob("j", "/no/such/PROG.cbl", null, null, null, "x", null);
			assertSame(Status.CANCEL_STATUS, job.run(new NullProgressMonitor()));
			// The expected order puts shown after both log messages, so the error dialog opens
			// only when the loop below dispatches pending events; the action checks the label text
			// and closes the dialog.
			onDialog(s -> {
				if (find(s, c -> c instanceof Label && ((Label) c).getText().startsWith("Cannot read the file /no/such/PROG.cbl.")) != null)
					logged.add("shown");
				s.close();
			});
			while (Display.getDefault().readAndDispatch());
		}
		finally
		{
			RuntimeLog.removeLogListener(l);
		}
		assertEquals(Arrays.asList("Cannot read the file /no/such/PROG.cbl.", "No content was received for the file /no/such/PROG.cbl.",
				"shown"), logged);
	}

	@Test
	public void chooserReturnsRowNullOnCancel()
	{
		onDialog(s -> {
			// Index 2 is B3, not the third inserted row, because the table lists rows sorted by
			// file and then line (a3 a7 b3 c); in the same way, index 0 below is A3.
			find(s, Table.class).setSelection(2);
			button(s, "Go to Source").notifyListeners(SWT.Selection, new Event());
		});
		assertSame(B3, choose());
		onDialog(s -> {
			find(s, Table.class).setSelection(3);
			button(s, "Cancel").notifyListeners(SWT.Selection, new Event());
		});
		assertNull(choose());
		onDialog(s -> {
			Table t = find(s, Table.class);
			t.setSelection(0);
			t.notifyListeners(SWT.MouseDoubleClick, new Event());
		});
		assertSame(A3, choose());
		onDialog(s -> {
			Table t = find(s, Table.class);
			// A double-click with nothing selected must not close the dialog; Cancel then closes
			// it, and choose gives null.
			t.deselectAll();
			t.notifyListeners(SWT.MouseDoubleClick, new Event());
			button(s, "Cancel").notifyListeners(SWT.Selection, new Event());
		});
		assertNull(choose());
	}

	@Test
	public void chooserOkAfterSelectionSortsBothColumnsBothWays()
	{
		SelectGoToSourceInputDialog d = new SelectGoToSourceInputDialog(null, ROWS, null, null);
		d.create();
		Table t = find(d.getShell(), Table.class);
		Button ok = button(d.getShell(), "Go to Source");
		// Go to Source stays disabled until a row is selected and the table's Selection event
		// fires.
		assertFalse(ok.isEnabled());
		assertEquals("a3 a7 b3 c", rows(t));
		// A file-column click gives c b3 a3 a7, with a3 still before a7. The first line-column
		// click gives c a7 a3 b3, empty line first. A second click reverses this to a3 b3 a7 c.
		t.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("c b3 a3 a7", rows(t));
		t.getColumn(1).notifyListeners(SWT.Selection, new Event());
		assertEquals("c a7 a3 b3", rows(t));
		t.getColumn(1).notifyListeners(SWT.Selection, new Event());
		assertEquals("a3 b3 a7 c", rows(t));
		t.setSelection(1);
		t.notifyListeners(SWT.Selection, new Event());
		assertTrue(ok.isEnabled());
		d.close();
	}

	static TextSelectionInFile choose()
	{
		// run blocks until the queued onDialog action closes the dialog; getSelected then gives
		// the chosen row.
		ShowSelectGoToSourceDialog show = new ShowSelectGoToSourceDialog(ROWS);
		show.run();
		return show.getSelected();
	}

	static String rows(Table t)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.getItemCount(); i++)
			sb.append(i > 0 ? " " : "").append(t.getItem(i).getText(0).charAt(0)).append(t.getItem(i).getText(1));
		return sb.toString();
	}

	/** Runs the action on the dialog shell once the modal dialog opened next runs its loop. */
	static void onDialog(Consumer<Shell> action)
	{
		Display d = Display.getDefault();
		d.asyncExec(() -> {
			Shell[] shells = d.getShells();
			// The last shell from getShells is taken to be the dialog that has just opened.
			action.accept(shells[shells.length - 1]);
		});
	}

	static <T extends Control> T find(Control c, Class<T> type)
	{
		return type.cast(find(c, type::isInstance));
	}

	static Button button(Control c, String text)
	{
		return (Button) find(c, b -> b instanceof Button && text.equals(((Button) b).getText()));
	}

	/**
	 * Preorder depth-first search that tests the control itself before its children and returns
	 * the first match, or null when nothing matches.
	 */
	static Control find(Control c, Predicate<Control> p)
	{
		if (p.test(c))
			return c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
			{
				Control found = find(child, p);
				if (found != null)
					return found;
			}
		return null;
	}
}
