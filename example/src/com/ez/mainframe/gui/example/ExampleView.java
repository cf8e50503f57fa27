/*
 * Lists a folder's files in a single-selection table as SourceElements; choosing a row publishes
 * that file's entity id as the view's own workbench selection, and the tabbed Properties page
 * shows the plug-in's sections for it. The label decorator finds this view in the decoration
 * context and calls hasAnn to mark annotated files. The folder comes from example.sources when the
 * part is created, or from the Folder button; each change replaces the list, clears the published
 * selection and reloads the repository's applications. Problems appear in one ErrorMessage line,
 * where messages are added with notify and taken off with remove.
 */
package com.ez.mainframe.gui.example;

import com.ez.ezsource.connection.LockType;
import com.ez.internal.utils.ServiceUtils;
import com.ez.mainframe.gui.annotatedresults.AbstractResultElement;
import com.ez.mainframe.gui.annotatedresults.AnnotationPartStateManager;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.projects.info.IMFConnectionService;
import com.ez.mainframe.projects.info.IMFProjectHandler;
import com.ez.report.application.event.ErrorMessage;
import com.ez.report.application.model.ApplicationInput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.LabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Lists the source files of a folder as decorated result elements and selects their entities
 * for the plug-in's property sections; its buttons call the plug-in's wizard, go-to-source and
 * project filter.
 */
