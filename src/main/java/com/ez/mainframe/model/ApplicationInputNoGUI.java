package com.ez.mainframe.model;

/**
 * An application given as input: its repository identifier and its name. It has no type.
 */
public class ApplicationInputNoGUI extends BaseMainframeResourceInput
{

	private static final long serialVersionUID = 1L;

	protected String applicationID;

	/**
	 * The name is set later, with setListableName.
	 */
	public ApplicationInputNoGUI(String applicationID)
	{
		this(null, applicationID);
	}


	public ApplicationInputNoGUI(String name, String applicationID)
	{
		super(name);
		this.applicationID = applicationID;
	}
}
