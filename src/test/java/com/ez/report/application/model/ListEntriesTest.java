/*
 * Checks the Listable entries of the application model: the name each is listed under, its type
 * code and type text, and the equality rules of jobs and networks. check ties hasType to the code,
 * so an entry with no code must also report no type.
 */
package com.ez.report.application.model;

import static org.junit.Assert.*;

import com.ez.common.ui.listselection.Listable;
import com.ez.report.application.utils.ProjectApplicationInput;

import org.junit.Test;

public class ListEntriesTest
{
	private static void check(Listable l, String name, Integer code, String text)
	{
		assertEquals(name, l.getListableName());
		assertEquals(code, l.getTypeCode());
		assertEquals(code != null, l.hasType());
		assertEquals(text, l.getTypeText());
	}

	@Test
	public void entriesGiveNamesTypeCodesAndTexts()
	{
		check(new PrgOrIncludeWithPathInput("PGM1", 1, 7, "/src/PGM1.cbl", "r1"), "PGM1", 1, "COBOL");
		// Neither 22 nor JCL is among the arguments, so JobInput supplies its type code and text
		// itself.
		check(new JobInput("JOB1", "MEMBER", "12", "CA7JOB", 4), "JOB1", 22, "JCL");
		check(new BaseMainframeResource4GUI(new ScreenInput(3, "MAP1", 10006)), "MAP1", 10006, "BMS map");
		check(new DDCLElementInput("EL1", 2, 9), "EL1", 2, "DDCL element");
		ApplicationInput app = new ApplicationInput("5");
		app.setListableName("Billing");
		check(app, "Billing", null, null);
		// A network's name gets its description added in parentheses, unless the description is
		// empty.
		check(new AAutoNetwork(1, "N1", "Nightly"), "N1 (Nightly)", null, null);
		check(new AAutoNetwork(1, "N1", ""), "N1", null, null);
		check(new ProjectApplicationInput("proj", "app", false), "proj: app", null, null);
	}

	@Test
	public void equalityRules()
	{
		AAutoJob job = new AAutoJob(1, "J");
		// A null id on one side still matches by name; a different id or name does not.
		assertEquals(job, new AAutoJob(null, "J"));
		assertNotEquals(job, new AAutoJob(2, "J"));
		assertNotEquals(job, new AAutoJob(1, "K"));

		AAutoNetwork net = new AAutoNetwork(5, "N", null);
		// Networks with the same id are equal and hash alike whatever their name and description.
		// With no id on both sides, any two are equal, and a job never equals a network.
		assertEquals(net, new AAutoNetwork(5, "M", "x"));
		assertEquals(net.hashCode(), new AAutoNetwork(5, "M", "x").hashCode());
		assertNotEquals(net, new AAutoNetwork(null, "N", null));
		assertEquals(new AAutoNetwork(null, "A", null), new AAutoNetwork(null, "B", null));
		assertNotEquals(net, new AAutoJob(5, "N"));
	}
}
