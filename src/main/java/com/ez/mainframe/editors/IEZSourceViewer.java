package com.ez.mainframe.editors;

/**
 * A source viewer that is not a text editor but can move to a place in its source.
 */
public interface IEZSourceViewer
{
	/**
	 * Moves to the given character offset.
	 */
	void jumpTo(int offset);
}
