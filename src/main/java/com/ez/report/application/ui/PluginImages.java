package com.ez.report.application.ui;

import com.ez.mainframe.gui.internal.Activator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Icons of the resource types, and the labels of the IMS and transaction types.
 */
public class PluginImages
{

	public static final String IMS_DATABASE = "IMS Database";
	public static final String IMS_TERMINAL = "IMS Terminal";
	public static final String IMS_TRANSCATION = "IMS Transaction";
	public static final String GENERIC_TRANSCATION = "Generic Transaction";
	public static final String TRANSACTION = "Transaction";
	public static final String IMS_DATABASE_FULL_FUNCTION = "Full-Function Database";
	public static final String IMS_DATABASE_FAST_PATH = "Fast Path Database";
	public static final String IMS_DATABASE_FILE_ACCESS = "File Access Database";
	public static final String IMS_DATABASE_LOGIC = "Logical Database";
	public static final String IMS_DATABASE_UNKNOWN = "Unknown Database";

	/** Icon (under icons/types/, without .gif) of each mainframe resource type code. */
	private static final Map<Integer, String> ICONS = new HashMap<Integer, String>();

	/** Type codes that are a variant (child) of another type, with that parent type. */
	private static final Map<Integer, Integer> PARENTS = new HashMap<Integer, Integer>();
	static
	{
		ICONS.put(1, "cobol");
		ICONS.put(2, "pli");
		ICONS.put(3, "natural");
		ICONS.put(8, "assembler");
		ICONS.put(15, "assembler_15");
		ICONS.put(16, "assembler_16");
		ICONS.put(10, "adsp");
		ICONS.put(11, "adsd");
		ICONS.put(13, "scl");
		ICONS.put(19, "scl_19");
		ICONS.put(14, "ddcl");
		ICONS.put(22, "jcl");
		ICONS.put(300, "aauto");
		ICONS.put(301, "aauto_301");
		ICONS.put(10006, "bms");
		ICONS.put(10061, "naturalmap");
		ICONS.put(10095, "adsmap");
		PARENTS.put(15, 8);
		PARENTS.put(16, 8);
		PARENTS.put(19, 13);
		PARENTS.put(301, 300);
	}

	/**
	 * @param notConsiderChildren
	 *            true gives a variant type the icon of its parent type
	 * @return the icon of a mainframe resource type; an unknown code gets the unknown icon
	 */
	public static ImageDescriptor getDescriptor(int type, boolean notConsiderChildren)
	{
		Integer code = Integer.valueOf(type);
		if (notConsiderChildren && PARENTS.containsKey(code))
			code = PARENTS.get(code);
		String icon = ICONS.get(code);
		return type(icon == null ? "unknown" : icon);
	}


	/**
	 * 18 is an IMS database, 19 an IMS terminal; any other code gets the generic IMS icon.
	 */
	public static ImageDescriptor getDescriptor4IMS(Integer type)
	{
		switch (type)
		{
			case 18:
				return type("ims_database");
			case 19:
				return type("ims_terminal");
			default:
				return type("ims");
		}
	}


	/**
	 * 20 is an IMS transaction, 219 a generic one; any other code gets the transaction icon.
	 */
	public static ImageDescriptor getDescriptor4Transaction(Integer type)
	{
		switch (type)
		{
			case 20:
				return type("ims_transaction");
			case 219:
				return type("generic_transaction");
			default:
				return type("transaction");
		}
	}


	/**
	 * Every DDCL element type has the one DDCL element icon.
	 */
	public static ImageDescriptor getImageDescType4DDCLElements(Integer type)
	{
		return type("ddcl_element");
	}


	/**
	 * @param mappedType
	 *            a code of Utils.getMappedType4IMSDatabase: 1 full-function, 2 fast path, 3 file
	 *            access, 4 logical, any other unknown
	 */
	public static ImageDescriptor getDescriptor4IMSDatabase(Integer mappedType)
	{
		switch (mappedType)
		{
			case 1:
				return type("imsdb_full_function");
			case 2:
				return type("imsdb_fast_path");
			case 3:
				return type("imsdb_file_access");
			case 4:
				return type("imsdb_logical");
			default:
				return type("imsdb_unknown");
		}
	}


	private static ImageDescriptor type(String icon)
	{
		return Activator.getImageDescriptor("icons/types/" + icon + ".gif");
	}
}
