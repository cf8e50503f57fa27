/*
 * Holds the name, member name, generation number and type of a dataset in mutable fields that the
 * constructor sets and the setters change. Nothing is checked or defaulted, so any field may be
 * null, and toString joins all four into one bracketed line.
 */
package com.ez.mainframe.gui.properties;

/**
 * Describes a dataset: name, member name, generation number and type.
 */
public class DatasetNode {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private String datasetName;
	private String datasetMemberName;
	/**
	 * The constructor accepts any object here, but setDatasetGenerationNumber takes only an
	 * Integer, so a caller must check the type of what the getter returns before casting it.
	 */
	private Object datasetGenerationNumber;
	private String datasetType;

	public DatasetNode(String datasetName, String datasetMemberName,
			Object datasetGenerationNumber, String datasetType) {
		this.datasetName = datasetName;
		this.datasetMemberName = datasetMemberName;
		this.datasetGenerationNumber = datasetGenerationNumber;
		this.datasetType = datasetType;
	}

	public String getDatasetName() {
		return datasetName;
	}

	public void setDatasetName(String datasetName) {
		this.datasetName = datasetName;
	}

	public String getDatasetMemberName() {
		return datasetMemberName;
	}

	public void setDatasetMemberName(String datasetMemberName) {
		this.datasetMemberName = datasetMemberName;
	}

	public Object getDatasetGenerationNumber() {
		return datasetGenerationNumber;
	}

	public void setDatasetGenerationNumber(Integer datasetGenerationNumber) {
		this.datasetGenerationNumber = datasetGenerationNumber;
	}

	public String getDatasetType() {
		return datasetType;
	}

	public void setDatasetType(String datasetType) {
		this.datasetType = datasetType;
	}

	public String toString() {
		// String concatenation prints a null field as the word null, for example
		// datasetMemberName=null when the dataset has no member.
		return "DatasetNode [datasetName=" + datasetName
				+ ", datasetMemberName=" + datasetMemberName
				+ ", datasetGenerationNumber=" + datasetGenerationNumber
				+ ", datasetType=" + datasetType + "]";
	}

}
