package com.ez.mainframe.editors.adsmap;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for ADS map sources, registered in plugin.xml under its id.
 */
public class ADSMapEditor extends TextEditor
{
	public static final String ADSMAP_EDITOR_ID = "com.ez.mainframe.editors.adsmap";
}
