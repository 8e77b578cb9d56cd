#!/usr/bin/env python3
"""Writes src/main/java/de/belsanex/busguide/core/di/DaggerRootComponent.java, in the shape of the code Dagger writes, from
 - the component interfaces RootComponent, ActivityComponent, ViewComponent (inject methods, provision methods),
 - the *_Factory / *Factory and *_MembersInjector classes that are built (not in build-excludes.txt),
 - the module classes (methods without a factory are called directly),
 - build/bindings.txt (bindings without a factory, scopes, choices between producers of one type: the qualifiers
   that the decompile stripped).
usage (from the repository's root): python3 build/components.py   (prints problems; writes the file)
A class with one public constructor and no factory is built with it. Set ALL=1 to read the files that
build-excludes.txt leaves out too (to see what bringing them in will need).
bindings.txt lines:
  bind KEY = EXPR                  a binding; EXPR is Java, {KEY} stands for an instance of that binding,
                                   {Provider:KEY} for its provider, {Lazy:KEY} for a Lazy of it
  scope KEY singleton|unscoped|activity|view
  choose CONSUMER_CLASS PARAM_NAME = PRODUCER_CLASS   which producer an ambiguous parameter takes
  default KEY = PRODUCER_CLASS     which producer an ambiguous type takes when nothing else decides
KEY is a fully qualified type (generics written fully qualified too, no spaces)."""
import os, re, sys, collections

REPO = sys.argv[1] if len(sys.argv) > 1 else os.getcwd()
SRC = os.path.join(REPO, 'src/main/java')
STUBS = os.path.join(REPO, 'stubs')
BINDINGS = os.path.join(REPO, 'build/bindings.txt')
OUT = os.path.join(SRC, 'de/belsanex/busguide/core/di/DaggerRootComponent.java')

# ---------- which files are built
excl = []
for l in open(os.path.join(REPO, 'build-excludes.txt')):
    l = l.strip()
    if l and not l.startswith('#'):
        excl.append(l)
ALL = os.environ.get('ALL') == '1'   # ALL=1: read excluded files too (to plan what to bring in)
def built(rel):
    if rel.startswith(('e/', 'g/', 'io/reactivex/o0/')):
        return False
    if ALL:
        return True
    for e in excl:
        if rel == e or (e.endswith('/') and rel.startswith(e)):
            return False
    return True

files = {}
for root in (SRC, STUBS):
    for dp, dn, fn in os.walk(root):
        if '/stubs/server' in dp:
            continue
        for f in fn:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, root)
                if root == SRC and not built(rel):
                    continue
                if rel.endswith('DaggerRootComponent.java'):
                    continue
                files[p] = open(p, encoding='utf-8').read()

# ---------- class index
classes = {}   # simple name -> set of fqn
pkg_of = {}
for p, s in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    pkg_of[p] = pkg
    if p.endswith('.java'):
        names = [os.path.basename(p)[:-5]]
        # nested public types (one level)
        names += [os.path.basename(p)[:-5] + '.' + n for n in re.findall(r'^\s{2,}(?:public |protected |private )?(?:static )?(?:final )?(?:abstract )?(?:class|interface|enum)\s+(\w+)', s, re.M)]
    else:
        names = re.findall(r'^(?:[a-z]+ )*(?:class|interface|object)\s+(\w+)', s, re.M)
    for n in names:
        classes.setdefault(n.split('.')[-1] if '.' not in n else n, set()).add(pkg + '.' + n)

JAVA_LANG = {'String', 'Integer', 'Boolean', 'Long', 'Double', 'Float', 'Object', 'Void', 'Character', 'Short', 'Byte',
             'int', 'long', 'boolean', 'double', 'float', 'void', 'char', 'short', 'byte', 'Class', 'Throwable'}

def imports_of(p):
    s = files[p]
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;?\s*$', s, re.M):
        full = m.group(1)
        imp[full.split('.')[-1]] = full
    return imp

