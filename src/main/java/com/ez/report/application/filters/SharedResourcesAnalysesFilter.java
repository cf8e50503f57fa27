/*
 * Decides whether the shared resources analysis may run on the selected inputs. A single project
 * passes only when applications are in use and the inherited project-definition check and then the
 * parameter check both succeed. Several projects pass unless they mix VME and z/OS projects, and
 * any other selection is refused.
 */
package com.ez.report.application.filters;

import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.mainframe.filters.MultipleMainframeProjectFilter;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.report.application.utils.SharedResourcesUtils;

import java.util.Collection;
import java.util.Iterator;

public class SharedResourcesAnalysesFilter extends MultipleMainframeProjectFilter
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   @Override
 public boolean checkAnalysisAvailability(Collection inputs)
   {
	 boolean ret = false;
	 int projectCount = countProjects(inputs);

	 // Requiring projectCount to equal inputs.size() means every input must be a project, so a
	 // project mixed with other inputs is refused.
	 if(projectCount == 1 && projectCount == inputs.size() && SharedResourcesUtils.useApplications()) {
		 ret = checkProjectsDefinition(inputs);
		 
		 if(ret) {
		   ret = checkParameters(inputs);		  
		 }	
		 
	 } else {
		 // Filter for calling SharedResources Analyse in case of multiple projects selected
		 // Reject when Z/OS and VME projects are present in the selection
		 if (projectCount>1 && projectCount == inputs.size()) {
			 
			boolean hasVMEPrj = false;
			boolean hasZOSPrj = false;		
	  		for (Iterator it = inputs.iterator();it.hasNext();) {
	  			EZSourceProjectInputType inputProject = (EZSourceProjectInputType)it.next();
				// Each input is cast and must carry a PROJECT_INFO property; the loop stops early
				// once both kinds have been seen.
				ProjectInfo ezsourceProjectInfo = (ProjectInfo) inputProject.getProperty("PROJECT_INFO");
	  			if (ezsourceProjectInfo.isVME()) hasVMEPrj = true;
	  			if (ezsourceProjectInfo.isZOS()) hasZOSPrj = true;	  		
	  			if (hasVMEPrj && hasZOSPrj) break;
			}
			
	  		if (hasVMEPrj && hasZOSPrj) return false;
	  		else return true;
	  		
		 } else {
		  return false;
		 }
	 }

  return ret;
}
   
   
}
