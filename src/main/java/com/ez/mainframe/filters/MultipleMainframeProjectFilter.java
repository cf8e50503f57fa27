package com.ez.mainframe.filters;

import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.workspace.analysis.EZInputFilter;
import com.ez.workspace.model.segments.EZSourceProjectIDSg;

import java.util.Collection;

/**
 * Accepts one or more mainframe projects, each well defined and with its parameters set.
 */
public class MultipleMainframeProjectFilter implements EZInputFilter {

	/** The property of a project input holding its ProjectInfo. */
	protected static final String PROJECT_INFO = "PROJECT_INFO"; //$NON-NLS-1$

	public boolean checkAnalysisAvailability(Collection inputs) {
		int projectCount = countProjects(inputs);
		return projectCount > 0 && projectCount == inputs.size()
				&& checkProjectsDefinition(inputs) && checkParameters(inputs);
	}

	/**
	 * @return how many inputs are project inputs of a mainframe (not Eclipse) project
	 */
	protected int countProjects(Collection inputs) {
		int count = 0;
		for (Object input : inputs) {
			if (input instanceof EZSourceProjectInputType) {
				ProjectInfo pi = getProjectInfo((EZSourceProjectInputType) input);
				if (pi != null && !pi.isEclipse()) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * @return whether every input is a project defined as VME or z/OS
	 */
	protected boolean checkProjectsDefinition(Collection inputs) {
		for (Object input : inputs) {
			ProjectInfo pi = getProjectInfo((EZSourceProjectInputType) input);
			if (pi == null || !(pi.isVME() || pi.isZOS())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return whether every input's entity ID names the same project as its PROJECT_INFO
	 */
	protected boolean checkParameters(Collection inputs) {
		for (Object input : inputs) {
			EZSourceProjectInputType prjInput = (EZSourceProjectInputType) input;
			EZEntityID entity = prjInput.getEntID();
			EZSourceProjectIDSg sg = entity == null ? null
					: (EZSourceProjectIDSg) entity.getSegment(EZSourceProjectIDSg.class);
			if (sg == null || !getProjectInfo(prjInput).equals(sg.getProjectInfo())) {
				return false;
			}
		}
		return true;
	}

	private ProjectInfo getProjectInfo(EZSourceProjectInputType input) {
		return (ProjectInfo) input.getProperty(PROJECT_INFO);
	}
}
