/*
 * Checks that HookUtils passes each call to the IHook it holds, and that with none held every call
 * returns false, null or nothing. setHook writes HookUtils's private static hookUtils and
 * initialized fields by reflection, so a test can plant a fake hook without the lookup running.
 * reset clears the hook after each test so the static state does not carry over. The fake hook
 * records each editor call and each stream close in calls, whose order the first test asserts.
 */
package com.ez.mainframe.gui.rdz;

import static org.junit.Assert.*;

import com.ez.internal.rdz.IHook;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Test;

public class HookUtilsTest
{
	final List<String> calls = new ArrayList<>();

	/**
	 * Paths that start with // count as remote; //none yields no stream, and every other stream
	 * reports its own close to calls.
	 */
	final IHook hook = new IHook()
	{
		public boolean isValidRdzPath(String path)
		{
			return path.startsWith("//");
		}

		public InputStream getFileContent(IProgressMonitor m, String prj, String path)
		{
			return path.equals("//none") ? null : new ByteArrayInputStream(("text of " + path).getBytes())
			{
				public void close()
				{
					calls.add("closed " + path);
				}
			};
		}

		public void openRDZEditor(IProgressMonitor m, String prj, String path)
		{
			calls.add(prj + " " + path);
		}

		public void openRDZEditor(IProgressMonitor m, String prj, String path, int line, int start, int end)
		{
			calls.add(prj + " " + path + " " + line + "," + start + "," + end);
		}
	};

	static void setHook(IHook hook) throws Exception
	{
		Field h = HookUtils.class.getDeclaredField("hookUtils"), i = HookUtils.class.getDeclaredField("initialized");
		h.setAccessible(true);
		i.setAccessible(true);
		h.set(null, hook);
		// Marking initialized true keeps HookUtils from running its lookup and replacing the
		// planted hook.
		i.set(null, true);
	}

	@After
	public void reset() throws Exception
	{
		setHook(null);
	}

	@Test
	public void hookServiceRunsEveryCall() throws Exception
	{
		setHook(hook);
		NullProgressMonitor m = new NullProgressMonitor();
		assertTrue(HookUtils.isRdzAdditionsAvailable());
		assertTrue(HookUtils.isValitRemotePath("//u/PROG.cbl"));
		assertFalse(HookUtils.isValitRemotePath("/u/PROG.cbl"));
		assertEquals("text of //u/PROG.cbl", HookUtils.getContent(m, "prj", "//u/PROG.cbl").toString());
		assertNull(HookUtils.getContent(m, "prj", "//none"));
		assertTrue(HookUtils.openRemoteEditor(m, "prj", "//u/PROG.cbl"));
		HookUtils.openRemoteEditor(m, "prj", "//u/PROG.cbl", 12, 3, 9);
		// The first entry shows that getContent closed the stream for //u/PROG.cbl after reading
		// it; the //none read adds nothing because it had no stream.
		assertEquals(List.of("closed //u/PROG.cbl", "prj //u/PROG.cbl", "prj //u/PROG.cbl 12,3,9"), calls);
	}

	@Test
	public void withoutServiceNothingRuns() throws Exception
	{
		setHook(null);
		Field initialized = HookUtils.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		// With initialized false, the next HookUtils call runs the real lookup, which the
		// assertions show leaves it without a hook.
		initialized.set(null, false);
		assertFalse(HookUtils.isValitRemotePath("//u/PROG.cbl"));
		assertTrue("the first call looks the hook up", (Boolean) initialized.get(null));
		NullProgressMonitor m = new NullProgressMonitor();
		assertFalse(HookUtils.isRdzAdditionsAvailable());
		assertNull(HookUtils.getContent(m, "prj", "//u/PROG.cbl"));
		assertFalse(HookUtils.openRemoteEditor(m, "prj", "//u/PROG.cbl"));
		// With no hook this open returns nothing to check; the test only needs it not to throw.
		HookUtils.openRemoteEditor(m, "prj", "//u/PROG.cbl", 12, 3, 9);
	}
}
