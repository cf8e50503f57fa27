/*
 * Checks how Utils.filterProjects and Utils.computeInputProjectList turn project lists into inputs
 * and back. type builds an EZAnalysisType whose acceptance check reads the project from the
 * EZSourceProjectIDSg segment of the first input. filterProjects must therefore wrap each project
 * that way before it asks.
 */
package com.ez.mainframe.gui.utils;

import static org.junit.Assert.*;

import com.ez.internal.analysis.config.inputs.EZObjectType;
import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.filters.MultipleMainframeProjectFilter;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.workspace.analysis.EZAnalysisType;
import com.ez.workspace.analysis.EZInputFilter;
import com.ez.workspace.model.segments.EZSourceProjectIDSg;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

	static final ProjectInfo VME = new ProjectInfo("V", true, false, false);
	static final ProjectInfo ZOS = new ProjectInfo("Z", false, true, false);

	/** Accepts every project but "NO"; its filter is the one given. */
	static EZAnalysisType type(final EZInputFilter filter) {
		return new EZAnalysisType() {
			public boolean acceptsInputTypes(List inputs) {
				EZObjectType in = (EZObjectType) inputs.get(0);
				// The cast and segment lookup throw unless filterProjects put an EZObjectType with
				// a project segment first in the list.
				return !"NO".equals(((EZSourceProjectIDSg) in.getEntID().getSegment(EZSourceProjectIDSg.class)).getProjectInfo().getName());
			}

			public EZInputFilter getInputFilterInstance() {
				return filter;
			}
		};
	}

	@Test
	public void filterProjectsKeepsAcceptedMainframeProjects() {
		ProjectInfo undefined = new ProjectInfo("U", false, false, false);
		List<ProjectInfo> all = Arrays.asList(VME, null, new ProjectInfo("E", false, false, true),
				new ProjectInfo("NO", true, false, false), undefined, ZOS);
		// The mainframe filter drops the null, the project with only its last flag set, the
		// refused NO and U with no flag set; with no filter, U stays.
		assertEquals(Arrays.asList(VME, ZOS), Utils.filterProjects(all, type(new MultipleMainframeProjectFilter())));
		assertEquals(Arrays.asList(VME, undefined, ZOS), Utils.filterProjects(all, type(null)));
		// A null list gives an empty list here, while computeInputProjectList gives null for null.
		assertTrue(Utils.filterProjects(null, type(null)).isEmpty());
	}

	static EZSourceProjectInputType obj(ProjectInfo pi) {
		EZSourceProjectInputType t = new EZSourceProjectInputType();
		t.setEntID(new EZEntityID());
		if (pi != null) {
			t.getEntID().addSegment(new EZSourceProjectIDSg(pi));
		}
		return t;
	}

	@Test
	public void computeInputProjectListGivesEachProjectOnce() {
		// The input with no segment is skipped, and the second V, a separate object built like
		// VME, is dropped, so only first occurrences remain, in order.
		List<EZObjectType> objs = Arrays.<EZObjectType> asList(obj(VME), obj(null), obj(ZOS),
				obj(new ProjectInfo("V", true, false, false)));
		assertEquals(Arrays.asList(VME, ZOS), Utils.computeInputProjectList(objs));
		assertNull(Utils.computeInputProjectList(null));
	}
}
