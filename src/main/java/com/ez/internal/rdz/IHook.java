package com.ez.internal.rdz;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The service of the remote z/OS editor product: it knows its remote paths, reads them and opens
 * them in its editor.
 */
public interface IHook
{
	boolean isValidRdzPath(String path);

	/**
	 * @return the content of the remote file, null when there is none
	 */
	InputStream getFileContent(IProgressMonitor monitor, String mainframeProjectName, String path) throws IOException;

	/**
	 * Opens the remote file at its top.
	 * 
	 * @throws com.ez.mainframe.data.utils.CanceledException when the monitor is canceled
	 */
	void openRDZEditor(IProgressMonitor monitor, String mainframeProjectName, String path);

	/**
	 * Opens the remote file at the line (1-based), selecting the columns charStart to charEnd of it
	 * (both 0 when unknown).
	 * 
	 * @throws com.ez.mainframe.data.utils.CanceledException when the monitor is canceled
	 */
	void openRDZEditor(IProgressMonitor monitor, String mainframeProjectName, String path, int lineNumber, int charStart, int charEnd);
}