public class ExampleView extends ViewPart
		implements AnnotationPartStateManager, ITabbedPropertySheetPageContributor, ISelectionProvider
{
	/**
	 * The id ExampleStartup opens this view by.
	 */
	public static final String ID = "com.ez.mainframe.gui.example.view";

	/**
	 * The same string is given to notify and to remove, so setting a folder can take this message
	 * off the error line.
	 */
	private static final String NO_FOLDER = "No source folder: start with -Dexample.sources=<folder> or press Folder...";

	private TableViewer viewer;
	private ErrorMessage errors;
	/**
	 * The repository message now shown, kept so the next loadApplications can remove it before it
	 * adds a new one; null while none is shown.
	 */
	private String repositoryError;
	/**
	 * Null whenever no folder is set or the path given is not a directory.
	 */
	private File folder;
	/**
	 * Replaced by each loadApplications call; it is empty, not null, once createPartControl has
	 * run.
	 */
	private List<ApplicationInput> applications;
	/**
	 * The entity selection handed to workbench listeners, not the table's own selection of
	 * SourceElements.
	 */
	private ISelection selection = StructuredSelection.EMPTY;
	private final ListenerList<ISelectionChangedListener> listeners = new ListenerList<ISelectionChangedListener>();

	public void createPartControl(Composite parent)
	{
		parent.setLayout(new GridLayout());
		ExampleActions actions = new ExampleActions(this);
		Composite buttons = new Composite(parent, SWT.NONE);
		buttons.setLayout(new RowLayout());
		addButton(buttons, "Folder...", () -> chooseFolder());
		addButton(buttons, "Wizard...", () -> actions.openWizard());
		addButton(buttons, "Find...", () -> actions.find());
		addButton(buttons, "Projects...", () -> actions.checkProjects());

		viewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		Image fileImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
		// Every row gets the shared file icon; the text falls back to toString, which is the file
		// name.
		DecoratingLabelProvider labels = new DecoratingLabelProvider(new LabelProvider()
		{
			public Image getImage(Object element)
			{
				return fileImage;
			}
		}, new ContextDecorator((LabelDecorator)PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator()));
		// the plug-in's decorator asks this view, found in the context, which files are annotated
		DecorationContext context = new DecorationContext();
		context.putProperty("annManager", this);
		// The context is kept by the label provider and handed to the decorator on each decoration
		// call.
		labels.setDecorationContext(context);
		viewer.setLabelProvider(labels);
		// An emptied table selection yields a null first element, and select(null) then publishes
		// an empty selection.
		viewer.addSelectionChangedListener(e -> select((SourceElement)viewer.getStructuredSelection().getFirstElement()));
		viewer.addDoubleClickListener(e -> actions.open(((SourceElement)viewer.getStructuredSelection().getFirstElement()).getFile()));

		// Created before setFolder runs below, since setFolder posts to it.
		errors = new ErrorMessage(parent, SWT.NONE);
		// The workbench sees this view, not the table, as the provider, so listeners receive
		// entity ids rather than SourceElements.
		getSite().setSelectionProvider(this);
		// With the property unset the path is null, and the no-folder message shows.
		setFolder(System.getProperty("example.sources"));
	}


	private static void addButton(Composite parent, String text, Runnable action)
	{
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> action.run()));
	}


	private void chooseFolder()
	{
		DirectoryDialog dialog = new DirectoryDialog(getSite().getShell());
		// The dialog starts at the current folder when there is one.
		dialog.setFilterPath(folder == null ? null : folder.getPath());
		String path = dialog.open();
		// A cancelled dialog returns null and leaves the folder as it was.
		if (path != null)
			setFolder(path);
	}


	/**
	 * Lists the files of the folder, its .ann files aside.
	 */
	void setFolder(String path)
	{
		folder = path == null ? null : new File(path);
		List<SourceElement> elements = new ArrayList<SourceElement>();
		if (folder == null || !folder.isDirectory())
		{
			// A missing path or a plain file resets the folder to null, so getProjectName gives ""
			// and checkProjects finds no subfolders.
			folder = null;
			errors.notify(NO_FOLDER);
		}
		else
		{
			errors.remove(NO_FOLDER);
			// .ann files mark annotations for hasAnn, so they are kept out of the list.
			File[] files = folder.listFiles(f -> f.isFile() && !f.getName().endsWith(".ann"));
			// Sorting by path fixes the order that the table, find and the wizard all see.
			Arrays.sort(files);
			for (File f : files)
				elements.add(new SourceElement(f));
		}
		viewer.setInput(elements);
		// The previous entity may no longer be listed, so the published selection is cleared.
		select(null);
		// The project name is the folder's name, so the applications must be read again.
		loadApplications();
	}


	/**
	 * Reads the repository's applications, showing in the error line why there are none.
	 */
	void loadApplications()
	{
		// The old message is taken off before the new outcome is known.
		if (repositoryError != null)
			errors.remove(repositoryError);
		applications = new ArrayList<ApplicationInput>();
		repositoryError = null;
		try
		{
			// The handler is for the project named after the folder, which is "" when no folder is
			// set.
			IMFProjectHandler ph = ServiceUtils.getService(IMFConnectionService.class).getProjectHandler(getProjectName(), null);
			// The applications are added under a shared lock, straight into the field's list.
			ph.executeWithLock(ph, (conn, monitor) -> applications.addAll(Utils.getAvailableApplications(conn)),
					LockType.Shared, new NullProgressMonitor());
			// An empty repository gets its own message, apart from a failure to reach it.
			if (applications.isEmpty())
				repositoryError = "The repository holds no applications";
		}
		catch (InterruptedException | ExecutionException e)
		{
			// Uses the message of the wrapped cause when there is one, else the exception's own
			// text.
			repositoryError = "No repository: " + (e.getCause() != null ? e.getCause().getMessage() : e);
		}
		if (repositoryError != null)
			errors.notify(repositoryError);
	}


	File getFolder()
	{
		return folder;
	}


	/**
	 * @return the folder's name, taken as the project of its files
	 */
	String getProjectName()
	{
		return folder == null ? "" : folder.getName();
	}


	List<ApplicationInput> getApplications()
	{
		return applications;
	}


	@SuppressWarnings("unchecked")
	List<SourceElement> getElements()
	{
		// Always the list setFolder passed to the table, since nothing else sets the input.
		return (List<SourceElement>)viewer.getInput();
	}


	/**
	 * A file is annotated when a file named after it plus ".ann" lies beside it.
	 */
	public Boolean hasAnn(AbstractResultElement element)
	{
		// E.g. "PAY.cbl" is annotated when "PAY.cbl.ann" exists; the element is taken to be a
		// SourceElement.
		return new File(((SourceElement)element).getFile().getPath() + ".ann").exists();
	}


	public String getContributorId()
	{
		// Ties the tabbed Properties page to the sections registered under this contributor id.
		return "com.ez.mainframe.gui.propertyContributor";
	}


	public <T> T getAdapter(Class<T> adapter)
	{
		// Each request builds a new tabbed page with this view as its contributor.
		if (adapter == IPropertySheetPage.class)
			return adapter.cast(new TabbedPropertySheetPage(this));
		return super.getAdapter(adapter);
	}


	private void select(SourceElement element)
	{
		// Reset first, so a failed read leaves an empty selection rather than the previous one.
		selection = StructuredSelection.EMPTY;
		try
		{
			if (element != null)
				selection = new StructuredSelection(element.getEntityID());
		}
		catch (IOException e)
		{
			errors.notify("Cannot read " + element.getFile() + ": " + e.getMessage());
		}
		// Listeners are told on every call, even when the selection is empty or unchanged.
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener l : listeners)
			l.selectionChanged(event);
	}


	public ISelection getSelection()
	{
		return selection;
	}


	/**
	 * Requests are ignored: the published selection follows only the table.
	 */
	public void setSelection(ISelection selection)
	{
	}


	public void addSelectionChangedListener(ISelectionChangedListener listener)
	{
		listeners.add(listener);
	}


	public void removeSelectionChangedListener(ISelectionChangedListener listener)
	{
		listeners.remove(listener);
	}


	public void setFocus()
	{
		viewer.getControl().setFocus();
	}


	/**
	 * Passes on only the workbench decorator's calls that carry the decoration context: JFace
	 * asks colours and fonts without it, and the plug-in's decorator needs "annManager" there.
	 */
	private static class ContextDecorator extends LabelDecorator
	{
		private final LabelDecorator workbench;

		ContextDecorator(LabelDecorator workbench)
		{
			this.workbench = workbench;
		}


		public String decorateText(String text, Object element, IDecorationContext context)
		{
			// Calls that carry a context pass it through, so the plug-in's decorator can find
			// "annManager".
			return workbench.decorateText(text, element, context);
		}


		public Image decorateImage(Image image, Object element, IDecorationContext context)
		{
			return workbench.decorateImage(image, element, context);
		}


		public boolean prepareDecoration(Object element, String originalText, IDecorationContext context)
		{
			return workbench.prepareDecoration(element, originalText, context);
		}


		public String decorateText(String text, Object element)
		{
			// Null means no decoration, so calls made without a context leave the label as it is.
			return null;
		}


		public Image decorateImage(Image image, Object element)
		{
			return null;
		}


		public void addListener(ILabelProviderListener listener)
		{
			workbench.addListener(listener);
		}


		public void removeListener(ILabelProviderListener listener)
		{
			workbench.removeListener(listener);
		}


		public boolean isLabelProperty(Object element, String property)
		{
			return workbench.isLabelProperty(element, property);
		}


		public void dispose()
		{
			workbench.dispose();
		}
	}
}
