package com.ez.mainframe.model;

/**
 * A JCL job given as input: job name, the member holding it and the job identifier. Its type is
 * JCL (22).
 */
public class JobInputNoGUI extends BaseMainframeResourceInput
{

	private static final long serialVersionUID = 1L;

	protected String memberName;
	protected String jobID;

	public JobInputNoGUI(String name, String memberName, String jobID)
	{
		super(name, Integer.valueOf(22));
		this.memberName = memberName;
		this.jobID = jobID;
	}
}
