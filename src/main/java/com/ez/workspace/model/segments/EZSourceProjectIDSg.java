package com.ez.workspace.model.segments;

import com.ez.mainframe.model.ProjectInfo;

/**
 * Entity ID segment naming the project an entity belongs to.
 */
public class EZSourceProjectIDSg {

	private ProjectInfo projectInfo;

	public EZSourceProjectIDSg(ProjectInfo projectInfo) {
		this.projectInfo = projectInfo;
	}

	public ProjectInfo getProjectInfo() {
		return projectInfo;
	}
}