_imp_cache = {}
def resolve(t, p):
    """Type text as written in file p -> fully qualified text without spaces."""
    if p not in _imp_cache:
        _imp_cache[p] = imports_of(p)
    imp = _imp_cache[p]
    pkg = pkg_of[p]
    def one(m):
        name = m.group(0)
        if name in JAVA_LANG:
            return name
        head = name.split('.')[0]
        if head[0].islower():
            return name
        rest = name[len(head):]
        if head in imp:
            return imp[head] + rest
        # same package
        cand = pkg + '.' + head
        for fq in classes.get(head, ()):
            if fq == cand:
                return cand + rest
        # nested in this file's class
        own = os.path.basename(p).rsplit('.', 1)[0]
        for fq in classes.get(own + '.' + head, ()):
            return fq + rest
        if head in ('List', 'Map', 'Set', 'Collection'):
            return 'java.util.' + name
        return name
    t = re.sub(r'\s+', '', t)
    return re.sub(r'[A-Za-z_][\w.]*', one, t)

def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur); cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    res = []
    for x in out:
        x = re.sub(r'@\w+\s*|\bfinal\s+', '', x.strip())
        m = re.match(r'(.+?)\s+(\w+)$', x, re.S)
        res.append((m.group(1).strip(), m.group(2)))
    return res

def unwrap(t):
    for w in ('javax.inject.Provider<', 'dagger.Lazy<'):
        if t.startswith(w) and t.endswith('>'):
            return w.split('<')[0], t[len(w):-1]
    return None, t

# ---------- modules
modules = {}   # fqn -> {methods: [(name, rettype, params, visibility)]}
for p, s in files.items():
    if not p.endswith('.java'):
        continue
    cls = os.path.basename(p)[:-5]
    if not cls.endswith('Module') or '_' in cls:
        continue
    fq = pkg_of[p] + '.' + cls
    meths = []
    for m in re.finditer(r'^[ \t]+((?:public |protected |private )?)(?:static )?([\w.<>, ?\[\]]+?)\s+(provide\w*)\s*\(([^)]*)\)', s, re.M):
        meths.append((m.group(3), resolve(m.group(2), p), [(resolve(t, p), n) for t, n in split_params(m.group(4))], m.group(1).strip(), p))
    modules[fq] = meths

# ---------- factories
factories = {}   # factory fqn -> dict
for p, s in files.items():
    if not p.endswith('.java'):
        continue
    m = re.search(r'class\s+(\w+)\s+implements\s+(?:dagger\.internal\.)?Factory<(.+?)>\s*\{', s)
    if not m:
        continue
    fcls = m.group(1)
    produced = resolve(m.group(2), p)
    c = re.search(r'public static \w+ create\(([^)]*)\)', s)
    params = []
    for t, n in split_params(c.group(1)) if c else []:
        rt = resolve(t, p)
        w, inner = unwrap(rt)
        if w:
            params.append(('dep', inner, n))
        else:
            params.append(('module', rt, n))
    factories[pkg_of[p] + '.' + fcls] = dict(cls=fcls, fq=pkg_of[p] + '.' + fcls, key=produced, params=params, file=p)

# ---------- members injectors
injectors = {}   # target fqn -> list of (injector fqn, method, param type, wrapper)
for p, s in files.items():
    if not p.endswith('_MembersInjector.java'):
        continue
    cls = os.path.basename(p)[:-5]
    target = resolve(cls[:-len('_MembersInjector')], p)
    lst = []
    for m in re.finditer(r'public static void (inject\w+)\(\s*([\w.<>]+)\s+\w+,\s*([^)]+?)\s+\w+\)', s):
        rt = resolve(m.group(3), p)
        w, inner = unwrap(rt)
        lst.append((pkg_of[p] + '.' + cls, m.group(1), inner, w))
    injectors[target] = lst

# superclass chain for inject targets
supers = {}
for p, s in files.items():
    if p.endswith('.java'):
        cls = os.path.basename(p)[:-5]
        m = re.search(r'class\s+' + cls + r'\b[^{]*?\bextends\s+([\w.]+)', s)
        if m:
            supers[pkg_of[p] + '.' + cls] = resolve(m.group(1), p)
    else:
        for m in re.finditer(r'class\s+(\w+)[^{:]*?(?:\([^)]*\))?\s*:\s*([\w.]+)\s*\(', s):
            supers[pkg_of[p] + '.' + m.group(1)] = resolve(m.group(2), p)

