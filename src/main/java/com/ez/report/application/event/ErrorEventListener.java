/*
 * Callback that ErrorMessage invokes with an ErrorEvent whenever its displayed text changes.
 */
package com.ez.report.application.event;

import java.util.EventListener;

public interface ErrorEventListener
  extends EventListener
{
  public void errorEventHappend(ErrorEvent event);
}
