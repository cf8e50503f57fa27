/*
 * Represents a network by numeric id, short name and optional expanded name as a listable
 * mainframe resource input. The id goes into the inherited resourceID and alone decides equality
 * and hash code, while the names only shape the label shown in lists. Type icon and type text are
 * left null.
 */
package com.ez.report.application.model;

import com.ez.common.ui.listselection.Listable;
import com.ez.mainframe.model.BaseMainframeResourceInput;

import org.eclipse.jface.resource.ImageDescriptor;

public class AAutoNetwork extends BaseMainframeResourceInput implements Listable {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private String netwkExpandedName;

  public AAutoNetwork(Integer id, String name, String netwkExpandedName) {
    
    super(name);
    this.resourceID = id;
    this.netwkExpandedName = netwkExpandedName;
    
  }

  /**
   * @return Returns the network id.
   */
  public Integer getNetwkId() {
    return this.resourceID;
  }

  /**
   * @return Returns the network name.
   */
  public String getNetwkName() {
    return this.name;
  }

  /**
   * @return Returns the netwkExpandedName.
   */
  public String getNetwkExpandedName() {
    return this.netwkExpandedName;
  }
  
  @Override
  public ImageDescriptor getTypeImageDescriptor() {
    return null;
  }

  @Override
  public String getTypeText() {
    return null;
  }

  public String getListableName() {
    // A null or empty expanded name leaves just the name; otherwise name "N1" with expanded name
    // "NIGHTLY" lists as "N1 (NIGHTLY)".
    if (this.netwkExpandedName != null && this.netwkExpandedName.length() > 0) {
      return this.name + " (" + this.netwkExpandedName + ")";
    } else {
      return this.name;
    }

  }

  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes on the id only, matching equals, which ignores both names.
    result = prime * result + ((this.resourceID == null) ? 0 : this.resourceID.hashCode());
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
    AAutoNetwork other = (AAutoNetwork) obj;
    
    // Two null ids are equal and a null id never matches a present one; present ids compare by int
    // value, so two distinct Integer objects holding 7 are equal.
    if(this.resourceID == null) {
      if(other.resourceID != null) 
        return false;
      
    }else if(other.resourceID == null || this.resourceID.intValue() != other.resourceID.intValue()){
      
      return false;
    }

    return true;
  }
   
}