# ---------- components
def comp_methods(name):
    path = os.path.join(SRC, 'de/belsanex/busguide/core/di', name + '.java')
    s = files.get(path) or open(path).read()
    files[path] = s; pkg_of[path] = 'de.belsanex.busguide.core.di'
    inj, prov, sub = [], [], []
    for m in re.finditer(r'^\s+void\s+inject\(\s*([\w.<>]+)\s+(\w+)\s*\)\s*;', s, re.M):
        inj.append(resolve(m.group(1), path))
    for m in re.finditer(r'^\s+([\w.<>, ]+?)\s+(\w+)\(\s*([\w.]*)\s*(\w*)\s*\)\s*;', s, re.M):
        if m.group(2) == 'inject':
            continue
        ret = resolve(m.group(1), path)
        if m.group(3):
            sub.append((ret, m.group(2), resolve(m.group(3), path)))
        else:
            prov.append((ret, m.group(2)))
    ext = re.search(r'interface\s+\w+\s+extends\s+([\w., ]+)\{', s)
    for e in (ext.group(1).split(',') if ext else []):
        e = resolve(e.strip(), path)
        for p2, s2 in files.items():
            if p2.endswith('/' + e.split('.')[-1] + '.java') and pkg_of[p2] + '.' + e.split('.')[-1] == e:
                for m in re.finditer(r'^\s+([\w.<>, ]+?)\s+(\w+)\(\s*\)\s*;', s2, re.M):
                    prov.append((resolve(m.group(1), p2), m.group(2)))
                for m in re.finditer(r'^\s+void\s+inject\(\s*([\w.<>]+)\s+(\w+)\s*\)\s*;', s2, re.M):
                    inj.append(resolve(m.group(1), p2))
    return inj, prov, sub

# ---------- manual table
manual, scopes, choose, defaults = {}, {}, {}, {}
if os.path.exists(BINDINGS):
    for l in open(BINDINGS):
        l = l.strip()
        if not l or l.startswith('#'):
            continue
        if l.startswith('bind '):
            k, e = l[5:].split('=', 1); manual[k.strip()] = e.strip()
        elif l.startswith('scope '):
            _, k, v = l.split(); scopes[k] = v
        elif l.startswith('choose '):
            a, b = l[7:].split('=', 1); c, pn = a.split(); choose[(c, pn)] = b.strip()
        elif l.startswith('default '):
            a, b = l[8:].split('=', 1); defaults[a.strip()] = b.strip()

problems = []
by_key = collections.defaultdict(list)
for f in factories.values():
    by_key[f['key']].append(f['fq'])
# module methods without a factory become direct bindings
direct = {}   # key -> (module fqn, method, params)
for mod, meths in modules.items():
    for name, ret, params, vis, p in meths:
        fname = mod.rsplit('.', 1)[0] + '.' + mod.split('.')[-1] + '_' + name[0].upper() + name[1:] + 'Factory'
        has = any(f['fq'] == fname or (f['key'] == ret and any(pp[1] == mod for pp in f['params'] if pp[0] == 'module')) for f in factories.values())
        if has:
            continue
        if ret in manual:
            continue
        accessible = vis == 'public' or mod.startswith('de.belsanex.busguide.core.di.')
        if not accessible:
            problems.append('module method not accessible and no factory: %s.%s -> %s' % (mod, name, ret))
            continue
        direct.setdefault(ret, []).append((mod, name, params))

