#!/usr/bin/env python3
"""Write values/public.xml so that aapt2 keeps the resource ids of the first commit's R classes.

Usage: python3 tools/gen-public.py --java src/main/java --res src/main/res \
           --out target/generated-res/values/public.xml --report target/public-report.txt

The first commit's R files (R.java, R$string.java, R$style.2.java, R.2.java, ...) are not compiled:
aapt2 makes R from src/main/res. For each resource that src/main/res defines, the id those R files give
is pinned with <public type=".." name=".." id=".."/>, when all modules give the same id. Within a type
only the type byte most of its candidates use is kept, two types never share a type byte and two pins
never share an id. The report lists every resource of src/main/res left unpinned, with the reason.
"""
import argparse
import os
import re
import sys
import xml.etree.ElementTree as ET
from collections import Counter, defaultdict

# res/<dir> types whose files are resources (name = file name up to its first dot)
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu',
              'mipmap', 'navigation', 'raw', 'transition', 'xml'}
# values tags that define a resource of the type named like the tag
VALUE_TAGS = {'string', 'color', 'dimen', 'bool', 'integer', 'fraction', 'plurals', 'style', 'drawable', 'id'}
ARRAY_TAGS = {'array', 'string-array', 'integer-array'}

R_FILE = re.compile(r'R(\$[A-Za-z_]\w*)?(\.\d+)?\.java$')
JAVA_NOISE = re.compile(r'"(?:\\.|[^"\\\n])*"|/\*.*?\*/|//[^\n]*', re.S)
JAVA_SPLIT = re.compile(r'([{};])')
JAVA_CLASS = re.compile(r'\bclass\s+([\w$]+)')
JAVA_PACKAGE = re.compile(r'^\s*package\s+([\w.]+)\s*$')
XML_COMMENT = re.compile(r'<!--.*?-->', re.S)
ID_NAME = r'@\+id/([A-Za-z_][\w.]*)'
PLUS_ID_ATTR = re.compile(r'=\s*(["\'])\s*%s\s*\1' % ID_NAME)  # aapt2 takes ids from whole attribute values
PLUS_ID_TEXT = re.compile(r'\s*%s\s*' % ID_NAME)  # ... and in values files from whole element texts


def field_name(name):
    """The name aapt2 gives the R field of a resource."""
    return re.sub(r'[.:-]', '_', name)


def read_r_files(java_dir):
    """{(type, field): {id: set(modules)}} from every R file under java_dir; a module is the file's package."""
    ids = defaultdict(lambda: defaultdict(set))
    for top, dirs, files in os.walk(java_dir):
        dirs.sort()
        for f in sorted(files):
            if not R_FILE.match(f):
                continue
            with open(os.path.join(top, f), encoding='utf-8', errors='replace') as h:
                text = JAVA_NOISE.sub(lambda m: m.group(0) if m.group(0)[0] == '"' else ' ', h.read())
            module, stack = '?', []
            parts = JAVA_SPLIT.split(text)  # statement, delimiter, statement, delimiter, ...
            for i in range(1, len(parts), 2):
                chunk, delim = parts[i - 1], parts[i]
                if delim == '{':
                    m = JAVA_CLASS.search(chunk)  # else a method, static block or array initialiser
                    stack.append(m.group(1) if m else stack[-1] if stack else None)
                elif delim == '}':
                    if stack:
                        stack.pop()
                elif '=' not in chunk:
                    m = JAVA_PACKAGE.match(chunk)
                    if m:
                        module = m.group(1)
                elif stack and stack[-1]:
                    cls = stack[-1]
                    rtype = cls[2:] if cls.startswith('R$') else (cls if cls != 'R' and len(stack) > 1 else None)
                    if not rtype or rtype == 'styleable':
                        continue
                    for decl in chunk.split(','):  # [modifiers type] name = number
                        lhs, _, num = decl.partition('=')
                        lhs = lhs.split()
                        try:
                            value = int(num, 0)
                        except ValueError:
                            continue
                        if lhs and lhs[-1].isidentifier() and value >> 24 == 0x7f and value >> 16 & 0xff:
                            ids[(rtype, lhs[-1])][value].add(module)
    return ids


def read_res(res_dir, skip):
    """{(type, name)} that res_dir defines."""
    found = set()
    if not os.path.isdir(res_dir):
        return found
    for d in sorted(os.listdir(res_dir)):
        path = os.path.join(res_dir, d)
        if d.startswith('.') or not os.path.isdir(path):
            continue
        dtype = d.split('-', 1)[0]
        for top, dirs, files in os.walk(path):
            dirs.sort()
            for f in sorted(files):
                fp = os.path.join(top, f)
                if f.startswith('.') or os.path.abspath(fp) == skip:
                    continue
                if dtype == 'values':
                    if f.endswith('.xml') and f != 'public.xml':
                        read_values(fp, found)
                    continue
                if dtype not in FILE_TYPES or top != path:
                    continue
                found.add((dtype, f.split('.', 1)[0]))
                if f.endswith('.xml') and dtype != 'raw':
                    with open(fp, encoding='utf-8', errors='replace') as h:
                        found.update(('id', n) for q, n in PLUS_ID_ATTR.findall(XML_COMMENT.sub('', h.read())))
    return found


