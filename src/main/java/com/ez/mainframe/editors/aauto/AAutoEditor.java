package com.ez.mainframe.editors.aauto;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for AAUTO sources, registered in plugin.xml under its id.
 */
public class AAutoEditor extends TextEditor
{
	public static final String AAUTO_EDITOR_ID = "com.ez.mainframe.editors.aauto";
}
