/*
 * At workbench start-up, only when the system property example.sources is set, queues on the UI
 * thread the opening of the Properties view and then the example view, so the example view's
 * selection shows its properties at once.
 */
package com.ez.mainframe.gui.example;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the Properties view and the example view at start-up when -Dexample.sources is given.
 */
public class ExampleStartup implements IStartup
{

	public void earlyStartup()
	{
		if (System.getProperty("example.sources") == null)
			return;
		// earlyStartup runs off the UI thread, so opening views is posted to the display.
		PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			try
			{
				page.showView(IPageLayout.ID_PROP_SHEET);
				page.showView(ExampleView.ID);
			}
			catch (PartInitException e)
			{
				throw new IllegalStateException(e);
			}
		});
	}
}
