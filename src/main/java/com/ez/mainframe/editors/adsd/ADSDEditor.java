package com.ez.mainframe.editors.adsd;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for ADS dialog sources, registered in plugin.xml under its id.
 */
public class ADSDEditor extends TextEditor
{
	public static final String ADSD_EDITOR_ID = "com.ez.mainframe.editors.adsd";
}
