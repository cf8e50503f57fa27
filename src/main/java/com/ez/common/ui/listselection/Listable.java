package com.ez.common.ui.listselection;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * An entry that a selection list can show: a name and, when it has a type, the type's code, text
 * and icon.
 */
public interface Listable
{

	String getListableName();


	Integer getTypeCode();


	boolean hasType();


	String getTypeText();


	ImageDescriptor getTypeImageDescriptor();
}
