package com.ez.internal.analysis.config.context;

/**
 * Marks inputs of analyses started from the analysis browser; inputs name this class as their
 * context.
 */
public class AnalysisBrowserContext {
}
