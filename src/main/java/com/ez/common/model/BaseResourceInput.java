package com.ez.common.model;

import java.io.Serializable;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The common state of a resource given as input: its name, type code, repository id
 * (resourceID), object database record id (odbRID) and path.
 */
public class BaseResourceInput implements Serializable
{

	private static final long serialVersionUID = 1L;

	protected String name;
	protected Integer type;
	protected Integer resourceID;
	protected String odbRID;
	protected String path;

	public BaseResourceInput(String name, Integer type)
	{
		this.name = name;
		this.type = type;
	}


	public String getListableName()
	{
		return name;
	}


	public void setListableName(String name)
	{
		this.name = name;
	}


	public Integer getTypeCode()
	{
		return type;
	}


	public boolean hasType()
	{
		return type != null;
	}


	/**
	 * No text is known for a type here; subclasses give it.
	 */
	public String getTypeText()
	{
		return null;
	}


	/**
	 * No icon is known for a type here; GUI subclasses give it.
	 */
	public ImageDescriptor getTypeImageDescriptor()
	{
		return null;
	}
}
