#!/usr/bin/env python3
"""Keeps build/not-yet.txt: compiles, moves the first-commit files that fail to the list, and repeats
until the build compiles. With --retry, it first takes every listed file back in, to find those that
compile now, and also moves at once the files that use a declaration that stands only in listed files.
Usage: python3 build/triage.py [--retry] [maven args...]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build/not-yet.txt')
SRC = 'src/main/java/'
HEADER = '# First-commit files under src/main/java that are not yet in the build, one path a line.\n'
KT_DECL = re.compile(r'^(?:(?:public|internal|data|sealed|abstract|open|enum|annotation|inline|value|'
                     r'inner|fun|const|lateinit|suspend|infix|operator|tailrec|external|expect|actual)\s+)*'
                     r'(?:class|interface|object|fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', re.M)
JAVA_DECL = re.compile(r'^public\s+(?:(?:final|abstract|static)\s+)*(?:class|interface|enum|@interface)\s+(\w+)', re.M)


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}


def write_list(paths):
    with open(LIST, 'w') as f:
        f.write(HEADER + ''.join(p + '\n' for p in sorted(paths)))


def first_commit_files():
    root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                          text=True).stdout.split()[-1]
    out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, SRC], cwd=ROOT, capture_output=True, text=True)
    return {p for p in out.stdout.split('\n') if p}


def scan():
    info = {}
    for d, _, files in [w for top in (SRC, 'stubs') for w in os.walk(os.path.join(ROOT, top))]:
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            decl = JAVA_DECL if f.endswith('.java') else KT_DECL
            info[os.path.relpath(path, ROOT)] = (pkg.group(1) if pkg else '', set(decl.findall(text)), text)
    return info


def close_over(out, info):
    """Adds the files that use a name declared only in listed files."""
    while True:
        declared = {}
        for p, (pkg, names, _) in info.items():
            for n in names:
                declared.setdefault((pkg, n), set()).add(p)
        gone = {}
        for (gpkg, n), ps in declared.items():
            if ps <= out:
                gone.setdefault(n, set()).add(gpkg)
        added = set()
        for p, (pkg, _, text) in info.items():
            if p in out:
                continue
            hits = set(re.findall(r'\w+', text)) & gone.keys()
            if not hits:
                continue
            imports = set(re.findall(r'^import\s+(?:static\s+)?([\w.]+)', text, re.M))
            if any(gpkg + '.' + n in imports or gpkg + '.' + n in text
                   or (gpkg == pkg and not any(i.endswith('.' + n) for i in imports))
                   for n in hits for gpkg in gone[n]):
                added.add(p)
        if not added:
            return out
        out |= added


def compile_errors(args):
    r = subprocess.run(['mvn', '-B', '-q'] + args + ['compile'], cwd=ROOT, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(ROOT, 'target/triage.log'), 'w').write(log)
    failing = set(re.findall(r'file://\S*/target/src-in/(\S+?\.kt):\d+', log))
    failing |= set(re.findall(r'/target/src-in/(\S+?\.java):\[\d+', log))
    return r.returncode, {SRC + f for f in failing}, log


def main():
    args = [a for a in sys.argv[1:] if a != '--retry']
    first = first_commit_files()
    out = read_list()
    info = scan()
    retry = '--retry' in sys.argv
    if retry:
        out = close_over(set(), info) & first
    while True:
        write_list(out)
        rc, failing, log = compile_errors(args)
        print(f'listed {len(out)}; failing now {len(failing)}; rc {rc}', flush=True)
        if rc == 0:
            return
        new = (failing & first) - out
        if not new:
            sys.stderr.write(log[-5000:])
            sys.exit('the build fails outside the first-commit files')
        out = (close_over(out | new, info) if retry else out | new) & first


if __name__ == '__main__':
    main()
