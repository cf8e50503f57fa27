package com.ez.mainframe.gui.datasetflow;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.workspace.analysis.graph.model.IGraphEdgeLegendInfo;
import com.tomsawyer.graphicaldrawing.awt.TSEColor;

/**
 * Legend entries for dataset-flow graph edges. Each label is resolved through Messages when the
 * enum class is initialized.
 */
public enum DSFlowEdgeLegendInfo implements IGraphEdgeLegendInfo
{

   /**
    * The image path and the color describe the same edge style and are kept consistent by hand.
    */
   DATA_FLOW(Messages.getString(DSFlowEdgeLegendInfo.class, "legend.label.DataFlow"),
                                                     "icons/legend/rightContinousArrow_Black.gif",
                                                     TSEColor.black);

   // tooltip text and image panel text for entry in the legend
   private String           legendLabel;

   // path for the image that will be used inside a legend panel entry
   private String           legendImagePath;

   // TSEColor object corresponding to color of the defined edge
   private TSEColor         tseColor;

   private DSFlowEdgeLegendInfo(String legendLabel,
                               String legendImagePath,
                               TSEColor tseColor) {

      this.legendLabel     = legendLabel;
      this.legendImagePath = legendImagePath;
      this.tseColor        = tseColor;
   }

   @Override
   public String getLegendLabel() {

      return legendLabel;
   }

   @Override
   public String getLegendImagePath() {

      return legendImagePath;
   }

   @Override
   public TSEColor getTSEColor() {

      return tseColor;
   }

}
