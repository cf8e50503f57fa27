package com.ez.workspace.gotosource;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A source provider contributed by another plug-in as an OSGi service: it fetches the source of
 * the paths it accepts and hands it to a callback.
 */
public interface IGoToSourceService
{
	/**
	 * @param paths the paths to open, each with properties the service may read (elm_version,
	 *            elm_level)
	 * @return whether this service opens them
	 */
	boolean isEnableGoToSource(Map<String, Properties> paths);

	/**
	 * @return the stored procedure giving the versions of the paths, or null when none is needed
	 */
	String getQueryForVersion();

	/**
	 * @return what the service tells of the file, shown with its source
	 */
	String getFileDetails(String path);

	/**
	 * Fetches the source of the accepted paths and gives it to the callback.
	 */
	void openSource(ReceiveContentCallback callback, IProgressMonitor monitor);
}
