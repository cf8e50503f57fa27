/*
 * Runs Utils and DatasetUtils queries against a live PostgreSQL repository over plain JDBC, seeds
 * tables with SQL and asserts what the helpers read back. open connects using system properties
 * that default to a local ezsource database. Most tests wrap the one Connection in an
 * EZSourceConnection. getFilesVersion instead gets its connection through the OSGi service
 * registry, which filesVersion imitates with a class loader that also acts as the bundle.
 */
package com.ez.mainframe.gui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ez.ezsource.connection.EZSourceConnection;
import com.ez.ezsource.connection.ServerType;
import com.ez.mainframe.gui.internal.MFConnectionService;
import com.ez.report.application.model.ApplicationInput;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleReference;
import org.osgi.framework.ServiceReference;

/**
 * Runs against the repository of scripts/repository.sh (settings as MFConnectionService reads
 * them). Rows are written in a transaction that is rolled back.
 */
public class RepositoryTest {

	private Connection db;

	@Before
	public void open() throws Exception {
		db = DriverManager.getConnection(System.getProperty("ez.repository.url", "jdbc:postgresql://localhost:5432/ezsource"),
				System.getProperty("ez.repository.user", "ezsource"), System.getProperty("ez.repository.password", "ezsource"));
		// With auto-commit off, every statement joins one transaction that close rolls back. This
		// includes the drop table in failedQueriesGiveNoApplicationsAndNoVersions, since
		// PostgreSQL rolls back DDL too.
		db.setAutoCommit(false);
	}

	@After
	public void close() throws Exception {
		db.rollback();
		db.close();
	}

	private void sql(String... statements) throws Exception {
		// One Statement runs every string in order and is closed even if one fails; a failing
		// statement throws and ends the test.
		try (Statement st = db.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
	}

	@Test
	public void availableApplicationsAreReadByName() throws Exception {
		sql("delete from Applications");
		EZSourceConnection conn = new EZSourceConnection(db);
		assertTrue(Utils.getAvailableApplications(conn).isEmpty());

		// PAYROLL (id 7) is inserted before BILLING (id 3), yet BILLING comes first, so the result
		// is ordered by name, not by id or insertion.
		sql("insert into Applications values (7, 'PAYROLL'), (3, 'BILLING')");
		List<ApplicationInput> apps = Utils.getAvailableApplications(conn);
		assertEquals(2, apps.size());
		assertEquals("BILLING", apps.get(0).getListableName());
		assertEquals("PAYROLL", apps.get(1).getListableName());
	}

	@Test
	public void datasetQueryGivesNonInstreamDataSetsOfTheNames() throws Exception {
		// string_param_temp holds the names to look up. T.C is not among them, and -4, with 1 in
		// its last column, is left out. The rows -3, -2, -1 come back ordered by name and then by
		// the third column (T.A 1, T.A 2, T.B 0).
		sql("delete from string_param_temp", "insert into string_param_temp values ('T.B'), ('T.A')",
				"insert into JCLPhysicalDataSet values (-1, 'T.B', 0, 0), (-2, 'T.A', 2, 0), (-3, 'T.A', 1, 0),"
						+ " (-4, 'T.A', 3, 1), (-5, 'T.C', 0, 0)");
		String[][] rows = new EZSourceConnection(db).executeSQL(DatasetUtils.getDatasetInputInfoQuery(ServerType.PostgreSQL));
		assertArrayEquals(new String[][] { { "-3", "T.A", "1" }, { "-2", "T.A", "2" }, { "-1", "T.B", "0" } }, rows);
	}

	@Test
	public void filesVersionIsReadWithTheKeysAndPadded() throws Exception {
		// The query gives back each key, its length and 12. A.CBL has length 5 and SRC/B.CBL
		// length 9; these are padded to 05 and 09 as elm_version, and 12 becomes elm_level.
		Map<String, Properties> map = filesVersion("select k, length(k), 12 from (values (?), (?)) t(k)", "A.CBL", "SRC/B.CBL");
		assertEquals("05", map.get("A.CBL").get("elm_version"));
		assertEquals("12", map.get("A.CBL").get("elm_level"));
		assertEquals("09", map.get("SRC/B.CBL").get("elm_version"));
	}

	@Test
	public void failedQueriesGiveNoApplicationsAndNoVersions() throws Exception {
		sql("drop table Applications");
		assertTrue(Utils.getAvailableApplications(new EZSourceConnection(db)).isEmpty());
		// the query fails (null result), and a version that is no number fails the runnable
		assertTrue(filesVersion("select k, 1, 1 from nowhere where k = ?", "A.CBL").get("A.CBL").isEmpty());
		// This query runs, but its second column is 'x', not a number, so the key's properties
		// stay empty.
		assertTrue(filesVersion("select ?, 'x', 1", "A.CBL").get("A.CBL").isEmpty());
	}

	/**
	 * Calls Utils.getFilesVersion with the plug-in's classes loaded anew as from a bundle whose
	 * OSGi context gives an MFConnectionService, so that ServiceUtils finds the service.
	 */
	private static Map<String, Properties> filesVersion(String query, String... keys) throws Exception {
		Map<String, Properties> map = new HashMap<String, Properties>();
		for (String key : keys) {
			map.put(key, new Properties());
		}
		// Loading the plug-in classes anew gives Utils and MFConnectionService their own static
		// state and makes this loader their bundle; try-with-resources closes the loader
		// afterwards.
		try (BundleLoader loader = new BundleLoader()) {
			// service must be set before getFilesVersion runs, because the proxies answer every
			// OSGi call other than the context and reference lookups with it.
			loader.service = loader.loadClass(MFConnectionService.class.getName()).getConstructor().newInstance();
			loader.loadClass(Utils.class.getName()).getMethod("getFilesVersion", String.class, String.class, Map.class)
					.invoke(null, "P1", query, map);
		}
		return map;
	}

	/**
	 * Class loader over the code source that holds Utils, which also acts as the BundleReference
	 * the OSGi lookup starts from. As invocation handler, it answers the Bundle, BundleContext and
	 * ServiceReference proxies.
	 */
	private static class BundleLoader extends URLClassLoader implements BundleReference, InvocationHandler {
		Object service;

		BundleLoader() {
			super(new URL[] { Utils.class.getProtectionDomain().getCodeSource().getLocation() }, RepositoryTest.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				// Names under com.ez. are defined from this loader's own URL and never from the
				// parent, so their classes report this loader. All other names, including the OSGi
				// and JDBC types, come from the parent, so their types match the test's own.
				return c != null ? c : name.startsWith("com.ez.") ? findClass(name) : super.loadClass(name, resolve);
			}
		}

		public Bundle getBundle() {
			return proxy(Bundle.class);
		}

		private <T> T proxy(Class<T> type) {
			// Proxies are defined in the parent loader, which is where the OSGi interfaces are
			// loaded from.
			return type.cast(Proxy.newProxyInstance(getParent(), new Class<?>[] { type }, this));
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getBundleContext":
				return proxy(BundleContext.class);
			case "getServiceReference":
				return proxy(ServiceReference.class);
			default:
				// Every other method, getService among them, answers with service, so any lookup
				// reaches the planted MFConnectionService.
				return service;
			}
		}
	}
}
