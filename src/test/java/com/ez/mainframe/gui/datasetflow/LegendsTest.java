/*
 * Checks the legend entries of the graph restrictions and of the dataset flow graph. Each label
 * must be non-empty and not the !key! text given for a missing message, each image path must name
 * an existing file, and some edge and node colours are fixed.
 */
package com.ez.mainframe.gui.datasetflow;

import static org.junit.Assert.*;

import com.ez.mainframe.gui.graphs.GraphRestrictionsLegendInfo;
import com.tomsawyer.graphicaldrawing.awt.TSEColor;

import java.io.File;

import org.junit.Test;

public class LegendsTest {

	static void check(String label, String path) {
		assertTrue(label, label.length() > 0 && !label.startsWith("!"));
		// The path is checked as a File, so relative paths resolve against the working directory.
		assertTrue(path, new File(path).isFile());
	}

	@Test
	public void legendsGiveLabelsImagesAndColours() {
		for (GraphRestrictionsLegendInfo r : GraphRestrictionsLegendInfo.values()) {
			check(r.getLegendLabel(), r.getLegendImagePath());
		}
		check(DSFlowEdgeLegendInfo.DATA_FLOW.getLegendLabel(), DSFlowEdgeLegendInfo.DATA_FLOW.getLegendImagePath());
		assertSame(TSEColor.black, DSFlowEdgeLegendInfo.DATA_FLOW.getTSEColor());
		for (DSFlowNodeLegendInfo n : DSFlowNodeLegendInfo.values()) {
			check(n.getLegendLabel(), n.getColorboxImagePath());
		}
		assertSame(TSEColor.paleRed, DSFlowNodeLegendInfo.INPUT_DATASET.getTSEColor());
		assertSame(TSEColor.darkCyan, DSFlowNodeLegendInfo.DATASET.getTSEColor());
	}
}
