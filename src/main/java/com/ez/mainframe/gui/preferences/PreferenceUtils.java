/*
 * Reaches the plugin preference store through the Activator, tolerating an Activator that is not
 * yet available, and answers default values and a few preference reads. Listener registration and
 * the store getter all go through Activator.getDefault(). The call-graph name list comes instead
 * from the separate workspace store.
 */
package com.ez.mainframe.gui.preferences;

import com.ez.mainframe.gui.internal.Activator;
import com.ez.workspace.preferences.WorkspacePrefUtils;
import com.ez.workspace.utils.FileUtils;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * PreferenceUtils This class contains some utility getter methods.
 * 
 */
public class PreferenceUtils {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * This method simply delegates to the activator plugin.
	 * 
	 * @param listener
	 *            {@link IPropertyChangeListener}
	 */
	public static void addPropertyChangeListener(IPropertyChangeListener listener) {
		// With no Activator the listener is silently not registered.
		Activator activator = Activator.getDefault();
		if (activator != null) {
			IPreferenceStore store = activator.getPreferenceStore();
			store.addPropertyChangeListener(listener);
		}
	}

	/**
	 * This method simply delegates to the activator plugin.
	 * 
	 * @param listener
	 *            {@link IPropertyChangeListener}
	 */
	public static void removePropertyChangeListener(IPropertyChangeListener listener) {
		Activator activator = Activator.getDefault();
		if (activator != null) {
			IPreferenceStore store = activator.getPreferenceStore();
			store.removePropertyChangeListener(listener);
		}
	}

	/**
	 * This method simply delegates to the activator plugin.
	 * 
	 * @return {@link IPreferenceStore}
	 */
	public static IPreferenceStore getPreferenceStore() {
		Activator activator = Activator.getDefault();
		// Stays null when no Activator exists, so callers get null rather than an exception.
		IPreferenceStore ret = null;
		if (activator != null) {
			ret = activator.getPreferenceStore();
		}
		return ret;
	}

	/**
	 * 
	 * @param preferenceID
	 *            {@link String}
	 * @return {@link Object}
	 */
	public static final Object getDefaultValue(String preferenceID) {
		// Keys match case-insensitively; for example "SHOWSCLPROCSPREFERENCE" returns
		// SHOW_SCLPROCEDURES, which is false. A null or unrecognized key, including the fold-limit
		// and temporary-dataset keys, returns null.
		if (preferenceID != null) {
			if ((preferenceID.equalsIgnoreCase(PreferenceConstants.P_SHOW_SCLPROCEDURES))) {
				return PreferenceConstants.SHOW_SCLPROCEDURES;
			} else if ((preferenceID.equalsIgnoreCase(PreferenceConstants.P_FLOWCHART_AS_TEXT))) {
				return PreferenceConstants.SHOW_FLOWCHART_AS_TEXT;
			} else if (preferenceID.equalsIgnoreCase(PreferenceConstants.P_SHOW_IMS_SEGMENTS_HIERARCHY)) {
				return PreferenceConstants.SHOW_IMS_SEGMENTS_HIERARCHY;
			}
		}

		return null;
	}

	public static boolean isShowingSCLProcs() {
		// Reads from the plugin store, where PreferenceInitializer registered a false default for
		// this key.
		IPreferenceStore store = PreferenceUtils.getPreferenceStore();
		return store.getBoolean(PreferenceConstants.P_SHOW_SCLPROCEDURES);
	}

	public static String[] getCallgraphNamesCheckedRestrictions() {
		IPreferenceStore store = WorkspacePrefUtils.getPreferenceStore();
		// JFace returns an empty string for an unset key, and String.split treats the separator as
		// a regular expression. Splitting "" yields a one-element array holding "", not an empty
		// array.
		String value = store.getString("callgraphNamesList");
		return value.split(FileUtils.SEPARATOR);
	}
}
