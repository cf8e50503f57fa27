/*
 * Looks up externalized, translatable strings by class and key, delegating to ExternalizeMessages
 * with a builder that loads bundles through ResourceBundle.
 */
package com.ez.mainframe.gui.internal;

import com.ez.mu.utils.ExternalizeMessages;

import java.util.ResourceBundle;

/**
 * Helper class to get NLSed messages.
 */
public class Messages extends ExternalizeMessages {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Shared builder handed to every lookup. ResourceBundle.getBundle uses the JVM default locale
	 * and throws MissingResourceException when no bundle exists for the path.
	 */
	static ExternalizeMessages.ResourceBundleBuilder builder = new ExternalizeMessages.ResourceBundleBuilder() {

		public ResourceBundle getBundle(String bundlePath) {
			return ResourceBundle.getBundle(bundlePath);
		}
	};
	
	// prevents instantiation
	private Messages() {
	}

	public static String getString(Class clz, String key) {
		return getString(clz, key, null, builder);
	}
	
	public static String getString(Class clz, String key, Object[] messageArguments) {
		return getString(clz, key, messageArguments, builder);
	}
}
