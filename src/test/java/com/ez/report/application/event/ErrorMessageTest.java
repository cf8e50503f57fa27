/*
 * Checks that ErrorMessage shows the earliest pending message in red on its Label and tells
 * listeners of each change. notify adds a message and remove drops one. Once the last one is
 * removed, the label and getMessage are both empty.
 */
package com.ez.report.application.event;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class ErrorMessageTest {

	@Test
	public void showsPendingMessagesInRedAndClears() {
		Shell shell = new Shell(Display.getDefault());
		ErrorMessage err = new ErrorMessage(shell, SWT.NONE);
		Label label = (Label) shell.getChildren()[0];
		List<String> events = new ArrayList<String>();
		err.addErrorListener(e -> events.add(e.error));

		err.notify("first");
		assertEquals("first", label.getText());
		assertEquals(new RGB(255, 0, 0), label.getForeground().getRGB());
		// Listeners get each notified message as it arrives and, after a remove, the message now
		// shown, which gives first, second, first, empty.
		err.notify("second");
		err.remove("second");
		assertEquals("first", label.getText());
		err.remove("first");
		assertEquals("", label.getText());
		assertEquals("", err.getMessage());
		assertEquals(Arrays.asList("first", "second", "first", ""), events);
		shell.dispose();
	}
}
