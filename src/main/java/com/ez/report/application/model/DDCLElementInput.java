package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.model.DDCLElementInputNoGUI;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Contains the definition of an EZReport DDCL input element with GUI extras.
 * 
 */
public class DDCLElementInput extends DDCLElementInputNoGUI implements Listable{

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor that intializes the input.
	 * @param name member name
	 * @param type input element type
	 * @param dbID unique identifier for a database
	 */
	public DDCLElementInput(String name, Integer type, Integer dbID) {
		super(name, type, dbID);
	}

	/**
	 * @see com.ez.common.ui.listselection.Listable#getTypeImageDescriptor()
	 */
	public ImageDescriptor getTypeImageDescriptor() {
		// Uses the DDCL-specific icon lookup with the raw type field, not getTypeCode().
		return Utils.getImageDescType4DDCLElements(type);
	}
}
