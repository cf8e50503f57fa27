package com.ez.mainframe.editors.naturalmap;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for Natural map sources, registered in plugin.xml under its id.
 */
public class NaturalMapEditor extends TextEditor
{
	public static final String NATURALMAP_EDITOR_ID = "com.ez.mainframe.editors.naturalmap";
}
