package com.ez.mainframe.editors;

/**
 * Describes the source shown by an editor input.
 */
public interface IEditorMetadata
{
	/**
	 * @param info {project, path, file name, details}
	 */
	void setInfo(String[] info);

	/**
	 * @param expanded whether the content was expanded by the file service
	 */
	void hasExpanded(boolean expanded);
}
