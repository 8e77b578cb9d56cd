#!/usr/bin/env python3
"""Works out build-excludes.txt: which files of src/main/java (.java and .kt) compile, with stubs/ (less
stubs/server) and the resources as they are now? Compiles the whole tree in a temporary folder (kotlinc seeing the
Java sources, then javac), drops every file with an error and repeats until none is left, so that the dependents of
a dropped file drop too. Then writes the files that fail to build-excludes.txt, folded by folder.
usage (from the repository's root): python3 build/excludes.py [--check] [PREFIX ...]
  --check   only print, do not write build-excludes.txt
  PREFIX    print OK or FAIL, with the first errors, for the files under these paths (relative to src/main/java)"""
import subprocess, sys, os, re, tempfile, glob
args = sys.argv[1:]
kotlin = True
check = '--check' in args
prefixes = tuple(a for a in args if not a.startswith('--'))
root = 'src/main/java'
if not os.path.isdir('target/aar'):
    subprocess.run(['mvn', '-B', '-q', 'generate-sources'], check=True)
if not os.path.exists('target/classpath.txt'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt'], check=True, stdout=subprocess.DEVNULL)
tmp = tempfile.mkdtemp(prefix='fixpoint-')
# 1. resources -> R.java
appid = re.search(r'APPLICATION_ID = "([^"]*)"', open(root + '/de/belsanex/busguide/BuildConfig.java').read()).group(1)
# ViewPagerIndicator is an apklib (res/ and sources, no classes): unpacked here, its res linked and two of its
# sources built with stubs/, as build/prepare.sh does
vpi = tmp + '/vpi'
subprocess.run(['unzip', '-q', '-o', '-d', vpi, os.path.expanduser('~/.m2/repository/com/viewpagerindicator/library/2.4.1/library-2.4.1.apklib')], check=True)
res = ['-S', 'src/main/res', '-S', 'stubs/res', '-S', vpi + '/res']; pk = [appid, 'com.github.florent37.singledateandtimepicker', 'com.viewpagerindicator']
for d in sorted(glob.glob('target/aar/*/')):
    if os.path.isdir(d + 'res') and os.listdir(d + 'res'): res += ['-S', d + 'res']
    if os.path.exists(d + 'R.txt') and os.path.getsize(d + 'R.txt') > 0:
        m = re.search(r'package="([^"]*)"', open(d + 'AndroidManifest.xml').read()); pk.append(m.group(1))
assets = ['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []
os.makedirs(tmp + '/r')
r = subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-m', '-J', tmp + '/r', '-M', 'src/main/AndroidManifest.xml']
                   + res + assets + ['-I', '/usr/share/android-framework-res/framework-res.apk', '--extra-packages', ':'.join(pk)],
                   capture_output=True, text=True)
if r.returncode != 0:
    print('AAPT FAILED (fix the resources first):'); print(r.stderr[-4000:]); sys.exit(1)
rfiles = [os.path.join(dp, f) for dp, dn, fn in os.walk(tmp + '/r') for f in fn]
# 2. sources
HEADER = '''# Files of src/main/java that do not compile yet, one path or folder a line; the build copies the rest (build/prepare.sh).
# This list only shrinks; build/excludes.py works it out. e/, g/ and io/reactivex/o0/ are copies of library classes
# (Dagger, RxJava2Interop, RxKotlin): the real libraries are built instead, so they stay out for good.
'''
KEEP_OUT = ['e/c/DoubleCheck.java', 'e/c/InstanceFactory.java', 'g/a/a/reactive/PublisherOnSubscribe.java', 'io/reactivex/o0/Disposables.kt']
skip = ('e/', 'g/', 'io/reactivex/o0/')
java, kts = [], []
for dp, dn, fn in os.walk(root):
    for f in fn:
        p = os.path.join(dp, f); rel = os.path.relpath(p, root)
        if rel.startswith(skip): continue
        if f.endswith('.java'): java.append(p)
        elif f.endswith('.kt'): kts.append(p)
stubs = []
if os.path.isdir('stubs'):
    for dp, dn, fn in os.walk('stubs'):
        if dp.startswith('stubs/server'): continue
        stubs += [os.path.join(dp, f) for f in fn if f.endswith(('.java', '.kt'))]
stubs += [vpi + '/src/com/viewpagerindicator/' + f for f in ('CirclePageIndicator.java', 'PageIndicator.java')]
stub_java = [f for f in stubs if f.endswith('.java')]; stub_kt = [f for f in stubs if f.endswith('.kt')]
if not kotlin: kts = []
cp = open('target/classpath.txt').read().strip() + ':target/classes'
M = os.path.expanduser('~/.m2/repository/org/jetbrains')
def one(pat): return sorted(glob.glob(M + pat))[-1]
KCP = ':'.join([M + '/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar', one('/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar'),
                one('/kotlin/kotlin-script-runtime/*/*.jar'), one('/kotlin/kotlin-reflect/*/*.jar'),
                one('/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'), one('/intellij/deps/trove4j/*/*.jar'), one('/annotations/*/*.jar')])
dropped = {}
def drop(f, rnd, e):
    dropped[f] = (rnd, e)
    if f in java: java.remove(f)
    if f in kts: kts.remove(f)
rnd = 0
while True:
    rnd += 1
    # Kotlin first, seeing the Java sources that are in
    ktout = tmp + '/kt'
    while kts or stub_kt:
        open(tmp + '/ksrc.txt', 'w').write('\n'.join(kts + stub_kt + java + stub_java + rfiles))
        subprocess.run(['rm', '-rf', ktout])
        k = subprocess.run(['java', '-Xmx3g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                            '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-cp', cp, '-d', ktout, '@' + tmp + '/ksrc.txt'], capture_output=True, text=True)
        kerr = {}
        for m in re.finditer(r'^(?:e: )?(?:file://)?(/?\S+\.kt):(\d+):(\d+):? (?:error: )?(.*)$', k.stderr, re.M):
            f = os.path.relpath(m.group(1)) if m.group(1).startswith('/') else m.group(1)
            kerr.setdefault(f, []).append('line %s: %s' % (m.group(2), m.group(4)))
        badk = [f for f in kerr if f in kts]
        if [f for f in kerr if f in stub_kt]:
            print('ERRORS IN stubs/:', {f: kerr[f][:3] for f in kerr if f in stub_kt}); sys.exit(1)
        if not badk:
            if k.returncode != 0 and not kerr:
                print('KOTLIN FAILED:', k.stderr[-3000:]); sys.exit(1)
            break
        for f in badk: drop(f, rnd, kerr[f])
    # then Java, with the Kotlin classes on the class path
    open(tmp + '/srcs.txt', 'w').write('\n'.join(java + stub_java + rfiles))
    jcp = cp + (':' + ktout if (kts or stub_kt) else '')
    j = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '--release', '17', '-encoding', 'UTF-8',
                        '-d', tmp + '/out', '-cp', jcp, '@' + tmp + '/srcs.txt'], capture_output=True, text=True)
    errs = {}
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)\n(?:.*\n.*\n\s*symbol:\s*(.*)\n)?', j.stderr, re.M):
        errs.setdefault(m.group(1), []).append('line %s: %s' % (m.group(2), m.group(3) + (' ' + m.group(4).strip() if m.group(4) else '')))
    other = [f for f in errs if f not in java]
    if other:
        print('ERRORS IN stubs/ OR R (fix these first):')
        for f in other: print(' ', f, errs[f][:3])
        sys.exit(1)
    if not errs:
        if j.returncode != 0: print('JAVAC FAILED:', j.stderr[-3000:]); sys.exit(1)
        break
    for f in errs: drop(f, rnd, errs[f])
