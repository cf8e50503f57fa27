package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.model.JobInputNoGUI;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This class contains a representation of a JCL Job input with GUI extras.
 */
public class JobInput extends JobInputNoGUI implements Listable {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

  /**
   * CA7 job name
   */
  private String ca7JobName;
  
  /**
   * CA7 job ID
   */
  private Integer ca7JobId;
  
	/**
	 * Constructor.
	 * @param name job name
	 * @param memberName member name
	 * @param jobID unique identifier for the job
	 */
	public JobInput(String name, String memberName, String jobID) {
		super(name, memberName, jobID);
	}

   /**
    * Constructor.
    * @param name job name
    * @param memberName member name
    * @param jobID unique identifier for the job
    * @param ca7JobName CA7 job name
    * @param ca7JobId CA7 job ID
    */
   public JobInput(String name, String memberName, String jobID, String ca7JobName, Integer ca7JobId) {
     // Chains to the three-argument constructor, then adds the CA7 fields. The other constructors
     // leave both CA7 fields null.
     this(name, memberName, jobID);
     this.ca7JobName = ca7JobName;
     this.ca7JobId = ca7JobId;
   }
   
   /**
    * Constructor.
    * @param name job name
    * @param memberName member name
    * @param jobID unique identifier for the job
    * @param odbRID id
    */
   public JobInput(String name, String memberName, String jobID, String odbRID) {
     super(name, memberName, jobID);
     this.odbRID = odbRID;
   }
	
	   /**
	   * @see com.ez.common.ui.listselection.Listable#getTypeImageDescriptor
	   */
	  @Override
	  public ImageDescriptor getTypeImageDescriptor(){
		  return Utils.getImageDescType(getTypeCode());
	  }
}
