package com.ez.mainframe.projects.info;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The service that gives the handlers of the mainframe projects' repositories.
 */
public interface IMFConnectionService {

	IMFProjectHandler getProjectHandler(String projectName, IProgressMonitor monitor);
}
