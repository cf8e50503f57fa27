/*
 * Carries what IMSDBPhysicalStatementSourceInfoSection displays: a statement's path, statement
 * type and program type, plus the name and database name of a logical segment. That section finds
 * an instance as the resource node of the selected entity and copies each non-null field into a
 * read-only text box. The class repeats the three statement fields rather than extending
 * StmtSourceInfoNode, so StmtSourceInfoSection's instanceof check never accepts it.
 */
package com.ez.mainframe.gui.properties;

public class IMSDBPhysicalStatementPropertiesNode {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private String path;
	private String stmtType;
	private String prgType;

	/**
	 * Both logical segment fields may be null; the section then leaves their boxes empty.
	 */
	private String logicalSegmentName;
	private String logicalSegmentDbName;

	public IMSDBPhysicalStatementPropertiesNode(String path, String stmtType,
			String prgType, String logicalSegmentName,
			String logicalSegmentDbName) {
		this.path = path;
		this.stmtType = stmtType;
		this.prgType = prgType;

		this.logicalSegmentName = logicalSegmentName;
		this.logicalSegmentDbName = logicalSegmentDbName;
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

	public String getLogicalSegmentName() {
		return logicalSegmentName;
	}

	public void setLogicalSegmentName(String logicalSegmentName) {
		this.logicalSegmentName = logicalSegmentName;
	}

	public String getLogicalSegmentDbName() {
		return logicalSegmentDbName;
	}

	public void setLogicalSegmentDbName(String logicalSegmentDbName) {
		this.logicalSegmentDbName = logicalSegmentDbName;
	}

	public String toString() {
		// The segment fields are read directly and the statement fields through their getters,
		// which return the same values; a null prints as null.
		return "IMSDBPhysicalStatementPropertiesNode [logicalSegmentName="
				+ logicalSegmentName + ", logicalSegmentDbName="
				+ logicalSegmentDbName + ", getPath()=" + getPath()
				+ ", getStmtType()=" + getStmtType() + ", getPrgType()="
				+ getPrgType() + "]";
	}

}