def local(tag):
    return tag.rsplit('}', 1)[-1] if isinstance(tag, str) else ''


def read_values(path, found):
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as e:
        print('gen-public: %s: %s (skipped)' % (path, e), file=sys.stderr)
        return
    for el in root.iter():
        m = PLUS_ID_TEXT.fullmatch(el.text or '')
        if m:
            found.add(('id', m.group(1)))
    for el in root:
        tag, name = local(el.tag), el.get('name')
        if not name or ':' in name:
            continue
        if tag == 'attr':
            read_attr(el, found, True)
        elif tag in VALUE_TAGS:
            found.add((tag, name))
        elif tag in ARRAY_TAGS:
            found.add(('array', name))
        elif tag == 'item' and el.get('type'):
            found.add((el.get('type'), name))
        elif tag == 'declare-styleable':
            for a in el:
                if local(a.tag) == 'attr' and a.get('name') and ':' not in a.get('name'):
                    read_attr(a, found, False)
        elif tag in FILE_TYPES:
            found.add((tag, name))


def read_attr(el, found, top):
    """An <attr> at the top or with a format or values defines the attr; its enum/flag values are ids."""
    values = [v.get('name') for v in el if local(v.tag) in ('enum', 'flag') and v.get('name')]
    if top or el.get('format') or values:
        found.add(('attr', el.get('name')))
    found.update(('id', v) for v in values)


def hexid(v):
    return '0x%08x' % v


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--java', required=True, help='source root holding the first commit\'s R files')
    ap.add_argument('--res', required=True, help='the app\'s res dir')
    ap.add_argument('--out', required=True, help='public.xml to write (in a values/ dir)')
    ap.add_argument('--report', required=True, help='text file listing the resources left unpinned')
    a = ap.parse_args()

    res = read_res(a.res, os.path.abspath(a.out))
    by_field = defaultdict(list)  # (type, R field) -> res names
    for t, n in res:
        by_field[(t, field_name(n))].append(n)
    given = read_r_files(a.java)

    left = []  # (type, name, reason)
    cand = {}  # (type, name) -> (id, number of modules)
    for (t, f), names in sorted(by_field.items()):
        if len(names) > 1:
            for n in sorted(names):
                left.append((t, n, 'R field %s is shared by %s' % (f, ', '.join(sorted(names)))))
            continue
        n, vals = names[0], given.get((t, f))
        if not vals:
            left.append((t, n, 'no id in the R files'))
        elif len(vals) > 1:
            left.append((t, n, 'disagreeing ids: ' + '; '.join(
                '%s in %s' % (hexid(v), ','.join(sorted(ms))) for v, ms in sorted(vals.items()))))
        else:
            (v, ms), = vals.items()
            cand[(t, n)] = (v, len(ms))

    # one type byte per type, no byte for two types: greedily give the largest (type, byte) groups first
    groups = Counter((t, v >> 16 & 0xff) for (t, n), (v, _) in cand.items())
    type_byte, taken = {}, {}
    for (t, b), c in sorted(groups.items(), key=lambda x: (-x[1], x[0])):
        if t not in type_byte and b not in taken:
            type_byte[t], taken[b] = b, t
    pins = {}
    for (t, n), (v, k) in sorted(cand.items()):
        b = v >> 16 & 0xff
        if type_byte.get(t) == b:
            pins[(t, n)] = (v, k)
        elif b in taken:
            left.append((t, n, 'type byte clash: %s; 0x%02x is %s\'s' % (hexid(v), b, taken[b])))
        else:
            left.append((t, n, 'type byte clash: %s; %s uses 0x%02x' % (hexid(v), t, type_byte[t])))

    # one resource per id: the one more modules give it, then the first by name
    owner = {}
    for (t, n), (v, k) in sorted(pins.items(), key=lambda x: (-x[1][1], x[0])):
        if v in owner:
            left.append((t, n, 'id clash: %s is %s %s\'s' % ((hexid(v),) + owner[v])))
        else:
            owner[v] = (t, n)

    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Generated by tools/gen-public.py from the first commit\'s R files; do not edit. -->']
    if owner:
        lines.append('<resources>')
        for v, (t, n) in sorted(owner.items(), key=lambda x: (x[1][0], x[0])):
            lines.append('    <public type="%s" name="%s" id="%s"/>' % (t, n, hexid(v)))
        lines.append('</resources>')
    else:
        lines.append('<resources/>')
    write_if_changed(a.out, '\n'.join(lines) + '\n')
    write_if_changed(a.report, ''.join('%s %s: %s\n' % x for x in sorted(left)))
    print('gen-public: %d of %d resources pinned, %d left out (see %s)'
          % (len(owner), len(res), len(left), a.report))


def write_if_changed(path, text):
    """Keeps the file's time stamp when nothing changed, so the build's resource compile stays up to date."""
    try:
        with open(path, encoding='utf-8') as h:
            if h.read() == text:
                return
    except OSError:
        pass
    os.makedirs(os.path.dirname(os.path.abspath(path)), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as h:
        h.write(text)


if __name__ == '__main__':
    main()
