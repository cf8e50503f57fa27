package com.ez.ezsource.connection;

/**
 * The database server that holds a repository.
 */
public enum ServerType {
	PostgreSQL
}
