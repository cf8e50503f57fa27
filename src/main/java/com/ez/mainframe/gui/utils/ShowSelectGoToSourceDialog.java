/*
 * Runnable that opens SelectGoToSourceInputDialog for a set of candidate locations and keeps the
 * user's choice. run creates SWT widgets, so it must execute on the UI thread, and it waits until
 * the dialog closes. getSelected then returns the chosen TextSelectionInFile, or null if the
 * dialog was cancelled or run has not been called.
 */
package com.ez.mainframe.gui.utils;

import com.ez.mainframe.data.utils.TextSelectionInFile;

import java.util.Set;

import org.eclipse.jface.window.Window;

public final class ShowSelectGoToSourceDialog implements Runnable
{
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Northwind" + "\n" + "5737-B16" + "\n" + "\ufffd\ufffd Copyright Northwind Ltd. 2003, 2016." + "\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure" + "\n"
            + "restricted by GSA ADP Schedule Contract with Northwind Ltd." + "\n\n";

    private final Set<TextSelectionInFile> options; // the input
    private TextSelectionInFile selectionInfo = null; // the result
    private String dialogTitle;
    private String dialogOkButton;
    
    public ShowSelectGoToSourceDialog(Set<TextSelectionInFile> options)
    {
        super();
        this.options = options;
    }

    public ShowSelectGoToSourceDialog(Set<TextSelectionInFile> options, String dialogTitle, String dialogOkButton)
    {
    	this(options);
    	this.dialogTitle = dialogTitle;
    	this.dialogOkButton = dialogOkButton;
    }
    
    @Override
    public void run()
    {
        // No parent shell is given. A null title or button text makes the dialog use its localized
        // defaults.
        SelectGoToSourceInputDialog dialog = new SelectGoToSourceInputDialog(null, options, dialogTitle, dialogOkButton);
        dialog.open();
        
        if (dialog.getReturnCode() == Window.OK)
        {
            selectionInfo = getUserSelection(dialog.getResult());
        }
        else
        {
            selectionInfo = null;
        }
    }

    /**
     * Takes the first element. The dialog's table allows a single selected row, so that element is
     * the user's choice.
     */
    private TextSelectionInFile getUserSelection(Object[] sel)
    {
        return (TextSelectionInFile)sel[0];
    }

    public TextSelectionInFile getSelected()
    {
        return selectionInfo;
    }

}
