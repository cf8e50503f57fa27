package com.ez.mainframe.projects.info;

import com.ez.ezsource.connection.LockType;

import java.util.concurrent.ExecutionException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Gives access to one project's repository.
 */
public interface IMFProjectHandler {

	/**
	 * Runs the runnable on a connection to the project's repository, holding the project's lock
	 * of the given type until it ends.
	 *
	 * @param owner the one taking the lock (callers pass the handler itself)
	 * @throws InterruptedException when the thread is interrupted while waiting for the lock
	 * @throws ExecutionException when the repository cannot be reached or the runnable fails
	 */
	void executeWithLock(Object owner, IMFRunnable runnable, LockType lockType, IProgressMonitor monitor)
			throws InterruptedException, ExecutionException;
}
