package com.ez.workspace.analysis;

import java.util.Collection;

/**
 * Decides whether an analysis can run on the given inputs.
 */
public interface EZInputFilter {

	boolean checkAnalysisAvailability(Collection inputs);
}
