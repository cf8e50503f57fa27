/*
 * Carries out the example view's four actions, each reading the view's state through its package
 * getters and reporting in modal dialogs on the view's shell. openWizard fills three wizard pages
 * from the repository's applications and the listed files, then shows what was picked. find scans
 * the listed files line by line for a word and opens one hit through the same editor opening that
 * a double-click uses. checkProjects turns subfolders into projects and shows what the shared
 * resources filter and the project utilities make of them. The view's controls must exist before
 * any action runs, because getElements reads the table's input.
 */
package com.ez.mainframe.gui.example;

import com.ez.common.ui.listselection.Listable;
import com.ez.internal.analysis.config.context.AnalysisBrowserContext;
import com.ez.internal.analysis.config.inputs.EZObjectType;
import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.internal.id.EZEntityID;
import com.ez.mainframe.data.utils.TextSelectionInFile;
import com.ez.mainframe.gui.utils.ShowSelectGoToSourceDialog;
import com.ez.mainframe.gui.utils.Utils;
import com.ez.mainframe.gui.wizard.InputsWithSettingsPage;
import com.ez.mainframe.gui.wizard.MultiSelectionPage;
import com.ez.mainframe.gui.wizard.SingleSelectionPage;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.report.application.filters.SharedResourcesAnalysesFilter;
import com.ez.report.application.model.JobInput;
import com.ez.report.application.model.ProgramInput;
import com.ez.report.application.ui.wizard.PropertiesWizard;
import com.ez.workspace.analysis.EZAnalysisType;
import com.ez.workspace.analysis.EZInputFilter;
import com.ez.workspace.model.segments.EZSourceProjectIDSg;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * What the example view's buttons and double-click do, each through the plug-in's own parts.
 */
class ExampleActions
{
	/**
	 * The view whose folder, files, applications and project name each action reads; its site
	 * supplies the dialogs' parent shell.
	 */
	private final ExampleView view;

	ExampleActions(ExampleView view)
	{
		this.view = view;
	}


	/**
	 * Looked up on each call, so every dialog gets the shell the view currently sits in.
	 */
	private Shell shell()
	{
		return view.getSite().getShell();
	}


	/**
	 * Offers the repository's applications, the folder's programs and its jobs (or the programs
	 * when it has none) in the plug-in's wizard pages, then shows what was chosen.
	 */
	void openWizard()
	{
		// Reloaded first so the application page and the view's error line reflect the repository
		// as it is now, not as it was when the folder was set.
		view.loadApplications();
		List<Listable> programs = new ArrayList<Listable>();
		List<Listable> jobs = new ArrayList<Listable>();
		for (SourceElement el : view.getElements())
		{
			String name = el.getFile().getName();
			// Every listed file becomes a program, whatever its extension; an unknown extension
			// gives a null type, so that program carries none.
			programs.add(new ProgramInput(name, el.getType()));
			// Only .jcl files, in any case, become jobs; the job name drops the last extension,
			// e.g. "PAYROLL.jcl" gives "PAYROLL", while the file name and path are kept whole.
			if (name.toLowerCase().endsWith(".jcl"))
				jobs.add(new JobInput(name.substring(0, name.lastIndexOf('.')), name, el.getFile().getPath()));
		}
		PropertiesWizard wizard = new PropertiesWizard();
		wizard.setWindowTitle("Mainframe Example");
		SingleSelectionPage<Listable> appPage = new SingleSelectionPage<Listable>("Application", true);
		appPage.setTitle("Pick one application of the repository");
		appPage.setInput(new ArrayList<Listable>(view.getApplications()));
		MultiSelectionPage<Listable> prgPage = new MultiSelectionPage<Listable>("Programs", true);
		prgPage.setTitle("Pick the programs of the folder");
		prgPage.setInput(programs);
		InputsWithSettingsPage<Listable> jobPage = new InputsWithSettingsPage<Listable>("Jobs", true, true);
		// With no .jcl file the third page offers the program list instead of an empty one, and
		// its title changes to match.
		jobPage.setTitle(jobs.isEmpty() ? "Pick programs and the graph settings" : "Pick jobs and the graph settings");
		jobPage.setInput(jobs.isEmpty() ? programs : jobs);
		wizard.addPage(appPage);
		wizard.addPage(prgPage);
		wizard.addPage(jobPage);
		// Nothing is reported on cancel; on OK the choices are read back by the page names given
		// above.
		if (new WizardDialog(shell(), wizard).open() == Window.OK)
		{
			// names() prints "none" for a null or empty list, so an unanswered page still reads
			// cleanly.
			MessageDialog.openInformation(shell(), "Wizard", "Application: " + names(wizard.getList("Application"))
					+ "\nPrograms: " + names(wizard.getList("Programs"))
					+ "\nJobs: " + names(wizard.getList("Jobs"))
					+ "\nDirection: " + wizard.getValue("graph direction: forward or backward or both")
					+ "\nLevel limit: " + wizard.getValue("limit number for graph levels"));
		}
	}


	/**
	 * Opens the file at its first line in the editor of its type.
	 */
	void open(File file)
	{
		// Lines count from 1; the bounds array holds only the line number.
		open(new TextSelectionInFile(file.getPath(), new int[] {1}));
	}


	private void open(TextSelectionInFile place)
	{
		// The editor is chosen from the file name's extension alone, and the project passed is the
		// folder's name.
		String name = new File(place.getFileName()).getName();
		Utils.openEditor(place.getFileName(), place.getBounds(), Utils.getEditorId(SourceElement.typeCode(name)),
				view.getProjectName());
	}


