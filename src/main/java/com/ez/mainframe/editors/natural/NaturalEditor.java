package com.ez.mainframe.editors.natural;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for Natural sources, registered in plugin.xml under its id.
 */
public class NaturalEditor extends TextEditor
{
	public static final String NATURAL_EDITOR_ID = "com.ez.mainframe.editors.natural";
}
