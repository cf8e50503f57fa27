package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.model.ScreenInputNoGUI;

import org.eclipse.jface.resource.ImageDescriptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains a representation of a Screen input with GUI extras.
 */
public class ScreenInput extends ScreenInputNoGUI implements Listable {
  
  @SuppressWarnings("unused") 
  private static final Logger L = LoggerFactory.getLogger(ScreenInput.class);
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
	/**
	 * @param screenID unique screen identifier
	 * @param name member name
	 * @param type Screen resource type
	 */
	public ScreenInput(Integer screenID, String name, Integer type) {
		super(screenID, name, type);
	}
	
	/**
	 * This form takes no screen identifier. odbRID is set after the superclass constructor has
	 * run.
	 */
	public ScreenInput(String name, Integer type, String odbRID) {
		super(name, type);
		this.odbRID = odbRID;
	}
	
   /**
   * @see com.ez.common.ui.listselection.Listable#getTypeImageDescriptor
   */
  @Override
  public ImageDescriptor getTypeImageDescriptor(){
	  return Utils.getImageDescType(getTypeCode());
  }
}
