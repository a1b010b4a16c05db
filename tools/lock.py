#!/usr/bin/env python3
"""Gradle-style ("highest version wins") resolver over POMs in ~/.m2, for AAR-heavy Android deps.
Prints a flat <dependency> list (exact versions, correct type aar/jar, exclusions *:*) for the pom.
usage: lock.py roots.txt   (lines: group:artifact:version[:scope])"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS = ()  # nothing skipped
def vkey(v):
    out = []
    for x in re.split(r'[.\-]', v):
        out.append((1, int(x), '') if x.isdigit() else (0, 0, x))   # qualifiers sort below numbers
    return out + [(0.5, 0, '')]   # a release sorts above its own pre-releases (1.3.0 > 1.3.0-beta01)
def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    from concurrent.futures import ThreadPoolExecutor
    def get(gav):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', '-Dtransitive=false', '-Dartifact=%s:%s:%s:pom' % gav],
                       capture_output=True, text=True)
        if not os.path.exists(pom_path(*gav)): print("WARN missing pom %s:%s:%s" % gav, file=sys.stderr)
    with ThreadPoolExecutor(6) as ex: list(ex.map(get, gavs))
cache = {}
def parse(g, a, v):
    if (g, a, v) in cache: return cache[(g, a, v)]
    p = pom_path(g, a, v)
    if not os.path.exists(p): cache[(g, a, v)] = None; return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    par = root.find(NS + 'parent')
    if par is not None:
        pg, pa, pv = t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version')
        props['project.parent.version'] = pv
        pinfo = parse(pg, pa, pv) if os.path.exists(pom_path(pg, pa, pv)) else None
        if pinfo is None and not os.path.exists(pom_path(pg, pa, pv)): cache.pop((g, a, v), None); return ('NEED', (pg, pa, pv))
        if pinfo and pinfo != 'NEED': props.update(pinfo['props'])
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    deps = []
    de = root.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        dv = sub(t(d, 'version'))
        if not dv or '$' in dv: print(f"WARN {g}:{a}:{v} dep {t(d,'artifactId')} version '{dv}'", file=sys.stderr); continue
        dv = dv.strip('[]()').split(',')[0] or dv.strip('[]()').split(',')[-1]
        deps.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), dv, scope))
    cons = []
    dm = root.find(NS + 'dependencyManagement')
    dmd = dm.find(NS + 'dependencies') if dm is not None else None
    for d in (dmd if dmd is not None else []):
        if t(d, 'scope') == 'import': continue
        cv = sub(t(d, 'version')).strip('[]()').split(',')[0]
        if cv and '$' not in cv: cons.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), cv))
    info = {'packaging': t(root, 'packaging') or 'jar', 'deps': deps, 'props': props, 'cons': cons}
    cache[(g, a, v)] = info
    return info
def resolve(roots):
    sel, tried = {}, set()
    while True:
        changed, need, seen, order = False, set(), set(), []
        for g, a, v, s in roots:
            if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)][0]): sel[(g, a)] = [v, s]
        queue = [(g, a) for g, a, v, s in roots]
        while queue:
            ga = queue.pop(0)
            if ga in seen: continue
            seen.add(ga); order.append(ga)
            v, scope = sel[ga]
            info = parse(ga[0], ga[1], v)
            if info is None: need.add((ga[0], ga[1], v)); continue
            if isinstance(info, tuple): need.add(info[1]); continue
            for dg, da, dv, ds in info['deps']:
                k = (dg, da)
                if k not in sel or vkey(dv) > vkey(sel[k][0]):
                    if k in sel and k in seen: changed = True
                    sel[k] = [dv, scope if scope == 'test' else sel.get(k, [0, scope])[1]]
                elif scope != 'test' and sel[k][1] == 'test': sel[k][1] = 'compile'
                queue.append(k)
        need -= tried
        if need: fetch(sorted(need)); tried.update(need); cache.clear(); continue
        # Gradle-module constraints are published as <dependencyManagement> in the POMs: honour them (align versions)
        for ga in list(seen):
            info = parse(ga[0], ga[1], sel[ga][0])
            if not isinstance(info, dict): continue
            for cg, ca, cv in info['cons']:
                k = (cg, ca)
                if k in seen and vkey(cv) > vkey(sel[k][0]):
                    print(f"constraint {ga[0]}:{ga[1]} lifts {cg}:{ca} {sel[k][0]} -> {cv}", file=sys.stderr)
                    sel[k][0] = cv; changed = True
        if not changed: return [(g, a, sel[(g, a)][0], sel[(g, a)][1]) for g, a in order]
if __name__ == '__main__':
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':'); roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'compile'))
    res = resolve(roots)
    for g, a, v, s in sorted(res):
        info = parse(g, a, v)
        if not isinstance(info, dict): print(f"<!-- {g}:{a}:{v} not served -->"); continue
        pk = info['packaging']
        # KMP root modules: their POM just points at <a>-android / <a>-jvm; their own jar holds only metadata
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, dv, ds in info['deps'])
        if pk == 'pom' or kmp_root: print(f"<!-- {g}:{a}:{v} ({'kmp root' if kmp_root else 'pom'}) skipped -->"); continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        sc = '<scope>test</scope>' if s == 'test' else ''
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
