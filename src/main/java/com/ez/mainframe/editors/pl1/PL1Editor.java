package com.ez.mainframe.editors.pl1;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for PL/I sources, registered in plugin.xml under its id.
 */
public class PL1Editor extends TextEditor
{
	public static final String PL1_EDITOR_ID = "com.ez.mainframe.editors.pl1";
}
