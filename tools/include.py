#!/usr/bin/env python3
"""Copies what include.txt names from src/main/java into target/src, the folder that kotlinc and javac compile.
Everything under stubs/ (the stand-ins for outside code) is copied too. A line names a folder (its files, not its subfolders), a folder ending in /** (with its subfolders) or one file;
'#' starts a comment; a line '-PATH' takes a file back out of a folder named above it.
usage: include.py BASEDIR"""
import os, shutil, sys
base = sys.argv[1]
src, out = os.path.join(base, 'src/main/java'), os.path.join(base, 'target/src')
want, drop = set(), set()
for n, line in enumerate(open(os.path.join(base, 'include.txt')), 1):
    line = line.split('#')[0].strip()
    if not line: continue
    if line.startswith('-'): drop.add(line[1:].strip()); continue
    path = os.path.join(src, line.rstrip('*').rstrip('/'))
    if line.endswith('/**'):
        for root, _, names in os.walk(path):
            want.update(os.path.relpath(os.path.join(root, f), src) for f in names)
    elif os.path.isdir(path):
        want.update(os.path.relpath(os.path.join(path, f), src) for f in os.listdir(path) if os.path.isfile(os.path.join(path, f)))
    elif os.path.isfile(path): want.add(line)
    else: sys.exit(f"include.txt:{n}: no such file or folder: {line}")
want = {w: os.path.join(src, w) for w in want if w.endswith(('.kt', '.java')) and w not in drop}
stubs = os.path.join(base, 'stubs')
for root, _, names in os.walk(stubs):
    want.update({os.path.relpath(os.path.join(root, f), stubs): os.path.join(root, f) for f in names if f.endswith(('.kt', '.java'))})
have = set()
for root, _, names in os.walk(out):
    have.update(os.path.relpath(os.path.join(root, f), out) for f in names)
for f in have - want.keys(): os.remove(os.path.join(out, f))
for f, s in want.items():
    d = os.path.join(out, f)
    if f in have and os.path.getmtime(d) >= os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s): continue
    os.makedirs(os.path.dirname(d), exist_ok=True); shutil.copy2(s, d)
print(f"include: {len(want)} source files in target/src")
