package com.ez.report.application.ui.wizard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that holds the values its pages choose, each under a name. Finish only closes it; the
 * caller reads the values afterwards.
 */
public class PropertiesWizard extends Wizard
{

	private Map<String, Object> values = new HashMap<String, Object>();

	public void set(String name, Object value)
	{
		values.put(name, value);
	}


	public Object getValue(String name)
	{
		return values.get(name);
	}


	public List getList(String name)
	{
		return (List)values.get(name);
	}


	public boolean performFinish()
	{
		return true;
	}
}
