package com.ez.mu.utils;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up externalized strings: the bundle "messages" of the class's package, the key prefixed
 * by the class's simple name.
 */
public class ExternalizeMessages {

	public interface ResourceBundleBuilder {
		ResourceBundle getBundle(String bundlePath);
	}

	public static String getString(Class clz, String key, Object[] args, ResourceBundleBuilder builder) {
		String fullKey = clz.getSimpleName() + "." + key;
		try {
			String text = builder.getBundle(clz.getPackage().getName() + ".messages").getString(fullKey);
			return args == null ? text : MessageFormat.format(text, args);
		} catch (MissingResourceException e) {
			return "!" + key + "!";
		}
	}
}
