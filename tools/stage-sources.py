#!/usr/bin/env python3
"""Stages the sources that the build compiles, and names the packages that need a generated R.

Usage: stage-sources.py ROOT OUT_DIR R_PACKAGES_FILE    (run by tools/android-prepare.sh)
       stage-sources.py ROOT --count                    (prints the 'N of M' line only)

- A first-commit file under src/main/java is compiled when build-files.txt matches it (globs, ** = any depth);
  a first-commit R file (R.java, R$x.java, R.N.java, R$x.N.java) never is: aapt2 generates its twin.
- Every other file under src/main/java (a new file) is compiled.
- R packages: each package whose compiled code reads an R class (own package, import or qualified use).
"""
import os, re, shutil, subprocess, sys

JAVA = 'src/main/java/'
R_FILE = re.compile(r'/R(\$\w+)?(\.\d+)?\.java$')
TYPES = ('anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|'
         'mipmap|plurals|raw|string|style|styleable|transition|xml')
OWN_R = re.compile(r'(?<![\w.])R\.(' + TYPES + r')\b')
IMPORT_R = re.compile(r'^import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$', re.M)
QUALIFIED_R = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(' + TYPES + r')\b')
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)


def glob_regex(pattern):
    out = ''
    i = 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif pattern.startswith('**', i):
            out += '.*'; i += 2
        elif pattern[i] == '*':
            out += '[^/]*'; i += 1
        elif pattern[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    return re.compile(out + '$')


def first_commit_files(root):
    def git(*args):
        return subprocess.run(['git', '-C', root, *args], capture_output=True, text=True, check=True).stdout
    try:
        first = git('rev-list', '--max-parents=0', 'HEAD').split()[-1]
    except subprocess.CalledProcessError:
        first = '498d7fc802e391dd04f6ea4e9007b8b3ebc9c2e3'
    return {p for p in git('ls-tree', '-r', '--name-only', first, '--', JAVA).splitlines()}


def select(root):
    first = first_commit_files(root)
    with open(os.path.join(root, 'build-files.txt')) as f:
        patterns = [glob_regex(l.strip()) for l in f if l.strip() and not l.startswith('#')]
    now = []
    for d, _, files in os.walk(os.path.join(root, JAVA)):
        for n in files:
            now.append(os.path.relpath(os.path.join(d, n), root).replace(os.sep, '/'))
    chosen = []
    for p in sorted(now):
        if not p.endswith(('.kt', '.java')):
            continue
        if p in first:
            if R_FILE.search(p) or not any(r.match(p) for r in patterns):
                continue
        chosen.append(p)
    return first, chosen


def r_packages(root, chosen):
    pkgs = set()
    for p in chosen:
        with open(os.path.join(root, p), encoding='utf-8', errors='replace') as f:
            text = f.read()
        pkgs.update(IMPORT_R.findall(text))
        pkgs.update(m[0] for m in QUALIFIED_R.findall(text))
        m = PACKAGE.search(text)
        if m and OWN_R.search(text):
            pkgs.add(m.group(1))
    # android.R is the framework's: an app R in package android would hide it
    return sorted(pkgs - {'android'})


def count_line(first, chosen, pkgs):
    sources = [p for p in first if p.endswith(('.kt', '.java'))]
    chosen = set(chosen)
    n = 0
    for p in sources:
        if R_FILE.search(p):
            n += os.path.dirname(p)[len(JAVA):].replace('/', '.') in pkgs
        else:
            n += p in chosen
    return f'{n} of {len(sources)} first-commit source files in the build'


def main():
    root = os.path.abspath(sys.argv[1])
    first, chosen = select(root)
    pkgs = r_packages(root, chosen)
    if sys.argv[2] == '--count':
        print(count_line(first, chosen, pkgs))
        return
    out, pkg_file = sys.argv[2], sys.argv[3]
    shutil.rmtree(out, ignore_errors=True)
    for p in chosen:
        dest = os.path.join(out, p[len(JAVA):])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(root, p), dest)
    with open(pkg_file, 'w') as f:
        f.write('\n'.join(pkgs) + '\n')
    print('stage-sources: ' + count_line(first, chosen, pkgs))


if __name__ == '__main__':
    main()