def constructor_of(key):
    """(file, [(type, name)]) of the one public constructor of a concrete class, or None."""
    if '<' in key:
        base = key.split('<')[0]
    else:
        base = key
    simple = base.split('.')[-1]
    for p, s in files.items():
        if pkg_of[p] + '.' + os.path.basename(p).rsplit('.', 1)[0] != base:
            continue
        if p.endswith('.java'):
            if re.search(r'(interface|abstract class|enum)\s+' + simple + r'\b', s):
                return None
            cons = re.findall(r'^[ \t]+(?:@Inject\s+)?(public\s+|protected\s+)?' + simple + r'\s*\(([^)]*)\)\s*(?:throws [\w., ]+)?\{', s, re.M)
            cons = [c for c in cons if c[0].strip() == 'public' or (c[0] == '' and base.startswith('de.belsanex.busguide.core.di.'))]
            if len(cons) != 1:
                inj = re.findall(r'@Inject\s+(?:public\s+)?' + simple + r'\s*\(([^)]*)\)', s)
                if len(inj) == 1:
                    return p, [(resolve(t, p), n) for t, n in split_params(inj[0])]
                if not cons and not re.search(simple + r'\s*\(', s):
                    return p, []
                return None
            return p, [(resolve(t, p), n) for t, n in split_params(cons[0][1])]
        else:
            m = re.search(r'^(?:(?:open|data|internal)\s+)*class\s+' + simple + r'(?:<[^>]*>)?\s*(?:@Inject\s*)?(?:(?:public|internal)\s+)?(?:constructor\s*)?\(([^)]*)\)', s, re.M)
            if re.search(r'(interface|abstract class|object)\s+' + simple + r'\b', s):
                return None
            if not m:
                if re.search(r'class\s+' + simple + r'\s*(\{|:|$)', s, re.M):
                    return p, []
                return None
            params = []
            for part in [x.strip() for x in re.split(r',(?![^<]*>)', m.group(1)) if x.strip()]:
                part = re.sub(r'@\w+\s*', '', part)
                part = re.sub(r'^(private|public|internal|protected)?\s*(val|var)?\s*', '', part)
                nm, t = part.split(':', 1)
                t = t.split('=')[0].strip().rstrip('?')
                params.append((resolve(t, p), nm.strip()))
            return p, params
    return None

def producer_for(key, consumer=None, pname=None):
    if consumer and (consumer, pname) in choose:
        return choose[(consumer, pname)]
    if key in manual:
        return 'manual:' + key
    cands = list(by_key.get(key, []))
    cands += ['direct:%s.%s' % (m, n) for m, n, _ in direct.get(key, [])]
    if len(cands) == 1:
        return cands[0]
    if not cands:
        c = constructor_of(key)
        if c is not None:
            return 'new:' + key
        return None
    if consumer:
        cmod = consumer.replace('direct:', '').split('_')[0]
        if cmod.count('.') > 1 and cmod.rsplit('.', 1)[1][0].islower():
            cmod = cmod.rsplit('.', 1)[0]
        same = [c for c in cands if c.replace('direct:', '').split('_')[0].startswith(cmod)]
        if len(same) == 1:
            return same[0]
    if key in defaults:
        return defaults[key]
    problems.append('ambiguous %s for %s %s: %s' % (key, consumer, pname, cands))
    return cands[0]

# ---------- the graph
nodes = {}     # producer id -> dict(deps=[producer ids], key, kind)
def need(key, consumer=None, pname=None):
    prod = producer_for(key, consumer, pname)
    if prod is None:
        problems.append('MISSING binding %s (needed by %s %s)' % (key, consumer, pname or ''))
        return None
    if prod in nodes:
        return prod
    node = dict(id=prod, key=key, deps=[])
    nodes[prod] = node
    if prod.startswith('manual:'):
        node['kind'] = 'manual'; node['expr'] = manual[prod[7:]]; node['key'] = prod[7:]
        for m in re.finditer(r'\{(?:(Provider|Lazy):)?([^}]+)\}', manual[prod[7:]]):
            d = need(m.group(2).strip(), prod, None)
            node['deps'].append(d)
    elif prod.startswith('new:'):
        p, params = constructor_of(key)
        node['kind'] = 'direct'; node['module'] = None; node['method'] = 'new'
        node['params'] = []
        for t, n in params:
            w, inner = unwrap(t)
            d = need(inner, prod, n)
            node['params'].append((w, d))
            node['deps'].append(d)
    elif prod.startswith('direct:'):
        mod, meth = prod[7:].rsplit('.', 1)
        node['kind'] = 'direct'; node['module'] = mod; node['method'] = meth
        params = [pp for mm, n, pp in direct[key] if mm == mod and n == meth][0]
        node['params'] = []
        for t, n in params:
            w, inner = unwrap(t)
            d = need(inner, prod, n)
            node['params'].append((w, d))
            node['deps'].append(d)
    else:
        f = [x for x in factories.values() if x['fq'] == prod]
        if not f:
            del nodes[prod]
            problems.append('MISSING producer %s for %s (not built?)' % (prod, key)); return None
        f = f[0]
        node['kind'] = 'factory'; node['factory'] = f
        node['args'] = []
        for kind, t, n in f['params']:
            if kind == 'module':
                node['args'].append(('module', t))
            else:
                d = need(t, f['fq'], n)
                node['args'].append(('dep', d))
                node['deps'].append(d)
    return prod

