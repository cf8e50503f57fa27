package com.ez.mainframe.gui.annotatedresults;

import java.util.HashMap;
import java.util.Map;

/**
 * An element of an analysis result, with named properties such as "acceptAnn" (the element can
 * carry annotations) and "annotation" (it has one). Subclasses fill the properties.
 */
public abstract class AbstractResultElement {

	protected Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * @return the property's value, or null when it is not set
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}
}
