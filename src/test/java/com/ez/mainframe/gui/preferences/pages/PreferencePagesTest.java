/*
 * Drives the preference pages and the add-entry dialog on a real SWT shell, finding widgets by
 * type and text. The plug-in and workspace stores are set through their static fields by
 * reflection, and tearDown clears those fields and disposes the shell, so each test starts from
 * scratch.
 */
package com.ez.mainframe.gui.preferences.pages;

import static org.junit.Assert.*;

import com.ez.mainframe.gui.internal.Activator;
import com.ez.mainframe.gui.preferences.PreferenceConstants;
import com.ez.mainframe.gui.preferences.PreferenceInitializer;
import com.ez.mainframe.gui.preferences.PreferenceUtils;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.After;
import org.junit.Test;

/** Off OSGi the stores are injected where the plug-in would give them. */
public class PreferencePagesTest {
	private final Shell shell = new Shell(Display.getDefault());
	private final PreferenceStore store = new PreferenceStore();

	@After
	public void tearDown() throws Exception {
		shell.dispose();
		set(Activator.class, "plugin", null);
		set(WorkspacePrefUtils.class, "store", null);
	}

	/**
	 * Writes a private static field; setting WorkspacePrefUtils.store to null makes
	 * getPreferenceStore create a new store on its next use.
	 */
	private static void set(Class<?> c, String field, Object v) throws Exception {
		java.lang.reflect.Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, v);
	}

	/**
	 * Collects every descendant of the given type depth first, in child order, so get(0) is the
	 * first such widget in the tree.
	 */
	private static <T extends Widget> java.util.List<T> find(Composite c, Class<T> type, java.util.List<T> found) {
		for (Control child : c.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				find((Composite) child, type, found);
		}
		return found;
	}

	/**
	 * Needs an exact text match and fails the test when no button has it.
	 */
	private Button button(Composite c, String text) {
		for (Button b : find(c, Button.class, new ArrayList<Button>()))
			if (b.getText().equals(text))
				return b;
		throw new AssertionError("no button " + text);
	}

	@Test
	public void mainframePageKeepsCheckBoxesInPluginStore() throws Exception {
		set(Activator.class, "plugin", new Activator() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		});
		// The defaults are written into the injected store, which is how the fold limit of 5
		// becomes visible there.
		new PreferenceInitializer().initializeDefaultPreferences();
		assertEquals(5, store.getInt(PreferenceConstants.P_SHAREDRESOURCES_FOLD_LIMIT));
		MainframePreferencesPage page = new MainframePreferencesPage();
		assertFalse(page.getDescription().startsWith("!"));
		page.createControl(shell);
		Composite top = (Composite) page.getControl();
		// Sizing the page to its preferred size lets the loop below check that each box is wide
		// enough for its text.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT, false));
		java.util.List<Button> boxes = find(shell, Button.class, new ArrayList<Button>());
		// Push buttons are dropped so only check boxes remain; three are expected, all unchecked
		// by default.
		boxes.removeIf(b -> (b.getStyle() & SWT.CHECK) == 0);
		assertEquals(3, boxes.size());
		for (Button b : boxes) {
			assertFalse(b.getSelection() || b.getText().startsWith("!"));
			assertTrue(b.getText(), b.getSize().x >= b.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		}
		button(shell, "Show SCL procedures").setSelection(true);
		// Selecting the box alone changes nothing; the value reaches the store only on performOk.
		assertFalse(PreferenceUtils.isShowingSCLProcs());
		page.performOk();
		assertTrue(PreferenceUtils.isShowingSCLProcs());
		assertFalse(store.getBoolean(PreferenceConstants.P_DISPLAY_TEMP_DATASETS));
	}

	@Test
	public void restrictionPageStoresEditedNames() throws Exception {
		set(WorkspacePrefUtils.class, "store", store);
		// The names list is held as one string, split on ';' into the list items.
		store.setValue("callgraphNamesList", "A*;*B*");
		CallgraphRestrictionPage page = new CallgraphRestrictionPage();
		page.createControl(shell);
		List list = find(shell, List.class, new ArrayList<List>()).get(0);
		assertArrayEquals(new String[] { "A*", "*B*" }, list.getItems());

		list.select(0);
		// Removing the selected first item leaves only *B*.
		button(shell, "Remove").notifyListeners(SWT.Selection, new Event());
		// The Add dialog runs its own event loop, so the typing is queued with asyncExec and runs
		// once the dialog shell is open; the stored C* shows that the surrounding spaces are
		// dropped.
		Display.getDefault().asyncExec(() -> {
			for (Shell s : Display.getDefault().getShells())
				if ("Add Name Restriction".equals(s.getText())) {
					find(s, Text.class, new ArrayList<Text>()).get(0).setText(" C* ");
					button(s, "OK").notifyListeners(SWT.Selection, new Event());
				}
		});
		button(shell, "Add...").notifyListeners(SWT.Selection, new Event());
		button(shell, "Show calls to resources of other projects").setSelection(true);
		page.performOk();

		// The edited list and the checked box both reach the store on performOk.
		assertEquals("*B*;C*", store.getString("callgraphNamesList"));
		assertTrue(store.getBoolean("showCgOtherPrj"));
		assertArrayEquals(new String[] { "*B*", "C*" }, PreferenceUtils.getCallgraphNamesCheckedRestrictions());
	}

	@Test
	public void checkerRules() {
		CallgraphRestrictionsChecker checker = new CallgraphRestrictionsChecker();
		// check returns true when an entry is rejected. Stars are accepted only at the ends or as
		// a single inner star with no other star, and the error message is empty after an accepted
		// entry.
		for (String ok : Arrays.asList("ABC", "AB*", "*AB", "A*B", "*ABC*")) {
			assertFalse(ok, checker.check(ok));
			assertEquals("", checker.getErrorMessage());
		}
		for (String bad : Arrays.asList("A'B", "A\\B", "*", "**", "A*B*", "*A*B*", "*A*B"))
			assertTrue(bad, checker.check(bad));
		// An empty entry is rejected with a prompt as its message.
		assertTrue(checker.check(""));
		assertEquals("Enter a name pattern.", checker.getErrorMessage());
	}

	@Test
	public void dialogEnablesOkOnlyForAcceptedEntry() {
		AddEntryDialog dialog = new AddEntryDialog(shell, "AB", new CallgraphRestrictionsChecker());
		// Not blocking lets the test work the dialog after open returns.
		dialog.setBlockOnOpen(false);
		dialog.open();
		Text text = find(dialog.getShell(), Text.class, new ArrayList<Text>()).get(0);
		Button ok = button(dialog.getShell(), "OK");
		// OK starts disabled for the initial text and afterwards is enabled only while the typed
		// text is accepted.
		assertFalse(ok.getEnabled());
		text.setText("AB*");
		assertTrue(ok.getEnabled());
		text.setText("A*B*");
		assertFalse(ok.getEnabled());
		text.setText("");
		assertFalse(ok.getEnabled());
		// The checker's error message appears in a label of the dialog.
		assertTrue(find(dialog.getShell(), Label.class, new ArrayList<Label>()).stream()
				.anyMatch(l -> l.getText().equals("Enter a name pattern.")));
		text.setText("X");
		// Pressing OK keeps the typed text as the entry to add.
		ok.notifyListeners(SWT.Selection, new Event());
		assertEquals("X", dialog.getEntryToAdd());
	}
}
