package com.ez.mainframe.gui.datasetflow;

import com.ez.mainframe.model.Direction;

/**
 * One record of a dataset flow: the two linked resources and where the link comes from (job,
 * step, procedure, program and the DD card). Stored on disk through CustomSerializer.
 */
public class InfoData {

	/** id and name of the first resource of the link */
	public String id1;
	public String name1;

	/** id and name of the second resource of the link */
	public String id2;
	public String name2;

	/** the lines of the DD card that makes the link */
	public String[] cardInfo;

	public String jobName;
	public String pgmName;

	/** direction of the data flow between the two resources */
	public Direction direction;

	public String stepName;
	public String procName;
	public String lineInProc;
	public String pgmPath;
	public String pgmLine;

	/** whether the first resource is a program */
	public boolean isProgram;
}
