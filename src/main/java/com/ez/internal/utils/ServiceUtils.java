package com.ez.internal.utils;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class ServiceUtils {

	/**
	 * @return the OSGi service registered under the given type, or null when there is none (or no
	 *         framework)
	 */
	public static <T> T getService(Class<T> type) {
		Bundle bundle = FrameworkUtil.getBundle(ServiceUtils.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		if (context == null) {
			return null;
		}
		ServiceReference<T> ref = context.getServiceReference(type);
		return ref == null ? null : context.getService(ref);
	}
}
