package com.ez.mainframe.data.utils;

import com.ez.ezsource.connection.ServerType;

public class Utils
{
	/**
	 * The name by which SQL reaches the temporary table of the given name; PostgreSQL, the only
	 * server type, uses the plain name.
	 */
	public static String getTempTableName(ServerType serverType, String tableName)
	{
		return tableName;
	}
}
