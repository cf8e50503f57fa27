package com.ez.mainframe.editors.bms;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The text editor for BMS map sources, registered in plugin.xml under its id.
 */
public class BMSEditor extends TextEditor
{
	public static final String BMS_EDITOR_ID = "com.ez.mainframe.editors.bms";
}
