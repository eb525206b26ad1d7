#!/bin/bash
# Unpacks classes.jar and libs/*.jar of each copied AAR: compile-scope AARs into target/classes
# (the main jar), runtime-scope ones into target/test-classes (the test-jar).
set -e
T="$1"
for pair in aar-compile:classes aar-runtime:test-classes; do
  src="$T/${pair%%:*}"; dst="$T/${pair##*:}"
  mkdir -p "$dst"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$dst" 2>/dev/null || true
    done
    rm -rf "$tmp"
  done
done
