package com.ez.mainframe.editors.adsp;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for ADS process sources, registered in plugin.xml under its id.
 */
public class ADSProcessEditor extends TextEditor
{
	public static final String ADSP_EDITOR_ID = "com.ez.mainframe.editors.adsp";
}
