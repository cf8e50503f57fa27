package com.ez.mainframe.editors;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IEncodedStorage;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * A read-only editor input over a source text already fetched. It is its own storage, so a text
 * editor opens it through its storage document provider. The editor title is the file name given
 * by setInfo, the tooltip its details (the path, or what a content service tells of the file).
 */
public class ContentEditorInput implements IStorageEditorInput, IEncodedStorage, IEditorMetadata
{
	private final String content;
	private String name = "";
	private String details;
	private boolean expanded;

	public ContentEditorInput(String content)
	{
		this.content = content;
	}

	@Override
	public void setInfo(String[] info)
	{
		name = info[2];
		details = info[3];
	}

	@Override
	public void hasExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	@Override
	public IStorage getStorage()
	{
		return this;
	}

	@Override
	public InputStream getContents()
	{
		return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getCharset()
	{
		return StandardCharsets.UTF_8.name();
	}

	@Override
	public IPath getFullPath()
	{
		return null;
	}

	@Override
	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public boolean exists()
	{
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public IPersistableElement getPersistable()
	{
		return null;
	}

	@Override
	public String getToolTipText()
	{
		return details != null ? details : name;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