	/**
	 * Opens a line of the folder's files holding the word the user gives, letting the plug-in's
	 * chooser pick one when several do.
	 */
	void find()
	{
		InputDialog dialog = new InputDialog(shell(), "Find", "Word to find in the folder's files:", "", null);
		if (dialog.open() != Window.OK)
			return;
		// Both the word and each line are upper-cased, so matching ignores case, e.g. "move" finds
		// "MOVE X TO Y".
		String word = dialog.getValue().toUpperCase();
		// Keeps hits in the order found: files in the table's sorted order, then lines ascending
		// within each file.
		Set<TextSelectionInFile> hits = new LinkedHashSet<TextSelectionInFile>();
		try
		{
			for (SourceElement el : view.getElements())
			{
				// ISO-8859-1 maps every byte to a character, so odd bytes never stop the read; an
				// I/O error on any file ends the whole search with an error dialog and opens
				// nothing.
				List<String> lines = Files.readAllLines(el.getFile().toPath(), StandardCharsets.ISO_8859_1);
				for (int i = 0; i < lines.size(); i++)
					if (lines.get(i).toUpperCase().contains(word))
						hits.add(new TextSelectionInFile(el.getFile().getPath(), new int[] {i + 1}));
			}
		}
		catch (IOException e)
		{
			MessageDialog.openError(shell(), "Find", e.toString());
			return;
		}
		TextSelectionInFile place = null;
		// One hit opens directly, several go to the chooser, and none gives a message quoting the
		// word as the user typed it, not upper-cased.
		if (hits.size() == 1)
			place = hits.iterator().next();
		else if (hits.size() > 1)
		{
			ShowSelectGoToSourceDialog chooser = new ShowSelectGoToSourceDialog(hits);
			// The chooser runs synchronously on the UI thread, so its selection is ready to read
			// once syncExec returns.
			Display.getDefault().syncExec(chooser);
			place = chooser.getSelected();
		}
		else
			MessageDialog.openInformation(shell(), "Find", "No line holds \"" + dialog.getValue() + "\".");
		// When the chooser yields no selection, place stays null and nothing opens.
		if (place != null)
			open(place);
	}


	/**
	 * Takes each subfolder as a project (VME when its name ends with "-vme", else z/OS) and
	 * shows what the plug-in's shared resources filter and project lists make of them.
	 */
	void checkProjects()
	{
		// Two parallel lists in the same order: the projects, and the analysis inputs built from
		// them.
		List<ProjectInfo> projects = new ArrayList<ProjectInfo>();
		List<EZObjectType> inputs = new ArrayList<EZObjectType>();
		// Without a folder the array is empty and every list in the dialog reads "none"; sorting
		// keeps the order the same on each run.
		File[] dirs = view.getFolder() == null ? new File[0] : view.getFolder().listFiles(File::isDirectory);
		Arrays.sort(dirs);
		for (File dir : dirs)
		{
			// The suffix test is case-sensitive: "pay-vme" is VME, "pay-VME" is z/OS; exactly one
			// of the two flags passed next is set.
			boolean vme = dir.getName().endsWith("-vme");
			ProjectInfo pi = new ProjectInfo(dir.getName(), vme, !vme, false);
			projects.add(pi);
			// made as Utils.filterProjects makes its inputs
			EZSourceProjectInputType input = new EZSourceProjectInputType();
			EZEntityID entity = new EZEntityID();
			input.setEntID(entity);
			// The input's entity holds one segment wrapping the project, and the same project is
			// also stored under "PROJECT_INFO".
			entity.addSegment(new EZSourceProjectIDSg(pi));
			input.setName(pi.getName());
			input.addProperty("PROJECT_INFO", pi);
			input.setContext(AnalysisBrowserContext.class);
			inputs.add(input);
		}
		// An analysis type that accepts any inputs and supplies the shared resources filter, so
		// filterProjects judges each project by that filter alone.
		EZAnalysisType sharedResources = new EZAnalysisType()
		{
			public boolean acceptsInputTypes(List inputs)
			{
				return true;
			}


			public EZInputFilter getInputFilterInstance()
			{
				return new SharedResourcesAnalysesFilter();
			}
		};
		// Three separate checks: the filter's availability for all inputs together, the filter
		// applied per project, and the project list recovered from the inputs.
		MessageDialog.openInformation(shell(), "Projects", "Projects: " + names(projects)
				+ "\nShared resources analysis on all of them: "
				+ new SharedResourcesAnalysesFilter().checkAnalysisAvailability(inputs)
				+ "\nProjects it takes alone (Utils.filterProjects): " + names(Utils.filterProjects(projects, sharedResources))
				+ "\nProjects of the inputs (Utils.computeInputProjectList): " + names(Utils.computeInputProjectList(inputs)));
	}


	/**
	 * Listables show their listable name, ProjectInfo its name, anything else String.valueOf; e.g.
	 * a program "A.cbl" and a project "p1" give "A.cbl, p1".
	 */
	private static String names(List<?> list)
	{
		if (list == null)
			return "none";
		List<String> names = new ArrayList<String>();
		for (Object o : list)
			names.add(o instanceof Listable ? ((Listable)o).getListableName()
					: o instanceof ProjectInfo ? ((ProjectInfo)o).getName() : String.valueOf(o));
		return names.isEmpty() ? "none" : String.join(", ", names);
	}
}
