package com.ez.workspace.gotosource;

import org.eclipse.core.resources.IFile;

/**
 * Receives the source that an IGoToSourceService fetched.
 */
public interface ReceiveContentCallback
{
	/**
	 * @param sb the source text, null when there is none
	 */
	void receiveContent(String path, IFile file, StringBuilder sb);

	void onErrorOrCancel();
}
