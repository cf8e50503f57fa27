package com.ez.mainframe.gui.annotatedresults;

/**
 * Keeps the annotation state of the result elements shown in a part. The part provides it to
 * AnnotationUsagesDecorator, through the "annManager" decoration context property or
 * setAnnManager.
 */
public interface AnnotationPartStateManager {

	/**
	 * @return whether the element has an annotation
	 */
	Boolean hasAnn(AbstractResultElement element);
}
