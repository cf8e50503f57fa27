/*
 * Wraps a project name so it can be shown as a Listable entry, using the name as its label while
 * the type methods report no type, text or image.
 */
package com.ez.report.application.utils;

import com.ez.common.ui.listselection.Listable;

import java.io.Serializable;

import org.eclipse.jface.resource.ImageDescriptor;

public class ProjectInput implements Listable, Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Set only by the constructor and returned unchanged as the listed label, so a null name gives
	 * a null label.
	 */
	String name;
	public String getListableName() {	
		return name;
	}


	public ProjectInput(String name){
		this.name = name;
	}


	//~ overrides
	
	public Integer getTypeCode() {
		// Returns a fixed zero rather than null, although hasType still reports false.
		return Integer.valueOf(0);
	}


	public ImageDescriptor getTypeImageDescriptor() {
		return null;
	}


	public String getTypeText() {
		return null;
	}


	public boolean hasType() {
		return false;
	}

	
}
