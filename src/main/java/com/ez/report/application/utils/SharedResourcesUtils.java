package com.ez.report.application.utils;

import com.ez.mainframe.gui.preferences.PreferenceConstants;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Settings of the shared resources analysis.
 */
public class SharedResourcesUtils {

	private static final String P_USE_APPS_FOR_SHARED_RESOURCES = "useAppsForSharedResources";

	/**
	 * @return whether the shared resources analysis works on applications: the workspace setting
	 *         when set, else the default value
	 */
	public static boolean useApplications() {
		IPreferenceStore store = WorkspacePrefUtils.getPreferenceStore();
		if (store.contains(P_USE_APPS_FOR_SHARED_RESOURCES)) {
			return store.getBoolean(P_USE_APPS_FOR_SHARED_RESOURCES);
		}
		return PreferenceConstants.USE_APPS_FOR_SHARED_RESOURCES_DEF_VALUE.booleanValue();
	}
}