root_inj, root_prov, root_sub = comp_methods('RootComponent')
act_inj, act_prov, act_sub = comp_methods('ActivityComponent')
view_inj, view_prov, view_sub = comp_methods('ViewComponent')

ACT_KEY = 'de.belsanex.busguide.core.baseclasses.BaseActivity'
VIEW_KEY = 'android.view.View'

def chain(t):
    out = []
    while t:
        out.append(t)
        t = supers.get(t)
    return list(reversed(out))

inject_plan = {}
for comp, lst in (('root', root_inj), ('activity', act_inj), ('view', view_inj)):
    for t in lst:
        steps = []
        for c in chain(t):
            for inj, meth, ptype, w in injectors.get(c, []):
                d = need(ptype, inj, meth)
                steps.append((inj, meth, w, d))
        if t not in injectors:
            problems.append('no MembersInjector for %s (%s inject): written as no-op unless bindings.txt says' % (t, comp))
        inject_plan[(comp, t)] = steps
for comp, lst in (('root', root_prov), ('activity', act_prov), ('view', view_prov)):
    for ret, name in lst:
        need(ret, 'component', name)

# levels
level = {}
def lvl(pid):
    if pid is None:
        return 0
    if pid in level:
        return level[pid]
    level[pid] = 0
    n = nodes[pid]
    sc = scopes.get(n['key'])
    l = 0
    if n['key'] == ACT_KEY: l = 1
    if n['key'] == VIEW_KEY: l = 2
    if sc == 'view': l = 2
    if sc == 'activity': l = max(l, 1)
    for d in n['deps']:
        l = max(l, lvl(d))
    level[pid] = l
    return l
for pid in list(nodes):
    lvl(pid)

def scope_of(n):
    if n['key'] in scopes:
        return scopes[n['key']]
    src = None
    if n['kind'] == 'factory':
        src = n['key']
    simple = n['key'].split('<')[0].split('.')[-1]
    if n['key'] in (ACT_KEY, VIEW_KEY):
        return 'unscoped'
    # @ViewScope classes
    for p, s in files.items():
        if p.endswith('/' + simple + '.java') and '@ViewScope' in s:
            return 'view'
    if re.search(r'(Presenter|Extension|Renderer|Adapter|Fragment|Dialog|Listener|Helper|Provider|Combiner|Tree|Acceptor|Handler|Mapper)$', simple):
        return 'unscoped'
    return 'singleton'

# ---------- emit
used = set()
def T(fq):
    # generic text -> register identifiers
    for m in re.finditer(r'[A-Za-z_][\w.]*', fq):
        x = m.group(0)
        if '.' in x and x[0].islower() and any(seg[:1].isupper() for seg in x.split('.')):
            used.add(x)
    return fq
def field(pid):
    n = nodes[pid]
    base = n['id'].replace('manual:', '').replace('direct:', '').replace('new:', '')
    if n['kind'] == 'factory':
        nm = n['factory']['cls']
        nm = re.sub(r'_Factory$|Factory$', '', nm)
    elif n['kind'] == 'direct' and n['module'] is None:
        nm = n['key'].split('<')[0].split('.')[-1]
    elif n['kind'] == 'direct':
        nm = base.split('.')[-1]
    else:
        nm = re.sub(r'[^\w]', '_', n['key'].split('<')[0].split('.')[-1] + ('_' + '_'.join(x.split('.')[-1] for x in re.findall(r'[A-Za-z_][\w.]*', n['key'])[1:]) if '<' in n['key'] else ''))
    nm = nm.replace('_', '')
    return nm[0].lower() + nm[1:] + 'Provider'
names = {}
for pid in nodes:
    f = field(pid); i = 2
    while f in names.values():
        f = field(pid)[:-8] + str(i) + 'Provider'; i += 1
    names[pid] = f

