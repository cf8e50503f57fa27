package com.ez.workspace.model.segments;

/**
 * Entity ID segment carrying the mainframe resource node an entity stands for (for instance the
 * node whose values a property section shows).
 */
public class EZSourceMainframeNodeIdSg {

	private Object resNode;

	public EZSourceMainframeNodeIdSg(Object resNode) {
		this.resNode = resNode;
	}

	public Object getResNode() {
		return resNode;
	}
}
