package com.ez.mainframe.gui.example;

import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.gui.annotatedresults.AbstractResultElement;
import com.ez.mainframe.gui.properties.IMSDBPhysicalStatementPropertiesNode;
import com.ez.mainframe.gui.properties.StmtSourceInfoNode;
import com.ez.report.application.model.ProgramInput;
import com.ez.workspace.model.segments.EZSourceMainframeNodeIdSg;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One source file of the example folder, as a result element that can carry an annotation.
 */
public class SourceElement extends AbstractResultElement
{

	private final File file;

	public SourceElement(File file)
	{
		this.file = file;
		// "annotation" stays unset, so the decorator asks the view
		properties.put("acceptAnn", Boolean.TRUE);
	}


	public File getFile()
	{
		return file;
	}


	/**
	 * @return the mainframe type code of a file name's extension (as Utils.getEditorId takes it),
	 *         or null
	 */
	public static String typeCode(String fileName)
	{
		String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
		switch (ext)
		{
			case "cbl":
			case "cob":
				return "1";
			case "pli":
				return "2";
			case "jcl":
				return "22";
			case "asm":
				return "8";
			case "bms":
				return "10006";
			default:
				return null;
		}
	}


	public Integer getType()
	{
		String code = typeCode(file.getName());
		return code == null ? null : Integer.valueOf(code);
	}


	/**
	 * @return the entity the Properties view shows: a statement node, or an IMS physical
	 *         statement node for a .dbd file
	 */
	public EZEntityID getEntityID() throws IOException
	{
		String path = file.getPath();
		Object node;
		if (file.getName().toLowerCase().endsWith(".dbd"))
		{
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
			node = new IMSDBPhysicalStatementPropertiesNode(path, "DBD", "IMS DB", macroName(text, "SEGM"),
					macroName(text, "DBD"));
		}
		else
		{
			String prgType = new ProgramInput(file.getName(), getType()).getTypeText();
			node = new StmtSourceInfoNode(path, "Source file", prgType);
		}
		EZEntityID id = new EZEntityID();
		id.addSegment(new EZSourceMainframeNodeIdSg(node));
		return id;
	}


	private static String macroName(String text, String macro)
	{
		Matcher m = Pattern.compile("\\b" + macro + "\\s+NAME=\\(?(\\w+)").matcher(text);
		return m.find() ? m.group(1) : null;
	}


	public String toString()
	{
		return file.getName();
	}
}
