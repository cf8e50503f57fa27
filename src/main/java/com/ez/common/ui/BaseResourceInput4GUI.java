package com.ez.common.ui;

import com.ez.common.model.BaseResourceInput;
import com.ez.common.ui.listselection.Listable;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Lets a selection list show an input: name, type code and type text are the input's.
 */
public class BaseResourceInput4GUI implements Listable
{

	protected BaseResourceInput input;

	public BaseResourceInput4GUI(BaseResourceInput inpt)
	{
		this.input = inpt;
	}


	public String getListableName()
	{
		return input.getListableName();
	}


	public Integer getTypeCode()
	{
		return input.getTypeCode();
	}


	public boolean hasType()
	{
		return input.hasType();
	}


	public String getTypeText()
	{
		return input.getTypeText();
	}


	public ImageDescriptor getTypeImageDescriptor()
	{
		return input.getTypeImageDescriptor();
	}
}
