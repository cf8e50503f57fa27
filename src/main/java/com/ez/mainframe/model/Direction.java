package com.ez.mainframe.model;

/**
 * Direction in which a graph is followed from its inputs. Stored by ordinal: keep the order.
 */
public enum Direction
{
	FORWARD, BACKWARD, BOTH
}
