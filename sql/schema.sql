-- The repository tables the plug-in reads. Safe to load again: existing tables are kept.

CREATE TABLE IF NOT EXISTS Applications (
	ApplicationID integer PRIMARY KEY,
	ApplicationName varchar(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS JCLPhysicalDataSet (
	DataSetID integer PRIMARY KEY,
	DataSetName varchar(255) NOT NULL,
	GenerationNumber integer NOT NULL DEFAULT 0,
	IsInstream integer NOT NULL DEFAULT 0
);

-- Names handed to a query, filled by the caller before it runs.
CREATE TABLE IF NOT EXISTS string_param_temp (
	Value varchar(255) NOT NULL
);
