package com.ez.report.application.model;

import com.ez.common.model.BaseResourceInput;
import com.ez.common.ui.BaseResourceInput4GUI;
import com.ez.mainframe.gui.utils.Utils;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is a GUI factory for a {@link BaseResourceInput}.
 * <br>E.g.:MProgram, Screen, JCLJob, etc
 */
public class BaseMainframeResource4GUI extends BaseResourceInput4GUI {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
  /**
   * Constructor that prepares the GUI decorator.
   * 
   * @param inpt Underlying decorated object.
   */
  public BaseMainframeResource4GUI(BaseResourceInput inpt) {
    super(inpt);
  }

  /* (non-Javadoc)
   * @see com.ez.common.ui.BaseResourceInput4GUI#getTypeImageDescriptor()
   */
  @Override
  public ImageDescriptor getTypeImageDescriptor() {
    return Utils.getImageDescType(getTypeCode());
  }
}
