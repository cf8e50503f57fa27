package com.ez.mainframe.model;

/**
 * An element of a DDCL data dictionary given as input. Its type code is a DDCL element type,
 * not a mainframe resource type.
 */
public class DDCLElementInputNoGUI extends BaseMainframeResourceInput
{

	private static final long serialVersionUID = 1L;

	public DDCLElementInputNoGUI(String name, Integer type, Integer dbID)
	{
		super(name, type);
		this.resourceID = dbID;
	}


	public String getTypeText()
	{
		return "DDCL element";
	}
}
