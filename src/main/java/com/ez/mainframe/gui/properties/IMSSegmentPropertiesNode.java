/*
 * Stores the attributes of an IMS segment as strings. The constructor fixes the name and segment
 * type, which have no setters. Type, external name, bytes, encoding, frequency and remarks start
 * null and change only through their setters. There is no toString override.
 */
package com.ez.mainframe.gui.properties;

/**
 * This class store datas for a IMS Segment
 * 
 */
public class IMSSegmentPropertiesNode {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private String name;
	private String type;
	private String externalName;
	private String bytes;
	/**
	 * segType is fixed at construction and kept apart from type, which is filled in later through
	 * setType.
	 */
	private String segType;
	private String encoding;
	private String freq;
	private String remarks;

	public IMSSegmentPropertiesNode(String name, String segType) {
		this.name = name;
		this.segType = segType;
	}

	public String getName() {
		return name;
	}

	public String getSegType() {
		return segType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setExternalName(String externalName) {
		this.externalName = externalName;
	}

	public String getType() {
		return type;
	}

	public String getExternalName() {
		return externalName;
	}

	public String getBytes() {
		return bytes;
	}

	public String getEncoding() {
		return encoding;
	}

	public String getFreq() {
		return freq;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setBytes(String bytes) {
		this.bytes = bytes;
	}

	public void setFreq(String freq) {
		this.freq = freq;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
