/*
 * Checks when SharedResourcesAnalysesFilter offers its analysis for a list of project inputs.
 * plainStore plants a fresh PreferenceStore before each test. useApps then writes
 * useAppsForSharedResources where the filter reads it, and tests that never call it get the
 * store's default. in gives each input both the project segment and the PROJECT_INFO property.
 */
package com.ez.report.application.filters;

import static org.junit.Assert.*;

import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.workspace.model.segments.EZSourceProjectIDSg;
import com.ez.workspace.preferences.WorkspacePrefUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Before;
import org.junit.Test;

public class SharedResourcesAnalysesFilterTest {

	static final ProjectInfo VME = new ProjectInfo("V", true, false, false);
	static final ProjectInfo VME2 = new ProjectInfo("V2", true, false, false);
	static final ProjectInfo ZOS = new ProjectInfo("Z", false, true, false);
	SharedResourcesAnalysesFilter filter = new SharedResourcesAnalysesFilter();

	/** A project input as Utils.filterProjects makes it. */
	static EZSourceProjectInputType in(ProjectInfo pi) {
		EZSourceProjectInputType t = new EZSourceProjectInputType();
		EZEntityID id = new EZEntityID();
		t.setEntID(id);
		id.addSegment(new EZSourceProjectIDSg(pi));
		t.addProperty("PROJECT_INFO", pi);
		return t;
	}

	static void useApps(boolean use) {
		WorkspacePrefUtils.getPreferenceStore().setValue("useAppsForSharedResources", use);
	}

	/** Off OSGi the instance-scope store cannot read; a plain store stands in for it. */
	@Before
	public void plainStore() throws Exception {
		Field f = WorkspacePrefUtils.class.getDeclaredField("store");
		f.setAccessible(true);
		f.set(null, new PreferenceStore());
	}

	@Test
	public void oneProjectOnlyWithApplications() {
		useApps(true);
		// A single project passes only while useAppsForSharedResources is on.
		assertTrue(filter.checkAnalysisAvailability(Arrays.asList(in(ZOS))));
		// neither VME nor z/OS: its definition does not check out
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(new ProjectInfo("U", false, false, false)))));
		useApps(false);
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(ZOS))));
	}

	@Test
	public void severalProjectsUnlessVMEAndZOSMix() {
		// Two VME projects pass with no preference written, so the setting only matters for one
		// project; adding a z/OS project among VME ones is refused.
		assertTrue(filter.checkAnalysisAvailability(Arrays.asList(in(VME), in(VME2))));
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(VME), in(ZOS), in(VME2))));
	}

	@Test
	public void refusesEclipseNullOrNonProjectInputs() {
		useApps(true);
		ProjectInfo ecl = new ProjectInfo("E", false, false, true);
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(ecl))));
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(VME), in(ecl))));
		// in(null) still makes an input, but its null project causes the whole list to be refused.
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(VME), in(null))));
		// One element that is not a project input refuses the whole list, and an empty list is
		// refused too.
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList(in(VME), "not a project")));
		assertFalse(filter.checkAnalysisAvailability(Arrays.asList()));
	}
}
