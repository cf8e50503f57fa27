package com.ez.mainframe.editors.assembler;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for Assembler sources, registered in plugin.xml under its id.
 */
public class AssemblerEditor extends TextEditor
{
	public static final String ASSEMBLER_EDITOR_ID = "com.ez.mainframe.editors.assembler";
}
