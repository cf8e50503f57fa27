/*
 * Both overloads end in the status overload. The Throwable one first wraps the message and
 * exception into an ERROR status. The status is always written to the log before any dialog is
 * queued.
 */
package com.ez.internal.utils;

import org.eclipse.core.internal.runtime.RuntimeLog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Writes statuses to the Eclipse error log and, when asked, shows them in an error dialog.
 */
public class LogUtil {

	public static void displayErrorMessage(IStatus status, boolean show) {
		RuntimeLog.log(status);
		if (show) {
			Display display = Display.getDefault();
			// asyncExec queues the dialog on the UI thread and returns at once, so callers on any
			// thread may ask to show it.
			display.asyncExec(() -> ErrorDialog.openError(display.getActiveShell(), null, status.getMessage(), status));
		}
	}

	public static void displayErrorMessage(Throwable e, String msg, Plugin plugin, boolean show) {
		// Without a plugin, the status is filed under the GUI plug-in's id.
		String pluginId = plugin == null ? "com.ez.mainframe.gui" : plugin.getBundle().getSymbolicName();
		displayErrorMessage(new Status(IStatus.ERROR, pluginId, msg, e), show);
	}
}
