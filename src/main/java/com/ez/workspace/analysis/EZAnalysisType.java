package com.ez.workspace.analysis;

import java.util.List;

/**
 * A kind of analysis, as other plug-ins contribute it.
 */
public interface EZAnalysisType {

	/**
	 * @return whether the analysis takes inputs of these types
	 */
	boolean acceptsInputTypes(List inputs);

	/**
	 * @return the filter that further checks the inputs, or null when there is none
	 */
	EZInputFilter getInputFilterInstance();
}
