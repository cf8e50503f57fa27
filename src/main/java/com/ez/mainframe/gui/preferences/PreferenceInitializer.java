/*
 * Registers default values for the mainframe preferences in the plugin preference store when the
 * runtime asks for defaults.
 */
package com.ez.mainframe.gui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/** 
 * PreferenceInitializer
 * 
 * Class used to initialize default preference values.
 * 
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#
	 * initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		// PreferenceUtils returns null here when the Activator has no default instance, so this
		// relies on the plugin being started.
		IPreferenceStore store = PreferenceUtils.getPreferenceStore();
		// The fold-limit and temporary-dataset defaults come straight from PreferenceConstants,
		// while the remaining three go through getDefaultValue.
		store.setDefault(PreferenceConstants.P_SHAREDRESOURCES_FOLD_LIMIT, PreferenceConstants.DEF_SHAREDRESOURCES_FOLD_LIMIT.intValue());
		store.setDefault(PreferenceConstants.P_DISPLAY_TEMP_DATASETS, PreferenceConstants.DEF_DISPLAY_TEMP_DATASETS.booleanValue());
		// The Boolean casts hold because getDefaultValue maps each of these three keys to a
		// Boolean. A key it did not recognize would yield null and fail at booleanValue.
		store.setDefault(PreferenceConstants.P_SHOW_SCLPROCEDURES, ((Boolean) PreferenceUtils.getDefaultValue(PreferenceConstants.P_SHOW_SCLPROCEDURES)).booleanValue());
		store.setDefault(PreferenceConstants.P_FLOWCHART_AS_TEXT, ((Boolean) PreferenceUtils.getDefaultValue(PreferenceConstants.P_FLOWCHART_AS_TEXT)).booleanValue());
		store.setDefault(PreferenceConstants.P_SHOW_IMS_SEGMENTS_HIERARCHY, ((Boolean) PreferenceUtils.getDefaultValue(PreferenceConstants.P_SHOW_IMS_SEGMENTS_HIERARCHY)).booleanValue());
	}

}
