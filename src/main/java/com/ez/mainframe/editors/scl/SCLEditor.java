package com.ez.mainframe.editors.scl;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for SCL sources, registered in plugin.xml under its id.
 */
public class SCLEditor extends TextEditor
{
	public static final String SCL_EDITOR_ID = "com.ez.mainframe.editors.scl";
}
