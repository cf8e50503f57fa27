package com.ez.ezsource.connection;

/**
 * How a project's repository is locked while work runs on it.
 */
public enum LockType {
	/** Many readers at once. */
	Shared,
	/** One writer alone. */
	Exclusive
}
