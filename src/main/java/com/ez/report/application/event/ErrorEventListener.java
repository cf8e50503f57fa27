package com.ez.report.application.event;

import java.util.EventListener;

public abstract interface ErrorEventListener
  extends EventListener
{
  /**
   * Called after every notify and every remove, including when the label is cleared to the empty
   * message.
   */
  public abstract void errorEventHappend(ErrorEvent event);
}
