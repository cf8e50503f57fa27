package com.ez.mainframe.editors.cobol;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for COBOL sources, registered in plugin.xml under its id.
 */
public class CobolEditor extends TextEditor
{
	public static final String COBOL_EDITOR_ID = "com.ez.mainframe.editors.cobol";
}
