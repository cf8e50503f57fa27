package com.ez.mainframe.editors.jcl;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for JCL sources, registered in plugin.xml under its id.
 */
public class JCLEditor extends TextEditor
{
	public static final String JCL_EDITOR_ID = "com.ez.mainframe.editors.jcl";
}
