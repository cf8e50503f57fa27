package com.ez.internal.analysis.config.inputs;

import java.util.HashMap;
import java.util.Map;

/**
 * A project given as input to an analysis: its name, named properties (such as PROJECT_INFO) and
 * the context the analysis is started from.
 */
public class EZSourceProjectInputType extends EZObjectType {

	private String name;
	private Map<String, Object> properties = new HashMap<String, Object>();
	private Class context;

	public void setName(String name) {
		this.name = name;
	}

	public void addProperty(String key, Object value) {
		properties.put(key, value);
	}

	/**
	 * @return the property's value, or null when it was not added
	 */
	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void setContext(Class context) {
		this.context = context;
	}
}
