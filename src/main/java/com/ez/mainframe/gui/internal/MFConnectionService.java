/*
 * Hands out one ProjectHandler per project name, created on first request and kept for the
 * service's life, so all callers on a project share one lock. executeWithLock takes that lock,
 * opens a fresh JDBC connection, runs the runnable with it, closes it and only then releases the
 * lock; each call gets its own connection.
 */
package com.ez.mainframe.gui.internal;

import com.ez.ezsource.connection.EZSourceConnection;
import com.ez.ezsource.connection.LockType;
import com.ez.mainframe.projects.info.IMFConnectionService;
import com.ez.mainframe.projects.info.IMFProjectHandler;
import com.ez.mainframe.projects.info.IMFRunnable;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The plug-in's connection service: every project's repository is the PostgreSQL database named by
 * the system properties ez.repository.url, ez.repository.user and ez.repository.password. Each
 * project has one read-write lock: Shared takes its read lock, Exclusive its write lock.
 */
public class MFConnectionService implements IMFConnectionService {

	private final Map<String, IMFProjectHandler> handlers = new ConcurrentHashMap<String, IMFProjectHandler>();

	public IMFProjectHandler getProjectHandler(String projectName, IProgressMonitor monitor) {
		// computeIfAbsent makes creation atomic, so two threads asking for a new project get the
		// same handler. The monitor is not used.
		return handlers.computeIfAbsent(projectName, name -> new ProjectHandler());
	}

	private static Connection connect() throws SQLException {
		Properties props = new Properties();
		props.setProperty("user", System.getProperty("ez.repository.user", "ezsource"));
		props.setProperty("password", System.getProperty("ez.repository.password", "ezsource"));
		return new org.postgresql.Driver().connect(
				System.getProperty("ez.repository.url", "jdbc:postgresql://localhost:5432/ezsource"), props);
	}

	private static class ProjectHandler implements IMFProjectHandler {

		private final ReadWriteLock lock = new ReentrantReadWriteLock();

		public void executeWithLock(Object owner, IMFRunnable runnable, LockType lockType, IProgressMonitor monitor)
				throws InterruptedException, ExecutionException {
			// Any value other than Shared, null included, takes the write lock.
			Lock l = lockType == LockType.Shared ? lock.readLock() : lock.writeLock();
			// The lock is taken before the try, so an interrupt while waiting throws
			// InterruptedException without the finally unlocking a lock that was never held.
			l.lockInterruptibly();
			try (Connection conn = connect()) {
				runnable.run(new EZSourceConnection(conn), monitor);
			} catch (SQLException | RuntimeException e) {
				// Failures to connect and runtime errors from the runnable both reach the caller
				// as ExecutionException with the cause kept; try-with-resources has already closed
				// the connection here.
				throw new ExecutionException(e);
			} finally {
				l.unlock();
			}
		}
	}
}
