/*
 * Adds graph settings to a program-selection wizard page: a forward/backward/both direction choice
 * and an optional limit on graph levels, each shown only when its constructor flag is set.
 * createContent builds the inherited content first, then a two-column holder with the groups. One
 * ChoiceSelection listener serves every radio button and the limit checkbox, and the limit text
 * field has its own modify listener. Both write the user's choices into the shared wizard under
 * fixed string keys, and isPageComplete reads those keys back. Custom group and button texts are
 * only read while the groups are being built, so their setters must be called before
 * createContent.
 */
package com.ez.mainframe.gui.wizard;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.model.Direction;
import com.ez.report.application.ui.wizard.SelectProgramsPage;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class InputsWithSettingsPage<T extends Listable> extends SelectProgramsPage<Listable>
{

	private boolean showSelectDirection = true;
	private boolean showLimitCg = true;
	protected Button backwardButton;
	protected Button forwardButton;
	private Button bothButton;
	private Button limitCheckboxButton;
	private Text thresholdLimit;

	/**
	 * Loaded once, when the class initializes, and shared by the negative-number and
	 * unparseable-text cases in catchThresholdLimit.
	 */
	private static final String errorMsg = Messages.getString(InputsWithSettingsPage.class, "level.thresold.error");

	// additional customization parameters
	private String limitGroupText = null;
	private String limitButtonText = null;

	private String directionGroupText = null;

	public InputsWithSettingsPage(String pageName, boolean showSelectDirection, boolean showLimitCg)
	{
		super(pageName);
		this.showSelectDirection = showSelectDirection;
		this.showLimitCg = showLimitCg;
		// Forces filtering on for the inherited selection UI, whatever the superclass default is.
		this.useFilters = true;
	}

	protected void createContent(Composite composite)
	{
		super.createContent(composite);

		ChoiceSelection cs = new ChoiceSelection();

		// Holder with a two-column grid, so the direction group and the limit group sit side by
		// side under the inherited content.
		Composite fakeParent = new Composite(composite, composite.getStyle());
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalIndent = 45;
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.BOTTOM;
		fakeParent.setLayoutData(data);
		GridLayout gl = new GridLayout(2, false);
		gl.horizontalSpacing = 100;
		gl.marginRight = 5;
		fakeParent.setLayout(gl);

		if (showSelectDirection)
			createDirectionGroup(fakeParent, cs);

		if (showLimitCg)
			createLimitGroup(fakeParent, cs);

		composite.getShell().setMinimumSize(700, 500);
	}

	protected void createLimitGroup(Composite parent, ChoiceSelection cs)
	{
		Group limitGroup = new Group(parent, parent.getStyle());
		if (limitGroupText != null)
			limitGroup.setText(limitGroupText);
		else
			limitGroup.setText(Messages.getString(InputsWithSettingsPage.class, "limit.group.txt"));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.RIGHT;
		data.verticalAlignment = SWT.BOTTOM;
		// Without a direction group beside it, the limit group spans both columns so it still
		// aligns to the right edge.
		data.horizontalSpan = showSelectDirection ? 1 : 2;
		data.minimumWidth = 80;
		limitGroup.setLayoutData(data);

		FormLayout fl = new FormLayout();
		fl.marginWidth = 10;
		fl.marginHeight = 10;
		limitGroup.setLayout(fl);

		IPreferenceStore store = WorkspacePrefUtils.getPreferenceStore();
		// set the fields for the limit graphs functionality
		int levelLimit = store.getInt("callgraphLimitExceed");
		boolean isLimited = store.getBoolean("callgraphLevelsLimitedPreference");

		limitCheckboxButton = new Button(limitGroup, SWT.CHECK);
		if (limitButtonText != null)
			limitCheckboxButton.setText(limitButtonText);
		else
			limitCheckboxButton.setText(Messages.getString(InputsWithSettingsPage.class, "limit.cg.btn.txt"));
		FormData fdata = new FormData();
		fdata.left = new FormAttachment(5, 0);
		fdata.bottom = new FormAttachment(100, -5);
		limitCheckboxButton.setLayoutData(fdata);
		limitCheckboxButton.addSelectionListener(cs);
		limitCheckboxButton.setSelection(isLimited);
		// Seeds the wizard with the starting state so isPageComplete and the report see values
		// before the user touches anything.
		wizard.set("is graph limited", isLimited);

		thresholdLimit = new Text(limitGroup, SWT.BORDER);
		// Text is set before the modify listener is added below, so filling in the preference
		// value does not trigger parsing or an error message.
		thresholdLimit.setText("" + levelLimit);
		// A limit is stored only while limiting is on; otherwise the key holds null, as it does
		// after the checkbox is cleared.
		wizard.set("limit number for graph levels", (isLimited)? levelLimit : null);
		fdata = new FormData();
		fdata.left = new FormAttachment(limitCheckboxButton, 5);
		fdata.bottom = new FormAttachment(100, -5);
		fdata.right = new FormAttachment(100, -5);
		fdata.width = 120;
		thresholdLimit.setLayoutData(fdata);
		thresholdLimit.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Each keystroke reparses the number and stores it, then refreshes completion so
				// Finish/Next follow the text as it is typed.
				catchThresholdLimit();
				setPageComplete(isPageComplete());
			}
		});
		// Disabled when limiting is off, so the number can only be edited while it counts.
		thresholdLimit.setEnabled(isLimited);
	}


	protected void createDirectionGroup(Composite parent, ChoiceSelection cs)
	{
		Group directionGroup = new Group(parent, parent.getStyle());
		if (directionGroupText != null)
			directionGroup.setText(directionGroupText);
		else
			directionGroup.setText(Messages.getString(InputsWithSettingsPage.class, "direction.group.txt"));

		GridData data = new GridData();
		data.grabExcessVerticalSpace = false;
		data.horizontalAlignment = SWT.LEFT;
		data.verticalAlignment = SWT.BOTTOM;
		directionGroup.setLayoutData(data);

		GridLayout gl = new GridLayout(3, false);
		gl.horizontalSpacing = 20;
		directionGroup.setLayout(gl);

		forwardButton = new Button(directionGroup, SWT.RADIO);
		forwardButton.setText(Messages.getString(InputsWithSettingsPage.class, "forward.btn.txt"));
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = false;
		data.verticalAlignment = SWT.BOTTOM;
		data.minimumWidth = 80;
		forwardButton.setLayoutData(data);
		forwardButton.addSelectionListener(cs);
		// The Direction is attached to each radio as widget data, and ChoiceSelection reads it
		// back without checking which radio fired.
		forwardButton.setData(Direction.FORWARD);
		forwardButton.setSelection(true);
		// Forward starts selected and is stored now, so the direction check in isPageComplete
		// passes before any click.
		wizard.set("graph direction: forward or backward or both", Direction.FORWARD);

		backwardButton = new Button(directionGroup, SWT.RADIO);
		backwardButton.setText(Messages.getString(InputsWithSettingsPage.class, "backward.btn.txt"));
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = SWT.BOTTOM;
		data.minimumWidth = 80;
		backwardButton.setLayoutData(data);
		backwardButton.addSelectionListener(cs);
		backwardButton.setData(Direction.BACKWARD);
		backwardButton.setSelection(false);

		bothButton = new Button(directionGroup, SWT.RADIO);
		bothButton.setText(Messages.getString(InputsWithSettingsPage.class, "both.btn.txt"));
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = SWT.BOTTOM;
		data.minimumWidth = 80;
		bothButton.setLayoutData(data);
		bothButton.addSelectionListener(cs);
		bothButton.setData(Direction.BOTH);
		bothButton.setSelection(false);

	}

	/**
	 * Requires the superclass check, then a stored direction when that group is shown. When
	 * limiting is on, a parsed limit number of 0 or more must also be stored. Each check runs
	 * only while the previous ones pass.
	 */
	public boolean isPageComplete()
	{
		boolean ret = super.isPageComplete();
		if (ret)
		{
			if (showSelectDirection)
			{
				Object direction = wizard.getValue("graph direction: forward or backward or both");
				if (direction == null)
					ret = false;
			}
			if (ret && showLimitCg)
			{
				Object isLimited = wizard.getValue("is graph limited");
				Object limit = wizard.getValue("limit number for graph levels");
				// The cast holds because catchThresholdLimit stores an Integer or null; a negative
				// number left in place after an error fails here.
				if (Boolean.TRUE.equals(isLimited) && (limit == null || ((Integer)limit).intValue() < 0))
					ret = false;
			}
		}
		return ret;
	}


	/**
	 * Only takes effect when called before createContent, since createLimitGroup reads these
	 * fields once.
	 */
	public void setLimitGraphText(String limitGroupButtonText, String limitGraphLblText)
	{
		this.limitGroupText = limitGroupButtonText;
		this.limitButtonText = limitGraphLblText;
	}


	/**
	 * Shared by every radio button and the limit checkbox; it tells them apart by comparing the
	 * event source with limitCheckboxButton.
	 */
	protected class ChoiceSelection implements SelectionListener
	{

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}


		public void widgetSelected(SelectionEvent e)
		{
			Button b = (Button)e.getSource();
			// SWT also sends a selection event to the radio that loses its selection, so
			// getSelection() keeps the old radio from overwriting the new direction.
			if (!b.equals(limitCheckboxButton) && b.getSelection())
			{
				Direction direction = (Direction)b.getData();
				wizard.set("graph direction: forward or backward or both", direction);
			}

			if (b.equals(limitCheckboxButton) && showLimitCg)
			{
				boolean isCgLimited = limitCheckboxButton.getSelection();
				wizard.set("is graph limited", isCgLimited);
				thresholdLimit.setEnabled(isCgLimited);
				// Turning limiting on reparses whatever text is in the field, so an invalid number
				// left from earlier shows its error again at once.
				if (isCgLimited)
					catchThresholdLimit();
				else
				{
					wizard.set("limit number for graph levels", null);
					// With limiting off the number no longer matters, so any leftover error about
					// it is cleared.
					setErrorMessage(null);
				}
			}

			// Runs for both kinds of button, so the wizard buttons track every direction or
			// checkbox change.
			setPageComplete(isPageComplete());
		}

	}


	/**
	 * Parses the field and stores the result, whatever it is: "12" stores 12 and clears the error;
	 * "-3" stores -3 and shows the error; "abc" stores null and shows the error. isPageComplete
	 * then rejects the last two while limiting is on.
	 */
	private void catchThresholdLimit()
	{
		String text = thresholdLimit.getText();
		Integer threshold = null;
		try
		{
			threshold = Integer.valueOf(text);
			if (threshold.intValue() < 0)
				setErrorMessage(errorMsg);
			else
				setErrorMessage(null);

		}
		catch (NumberFormatException e)
		{
			setErrorMessage(errorMsg);
		}
		finally
		{
			// In the finally block, so the stored value is replaced even when parsing fails; a bad
			// entry never leaves an older valid number behind.
			wizard.set("limit number for graph levels", threshold);
		}
	}


	/**
	 * Like setLimitGraphText, this must be called before createContent to change the group's
	 * title.
	 */
	public void setDirectionGroupText(String directionGroupText)
	{
		this.directionGroupText = directionGroupText;
	}
}
