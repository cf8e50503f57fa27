package com.ez.mainframe.model;

import com.ez.common.model.BaseResourceInput;

import java.util.HashMap;
import java.util.Map;

/**
 * A mainframe resource given as input; its type code is a mainframe resource type (the codes
 * Utils.getEditorId knows), whose text is the kind of source.
 */
public class BaseMainframeResourceInput extends BaseResourceInput
{

	private static final long serialVersionUID = 1L;

	private static final Map<Integer, String> TYPE_TEXTS = new HashMap<Integer, String>();
	static
	{
		TYPE_TEXTS.put(1, "COBOL");
		TYPE_TEXTS.put(2, "PL/I");
		TYPE_TEXTS.put(3, "Natural");
		TYPE_TEXTS.put(8, "Assembler");
		TYPE_TEXTS.put(15, "Assembler");
		TYPE_TEXTS.put(16, "Assembler");
		TYPE_TEXTS.put(10, "ADS process");
		TYPE_TEXTS.put(11, "ADS dialog");
		TYPE_TEXTS.put(13, "SCL");
		TYPE_TEXTS.put(19, "SCL");
		TYPE_TEXTS.put(14, "DDCL");
		TYPE_TEXTS.put(22, "JCL");
		TYPE_TEXTS.put(300, "AAuto");
		TYPE_TEXTS.put(301, "AAuto");
		TYPE_TEXTS.put(10006, "BMS map");
		TYPE_TEXTS.put(10061, "Natural map");
		TYPE_TEXTS.put(10095, "ADS map");
	}

	public BaseMainframeResourceInput(String name)
	{
		this(name, null);
	}


	public BaseMainframeResourceInput(String name, Integer type)
	{
		super(name, type);
	}


	/**
	 * @return the text of the type code, null without a type or for an unknown code
	 */
	public String getTypeText()
	{
		return type == null ? null : TYPE_TEXTS.get(type);
	}
}
