package com.ez.workspace.analysis.graph.model;

import com.tomsawyer.graphicaldrawing.awt.TSEColor;

/**
 * A legend entry for a kind of graph edge.
 */
public interface IGraphEdgeLegendInfo {

	/** @return the entry's text, also its tooltip */
	String getLegendLabel();

	/** @return the bundle path of the image drawn for the entry */
	String getLegendImagePath();

	/** @return the colour of the edge */
	TSEColor getTSEColor();
}
