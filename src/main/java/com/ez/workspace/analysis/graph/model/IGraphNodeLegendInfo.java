package com.ez.workspace.analysis.graph.model;

import com.tomsawyer.graphicaldrawing.awt.TSEColor;

/**
 * A legend entry for a kind of graph node.
 */
public interface IGraphNodeLegendInfo {

	/** @return the node class the entry stands for, or null */
	Class getNodeTypeClass();

	/** @return the entry's text, also its tooltip */
	String getLegendLabel();

	/** @return the bundle path of the entry's image, or null */
	String getLegendImagePath();

	/** @return the bundle path of the colour box drawn for the entry */
	String getColorboxImagePath();

	/** @return the colour of the node */
	TSEColor getTSEColor();

	/** @return the bundle path of the image drawn on the node in the graph, or null */
	String getGraphImagePath();
}
