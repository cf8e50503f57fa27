package com.tomsawyer.graphicaldrawing.awt;

import java.awt.Color;

/**
 * Stand-in for the colour class of Tom Sawyer's commercial graph drawing library, which cannot be
 * had here: only the colours this bundle names.
 */
public class TSEColor extends Color {

	public static final TSEColor black = new TSEColor(0, 0, 0);
	public static final TSEColor paleRed = new TSEColor(255, 153, 153);
	public static final TSEColor darkCyan = new TSEColor(0, 139, 139);

	public TSEColor(int red, int green, int blue) {
		super(red, green, blue);
	}
}
