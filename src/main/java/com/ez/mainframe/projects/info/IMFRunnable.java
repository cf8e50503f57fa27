package com.ez.mainframe.projects.info;

import com.ez.ezsource.connection.EZSourceConnection;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Work done on a project's repository while the project is locked.
 */
public interface IMFRunnable {

	void run(EZSourceConnection conn, IProgressMonitor pmonitor);
}
