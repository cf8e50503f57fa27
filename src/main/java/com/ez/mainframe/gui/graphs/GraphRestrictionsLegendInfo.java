/*
 * Pairs each graph restriction marker shown in a legend with a localized label and an icon path,
 * and serves both through the legend-info interface.
 */
package com.ez.mainframe.gui.graphs;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.workspace.analysis.graph.model.IGraphRestrictionsLegendInfo;

/**
 * Class used to store the values of the restrictions applied on a Graph
 * @see {@link IGraphRestrictionsLegendInfo}
 */
public enum GraphRestrictionsLegendInfo implements IGraphRestrictionsLegendInfo {
	
	/**
	 * Each label is looked up by key through Messages when the enum class initializes, so it stays
	 * in the locale active at that moment. The second argument is the icon path that
	 * getLegendImagePath returns unchanged.
	 */
	LIMIT_RESTRICTION(Messages.getString(GraphRestrictionsLegendInfo.class, "legend.label.expandable.node"), "icons/legend/graph_more.png"),
	PATTERN_RESTRICTION(Messages.getString(GraphRestrictionsLegendInfo.class, "legend.label.name.restricted.node"), "icons/legend/funnel.png"),
	NO_PATH(Messages.getString(GraphRestrictionsLegendInfo.class, "legend.label.no.path.node"), "icons/legend/no_path.png"),
	ANNOTATION(Messages.getString(GraphRestrictionsLegendInfo.class, "legend.label.annotation.node"), "icons/legend/annotation.png");
	
	private String legendLabel;
	private String legendImagePath;
	
	GraphRestrictionsLegendInfo(String legendLabel, String imagePath) {
		this.legendLabel = legendLabel;
		this.legendImagePath = imagePath;
		
	}

	public String getLegendLabel() {
		return legendLabel;
	}
	
	public String getLegendImagePath() {
		return legendImagePath;
	}
	
}
