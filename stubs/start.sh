#!/usr/bin/env bash
# Starts the stand-in account and payment server, then runs LauncherExample under Robolectric (the
# host): the launcher opens the game, and the example plays the native game's part.
set -e
cd "$(dirname "$0")/.."
mvn -B -q compile
java -cp target/classes standin.server.StandInServer 18080 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B test -Dtest=LauncherExample -Dsurefire.failIfNoSpecifiedTests=false