out = ['OK   ' + os.path.relpath(f, root) for f in sorted(java + kts)]
out += ['FAIL %s   (round %d) %s' % (os.path.relpath(f, root), i, ' | '.join(e[:3])) for f, (i, e) in sorted(dropped.items())]
print('\n'.join(l for l in out if not prefixes or l[5:].split('   ')[0].startswith(prefixes)))
print('%d of %d files compile (%d rounds)' % (len(java) + len(kts), len(java) + len(kts) + len(dropped), rnd))
subprocess.run(['rm', '-rf', tmp])
if check:
    sys.exit(0)
# the copies of library classes stay out for good, and so do the decompiler's unused lambda classes
excl = set(os.path.relpath(f, root) for f in dropped) | set(KEEP_OUT)
allf = set()
for dp, dn, fn in os.walk(root):
    for f in fn:
        allf.add(os.path.relpath(os.path.join(dp, f), root))
def folded(d):
    fs = [f for f in allf if f.startswith(d + '/')]
    return fs and all(f in excl for f in fs)
lines, done = [], set()
for f in sorted(excl):
    parts = f.split('/')
    top = next(('/'.join(parts[:i]) for i in range(1, len(parts)) if folded('/'.join(parts[:i]))), None)
    if top:
        if top not in done: lines.append(top + '/'); done.add(top)
    else:
        lines.append(f)
open('build-excludes.txt', 'w').write(HEADER + '\n'.join(lines) + '\n')
print('build-excludes.txt: %d lines' % len(lines))
