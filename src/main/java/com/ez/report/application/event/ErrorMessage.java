/*
 * Shows error text in a red label that fills its row and keeps a set of pending messages, so
 * removing one can bring another back into view. notify adds and displays a message, and remove
 * drops one and then shows a remaining message or clears the label. Each change records the text
 * for getMessage and passes an ErrorEvent to the single listener, if one is set.
 */
package com.ez.report.application.event;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class ErrorMessage
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  


  private Label errLbl;
  

  protected Display display = Display.getDefault();
  /**
   * Owned here and disposed from the label's dispose listener, since an SWT Color holds a system
   * resource that must be released.
   */
  protected final Color redColor = new Color(this.display, 255, 0, 0);
  

  ErrorEventListener listener;
  
  /**
   * Seeded with NO_ERROR_MESSAGE in the constructor, so a size above one means at least one real
   * message is still pending.
   */
  private Set<String> messSet = new HashSet<String>();
  
  public static final String NO_ERROR_MESSAGE = "";
  
  private String lastMsg = null;
  
  public ErrorMessage(Composite parent, int style) {
    this.errLbl = new Label(parent, style);
    this.errLbl.setForeground(this.redColor);
    this.errLbl.setText(NO_ERROR_MESSAGE);
    this.messSet.add(NO_ERROR_MESSAGE);
    GridData data = new GridData();
    data.grabExcessHorizontalSpace = true;
    data.horizontalAlignment = SWT.FILL;
    this.errLbl.setLayoutData(data);
    this.errLbl.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        ErrorMessage.this.widgetDisposed(e);
      }
    });
  }
  




  void widgetDisposed(DisposeEvent e)
  {
    this.redColor.dispose();
  }
  








  public void notify(String msg)
  {
    if (!this.messSet.contains(msg)) {
      this.messSet.add(msg);
    }
    this.lastMsg = msg;
    this.errLbl.setText(msg);
    ErrorEvent errev = new ErrorEvent(this, msg);
    if (this.listener != null) {
      this.listener.errorEventHappend(errev);
    }
  }
  






  public void remove(String mes)
  {
    if (this.messSet.contains(mes)) {
      this.messSet.remove(mes);
    }
    if (this.messSet.size() > 1) {
      Iterator<String> it = this.messSet.iterator();
      // Walks in HashSet order, so the message shown is the first non-empty one met, not
      // necessarily the latest notified; with {"", "A", "B"} either A or B may appear.
      for (;;) {
        if (!it.hasNext()) return;
        String msg = it.next();
        if (!msg.equalsIgnoreCase(NO_ERROR_MESSAGE)) {
          this.lastMsg = msg;
          this.errLbl.setText(msg);
          ErrorEvent errev = new ErrorEvent(this, msg);
          // Without a listener, break ends the method just as the return below does.
          if (this.listener == null) break;
          this.listener.errorEventHappend(errev); return;
        }
      }
    }
    else {
      // Only the empty placeholder remains, so the label is cleared and the listener is told the
      // message is empty.
      this.lastMsg = NO_ERROR_MESSAGE;
      this.errLbl.setText(NO_ERROR_MESSAGE);
      ErrorEvent errev = new ErrorEvent(this, NO_ERROR_MESSAGE);
      if (this.listener != null) {
        this.listener.errorEventHappend(errev);
      }
    }
  }
  


  public void addErrorListener(ErrorEventListener listener)
  {
    // Holds one listener only; a second call replaces the first.
    this.listener = listener;
  }
  


  public void removeErrorListener()
  {
    this.listener = null;
  }
  


  public String getMessage()
  {
    return this.lastMsg;
  }
}
