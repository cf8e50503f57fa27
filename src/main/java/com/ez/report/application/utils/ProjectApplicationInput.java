package com.ez.report.application.utils;

import com.ez.common.ui.listselection.Listable;

import org.eclipse.jface.resource.ImageDescriptor;

public class ProjectApplicationInput implements Listable, Comparable<ProjectApplicationInput> {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * separates the project name from the application name
	 */
	public static final String nameSeparator = ": ";
	private String displayName;
	private String projectName;
	private String applicationName;
	private boolean fromMultiApp;

	/**
	 * constructor
	 * @param projectName the name of the project
	 * @param applicationName the name of the application
	 * @param fromMultiApp whether the application comes from a multi-application selection
	 */
	public ProjectApplicationInput(String projectName, String applicationName, boolean fromMultiApp) {
		this.projectName = projectName;
		this.applicationName = applicationName;
		// Built once here, so a later change to the names would not show in it; "proj" and "app"
		// give "proj: app".
		this.displayName = projectName + nameSeparator + applicationName;
		this.fromMultiApp = fromMultiApp;
	}

	/**
	 * @return the project name concatenated with the application name
	 */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * @return the name of the project
	 */
	public String getProjectName() {
		return projectName;
	}
	
	/**
	 * @return the name of the application
	 */
	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * Whether the application came from a multi-application selection.
	 */
	public boolean isFromMultiApp() {
		return fromMultiApp;
	}

	// overrides 
	public String getListableName() {	
		return displayName;
	}


	/**
	 * No type information is given, so the type getters return null and hasType is false.
	 */
	public Integer getTypeCode() {
		return null;
	}


	public boolean hasType() {
		return false;
	}


	public String getTypeText() {
		return null;
	}


	public ImageDescriptor getTypeImageDescriptor() {
		return null;
	}


	/**
	 * Orders by display name, so project name first, then application name.
	 */
	@Override
	public int compareTo(ProjectApplicationInput o) {
		int res = 0;
		// A null argument fails this test and compares as equal (0).
		if(o instanceof ProjectApplicationInput){
			res = this.displayName.compareTo(o.displayName);
		}
		return res;
	}

}
