package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.model.ApplicationInputNoGUI;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This class contains a representation of an Application input with GUI extras.
 */
public class ApplicationInput extends ApplicationInputNoGUI implements Listable {

	public ApplicationInput(String applicationID) {
		super(applicationID);
	}
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor.
	 * @param name input name
	 * @param appID application identifier
	 */
	public ApplicationInput(String name, String appID) {
		super(name, appID);
	}
	
	
   /**
   * @see com.ez.common.ui.listselection.Listable#getTypeImageDescriptor
   */
  @Override
  public ImageDescriptor getTypeImageDescriptor(){
	  return null;
  }
}