def order(pids):
    seen, out = set(), []
    def visit(p):
        if p is None or p in seen:
            return
        seen.add(p)
        n = nodes[p]
        if n['kind'] == 'factory' or n['kind'] == 'direct':
            for d in n['deps']:
                visit(d)
        out.append(p)
    for p in pids:
        visit(p)
    return out

mods_used = set()
def ref(pid, at):
    """How code at level `at` refers to the provider of pid."""
    return names[pid]

def init_line(pid):
    n = nodes[pid]
    sc = scope_of(n)
    if n['kind'] == 'factory':
        args = []
        for kind, a in n['args']:
            if kind == 'module':
                mods_used.add(a); args.append(mod_field(a))
            else:
                args.append(ref(a, 0) if a else 'null')
        expr = '%s.create(%s)' % (T(n['factory']['fq']), ', '.join(args))
    elif n['kind'] == 'direct' and n['module'] is None:
        args = []
        for w, d in n['params']:
            if w == 'javax.inject.Provider':
                args.append(names[d])
            elif w == 'dagger.Lazy':
                T('dagger.internal.DoubleCheck'); args.append('DoubleCheck.lazy(%s)' % names[d])
            else:
                args.append('%s.get()' % names[d])
        expr = '() -> new %s(%s)' % (T(n['key'].split('@')[0]), ', '.join(args))
        expr = '(Provider<%s>) %s' % (T(n['key'].split('@')[0]), expr) if sc != 'unscoped' else expr
    elif n['kind'] == 'direct':
        mods_used.add(n['module'])
        args = []
        for w, d in n['params']:
            if w == 'javax.inject.Provider':
                args.append(names[d])
            elif w == 'dagger.Lazy':
                T('dagger.internal.DoubleCheck'); args.append('DoubleCheck.lazy(%s)' % names[d])
            else:
                args.append('%s.get()' % names[d])
        expr = '() -> %s.%s(%s)' % (mod_field(n['module']), n['method'], ', '.join(args))
        expr = '(Provider<%s>) %s' % (T(n['key'].split('@')[0]), expr) if sc != 'unscoped' else expr
    else:
        e = n['expr']
        def sub(m):
            w, k = m.group(1), m.group(2).strip()
            d = producer_for(k, pid, None)
            if w == 'Provider':
                return names[d]
            if w == 'Lazy':
                T('dagger.internal.DoubleCheck'); return 'DoubleCheck.lazy(%s)' % names[d]
            return names[d] + '.get()'
        e = re.sub(r'\{(?:(Provider|Lazy):)?([^}]+)\}', sub, e)
        T(e)
        expr = '() -> ' + e
        expr = '(Provider<%s>) %s' % (T(n['key'].split('@')[0]), expr) if sc != 'unscoped' else expr
    T(n['key'].split('@')[0])
    if sc in ('singleton', 'activity', 'view'):
        T('dagger.internal.DoubleCheck')
        expr = 'DoubleCheck.provider(%s)' % expr
    return 'this.%s = %s;' % (names[pid], expr)

def mod_field(m):
    s = m.split('.')[-1]
    return s[0].lower() + s[1:]

levels = {0: [], 1: [], 2: []}
for pid in order(list(nodes)):
    levels[level[pid]].append(pid)

# inject methods text
def inject_method(comp, t):
    steps = inject_plan[(comp, t)]
    simple = t.split('.')[-1]
    T(t)
    lines = []
    for inj, meth, w, d in steps:
        T(inj)
        if d is None:
            a = 'null'
        elif w == 'javax.inject.Provider':
            a = names[d]
        elif w == 'dagger.Lazy':
            T('dagger.internal.DoubleCheck'); a = 'DoubleCheck.lazy(%s)' % names[d]
        else:
            a = '%s.get()' % names[d]
        lines.append('    %s.%s(instance, %s);' % (inj.split('.')[-1], meth, a))
    return simple, lines

# ---------- imports
def short(fq):
    return fq.split('.')[-1] if '.' in fq else fq

body_parts = []
def emit_component(level_no, indent, inj_list, prov_list):
    out = []
    for pid in levels[level_no]:
        out.append('%sprivate Provider<%s> %s;' % (indent, T(nodes[pid]['key']), names[pid]))
    return out

