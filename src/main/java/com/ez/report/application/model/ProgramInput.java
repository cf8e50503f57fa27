package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.model.ProgramInputNoGUI;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This class contains a representation of a Program input with GUI extras.
 */
public class ProgramInput extends ProgramInputNoGUI implements Listable {
	
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
  
	public ProgramInput(String name) {
		super(name);
	}

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;
  
	/**
	 * Constructor.
	 * @param name input name
	 * @param type input type
	 */
	public ProgramInput(String name, Integer type) {
		super(name, type);
	}
	
	public ProgramInput(String name, Integer type, Integer dbID) {
	  super(name, type, dbID);
	}
	
	/**
	 * Constructor
	 * @param name
	 * @param type
	 * @param dbID
	 * @param odbRID
	 */
	public ProgramInput(String name, Integer type, Integer dbID, String odbRID) {
	  super(name, type, dbID, odbRID);
	}
	
	   /**
     * @see com.ez.common.ui.listselection.Listable#getTypeImageDescriptor
     */
    @Override
    public ImageDescriptor getTypeImageDescriptor(){
  	  // The icon comes from the type code, so it follows whichever type the constructor was given.
  	  return Utils.getImageDescType(getTypeCode());
    }	

}
