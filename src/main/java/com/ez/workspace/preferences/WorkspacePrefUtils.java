package com.ez.workspace.preferences;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Access to the workspace-wide preferences, shared by the plug-ins of the product.
 */
public class WorkspacePrefUtils {

	private static final String NODE = "com.ez.workspace";

	private static IPreferenceStore store;

	/**
	 * @return the workspace store, created on first use over the instance scope
	 */
	public static synchronized IPreferenceStore getPreferenceStore() {
		if (store == null) {
			store = new ScopedPreferenceStore(InstanceScope.INSTANCE, NODE);
		}
		return store;
	}
}
