/*
 * Stores the attributes of an IMS field as plain strings for display. Only the name comes through
 * the constructor, and every other attribute stays null until its setter is called. Values that
 * look numeric, such as bytes, start, max occurs and max bytes, are kept as text, so nothing is
 * parsed or range-checked here. There is no toString override, so printing an instance gives the
 * default Object form.
 */
package com.ez.mainframe.gui.properties;

/**
 * This class store datas for a IMS Field
 * 
 */
public class IMSFieldPropertiesNode {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private String name;
	private String externalName;
	private String type;
	private String dataType;
	/**
	 * Bytes, start, maxOccurs and maxBytes are text, so callers that need arithmetic must parse
	 * them and handle null or non-numeric values.
	 */
	private String bytes;
	private String start;
	private String maxOccurs;
	private String maxBytes;
	private String caseName;
	private String remarks;

	/**
	 * Only the name is set here, and the other nine fields start as null.
	 */
	public IMSFieldPropertiesNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getExternalName() {
		return externalName;
	}

	public String getType() {
		return type;
	}

	public String getDataType() {
		return dataType;
	}

	public String getBytes() {
		return bytes;
	}

	public String getStart() {
		return start;
	}

	public String getMaxOccurs() {
		return maxOccurs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExternalName(String externalName) {
		this.externalName = externalName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setBytes(String bytes) {
		this.bytes = bytes;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public void setMaxOccurs(String maxOccurs) {
		this.maxOccurs = maxOccurs;
	}

	public void setMaxBytes(String maxBytes) {
		this.maxBytes = maxBytes;
	}

	public void setCaseName(String caseName) {
		this.caseName = caseName;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getMaxBytes() {
		return maxBytes;
	}

	public String getCaseName() {
		return caseName;
	}

	public String getRemarks() {
		return remarks;
	}

}
