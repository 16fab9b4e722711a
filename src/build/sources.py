#!/usr/bin/env python3
"""sources.py BASEDIR OUT: copy the files of src/main/java that the build compiles into OUT.
src/build/sources.txt picks them: each line '+PREFIX' takes, '-PREFIX' leaves out the files whose path under
src/main/java starts with PREFIX ('+' alone: every file); the last line that matches a file decides. '#' starts a comment."""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
rules = []
for line in open(os.path.join(base, 'src', 'build', 'sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        rules.append((line[0] == '+', line[1:].strip()))
if os.path.exists(out):
    shutil.rmtree(out)
n = 0
for root, _, files in os.walk(src):
    for fn in files:
        rel = os.path.relpath(os.path.join(root, fn), src).replace(os.sep, '/')
        take = False
        for plus, prefix in rules:
            if rel.startswith(prefix):
                take = plus
        if take:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
            n += 1
print(f'sources.py: {n} files built')
