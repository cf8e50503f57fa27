/*
 * Static helpers for the mainframe GUI: opening source files in editors, turning numeric type
 * codes into editor ids, icons and labels, listing applications, and picking the projects an
 * analysis can take. openEditor picks an editor from the platform registry and the requested
 * editorId. It then opens the source in one of three ways: through go-to-source contributors and a
 * content callback, through the remote-editor hook, or through an OpenEditorJob that fetches the
 * file content in the background and opens the editor on the display thread. getFilesVersion is
 * called from openEditor to add version and level properties for a contributor. The only shared
 * state is the logger and the static applicationsQuery.
 */
package com.ez.mainframe.gui.utils;

import com.ez.ezdao.api.EZSourceDataType;
import com.ez.ezsource.connection.EZSourceConnection;
import com.ez.ezsource.connection.LockType;
import com.ez.internal.analysis.config.context.AnalysisBrowserContext;
import com.ez.internal.analysis.config.inputs.EZObjectType;
import com.ez.internal.analysis.config.inputs.EZSourceProjectInputType;
import com.ez.internal.id.EZEntityID;
import com.ez.internal.utils.LogUtil;
import com.ez.internal.utils.ServiceUtils;
import com.ez.mainframe.data.utils.CanceledException;
import com.ez.mainframe.editors.ContentEditorInput;
import com.ez.mainframe.editors.EZEditorUtil;
import com.ez.mainframe.editors.IEZSourceViewer;
import com.ez.mainframe.editors.IEditorMetadata;
import com.ez.mainframe.editors.aauto.AAutoEditor;
import com.ez.mainframe.editors.adsd.ADSDEditor;
import com.ez.mainframe.editors.adsmap.ADSMapEditor;
import com.ez.mainframe.editors.adsp.ADSProcessEditor;
import com.ez.mainframe.editors.assembler.AssemblerEditor;
import com.ez.mainframe.editors.bms.BMSEditor;
import com.ez.mainframe.editors.cobol.CobolEditor;
import com.ez.mainframe.editors.ddcl.DDCLEditor;
import com.ez.mainframe.editors.jcl.JCLEditor;
import com.ez.mainframe.editors.natural.NaturalEditor;
import com.ez.mainframe.editors.naturalmap.NaturalMapEditor;
import com.ez.mainframe.editors.pl1.PL1Editor;
import com.ez.mainframe.editors.scl.SCLEditor;
import com.ez.mainframe.gui.internal.Activator;
import com.ez.mainframe.gui.internal.Messages;
import com.ez.mainframe.gui.rdz.HookUtils;
import com.ez.mainframe.model.ProjectInfo;
import com.ez.mainframe.projects.info.IMFConnectionService;
import com.ez.mainframe.projects.info.IMFProjectHandler;
import com.ez.mainframe.projects.info.IMFRunnable;
import com.ez.report.application.model.ApplicationInput;
import com.ez.report.application.ui.PluginImages;
import com.ez.workspace.analysis.EZAnalysisType;
import com.ez.workspace.analysis.EZInputFilter;
import com.ez.workspace.gotosource.IGoToSourceService;
import com.ez.workspace.gotosource.ReceiveContentCallback;
import com.ez.workspace.model.EZWorkspace;
import com.ez.workspace.model.segments.EZSourceProjectIDSg;
import com.ibm.ad.oauth2.fileservice.FileAuthUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+ "5737-B16\n"
			+ "\ufffd\ufffd"
			+ " Copyright Example Vendor 2003, 2021.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	static final Logger L = LoggerFactory.getLogger(Utils.class); 
	
	/**
	 * Read by getAvailableApplications at each call; since it is public, static and not final, any
	 * reassignment changes the rows that method lists.
	 */
	@Deprecated
	public static String applicationsQuery = "select * from Applications order by ApplicationName";

	
	/**
	 * Same as the five-argument form with no offsets, so the opened editor only jumps to bounds
	 * and selects nothing.
	 */
	public static IEditorPart openEditor (String resourcePath, final int[] bounds, final String editorId, final String project) {
		return openEditor(resourcePath, bounds, null, editorId, project);
	}
	
	/**
	 * Returns null on every path; the editor itself is opened later by a job, a contributor
	 * callback or the remote hook. An empty path only shows the warning dialog, and a null path
	 * fails on isEmpty.
	 */
	public static IEditorPart openEditor (String resourcePath, final int[] bounds, final int[] offsets, final String editorId, final String project) {
		L.debug("trying to open file from path: {} with editorId={}",  resourcePath, editorId);
		
		if (resourcePath.isEmpty()) {
			String msg = Messages.getString(Utils.class,"dialog.nofile.msg");
			displayErrorMsg(msg, bounds, resourcePath);
			return null;
		}
		
		// Takes the active page of the first workbench window, which is not necessarily the
		// focused one. It is captured here so that the later UI-thread code opens into this same
		// page.
		final IWorkbenchPage activePage = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage();

		try {
			final IEditorDescriptor edDesc = IDE.getEditorDescriptor(resourcePath, true);
			L.debug("editor descriptor for: {} is {}", resourcePath, edDesc);

			L.debug("bounds for {}: {}", resourcePath, Arrays.toString(bounds));
			String msg = null;
			String toOpenEditor = null;
			
			// This branch is taken when no editorId is given, or when the registry picks a
			// specific editor other than editorId. The else branch is taken when editorId is given
			// and the registry offers only the default text, LPEX or external editor, or editorId
			// itself.
			if (editorId == null || ! ("org.eclipse.ui.DefaultTextEditor".equals(edDesc.getId()) ||
					                   "com.ibm.ftt.lpex.systemz.SystemzLpex".equals(edDesc.getId()) ||
			                           "org.eclipse.ui.systemExternalEditor".equals(edDesc.getId())  ||
					                   edDesc.getId().equals(editorId)))
			{
				// A registry choice under "com.ibm.systemz." is replaced by the requested
				// editorId, when one is given. Any other registry choice is used as it is.
				if (editorId != null && edDesc.getId() != null && edDesc.getId().startsWith("com.ibm.systemz."))
				{
					msg = Messages.getString(Utils.class,"openADeditor.jobname");
					toOpenEditor = editorId;
					L.debug("opening with AD {} editor (overwrite com.ibm.systemz editor {}  " +
								"because source is not from mainframe)",
							toOpenEditor, edDesc.getId());
				}
				else
				{
					msg = Messages.getString(Utils.class,"openDefaultEditor.jobname");
					toOpenEditor = edDesc.getId();
					L.debug("opening with {} editor", toOpenEditor);
				}
			} else {
				L.trace("trying to open file with an editor having editorId={}", editorId);
				// Every contributor whose isEnableGoToSource accepts the one-entry map is asked to
				// open the source, so more than one of them may open it.
				Collection<IGoToSourceService> viewSrcContributors = EZWorkspace.getInstance().getViewSourceContributors();
				boolean notOpen = true;
				if (viewSrcContributors != null)
				{
					for (final IGoToSourceService goToService : viewSrcContributors) 
					{
						// A fresh map per contributor holds resourcePath with empty Properties;
						// getFilesVersion writes into that same Properties object.
						Map<String, Properties> map = new HashMap<String, Properties>();
						map.put(resourcePath, new Properties());
						if (goToService.isEnableGoToSource(map))
						{
							notOpen = false;
							String queryforVersion = goToService.getQueryForVersion();
							if (queryforVersion != null) {
								getFilesVersion(project, queryforVersion, map);
							}
							// The callback may run on any thread. If sb is null, nothing is opened
							// and nothing is logged. The fourth info element comes from the
							// contributor's file details instead of the plain path used for the
							// job.
							ReceiveContentCallback rc = new ReceiveContentCallback () {
								@Override
								public void receiveContent(String pathStr, IFile file, StringBuilder sb) {
									if (sb != null) {
										final IEditorInput editorInput = new ContentEditorInput(sb.toString());
										String[] info = new String[] {project, resourcePath, FilenameUtils.getName(resourcePath), goToService.getFileDetails(resourcePath) };
										((IEditorMetadata)editorInput).setInfo(info);
										// syncExec blocks the callback's thread until the editor
										// is opened and positioned on the display thread.
										Display.getDefault().syncExec(new Runnable() 
										{
											@Override
											public void run()
											{
												try {
													IEditorPart edPart = IDE.openEditor(activePage, editorInput, editorId);
													EZEditorUtil.jumpTo(edPart, bounds);
												} catch (PartInitException e) {
													L.error("exception at open editor when ReceiveContentCallback is used ", e);
												} 
											}
										});
									}
								}

								@Override
								public void onErrorOrCancel() {
									L.debug("exception when try to download source for editor");
								}								
							};
							goToService.openSource(rc, null);
						}
					}
				}
				// Reached only when no contributor accepted the path. The remote hook is used when
				// RDz additions exist and isValitRemotePath accepts the path; otherwise the file
				// is opened with editorId through the job below.
				if(notOpen) {
					if(HookUtils.isRdzAdditionsAvailable() && HookUtils.isValitRemotePath(resourcePath))
					{
						try
						{
							L.debug("opening remote editor");
							// With fewer than four bounds, only bounds[0] is passed and the other
							// two values are 0. With four or more, bounds[0], bounds[1] and
							// bounds[3] are passed and bounds[2] is not used. An empty or null
							// array opens the editor without positioning.
							if (null == bounds || bounds.length < 4)
							{
								if (null == bounds || bounds.length <= 0)
								{
									HookUtils.openRemoteEditor(new NullProgressMonitor(), project, resourcePath);
								}
								else
								{
									HookUtils.openRemoteEditor(new NullProgressMonitor(), project, resourcePath, bounds[0], 0, 0);
								}
							}
							else
							{
								HookUtils.openRemoteEditor(new NullProgressMonitor(), project, resourcePath, bounds[0], bounds[1], bounds[3]);
							}
						} catch (CanceledException e) {
							L.info("Job canceled");
						}
					} else {
						msg = Messages.getString(Utils.class, "openADeditor.jobname");
						toOpenEditor = editorId;
						L.debug("opening with AD  - {} editor", toOpenEditor);
					}
				}
			}

			// toOpenEditor stays null on the contributor and remote-hook paths, so the job is
			// scheduled only for the registry choice or the AD editor fallback.
			if(toOpenEditor != null) {
				final String[] info = new String[] {project, resourcePath, FilenameUtils.getName(resourcePath), resourcePath};
				new OpenEditorJob(msg, resourcePath, info, bounds, offsets, toOpenEditor, activePage).schedule();
			}

		}
		catch (PartInitException e)
		{
			L.error("exception at open editor", e);
			return null;
		}
		return null;
	}
	
	
	
	/**
	 * The query runs under a shared lock on the project's connection. The map's keys are passed as
	 * its parameters, each declared as String. Each result row is read as key, version, level, and
	 * both numbers are written zero-padded to two digits. For example, row {"A.cbl", "3", "12"}
	 * sets elm_version "03" and elm_level "12" on the Properties for "A.cbl".
	 */
	public static void getFilesVersion(String projectName, final String queryToRun, final Map<String, Properties> propMap) {
		IMFConnectionService service = ServiceUtils.getService(IMFConnectionService.class);
		IMFProjectHandler ph = service.getProjectHandler(projectName, null);
		
		try 
		{
			ph.executeWithLock(ph, new IMFRunnable()
			{
				@Override
				public void run(EZSourceConnection conn, IProgressMonitor pmonitor)
				{
					// Arrays.asList over a fixed array gives a list of exactly propMap.size()
					// slots, which fill then sets to String, one type per parameter.
					List<EZSourceDataType> ltypes = Arrays.asList(new EZSourceDataType[propMap.size()]);
					Collections.fill(ltypes, EZSourceDataType.String);
					String[][] results = conn.execNonTransactionalStoredProc(queryToRun, new String[0], ltypes, new ArrayList<String>(propMap.keySet()));
	
					// A null or empty result leaves every Properties unchanged.
					if (results != null && results.length > 0)
					{
						for (String result[] : results)
						{
							Properties prop = propMap.get(result[0]);
							prop.put("elm_version", String.format("%02d", Integer.valueOf(result[1])));
							prop.put("elm_level", String.format("%02d", Integer.valueOf(result[2])));
						}
					}
				}
			}, LockType.Shared, new NullProgressMonitor ()); 
		}
		catch (InterruptedException | ExecutionException e1)
		{
			// On interruption or failure the error is logged with its cause. The map may then have
			// no version properties, and openEditor still goes on to open the source.
			L.error("error when do query for version", e1);
		}
	}
	
	/**
	 * Shows the warning dialog on the active shell and then logs the path and bounds. SWT dialogs
	 * must be opened on the display thread, so the empty-path case of openEditor needs that thread
	 * as well.
	 */
	private static void displayErrorMsg(String msg, int[] bounds, String resPath) {
		String dialogTitle = Messages.getString(Utils.class,"dialog.notfile.title");
		MessageDialog.openWarning(Display.getDefault().getActiveShell(), dialogTitle, msg);
		
		L.error("Try to open a not existing file {} (bounds: {})", resPath, Arrays.toString(bounds));

	}


	/**
	 * A null type returns "ezeditor.id" at once. A non-numeric type is logged, typeId stays -1,
	 * and the same default is returned. A numeric code outside the listed ones also gets the
	 * default. For example, "22" gives the JCL editor id, "15" the assembler one, and "5" or "x"
	 * give "ezeditor.id".
	 */
	public static String getEditorId(String editorType)
	{
		String edId = "ezeditor.id";
		if (editorType == null)
		{
			return edId;
		}
		
		int typeId = -1;
		
		try
		{
			typeId = Integer.parseInt(editorType);
		}
		catch (NumberFormatException nfe)
		{
			L.error("wrong format for editor type: {}", editorType, nfe);
		}
		
		if (typeId == 1)
		{
			edId = CobolEditor.COBOL_EDITOR_ID;
		}
		else if (typeId == 2)
		{
			edId = PL1Editor.PL1_EDITOR_ID;
		}
		else if (typeId == 3)
		{
			edId = NaturalEditor.NATURAL_EDITOR_ID;
		}
		else if (typeId == 22)
		{
			edId = JCLEditor.JCL_EDITOR_ID;
		}
		else if (typeId == 13 || typeId == 19)
		{
			edId = SCLEditor.SCL_EDITOR_ID;
		}
		else if (typeId == 14)
		{
			edId = DDCLEditor.DDCL_EDITOR_ID;
		}
		else if (typeId == 8 || typeId == 15 || typeId == 16)
		{
			edId = AssemblerEditor.ASSEMBLER_EDITOR_ID;
		}
		else if (typeId == 10)
		{
			edId = ADSProcessEditor.ADSP_EDITOR_ID;
		}
		else if (typeId == 11)
		{
			edId = ADSDEditor.ADSD_EDITOR_ID;
		}
		else if (typeId == 10095)
		{
			edId = ADSMapEditor.ADSMAP_EDITOR_ID;
		}
		else if (typeId == 10061)
		{
			edId = NaturalMapEditor.NATURALMAP_EDITOR_ID;
		}
		else if (typeId == 10006)
		{
			edId = BMSEditor.BMS_EDITOR_ID;
		}
		else if (typeId == 300 || typeId == 301)
		{
			edId = AAutoEditor.AAUTO_EDITOR_ID;
		}

		return edId;
	}

	public static ImageDescriptor getImageDescType(Integer type, boolean notConsiderChildren)
	{
		return PluginImages.getDescriptor(type.intValue(), notConsiderChildren);
	}

	public static ImageDescriptor getImageDescType(Integer type)
	{
		return getImageDescType(type, false);
	}
	
	public static ImageDescriptor getImageDescType4IMS(Integer type)
	{
		return PluginImages.getDescriptor4IMS(type);
	}	
	
	public static ImageDescriptor getImageDescType4Transaction(Integer resourceType)
	{
		return PluginImages.getDescriptor4Transaction(resourceType);
	}	
	
	/**
	 * Code 20 gives the IMS transaction label, 219 the generic one, and every other code the plain
	 * transaction label. The switch unboxes the Integer.
	 */
	public static String getExternalizedType4Transaction(Integer type)
	{
		String desc = null;
		switch(type) {
		
		case 20 :
			desc = PluginImages.IMS_TRANSCATION;
			break;
		
		case 219 :
			desc = PluginImages.GENERIC_TRANSCATION;
			break;
		
		default:
			desc = PluginImages.TRANSACTION;
			break;
		}
		return desc;
	}
	
	public static ImageDescriptor getImageDescType4DDCLElements(Integer type)	{
		return PluginImages.getImageDescType4DDCLElements(type);
	}
	
	/**
	 * Only 18 and 19 have their own labels; any other code is logged as a warning and gets the
	 * localized generic type.
	 */
	public static String getExternalizedType4IMS(Integer type)
	{
		String desc = null;
		switch(type) {
		case 18 :
			desc = PluginImages.IMS_DATABASE;
			break;
		case 19 :
			desc = PluginImages.IMS_TERMINAL;
			break;				
		default:
			L.warn("search for a IMS unknown type: {}", type);
			desc = Messages.getString(Utils.class, "imsdb.generictype");
			break;
		}
		return desc;
	}
	
	/**
	 * Each row's first column becomes the ApplicationInput and its second column the listable
	 * name, in query order. A null result gives an empty list, so the method never returns null.
	 */
	public static List<ApplicationInput> getAvailableApplications(EZSourceConnection bridge)
	{
		List<ApplicationInput> availableApps = new ArrayList<ApplicationInput>();
		String applications[][] = bridge.executeSQL(applicationsQuery);
		if(applications != null) 
		{
			ApplicationInput inpt = null;
			for(int i = 0; i < applications.length; i++)
			{
	    	 	inpt = new ApplicationInput(applications[i][0]);
	    			inpt.setListableName(applications[i][1]);
	    			availableApps.add(inpt);
	    			L.debug("{}", applications[i][0]);
			}
			return availableApps;			
		}
		return availableApps;
	} 
	
	/**
	 * Returns null when objTypes is null, otherwise a list of distinct projects in the order they
	 * are first seen. Objects without a project segment are skipped. The equals-based contains
	 * check makes this quadratic in the number of inputs.
	 */
	public static List<ProjectInfo> computeInputProjectList(List<EZObjectType> objTypes)
	{
		List<ProjectInfo> inputProjects = null;
		if(objTypes != null)
		{
			inputProjects = new ArrayList<ProjectInfo>();
			for (EZObjectType objType : objTypes) 
			{
				EZSourceProjectIDSg prjIdSg = (EZSourceProjectIDSg)objType.getEntID().getSegment(EZSourceProjectIDSg.class);
				if(prjIdSg != null)
				{
					ProjectInfo pi = prjIdSg.getProjectInfo();
					if(!inputProjects.contains(pi)) 
					{
						inputProjects.add(pi);
					}
				}
			}
			return inputProjects;
		}
		return inputProjects;
	}

	public static ImageDescriptor getImageDescType4IMSDatabase(Integer mappedType)
	{
		return PluginImages.getDescriptor4IMSDatabase(mappedType);
	}	

	/**
	 * Expects a code already mapped by getMappedType4IMSDatabase: 1 to 4 have labels, and 0 or
	 * anything else is logged and gets the unknown label.
	 */
	public static String getExternalizedType4IMSDatabase(Integer mappedType)
	{
		String desc = null;
		switch(mappedType) {		
			
			case 1 :
				desc = PluginImages.IMS_DATABASE_FULL_FUNCTION;
				break;
			case 2:
				desc = PluginImages.IMS_DATABASE_FAST_PATH;
				break;
			case 3:
				desc = PluginImages.IMS_DATABASE_FILE_ACCESS;
				break;
			case 4:
				desc = PluginImages.IMS_DATABASE_LOGIC;
				break;
			default:
				L.info("search for a IMS unknown database type: {}", mappedType);
				desc = PluginImages.IMS_DATABASE_UNKNOWN;
				break;
		}
		return desc;
	}	
	
	/**
	 * Folds a raw database type into the four mapped groups; default shares the group of 1, so any
	 * unlisted code maps to 1. For example, 0 gives 0, 6 gives 2, 10 gives 3, 13 gives 4, and 12
	 * or 99 give 1.
	 */
	public static int getMappedType4IMSDatabase(Integer dbType)
	{
		int desc = 0;
		switch(dbType) {
			case 0:
				desc = 0;
				break;
				
			case 1:
			case 2:
			case 3:
			case 4:
			case 8:
			case 11:
			case 12:
			case 14:
			default:
				desc = 1;
				break;

			case 5:
			case 6:
				desc = 2;
				break;
								
			case 7:
			case 9:
			case 10:
				desc = 3;
				break;
				
			case 13:
				desc = 4;
				break;
		}
		return desc;
	}	
	
	// Doubles every '&' so it is shown literally instead of being taken as a mnemonic marker.
	public static String escapeMetaCharacters(String in) 
    {
        // A null input, or one with no '&', is returned as the same instance. Otherwise "A&B"
        // becomes "A&&B"; the buffer size is only a starting capacity and grows as needed.
        if( null == in ||  in.indexOf( '&' ) < 0 ) 
        {
            return in;
        }
        
        final int length   = in.length();
        final StringBuffer out = new StringBuffer( length + 1 );
        
        for( int i = 0 ; i < length ; i ++ ) 
        {
            final char c = in.charAt( i );
            if( c == '&' ) 
            {
                out.append( "&&" );
            }
            else
            {
                out.append( c );
            }
        }
        
        return out.toString();
    }

	/**
	 * Each project is wrapped in a one-element project input list and offered to the analysis
	 * type. It is kept if the type accepts that input and either has no input filter or its filter
	 * reports availability. Null and Eclipse projects are skipped. A null list gives an empty
	 * result, never null.
	 */
	public static List<ProjectInfo> filterProjects(List<ProjectInfo> allProjects, EZAnalysisType analysisType) 
	{
		List<ProjectInfo> filteredProjects = new ArrayList<ProjectInfo>();
		if(allProjects != null)
		{
			boolean canHandle;      
			for (ProjectInfo pi : allProjects) 
			{
				if (pi ==null || pi.isEclipse())
				{
					continue;
				}

				canHandle = false;

				EZSourceProjectInputType prjInputType = new EZSourceProjectInputType ();
				EZEntityID entity = new EZEntityID ();
				prjInputType.setEntID(entity);
				entity.addSegment(new EZSourceProjectIDSg (pi));
				prjInputType.setName(pi.getName());
				prjInputType.addProperty("PROJECT_INFO", pi);
				prjInputType.setContext(AnalysisBrowserContext.class);

				List<EZSourceProjectInputType> list = new ArrayList<EZSourceProjectInputType> ();
				list.add(prjInputType);

				if(analysisType.acceptsInputTypes(list))
				{
					EZInputFilter filter = analysisType.getInputFilterInstance();
					if (filter != null) {
						canHandle = filter.checkAnalysisAvailability(list);
					}
					else 
					{
						canHandle = true;
					}
				}
				if(canHandle) {
					filteredProjects.add(pi);
				}
			}
			
			return filteredProjects;
		}
		return filteredProjects;
	}
	
	
	/**
	 * Fetches the file content off the UI thread and opens it in the given editor with the
	 * captured page, info, bounds and offsets. Its fields are set only by the constructor.
	 */
	static class OpenEditorJob extends Job
	{
		String filePath = null;
		String[] info = null;
		int[] bounds = null;
		int[] offsets = null;
		String editorID = null;
		IWorkbenchPage activePage = null;
		
		public OpenEditorJob(String name, String resPath, String[] info, int[] bounds, int[] offsets, String editorId, IWorkbenchPage page) 
		{
			super(name);
			this.filePath = resPath;
			this.info = info;
			this.bounds = bounds;
			this.offsets = offsets;
			this.editorID = editorId;
			this.activePage = page;
		}
		protected IStatus run(IProgressMonitor monitor) {

			FileAuthUtils.FileExtraContentConsumer consumer = null;
			try {
				// A failure is shown and then falls through: consumer stays null, so the
				// no-content message is also shown and the job ends canceled.
				consumer = FileAuthUtils.getFileContent(filePath, true);
			} catch (Exception e) {
				String msg = Messages.getString(Utils.class,"openfile.error.message", new String[] { filePath });
				LogUtil.displayErrorMessage(e, msg, Activator.getDefault(), true);
			}
			
			if(consumer != null && consumer.getContent() != null) 
			{
				final IEditorInput editorInput = new ContentEditorInput(consumer.getContent()); 
				if(info != null) 
				{
					((IEditorMetadata)editorInput).setInfo(info);
				}
				((IEditorMetadata)editorInput).hasExpanded(consumer.isExpanded());
				// asyncExec returns at once, so the job reports OK before the editor is open.
				// Failures while opening are only logged.
				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							IEditorPart edPart = IDE.openEditor(activePage, editorInput, editorID);
							if(bounds != null) 
							{
								EZEditorUtil.jumpTo(edPart, bounds);
							} 
							// Runs after the bounds jump, so a selection here moves the view last.
							// offsets hold a start and an end: {10, 25} selects 15 characters from
							// 10. A source viewer gets only the start offset, and other editor
							// kinds ignore offsets.
							if ((null != offsets) && (offsets.length > 1)) {
								if (edPart instanceof AbstractTextEditor) {
									((AbstractTextEditor)edPart).selectAndReveal(offsets[0], offsets[1] - offsets[0] );
								}
								else if (edPart instanceof IEZSourceViewer) {
									((IEZSourceViewer)edPart).jumpTo(offsets[0]);
								}
							}
						} catch (PartInitException e)
						{
							L.error("exception at open editor when ReceiveContentCallback is used ", e);
						}
						
					}
				});
			} 
			else {
				// Reached both when the content has no text and when fetching failed.
				L.info("no content received from FileService for file {}", filePath);
				String msg = Messages.getString(Utils.class,"openfile.nocontent.message", new String[] { filePath });
				LogUtil.displayErrorMessage(null, msg, Activator.getDefault(), false);
				return Status.CANCEL_STATUS;
			} 
			return Status.OK_STATUS;
		}
	}
}
