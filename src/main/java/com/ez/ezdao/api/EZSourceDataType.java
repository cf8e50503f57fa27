package com.ez.ezdao.api;

import java.sql.Types;

/**
 * The type of a parameter handed to a repository statement.
 */
public enum EZSourceDataType {
	String(Types.VARCHAR);

	/** The java.sql.Types code the parameter is bound with. */
	public final int sqlType;

	private EZSourceDataType(int sqlType) {
		this.sqlType = sqlType;
	}
}
