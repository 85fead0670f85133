#!/usr/bin/env bash
# Run as root: installs Debian's PostgreSQL if it is missing, starts its cluster and creates the
# role and the databases that application.yml and the tests name. Safe to run twice.
set -euo pipefail

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main status >/dev/null || pg_ctlcluster "$version" main start

psql_postgres() {
    runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"
}

[ "$(psql_postgres "SELECT 1 FROM pg_roles WHERE rolname = 'access_management'")" = 1 ] \
    || psql_postgres "CREATE ROLE access_management LOGIN PASSWORD 'access_management'"
for db in access_management access_management_test; do
    [ "$(psql_postgres "SELECT 1 FROM pg_database WHERE datname = '$db'")" = 1 ] \
        || psql_postgres "CREATE DATABASE $db OWNER access_management"
done
