/*
 * Carries an error message string alongside the object that raised it; ErrorMessage builds one
 * each time its shown text changes and hands it to its listener.
 */
package com.ez.report.application.event;

import java.util.EventObject;

public class ErrorEvent
  extends EventObject
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
  public String error;
  

  public ErrorEvent(Object source, String err)
  {
    super(source);
    this.error = err;
  }
}
