/*
 * Checks that each MainframeGUIErrorLog method puts one status into the runtime log, captured by a
 * listener that is registered only while the calls run.
 */
package com.ez.mainframe.gui.internal;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.runtime.RuntimeLog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

public class MainframeGUIErrorLogTest {

	@Test
	public void entriesReachTheLogWithTheirSeverities() {
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Exception ex = new Exception("cause");
		RuntimeLog.addLogListener(listener);
		try {
			MainframeGUIErrorLog.ok("m0");
			MainframeGUIErrorLog.debug("m1");
			MainframeGUIErrorLog.info("m2");
			MainframeGUIErrorLog.warn("m3", ex);
			MainframeGUIErrorLog.err("m4", ex);
		} finally {
			// Removed in finally so that a failing call does not leave the listener on the shared
			// runtime log.
			RuntimeLog.removeLogListener(listener);
		}
		// debug logs at INFO like info does; the statuses carry the plug-in id, codes 0 to 4 in
		// call order, and the messages as given.
		int[] severities = { IStatus.OK, IStatus.INFO, IStatus.INFO, IStatus.WARNING, IStatus.ERROR };
		assertEquals(5, logged.size());
		for (int i = 0; i < 5; i++) {
			IStatus s = logged.get(i);
			assertEquals("com.ez.mainframe.gui", s.getPlugin());
			assertEquals(severities[i], s.getSeverity());
			assertEquals(i, s.getCode());
			assertEquals("m" + i, s.getMessage());
		}
		// Only the error entry's exception is compared with the one passed in.
		assertSame(ex, logged.get(4).getException());
	}
}
