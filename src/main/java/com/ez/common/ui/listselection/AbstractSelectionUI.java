package com.ez.common.ui.listselection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * A list of Listables, each shown by its name and type icon, in a group. With filters, a text
 * field above the list keeps only the entries whose name contains the typed text (case ignored).
 * Every selection change, a filter hiding a selected entry included, is told to the listeners.
 */
public abstract class AbstractSelectionUI<T extends Listable> extends Composite
{

	protected Group group;
	private TableViewer viewer;
	private String filterText = "";
	private List<ListChangeListener> listeners = new ArrayList<ListChangeListener>();
	private LocalResourceManager resources;

	public AbstractSelectionUI(Composite parent, boolean useFilters)
	{
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		resources = new LocalResourceManager(JFaceResources.getResources(), this);

		group = new Group(this, SWT.NONE);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		if (useFilters)
		{
			final Text filter = new Text(group, SWT.BORDER | SWT.SEARCH);
			filter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			filter.addModifyListener(new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					filterText = filter.getText().toLowerCase();
					viewer.refresh();
				}
			});
		}

		viewer = new TableViewer(group, getListStyle() | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider()
		{
			public String getText(Object element)
			{
				return ((Listable)element).getListableName();
			}


			public Image getImage(Object element)
			{
				Listable l = (Listable)element;
				ImageDescriptor desc = l.hasType() ? l.getTypeImageDescriptor() : null;
				return desc == null ? null : resources.createImage(desc);
			}
		});
		if (useFilters)
		{
			viewer.addFilter(new ViewerFilter()
			{
				public boolean select(Viewer v, Object parentElement, Object element)
				{
					return String.valueOf(((Listable)element).getListableName()).toLowerCase().contains(filterText);
				}
			});
		}
		viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				ListChangeEvent ev = new ListChangeEvent(AbstractSelectionUI.this);
				for (ListChangeListener l : listeners)
					l.listChangeEventHappend(ev);
			}
		});
	}


	/**
	 * @return SWT.SINGLE or SWT.MULTI; read while the constructor runs.
	 */
	protected abstract int getListStyle();


	/**
	 * Shows these entries, in this order.
	 */
	public void setInput(List<T> input)
	{
		viewer.setInput(input);
	}


	public void addChangeListener(ListChangeListener listener)
	{
		listeners.add(listener);
	}


	/**
	 * @return a new list of the selected entries
	 */
	public List<T> getSelObjectList()
	{
		return new ArrayList<T>(viewer.getStructuredSelection().toList());
	}
}
