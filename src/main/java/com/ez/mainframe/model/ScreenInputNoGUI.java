package com.ez.mainframe.model;

/**
 * A screen (map) given as input: screen id, name and type code.
 */
public class ScreenInputNoGUI extends BaseMainframeResourceInput
{

	private static final long serialVersionUID = 1L;

	public ScreenInputNoGUI(Integer screenID, String name, Integer type)
	{
		super(name, type);
		this.resourceID = screenID;
	}


	public ScreenInputNoGUI(String name, Integer type)
	{
		super(name, type);
	}
}
