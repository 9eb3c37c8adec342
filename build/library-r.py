"""Writes <package>.R for each library that has a non-empty R.txt, with the merged ids.

Usage: library-r.py MERGED_R_TXT GEN_DIR AAR_DIR...
"""
import os
import sys

merged_txt, gen, libs = sys.argv[1], sys.argv[2], sys.argv[3:]


def read(path):
    rows = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


merged = read(merged_txt)
done = set()
for lib in libs:
    r_txt, pkg_file = os.path.join(lib, 'R.txt'), os.path.join(lib, 'package')
    if not (os.path.isfile(r_txt) and os.path.getsize(r_txt) and os.path.isfile(pkg_file)):
        continue
    pkg = open(pkg_file).read().strip()
    if not pkg or pkg in done or pkg == 'pt.sapo.mobile.android.newsstand':
        continue
    done.add(pkg)
    classes = {}
    for (kind, name) in read(r_txt):
        if (kind, name) in merged:
            jtype, value = merged[(kind, name)]
            classes.setdefault(kind, []).append(
                '    public static %s %s = %s;' % (jtype, name, value))
    out = ['package %s;' % pkg, '', 'public final class R {']
    for kind in sorted(classes):
        out.append('  public static final class %s {' % kind)
        out.extend(sorted(classes[kind]))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')
