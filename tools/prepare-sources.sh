#!/bin/bash
# Copies src/main/java into target/java, less the files that not-built.txt names (one path a line,
# relative to src/main/java; a path ending in / names a folder; text after # is the reason).
set -e
T="$1"; TOP="$(cd "$(dirname "$0")/.." && pwd)"
rm -rf "$T/java"; mkdir -p "$T/java"
python3 - "$TOP/src/main/java" "$T/java" "$TOP/not-built.txt" <<'PY'
import os, shutil, sys
src, dst, listing = sys.argv[1:]
files, dirs = set(), []
for line in open(listing):
    p = line.split("#")[0].strip()
    if p.endswith("/"):
        dirs.append(p)
    elif p:
        files.add(p)
n = 0
for root, _, names in os.walk(src):
    rel = os.path.relpath(root, src)
    rel = "" if rel == "." else rel + "/"
    if any(rel.startswith(d) for d in dirs):
        continue
    for f in names:
        if rel + f not in files:
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(dst, rel, f))
            n += 1
print("prepare-sources: %d files in the build" % n)
PY
