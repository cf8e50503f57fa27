package com.ez.workspace.model;

import com.ez.workspace.gotosource.IGoToSourceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * The workspace-wide registry of what other plug-ins contribute.
 */
public class EZWorkspace
{
	private static final EZWorkspace INSTANCE = new EZWorkspace();

	public static EZWorkspace getInstance()
	{
		return INSTANCE;
	}

	/**
	 * @return the registered IGoToSourceService services, empty when there are none (or no
	 *         framework)
	 */
	public Collection<IGoToSourceService> getViewSourceContributors()
	{
		List<IGoToSourceService> services = new ArrayList<IGoToSourceService>();
		Bundle bundle = FrameworkUtil.getBundle(EZWorkspace.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		if (context != null)
		{
			try
			{
				for (ServiceReference<IGoToSourceService> ref : context.getServiceReferences(IGoToSourceService.class, null))
				{
					services.add(context.getService(ref));
				}
			}
			catch (InvalidSyntaxException e)
			{
				// no filter is given
				throw new IllegalStateException(e);
			}
		}
		return services;
	}
}
