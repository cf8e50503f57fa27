package com.ez.workspace.analysis.graph.model;

/**
 * A legend entry for a restriction applied on a graph.
 */
public interface IGraphRestrictionsLegendInfo {

	/** @return the entry's text */
	String getLegendLabel();

	/** @return the bundle path of the entry's image */
	String getLegendImagePath();
}
