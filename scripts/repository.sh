#!/bin/sh
# Creates and starts the PostgreSQL repository the plug-in reads: role and database ezsource
# (password ezsource) on localhost:5432, with the tables of sql/schema.sql.
# Installing and starting PostgreSQL needs root; once it runs, only the schema is loaded.
set -e
cd "$(dirname "$0")/.."

repo() {
	PGPASSWORD=ezsource PGOPTIONS="-c client_min_messages=warning" psql -h localhost -p 5432 -U ezsource -d ezsource -v ON_ERROR_STOP=1 -q "$@"
}

if ! repo -c 'select 1' >/dev/null 2>&1; then
	if ! command -v pg_ctlcluster >/dev/null 2>&1; then
		apt-get update -q
		DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
	fi
	pg_lsclusters -h | while read -r version cluster port status rest; do
		[ "$status" = online ] || pg_ctlcluster "$version" "$cluster" start
	done
	pg_lsclusters -h | grep -q online || service postgresql start
	admin() {
		su postgres -c "psql -v ON_ERROR_STOP=1 -q -tA -c \"$1\""
	}
	[ -n "$(admin "select 1 from pg_roles where rolname = 'ezsource'")" ] ||
		admin "create role ezsource login password 'ezsource'"
	[ -n "$(admin "select 1 from pg_database where datname = 'ezsource'")" ] ||
		admin "create database ezsource owner ezsource"
fi

repo -f sql/schema.sql
echo "repository ready: jdbc:postgresql://localhost:5432/ezsource (user ezsource)"
