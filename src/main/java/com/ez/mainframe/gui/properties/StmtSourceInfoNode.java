/*
 * Holds a statement's path, statement type and program type for StmtSourceInfoSection. That
 * section reads an instance from the resource node of the selected entity and shows each non-null
 * field in a read-only text box.
 */
package com.ez.mainframe.gui.properties;

public class StmtSourceInfoNode {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private String path;
	private String stmtType;
	private String prgType;

	public StmtSourceInfoNode(String path, String stmtType, String prgType) {
		this.path = path;
		this.stmtType = stmtType;
		this.prgType = prgType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getStmtType() {
		return stmtType;
	}

	public void setStmtType(String stmtType) {
		this.stmtType = stmtType;
	}

	public String getPrgType() {
		return prgType;
	}

	public void setPrgType(String prgType) {
		this.prgType = prgType;
	}

	public String toString() {
		// A null field appears as null in the text, for example prgType=null.
		return "StmtSourceInfoNode [path=" + path + ", stmtType=" + stmtType
				+ ", prgType=" + prgType + "]";
	}

}
