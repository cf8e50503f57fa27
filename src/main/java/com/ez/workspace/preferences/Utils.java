package com.ez.workspace.preferences;

/**
 * Workspace settings that are not kept in a preference store.
 */
public class Utils {

	/**
	 * @return the folder for temporary files, the system temporary folder
	 */
	public static String getTemporaryFolder() {
		return System.getProperty("java.io.tmpdir");
	}
}
