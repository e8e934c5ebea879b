#!/usr/bin/env bash
# Starts the stand-in account and payment server, then runs an example under Robolectric (the host):
# LauncherExample (default) opens the launcher; GameExample plays the native game's part.
set -e
cd "$(dirname "$0")/.."
mvn -B -q compile
java -cp target/classes standin.server.StandInServer 18080 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B test -Dtest="${1:-LauncherExample}" -Dsurefire.failIfNoSpecifiedTests=false
