/*
 * Checks which elements AnnotationUsagesDecorator marks with an overlay. A hand-written
 * IDecoration records each overlay given to addOverlay and fails the test on any other decoration
 * call. A lambda put in the decoration context as the annotation manager records each element it
 * is asked about.
 */
package com.ez.mainframe.gui.annotatedresults;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IDecorationContext;
import org.junit.Test;

public class AnnotationUsagesDecoratorTest {

	List<Object> overlays = new ArrayList<Object>();
	List<Object> asked = new ArrayList<Object>();
	DecorationContext context = new DecorationContext();

	IDecoration decoration = new IDecoration() {
		public void addOverlay(ImageDescriptor overlay) {
			overlays.add(overlay);
		}

		public void addOverlay(ImageDescriptor overlay, int quadrant) {
			fail();
		}

		public void addPrefix(String prefix) {
			fail();
		}

		public void addSuffix(String suffix) {
			fail();
		}

		public void setForegroundColor(org.eclipse.swt.graphics.Color color) {
			fail();
		}

		public void setBackgroundColor(org.eclipse.swt.graphics.Color color) {
			fail();
		}

		public void setFont(org.eclipse.swt.graphics.Font font) {
			fail();
		}

		public IDecorationContext getDecorationContext() {
			return context;
		}
	};

	/** Decorates an element with the given properties, the manager saying the element is annotated. */
	int decorate(Boolean acceptAnn, Boolean annotation) {
		AbstractResultElement e = new AbstractResultElement() {
		};
		e.properties.put("acceptAnn", acceptAnn);
		e.properties.put("annotation", annotation);
		// The manager is set on every call, and both lists are cleared before decorating, so the
		// returned count and asked reflect this call alone.
		context.putProperty("annManager", (AnnotationPartStateManager) el -> asked.add(el));
		overlays.clear();
		asked.clear();
		new AnnotationUsagesDecorator().decorate(e, decoration);
		return overlays.size();
	}

	@Test
	public void overlayOnlyForAcceptingAnnotatedElements() {
		// When the annotation flag is set, only an accepting, annotated element gets an overlay; a
		// false or null acceptance gets none.
		assertEquals(1, decorate(true, true));
		assertEquals(0, decorate(true, false));
		assertEquals(0, decorate(false, true));
		assertEquals(0, decorate(null, true));
		// asked was cleared by the last decorate call, so this shows only that the null-acceptance
		// case did not consult the manager.
		assertTrue(asked.isEmpty());
	}

	@Test
	public void managerAnswersWhenAnnotationNotSet() {
		// With the annotation flag unset, the decorator asks the manager exactly once, and the
		// element gets one overlay.
		assertEquals(1, decorate(true, null));
		assertEquals(1, asked.size());
	}
}
