#!/usr/bin/env bash
# The start command: builds, starts the backend stand-in (stubs/server) on 127.0.0.1 and the app under
# Robolectric with api.host pointing at it, prints the shown screen and its texts, saves target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile "$@"
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
