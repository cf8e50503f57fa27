/*
 * Wraps a job given by numeric id and name as a listable mainframe resource input, keeping the id
 * in the inherited resourceID and showing the name in lists. Equality compares names and then ids,
 * treating a missing id as matching any id.
 */
package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.model.BaseMainframeResourceInput;

import org.eclipse.jface.resource.ImageDescriptor;

public class AAutoJob extends BaseMainframeResourceInput implements Listable {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  public AAutoJob(Integer id, String name) {
    
    super(name);
    this.resourceID = id;
    
  }
  
 

public Integer getJobId() {
  return this.resourceID;
}

public String getJobName() {
  return this.name;
}




@Override
public ImageDescriptor getTypeImageDescriptor() {
	// No type icon or type text is supplied for jobs, so both getters return null.
	return null;
}




@Override
public String getTypeText() {
	return null;
}


public String getListableName() {
  return this.name;
}


/**
 * Hashes on the name only, since equals lets a null id match any id.
 */
@Override
public int hashCode() {
  final int prime = 31;
  int result = 1;
  result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
  return result;
}

@Override
public boolean equals(Object obj) {
  if (this == obj)
    return true;
  if (obj == null)
    return false;
  if (getClass() != obj.getClass())
    return false;
  AAutoJob other = (AAutoJob) obj;
  
  // Names are compared exactly, including case.
  if(!this.name.equals(other.name)) {
    return false;
  }
  
  // Ids count as different only when both are present: (5, "J1") equals (null, "J1") but not (6,
  // "J1"); intValue compares values rather than Integer objects.
  if(this.resourceID != null && other.resourceID != null && this.resourceID.intValue() != other.resourceID.intValue()) {
    return false;
  }
  return true;
}
  
}
