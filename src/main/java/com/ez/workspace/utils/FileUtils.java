package com.ez.workspace.utils;

/**
 * File related constants.
 */
public class FileUtils {

	/** Separates the entries of a list kept in one preference string. */
	public static final String SEPARATOR = ";";
}
