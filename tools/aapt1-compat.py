#!/usr/bin/env python3
"""Rewrite AAR res/ folders (written for aapt2) so that aapt v1 accepts them. In place, idempotent.
   - <id name="x"/>                        -> <item type="id" name="x"/>
   - <macro name="m">v</macro>             -> removed; every @macro/m reference is replaced by v
   - <attr format=".." name="android:x"/>  -> <attr name="android:x"/>   (format on a framework attr = redefinition for aapt v1)
   - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
   - "@id/x" in layouts etc.               -> "@+id/x"  (forward references)
usage: aapt1-compat.py DIR...   (each DIR is a res folder)"""
import os, re, sys
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID2 = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
FWATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+name="(android:[^"]+)"|name="(android:[^"]+)"\s+format="[^"]*")')
dirs = sys.argv[1:]
macros, files = {}, []
for d in dirs:
    for root, _, names in os.walk(d):
        for n in names:
            if n.endswith('.xml'): files.append(os.path.join(root, n))
texts = {}
for f in files:
    t = open(f, encoding='utf-8').read()
    texts[f] = t
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        for name, val in MACRO.findall(t): macros[name] = val.strip()
def unmacro(v, depth=0):
    m = re.fullmatch(r'@macro/(.+)', v)
    return unmacro(macros[m.group(1)], depth + 1) if m and m.group(1) in macros and depth < 10 else v
changed = 0
for f, t in texts.items():
    o = t
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = MACRO.sub('', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = ID.sub(r'<item type="id" name="\1"/>', t)
        t = ID2.sub(r'<item type="id" name="\1"/>', t)
        t = FWATTR.sub(lambda m: '<attr name="%s"' % (m.group(1) or m.group(2)), t)
    else:
        # aapt v1 rejects forward references to ids created later in the same file by @+id
        t = t.replace('"@id/', '"@+id/')
    if '@macro/' in t:
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: unmacro('@macro/' + m.group(1)), t)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t); changed += 1
# exoplayer-ui 2.x and media3-ui define the same top-level attrs with other formats; aapt v1 rejects the second:
# the exoplayer-ui copies go, its styleables then take media3's definitions
TOPATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+name="([^"]+)"\s*(?:/>|>.*?</attr>)|name="([^"]+)"\s*>.*?</attr>)\s*', re.S)
media3 = {m for f, t in texts.items() if '/media3-ui-' in f and '/values/' in f for m in TOPATTR.findall(t) for m in m if m}
for f in texts:
    if '/exoplayer-ui-' in f and '/values/' in f:
        t = open(f, encoding='utf-8').read()
        n = TOPATTR.sub(lambda m: '' if (m.group(1) or m.group(2)) in media3 else m.group(0), t)
        if n != t: open(f, 'w', encoding='utf-8').write(n); changed += 1
print(f"aapt1-compat: {len(files)} xml files, {len(macros)} macros, {changed} rewritten")
