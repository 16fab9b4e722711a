#!/usr/bin/env python3
"""fixpoint.py REPO [PREFIX...] (src/build/fixpoint.py): find the largest set of src/main/java files that compiles, by compiling and
leaving out every file that shows an error, until the build passes. Writes REPO/src/build/sources.txt
('+' then one '-path' per file left out) and the logs REPO/target/fixlog<N>.txt.
With no PREFIX it starts from every file (slow: ~20 rounds). With PREFIXes (paths under src/main/java, or their
starts, e.g. app/ui/binding/) it starts from what sources.txt leaves out now, less the files under those prefixes."""
import subprocess, re, os, sys, time
base = os.path.abspath(sys.argv[1])
st = os.path.join(base, 'src/build/sources.txt')
excl = set()
prefixes = sys.argv[2:]
if prefixes:
    excl = {l[1:].strip() for l in open(st) if l.startswith('-')}
    excl = {e for e in excl if not any(e.startswith(p) for p in prefixes)}
os.makedirs(os.path.join(base, 'target'), exist_ok=True)
for it in range(60):
    with open(st, 'w') as f:
        f.write('+\n' + ''.join(f'-{e}\n' for e in sorted(excl)))
    t = time.time()
    r = subprocess.run(['mvn', '-o', '-q', '-B', '-DskipTests', 'compile'], cwd=base, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(base, f'target/fixlog{it}.txt'), 'w').write(out)
    files = set(m.group(1) for m in re.finditer(r'generated-sources/app/([^\s:\]\[]+\.(?:kt|java))', out))
    print(f'iteration {it}: {int(time.time()-t)}s, rc {r.returncode}, files with errors {len(files)}, left out {len(excl)}', flush=True)
    if r.returncode == 0:
        break
    if not files:
        print(out[-3000:]); sys.exit(1)
    excl |= files
total = sum(len(fs) for _, _, fs in os.walk(os.path.join(base, 'src/main/java')))
print(f'compiles: {total-len(excl)} of {total} files')
