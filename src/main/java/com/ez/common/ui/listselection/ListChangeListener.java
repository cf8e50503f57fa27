package com.ez.common.ui.listselection;

/**
 * Told each time the selection of a selection list changes.
 */
public interface ListChangeListener
{

	void listChangeEventHappend(ListChangeEvent listChangeEv);
}
