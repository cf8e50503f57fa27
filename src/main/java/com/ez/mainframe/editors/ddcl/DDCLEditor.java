package com.ez.mainframe.editors.ddcl;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for DDCL sources, registered in plugin.xml under its id.
 */
public class DDCLEditor extends TextEditor
{
	public static final String DDCL_EDITOR_ID = "com.ez.mainframe.editors.ddcl";
}
