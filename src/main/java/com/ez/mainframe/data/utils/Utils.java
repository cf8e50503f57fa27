package com.ez.mainframe.data.utils;

import com.ez.ezsource.connection.ServerType;

public class Utils
{
	/**
	 * The name by which SQL reaches the temporary table of the given name: PostgreSQL uses the
	 * plain name, the other servers (SQL Server) a local temporary table, "#" + name.
	 */
	public static String getTempTableName(ServerType serverType, String tableName)
	{
		return serverType == ServerType.PostgreSQL ? tableName : "#" + tableName;
	}
}
