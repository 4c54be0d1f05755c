#!/usr/bin/env python3
"""Recomputes pending.txt, the first-commit files the build leaves out (see README). Run from the
project folder after `mvn -B test` has run once (it builds offline).

  python3 tools/fixpoint.py [FILE...]   takes the named files out of pending.txt, then builds
                                        (mvn -o process-classes) and puts back every file that fails
                                        to compile or to rewrite, round after round, until the build
                                        passes; writes pending.txt with a reason for each file.
  python3 tools/fixpoint.py --all       the same from every file (split files stay out).
Project classes left in target/classes by earlier builds are removed before each round.
"""
import os, re, subprocess, sys, collections

root = os.getcwd()
args = sys.argv[1:]
def read_pending():
    out = collections.OrderedDict()
    for line in open('pending.txt'):
        s = line.rstrip('\n')
        if not s.strip():
            continue
        f, _, why = s.partition('#')
        out[f.strip()] = why.strip()
    return out

old = read_pending()
if '--all' in args:
    pending = collections.OrderedDict()
    # split files stay pending until merged
    for f, why in old.items():
        if re.search(r'\.\d\.java$', f):
            pending[f] = why
else:
    pending = collections.OrderedDict(old)
    tries = [a for a in args if not a.startswith('--')]
    for t in tries:
        pending.pop(t, None)

def write_pending(p):
    with open('pending.txt', 'w') as fh:
        for f in sorted(p):
            fh.write(f + '  # ' + p[f] + '\n')

# declared names -> file, for "needs pending"
decl = {}
for dp, dn, fn in os.walk('src/main/java'):
    for n in fn:
        if n.endswith('.java') or n.endswith('.kt'):
            path = os.path.join(dp, n)
            try:
                txt = open(path, encoding='utf-8').read()
            except Exception:
                continue
            for m in re.finditer(r'\b(?:class|interface|object|enum|typealias)\s+([A-Z]\w*)', txt):
                decl.setdefault(m.group(1), path)
            if n.endswith('.kt'):
                decl.setdefault(n[:-3] + 'Kt', path)

kt_err = re.compile(r'^\[ERROR\] file://(?:' + re.escape(root) + r'/)?target/src/(\S+?\.kt):\d+:\d+ (.*)$')
kt_err2 = re.compile(r'^\[ERROR\] file://\S*/target/src/(\S+?\.kt):\d+:\d+ (.*)$')
jv_err = re.compile(r'^(?:\S*/)?target/src/(\S+?\.java):\d+: error: (.*)$')

rnd = 0
while True:
    rnd += 1
    write_pending(pending)
    # project classes left in target/classes by earlier builds would let pending files' names resolve
    subprocess.call(['rm', '-rf', 'target/classes/app', 'target/classes/chat', 'target/classes/ui',
                     'target/classes/com/prisalin', 'target/classes/r8', 'target/classes/r8k',
                     'target/javac-classes'])
    log = '/tmp/fixpoint-%d-%d.log' % (os.getpid(), rnd)
    with open(log, 'w') as fh:
        rc = subprocess.call(['mvn', '-B', '-o', '-q', 'process-classes'], stdout=fh, stderr=subprocess.STDOUT)
    lines = open(log, encoding='utf-8', errors='replace').read().split('\n')
    errs = collections.defaultdict(list)
    for i, l in enumerate(lines):
        m = kt_err2.match(l)
        if m:
            errs['src/main/java/' + m.group(1)].append(m.group(2))
            continue
        m = jv_err.match(l)
        if m:
            msg = m.group(2)
            for k in range(i + 1, min(i + 4, len(lines))):
                s = lines[k].strip()
                if s.startswith('symbol:'):
                    msg += ' ' + s
                    break
            errs['src/main/java/' + m.group(1)].append(msg)
    print('round %d: rc=%d, %d failing files, %d pending' % (rnd, rc, len(errs), len(pending)), flush=True)
    if rc == 0:
        break
    for l in lines:
        m = re.search(r'rewriting (\S+)/[^/ ]+ \((\S+)\)', l)
        if m:
            errs['src/main/java/' + m.group(1) + '/' + m.group(2)].append('the R8 rewrite step fails on it (a mapping does not fit its call)')
    if not errs:
        print('build failed without file errors: see', log)
        sys.exit(1)
    for f, msgs in errs.items():
        miss, needs = [], []
        for msg in msgs:
            m = re.search(r"Unresolved reference '([A-Z]\w*)'", msg) or re.search(r'symbol:\s+(?:class|variable) ([A-Z]\w*)', msg)
            if m:
                n = m.group(1)
                if n in decl and decl[n] in pending and decl[n] != f:
                    if os.path.basename(decl[n]) not in needs:
                        needs.append(os.path.basename(decl[n]))
                elif n not in miss:
                    miss.append(n)
        if needs:
            why = 'needs pending ' + ', '.join(needs[:3])
            if miss:
                why += '; missing ' + ', '.join(miss[:3]) + (' ...' if len(miss) > 3 else '')
        elif miss:
            why = 'missing ' + ', '.join(miss[:3]) + (' ...' if len(miss) > 3 else '')
        else:
            why = re.sub(r'\s+', ' ', msgs[0])[:80]
        pending[f] = why
print('pending: %d (was %d)' % (len(pending), len(old)))
came = [f for f in old if f not in pending]
went = [f for f in pending if f not in old]
print('came out: %d; went in: %d' % (len(came), len(went)))
for f in went:
    print('  IN ', f, pending[f])
