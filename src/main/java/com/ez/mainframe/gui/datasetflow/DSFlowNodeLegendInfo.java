package com.ez.mainframe.gui.datasetflow;

import com.ez.mainframe.gui.internal.Messages;
import com.ez.workspace.analysis.graph.model.IGraphNodeLegendInfo;
import com.tomsawyer.graphicaldrawing.awt.TSEColor;

/**
 * Legend entries for dataset-flow graph nodes. They are shown as colored boxes rather than images.
 */
public enum DSFlowNodeLegendInfo implements IGraphNodeLegendInfo
{

   /**
    * Input datasets use a rounded pale red box; the color passed here should match that image.
    */
   INPUT_DATASET(Messages.getString(DSFlowNodeLegendInfo.class, "legend.label.InputDataset"),
                        "icons/legend/ColorBrick_Rounded_TSEPaleRed.gif",
                        TSEColor.paleRed),

   DATASET(Messages.getString(DSFlowNodeLegendInfo.class, "legend.label.Dataset"),
                    "icons/legend/ColorBrick_TSEDarkCyan.gif",
                    TSEColor.darkCyan);

   // tooltip text and image panel text for entry in the legend
   private String           legendLabel;

   // path for the color box image of the legend entry
   private String           colorboxImagePath;

   // TSEColor object corresponding to color of the defined node
   private TSEColor         tseColor;

   private DSFlowNodeLegendInfo(String legendLabel,
                             String colorboxImagePath,
                             TSEColor tseColor) {

      this.legendLabel       = legendLabel;
      this.colorboxImagePath = colorboxImagePath;
      this.tseColor          = tseColor;
   }

   @Override
   public Class getNodeTypeClass() {

      // Always null; the entry is not tied to any node type class.
      return null;
   }

   /**
    * @return Returns the legendLabel.
    */
   @Override
   public String getLegendLabel() {

      return legendLabel;
   }

   /**
    * @return always null; these nodes have no legend image.
    */
   @Override
   public String getLegendImagePath() {

      return null;
   }

   /**
    * @return Returns the colorboxImagePath.
    */
   @Override
   public String getColorboxImagePath() {

      return colorboxImagePath;
   }

   /**
    * @return Returns the tseColor.
    */
   @Override
   public TSEColor getTSEColor() {

      return tseColor;
   }

  @Override
  public String getGraphImagePath() {
    // Always null; no graph image is given for these nodes, only the color box.
    return null;
  }

}
