#!/usr/bin/env python3
"""compile-set.py: the compile set is the import closure of the classes in tools/start-classes.txt (with the
_ViewBindings ButterKnife finds by name); rewrites the compiler's <excludes> in pom.xml with every other file under
src/main/java (whole folders folded to dir/**) and prints the own classes that are referenced but missing.
Run from the repository's root when a part joins the build: python3 tools/compile-set.py"""
import os, re, sys
repo = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root = os.path.join(repo, 'src/main/java')
files={}
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            p=os.path.join(d,f); fq=os.path.relpath(p,root)[:-5].replace('/','.')
            files[fq]=p
bypkg={}
for fq in files:
    pk,_,n=fq.rpartition('.'); bypkg.setdefault(pk,{})[n]=fq
missing=set()
def refs(fq):
    src=open(files[fq],encoding='utf-8',errors='replace').read()
    pk=fq.rpartition('.')[0]
    out=set()
    imps=re.findall(r'^import\s+(static\s+)?([\w.]+)(\.\*)?;',src,re.M)
    # a name that only a comment mentions is no reference
    names=set(re.findall(r'\b([A-Z]\w*)\b',re.sub(r'/\*.*?\*/|(?:^|(?<=\s))//[^\n]*','',src,flags=re.S|re.M)))
    for st,name,star in imps:
        if star:
            for n,f in bypkg.get(name,{}).items():
                if n in names: out.add(f)
        else:
            if st: name=name.rpartition('.')[0]
            # strip nested
            parts=name.split('.')
            for i in range(len(parts),0,-1):
                c='.'.join(parts[:i])
                if c in files: out.add(c); break
            else:
                if name.startswith(('com.alribex','com.sellano','com.fenretra','com.app.','com.maning')): missing.add(name)
    for n in names:
        if n in bypkg.get(pk,{}): out.add(bypkg[pk][n])
    out.discard(fq)
    return out
starts = [l.strip() for l in open(os.path.join(repo, 'tools/start-classes.txt')) if l.strip() and not l.startswith('#')]
seen = set(); stack = [s for s in starts if s in files]
missing |= set(s for s in starts if s not in files)
while stack:
    f = stack.pop()
    if f in seen: continue
    seen.add(f)
    stack.extend(refs(f) - seen)
    # ButterKnife finds X_ViewBinding (and X$Inner_ViewBinding) by name at run time: they come with X
    pk, _, n = f.rpartition('.')
    for m, g in bypkg.get(pk, {}).items():
        if m.endswith('_ViewBinding') and (m == n + '_ViewBinding' or m.startswith(n + '$')) and g not in seen:
            stack.append(g)
keep = set(os.path.relpath(files[f], root) for f in seen)
allf = [os.path.relpath(p, root) for p in files.values()]
def dir_has_keep(d):
    # excludes apply to every source root: never fold a folder that stubs/lib also has
    return any(k.startswith(d + '/') for k in keep) or os.path.isdir(os.path.join(repo, 'stubs/lib', d))
res = []; done = set()
for f in sorted(f for f in allf if f not in keep):
    parts = f.split('/'); folded = None
    for i in range(1, len(parts)):
        d = '/'.join(parts[:i])
        if not dir_has_keep(d): folded = d; break
    if folded:
        if folded not in done: done.add(folded); res.append(folded + '/**')
    else:
        res.append(f)
pom = open(os.path.join(repo, 'pom.xml')).read()
block = '<excludes>\n' + ''.join('            <exclude>%s</exclude>\n' % e for e in res) + '          </excludes>'
pom = re.sub(r'(files that do not compile yet[^\n]*\n\s*)<excludes>.*?</excludes>', lambda m: m.group(1) + block, pom, count=1, flags=re.S)
open(os.path.join(repo, 'pom.xml'), 'w').write(pom)
print('compile set: %d files; %d exclude entries' % (len(keep), len(res)))
print('missing own classes: ' + ' '.join(sorted(m for m in missing if not m.endswith('.R'))))
