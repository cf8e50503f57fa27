/*
 * Builds a small list editor for a preference page. createControl loads the stored patterns; the
 * buttons and double-click change only the SWT list. Nothing reaches the store until doStore joins
 * the current items. Add and Edit both go through AddEntryDialog with a
 * CallgraphRestrictionsChecker, Edit passing the current item. updateButtons runs after every
 * selection change and removal, so the button states follow the selection.
 */
package com.ez.mainframe.gui.preferences.pages;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.gui.preferences.PreferenceUtils;
import com.ez.workspace.preferences.WorkspacePrefUtils;
import com.ez.workspace.utils.FileUtils;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * The name patterns that restrict the call graph, with Add, Edit and Remove buttons. The patterns
 * are kept in the workspace store under callgraphNamesList, joined by FileUtils.SEPARATOR.
 */
public class NameRestrictionsBlock {

	private static final String NAMES_LIST = "callgraphNamesList";

	private List list;
	private Button editButton;
	private Button removeButton;

	/**
	 * Creates the list, filled with the stored patterns, and its buttons; the block spans two
	 * columns of the parent's grid.
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		composite.setLayoutData(gd);
		// Two columns: the list on the left, the button column on the right; the label above spans
		// both.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString(NameRestrictionsBlock.class, "list.lbl"));
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		list = new List(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		// Preferred height of 150 pixels; FILL_BOTH still lets the list grow with the page.
		gd.heightHint = 150;
		list.setLayoutData(gd);
		// an unset value reads as one empty name
		for (String name : PreferenceUtils.getCallgraphNamesCheckedRestrictions()) {
			// Empty entries are dropped here, so the next doStore leaves them out of the store as
			// well.
			if (!name.isEmpty()) {
				list.add(name);
			}
		}
		list.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateButtons();
			}

			// Double-click or Enter on an item runs edit, which checks the selection itself
			// because the Edit button may be disabled.
			public void widgetDefaultSelected(SelectionEvent e) {
				edit();
			}
		});

		Composite buttons = new Composite(composite, SWT.NONE);
		// Keeps the buttons at the top, beside the tall list, rather than centred.
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		buttons.setLayout(layout);

		Button addButton = createButton(buttons, "add.btn");
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				add();
			}
		});
		editButton = createButton(buttons, "edit.btn");
		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				edit();
			}
		});
		removeButton = createButton(buttons, "remove.btn");
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Removes every selected index in one call; updateButtons then recounts the
				// selection that the removal changed.
				list.remove(list.getSelectionIndices());
				updateButtons();
			}
		});
		// Nothing is selected yet, so Edit and Remove start disabled.
		updateButtons();
	}

	/**
	 * FILL_HORIZONTAL makes every button as wide as the button column, so all three share the
	 * widest one's width.
	 */
	private Button createButton(Composite parent, String key) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(Messages.getString(NameRestrictionsBlock.class, key));
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return button;
	}

	private void updateButtons() {
		editButton.setEnabled(list.getSelectionCount() == 1);
		removeButton.setEnabled(list.getSelectionCount() > 0);
	}

	private void add() {
		// Passes null where edit passes the current item. The checker judges what the user enters.
		AddEntryDialog dialog = new AddEntryDialog(list.getShell(), null, new CallgraphRestrictionsChecker());
		if (dialog.open() == Window.OK) {
			// Appended at the end of the list; duplicates are not checked here.
			list.add(dialog.getEntryToAdd());
		}
	}

	private void edit() {
		int index = list.getSelectionIndex();
		// getSelectionIndex gives -1 when nothing is selected, which the default-selection path
		// can reach.
		if (index < 0) {
			return;
		}
		AddEntryDialog dialog = new AddEntryDialog(list.getShell(), list.getItem(index), new CallgraphRestrictionsChecker());
		if (dialog.open() == Window.OK) {
			// setItem replaces the entry in place, so the pattern keeps its position in the list.
			list.setItem(index, dialog.getEntryToAdd());
		}
	}

	/**
	 * Writes the patterns of the list to the workspace store.
	 */
	public void doStore() {
		// With an empty list this stores the empty string; createControl skips empty names when
		// reading it back.
		WorkspacePrefUtils.getPreferenceStore().setValue(NAMES_LIST, String.join(FileUtils.SEPARATOR, list.getItems()));
	}
}
