package com.ez.internal.rdz.standin;

import com.ez.internal.rdz.IHook;
import com.ez.internal.utils.LogUtil;
import com.ez.mainframe.data.utils.CanceledException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Stand-in for the remote z/OS editor product (the IHook service), which cannot be had here; it
 * is registered by OSGI-INF/rdzhook.xml. A path starting with "//" is remote, and stands for the
 * local file named by the path without its first "/": "//home/u/PROG.cbl" is /home/u/PROG.cbl.
 * Its content is read from that file, and its editor is the workbench's default text editor
 * opened on that file, on the given line (the columns are not used).
 */
public class RdzHookStandIn implements IHook
{
	static final String REMOTE_PREFIX = "//";

	@Override
	public boolean isValidRdzPath(String path)
	{
		return path.startsWith(REMOTE_PREFIX);
	}

	@Override
	public InputStream getFileContent(IProgressMonitor monitor, String mainframeProjectName, String path) throws IOException
	{
		return Files.newInputStream(toLocalFile(path).toPath());
	}

	@Override
	public void openRDZEditor(IProgressMonitor monitor, String mainframeProjectName, String path)
	{
		openRDZEditor(monitor, mainframeProjectName, path, 0, 0, 0);
	}

	@Override
	public void openRDZEditor(IProgressMonitor monitor, String mainframeProjectName, final String path, final int lineNumber, int charStart, int charEnd)
	{
		if (monitor.isCanceled())
		{
			throw new CanceledException();
		}
		Display.getDefault().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				IWorkbenchPage page = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage();
				try
				{
					IEditorPart part = IDE.openEditor(page, toLocalFile(path).toURI(), EditorsUI.DEFAULT_TEXT_EDITOR_ID, true);
					if (lineNumber > 0 && part instanceof ITextEditor)
					{
						ITextEditor editor = (ITextEditor) part;
						IDocument doc = editor.getDocumentProvider().getDocument(editor.getEditorInput());
						IRegion line = doc.getLineInformation(lineNumber - 1);
						editor.selectAndReveal(line.getOffset(), line.getLength());
					}
				}
				catch (PartInitException | BadLocationException e)
				{
					LogUtil.displayErrorMessage(e, "cannot open the remote file " + path, null, true);
				}
			}
		});
	}

	private static File toLocalFile(String path)
	{
		return new File(path.substring(1));
	}
}
