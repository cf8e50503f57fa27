package com.ez.internal.id;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Identifies an entity by its segments, at most one segment of each class.
 */
public class EZEntityID {

	private Map<Class, Object> segments = new LinkedHashMap<Class, Object>();

	/**
	 * Adds the segment, replacing one of the same class.
	 */
	public void addSegment(Object segment) {
		segments.put(segment.getClass(), segment);
	}

	/**
	 * @return the segment of the given class, or null when there is none
	 */
	public Object getSegment(Class segmentClass) {
		return segments.get(segmentClass);
	}
}
