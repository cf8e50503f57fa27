package com.ez.mainframe.model;

/**
 * A program (or include) given as input: name, type code, repository id (dbID) and object
 * database record id.
 */
public class ProgramInputNoGUI extends BaseMainframeResourceInput
{

	private static final long serialVersionUID = 1L;

	public ProgramInputNoGUI(String name)
	{
		super(name);
	}


	public ProgramInputNoGUI(String name, Integer type)
	{
		super(name, type);
	}


	public ProgramInputNoGUI(String name, Integer type, Integer dbID)
	{
		super(name, type);
		this.resourceID = dbID;
	}


	public ProgramInputNoGUI(String name, Integer type, Integer dbID, String odbRID)
	{
		this(name, type, dbID);
		this.odbRID = odbRID;
	}
}