for p in problems:
    print(p)
if any(x.startswith('MISSING') for x in problems):
    sys.exit(1)
problems = []
inject_texts = {}
for comp, lst in (('root', root_inj), ('activity', act_inj), ('view', view_inj)):
    for t in lst:
        inject_texts[(comp, t)] = inject_method(comp, t)
for comp, lst in (('root', root_prov), ('activity', act_prov), ('view', view_prov)):
    for ret, name in lst:
        T(ret)
for ret, name, arg in root_sub:
    T(ret); T(arg)
lines_fields = {l: ['private Provider<%s> %s;' % (T(nodes[p]['key'].split('@')[0]), names[p]) for p in levels[l]] for l in levels}
lines_init = {l: [init_line(p) for p in levels[l]] for l in levels}

# decide imports: every fully qualified name used
allfq = set()
for x in used:
    allfq.add(x)
imports = {}
clash = set()
for fq in sorted(allfq):
    s = fq.split('.')[-1]
    top = fq
    # nested classes: import the outer class
    parts = fq.split('.')
    i = 0
    while i < len(parts) and parts[i][0].islower():
        i += 1
    outer = '.'.join(parts[:i + 1])
    s = parts[i] if i < len(parts) else parts[-1]
    if s in imports and imports[s] != outer:
        clash.add(s)
    else:
        imports[s] = outer
for s in clash:
    imports.pop(s, None)

def simplify(text):
    def one(m):
        x = m.group(0)
        parts = x.split('.')
        i = 0
        while i < len(parts) and parts[i][0].islower():
            i += 1
        if i >= len(parts) or i == 0:
            return x
        outer = '.'.join(parts[:i + 1])
        s = parts[i]
        if imports.get(s) == outer:
            return '.'.join(parts[i:])
        return x
    return re.sub(r'[A-Za-z_][\w.]*', one, text)

PKG = 'de.belsanex.busguide.core.di'
out = []
out.append('package %s;' % PKG)
out.append('')
imp_lines = sorted(set(v for k, v in imports.items() if v.rsplit('.', 1)[0] != PKG and not v.startswith('java.lang.') ) | {'javax.inject.Provider'})
for v in imp_lines:
    out.append('import %s;' % v)
out.append('')
out.append('/**')
out.append(' * The application\'s object graph, in the shape of the code Dagger generates for RootComponent: one')
out.append(' * provider per binding, scoped bindings held in DoubleCheck, the activity and view subcomponents as')
out.append(' * inner classes. Written by hand over the *_Factory and *_MembersInjector classes of the tree.')
out.append(' */')
out.append('public final class DaggerRootComponent implements RootComponent {')
mods = sorted(m for m in mods_used if m not in ('de.belsanex.busguide.core.baseclasses.BaseActivity',))
for m in mods:
    if m in ('%s.ActivityModule' % PKG, '%s.ViewModule' % PKG):
        continue
    out.append('  private %s %s;' % (simplify(m), mod_field(m)))
out.append('')
for l in lines_fields[0]:
    out.append('  ' + simplify(l))
out.append('')
out.append('  private DaggerRootComponent(Builder builder) {')
out.append('    initialize(builder);')
out.append('  }')
out.append('')
out.append('  public static Builder builder() {')
out.append('    return new Builder();')
out.append('  }')
out.append('')
out.append('  @SuppressWarnings("unchecked")')
out.append('  private void initialize(final Builder builder) {')
for m in mods:
    if m.endswith('.ActivityModule') or m.endswith('.ViewModule'):
        continue
    out.append('    this.%s = builder.%s;' % (mod_field(m), mod_field(m)))
for l in lines_init[0]:
    out.append('    ' + simplify(l))
out.append('  }')
out.append('')
for t in root_inj:
    simple, ls = inject_texts[('root', t)]
    out.append('  @Override')
    out.append('  public void inject(%s instance) {' % simplify(t))
    out += [simplify(x) for x in ls]
    out.append('  }')
    out.append('')
for ret, name in root_prov:
    out.append('  @Override')
    out.append('  public %s %s() {' % (simplify(T(ret)), name))
    out.append('    return %s.get();' % names[producer_for(ret, 'component', name)])
    out.append('  }')
    out.append('')
