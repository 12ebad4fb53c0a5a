#!/bin/sh
# Stand-in for the game's leaderboard server, not the real one: serves players.json beside this
# file at http://127.0.0.1:8080/players.json, the URL in src/main/res/values/strings.xml.
exec python3 -m http.server --bind 127.0.0.1 8080 --directory "$(dirname "$0")"
