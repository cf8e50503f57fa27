/*
 * Marks the labels of annotated results with an overlay icon, as a lightweight JFace decorator;
 * only decorate does any work, while the full-decorator text and image methods return null and so
 * leave labels unchanged. decorate reads two Boolean properties of an AbstractResultElement,
 * acceptAnn and annotation, and adds the overlay only when both are true. When annotation is not
 * yet set, it asks the annotation state manager instead. That manager comes from setAnnManager or,
 * if none was set, from the first decoration context that carries it, and is then kept for later
 * calls.
 */
package com.ez.mainframe.gui.annotatedresults;

import com.ez.mainframe.gui.internal.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.swt.graphics.Image;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A label decorator that adds an overlay to the labels of annotated results
 */
public class AnnotationUsagesDecorator
      implements ILightweightLabelDecorator, ILabelDecorator {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  private static final Logger L = LoggerFactory.getLogger(AnnotationUsagesDecorator.class);

  ImageDescriptor desc = null;

  AnnotationPartStateManager annManager = null;

  public AnnotationUsagesDecorator() {
    desc = Activator.getImageDescriptor("icons/ann_overlay.gif");
  }

  @Override
  public void addListener(ILabelProviderListener listener) {
  }

  @Override
  public void dispose() {
  }

  @Override
  public boolean isLabelProperty(Object element, String property) {
    // No property change of an element makes JFace ask for a new decoration of it.
    return false;
  }

  @Override
  public void removeListener(ILabelProviderListener listener) {
  }

  @Override
  public Image decorateImage(Image image, Object element) {
    // Null tells JFace the image stays undecorated; the overlay is added only through decorate.
    return null;
  }

  @Override
  public String decorateText(String text, Object element) {
    return null;
  }

  @Override
  public void decorate(Object element, IDecoration decoration) {

    // The context property is read only while no manager is held; a manager set through
    // setAnnManager, or one found on an earlier call, is reused.
    annManager = (annManager == null) ? (AnnotationPartStateManager) ((DecorationContext) decoration
          .getDecorationContext()).getProperty("annManager")
          : annManager;

    if (element instanceof AbstractResultElement) {

      Boolean acceptAnn = (Boolean) ((AbstractResultElement) element)
            .getProperty("acceptAnn");
      L.trace("{} acceptAnn={}", element, acceptAnn);

      // do we have to apply the runtime decoration?
      boolean decorate = false;
      if (acceptAnn != null && acceptAnn) {
        Boolean ann = (Boolean) ((AbstractResultElement) element)
              .getProperty("annotation");
        // A missing annotation property is computed on the spot through the manager, so the
        // element can still get its overlay.
        if (ann == null) {
          L.warn("decorator: ann not yet calculated?! {}", element);
          ann = annManager.hasAnn((AbstractResultElement) element);
        }
        if (ann != null && ann)
          decorate = true;
        L.trace("{} hasAnn={}", element, ann);
      }

      if (decorate) {
        decoration.addOverlay(desc);
      }
    }
  }

  /*
   * Sets the annotation manager. Otherwise it is taken from the "annManager"
   * property of the decoration context on the first decorate call.
   */
  public void setAnnManager(AnnotationPartStateManager annStateManager) {
    this.annManager = annStateManager;
  }
}