for ret, name, arg in root_sub:
    out.append('  @Override')
    out.append('  public %s %s(%s module) {' % (simplify(T(ret)), name, simplify(T(arg))))
    out.append('    return new ActivityComponentImpl(module);')
    out.append('  }')
    out.append('')
out.append('  public static final class Builder {')
for m in mods:
    if m.endswith('.ActivityModule') or m.endswith('.ViewModule'):
        continue
    out.append('    private %s %s;' % (simplify(m), mod_field(m)))
out.append('')
out.append('    private Builder() {')
out.append('    }')
out.append('')
out.append('    public RootComponent build() {')
for m in mods:
    if m.endswith('.ActivityModule') or m.endswith('.ViewModule'):
        continue
    if m.endswith('.RootModule'):
        out.append('    if (rootModule == null) {')
        out.append('      throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");')
        out.append('    }')
    else:
        out.append('      if (%s == null) {' % mod_field(m))
        out.append('        this.%s = new %s();' % (mod_field(m), simplify(m)))
        out.append('      }')
out.append('      return new DaggerRootComponent(this);')
out.append('    }')
out.append('')
for m in mods:
    if m.endswith('.ActivityModule') or m.endswith('.ViewModule'):
        continue
    out.append('    public Builder %s(%s %s) {' % (mod_field(m), simplify(m), mod_field(m)))
    out.append('      this.%s = Preconditions.checkNotNull(%s);' % (mod_field(m), mod_field(m)))
    out.append('      return this;')
    out.append('    }')
    out.append('')
out.append('  }')
out.append('')
# activity component
out.append('  private final class ActivityComponentImpl implements ActivityComponent {')
out.append('    private ActivityModule activityModule;')
out.append('')
for l in lines_fields[1]:
    out.append('    ' + simplify(l))
out.append('')
out.append('    private ActivityComponentImpl(ActivityModule activityModule) {')
out.append('      this.activityModule = Preconditions.checkNotNull(activityModule);')
out.append('      initialize();')
out.append('    }')
out.append('')
out.append('    @SuppressWarnings("unchecked")')
out.append('    private void initialize() {')
for l in lines_init[1]:
    out.append('      ' + simplify(l))
out.append('    }')
out.append('')
for t in act_inj:
    simple, ls = inject_texts[('activity', t)]
    out.append('    @Override')
    out.append('    public void inject(%s instance) {' % simplify(t))
    out += ['  ' + simplify(x) for x in ls]
    out.append('    }')
    out.append('')
out.append('    @Override')
out.append('    public ViewComponent viewComponent(ViewModule viewModule) {')
out.append('      return new ViewComponentImpl(viewModule);')
out.append('    }')
out.append('')
out.append('    private final class ViewComponentImpl implements ViewComponent {')
out.append('      private ViewModule viewModule;')
out.append('')
for l in lines_fields[2]:
    out.append('      ' + simplify(l))
out.append('')
out.append('      private ViewComponentImpl(ViewModule viewModule) {')
out.append('        this.viewModule = Preconditions.checkNotNull(viewModule);')
out.append('        initialize();')
out.append('      }')
out.append('')
out.append('      @SuppressWarnings("unchecked")')
out.append('      private void initialize() {')
for l in lines_init[2]:
    out.append('        ' + simplify(l))
out.append('      }')
out.append('')
for t in view_inj:
    simple, ls = inject_texts[('view', t)]
    out.append('      @Override')
    out.append('      public void inject(%s instance) {' % simplify(t))
    out += ['    ' + simplify(x) for x in ls]
    out.append('      }')
    out.append('')
out.append('    }')
out.append('  }')
out.append('}')
text = '\n'.join(out) + '\n'
# fix import of Preconditions
if 'Preconditions.' in text and 'import dagger.internal.Preconditions;' not in text:
    text = text.replace('import javax.inject.Provider;', 'import dagger.internal.Preconditions;\nimport javax.inject.Provider;')
open(OUT, 'w').write(text)
for p in problems:
    print(p)
print('bindings: %d (root %d, activity %d, view %d)' % (len(nodes), len(levels[0]), len(levels[1]), len(levels[2])))
