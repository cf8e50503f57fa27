/*
 * Modal dialog that adds or edits one name pattern for the call-graph filter. A null entry selects
 * add mode, and a non-null one selects edit mode with the field prefilled. Each keystroke runs the
 * supplied CallgraphRestrictionsChecker, shows its message under the field, and enables OK only
 * for non-blank, accepted text. okPressed captures the text that getEntryToAdd later returns
 * trimmed.
 */
package com.ez.mainframe.gui.preferences.pages;

import com.ez.mainframe.gui.internal.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog window for adding an entry for the pattern filter applied on the calls
 * graph.
 */
public class AddEntryDialog extends TrayDialog {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final Logger L = LoggerFactory.getLogger(AddEntryDialog.class);

	private static final String ADD_TITLE = Messages.getString(AddEntryDialog.class, "add.title");
	private static final String EDIT_TITLE = Messages.getString(AddEntryDialog.class, "edit.title");

	private Composite composite;

	private Text entryText;
	private Button okButton;
	/** Error Label placed below the entry field */
	private Label errorLabel;

	/**
	 * Result of the last check: true means the checker rejected the text.
	 */
	private boolean errExists = false;

	/**
	 * The prefill given to the constructor, replaced with the typed text when OK is pressed.
	 */
	private String entry;
	private CallgraphRestrictionsChecker entryChecker;

	public AddEntryDialog(Shell shell, String entry, CallgraphRestrictionsChecker entryChecker) {
		super(shell);
		// RESIZE is added to the default style so the entry field can widen with the shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		setHelpAvailable(false);
		this.entry = entry;
		this.entryChecker = entryChecker;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		if (entry == null) {
			newShell.setText(ADD_TITLE);
		} else {
			newShell.setText(EDIT_TITLE);
		}

		// Offsets the dialog from the parent shell: for parent bounds x=0, y=0, 1200x800 it opens
		// at (200, 100).
		Rectangle rect = newShell.getParent().getBounds();
		newShell.setLocation(rect.x + rect.width / 6, rect.y + rect.height / 8);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite)super.createDialogArea(parent);

		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		area.setLayoutData(data);

		GridLayout layout = new GridLayout();
		area.setLayout(layout);
		// Adds the label and entry field first, so the error label falls below them in the default
		// one-column layout.
		getDiagControl(area);

		// Label for error message notifications
		errorLabel = new Label(area, SWT.NONE);
		errorLabel.setText("");
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		data.horizontalIndent = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		errorLabel.setLayoutData(data);

		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		okButton = getButton(OK);
		// OK starts disabled and only updateErrorMsg enables it, so in edit mode it stays off
		// until the prefilled text is changed.
		okButton.setEnabled(false);

	}

	private Composite getDiagControl(Composite parent) {
		composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 8;
		// Four columns: the label takes one and the entry field spans the other three.
		layout.numColumns = 4;

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		composite.setLayout(layout);
		composite.setLayoutData(gd);

		Label labelEntry = new Label(composite, SWT.NONE);
		gd = new GridData();
		labelEntry.setLayoutData(gd);
		labelEntry.setText(Messages.getString(AddEntryDialog.class, "entry.lbl"));

		entryText = new Text(composite, SWT.BORDER);
		if (entry != null) {
			// This runs before addModifyListener, so the prefill triggers no check while okButton
			// does not exist yet.
			entryText.setText(entry);
		}
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 3;
		entryText.setLayoutData(gd);
		entryText.setEnabled(true);
		entryText.addModifyListener(new EntryListener());
		entryText.setFocus();
		labelEntry.setData(entryText);

		composite.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				composite = null;

			}
		});

		return composite;
	}

	private void updateErrorMsg(String notValid) {

		errorLabel.setText(notValid);
		// Uses the untrimmed length while the checker saw trimmed text. "   " passes this test,
		// but the checker has already reported the empty-entry error, so OK stays disabled.
		if (entryText.getText().length() != 0) {
			if (!notValid.trim().isEmpty() || errExists) {
				// there is an error message, no ok allowed
				okButton.setEnabled(false);
			} else {

				okButton.setEnabled(true);
			}
		} else {
			okButton.setEnabled(false);
		}
	}

	/**
	 * On "OK" gets the entered text.
	 */
	protected void okPressed() {
		entry = entryText.getText();
		super.okPressed();
	}

	/**
	 * Text listener used to check if entered text is conform for the pattern
	 * filter.
	 */
	class EntryListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			errExists = false;
			Text widgetText = (Text)e.getSource();
			String text = widgetText.getText().trim();

			// check returns true on rejection, and its message can be empty even then, which is
			// why updateErrorMsg also consults errExists.
			errExists = entryChecker.check(text);
			updateErrorMsg(entryChecker.getErrorMessage());

		}
	}

	public String getEntryToAdd() {
		L.debug("entryToAdd----> {}", entry);
		// Returns the text captured by okPressed, or the constructor's entry if OK was never
		// pressed, with surrounding whitespace removed.
		return entry.trim();
	}

}
