/*
 * Holds preference key names paired with default values. The P_ constants are keys, and the
 * matching Boolean or Integer constants are what PreferenceInitializer registers as their
 * defaults.
 */
package com.ez.mainframe.gui.preferences;

/** 
 * PreferenceConstants
 * 
 * This class defines preference storage constants.
 * 
 */
public class PreferenceConstants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	public static final Boolean USE_APPS_FOR_SHARED_RESOURCES_DEF_VALUE = Boolean.FALSE;

	public static final String P_SHAREDRESOURCES_FOLD_LIMIT = "shResFoldPreference";

	/**
	 * The shared-resources fold limit defaults to 5; PreferenceInitializer stores it through
	 * intValue.
	 */
	public static final Integer DEF_SHAREDRESOURCES_FOLD_LIMIT = Integer.valueOf(5);

	public static final String P_DISPLAY_TEMP_DATASETS = "displayTemporaryDatasets";

	public static final Boolean DEF_DISPLAY_TEMP_DATASETS = Boolean.FALSE;

	public static final String P_SHOW_SCLPROCEDURES = "showSCLProcsPreference";

	/**
	 * SHOW_SCLPROCEDURES, SHOW_FLOWCHART_AS_TEXT and SHOW_IMS_SEGMENTS_HIERARCHY are default
	 * values, not keys, and PreferenceUtils.getDefaultValue returns them for their keys.
	 */
	public static final Boolean SHOW_SCLPROCEDURES = Boolean.FALSE;

	public static final String P_FLOWCHART_AS_TEXT = "showFlowchartAsText";

	public static final Boolean SHOW_FLOWCHART_AS_TEXT = Boolean.FALSE;
	
	public static final String P_SHOW_IMS_SEGMENTS_HIERARCHY = "displayIMSSegmentsHierarchy";

	public static final Boolean SHOW_IMS_SEGMENTS_HIERARCHY = Boolean.FALSE;
}
