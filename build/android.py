#!/usr/bin/env python3
"""The Android steps of the Maven build, run in generate-sources (see pom.xml).

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), so that kotlinc, javac and surefire see them.
2. Compiles src/main/res with every AAR's resources through Debian's aapt into R.java for the app
   package, a small R for each other package that the code or an AAR takes R from, and the resource
   APK that Robolectric reads (target/app.ap_). aapt 1 does not know aapt2's syntax nor attributes
   newer than its framework-res.apk: the AARs' unpacked copies are rewritten for it.
3. Lays out the sources that are in the build under target/src-in: all of src/main/java but the files
   named in build/not-yet.txt, and prints how many first-commit files are in and out; and the stand-ins
   under target/stubs-in: all of stubs/ but the stand-in backend and the host's stand-ins (stubs/host),
   which are compiled with the tests.
4. For the stand-in backend (stubs/backend): target/backend/hosts, the hosts file that names each host
   it serves (stubs/backend/hosts) at a loopback address of this work tree's own, and
   target/backend/backend.p12, its certificate for those hosts (keytool), which the tests trust.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, zlib

T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'target')
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = 'com.ralretia.app'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SRC = os.path.join(ROOT, 'src/main/java')


def unpack_aars():
    main = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
    names = {os.path.basename(p) for p in main}
    test = [p for p in sorted(glob.glob(os.path.join(T, 'aar/test/*.aar'))) if os.path.basename(p) not in names]
    libs = []
    keep = {'classes': set(), 'test-classes': set()}
    for aar, out in [(p, 'classes') for p in main] + [(p, 'test-classes') for p in test]:
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(T, 'aar-unpacked', name + '.' + out)
        res = os.path.join(T, 'aar-unpacked', name)
        with zipfile.ZipFile(aar) as z:
            if out == 'classes':
                libs.append((name, z.read('AndroidManifest.xml').decode('utf-8', 'replace'),
                             z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''))
            if os.path.exists(stamp):
                names = [n for n in open(stamp).read().split('\n') if n]
                if names and all(os.path.exists(os.path.join(T, out, n)) for n in names):
                    keep[out].update(names)
                    continue
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            shutil.rmtree(res, ignore_errors=True)
            names = []
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with z.open(n) as jar, zipfile.ZipFile(jar) as jz:
                        jz.extractall(os.path.join(T, out))
                        names += [os.path.normpath(m) for m in jz.namelist() if not m.endswith('/')]
                elif n.startswith('res/') and not n.endswith('/') and out == 'classes':
                    z.extract(n, res)
        open(stamp, 'w').write('\n'.join(names))
        keep[out].update(names)
    # What an earlier build compiled goes, so that a file taken off the build is not found there.
    for out, names in keep.items():
        for d, _, files in os.walk(os.path.join(T, out)):
            for f in files:
                path = os.path.join(d, f)
                if os.path.relpath(path, os.path.join(T, out)) not in names:
                    os.remove(path)
    return libs


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([\w.]+)', dump))


def fix_values(text, known):
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<macro\s+name="[^"]*"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name=("[^"]*")\s*>([^<]*%)\s*</dimen>',
                  r'<item type="dimen" name=\1 format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:([\w.]+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<item\s+name="android:([\w.]+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


# Framework attributes newer than Debian's framework-res.apk that library styleables name, with their
# public ids (stable across SDKs). aapt drops them from the styleables; add_framework_attrs puts them
# back into R, so that library code finds the R.styleable field and the runtime's framework reads it.
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}


def add_framework_attrs(text, known):
    wanted = {}
    for f in glob.glob(os.path.join(T, 'aar-unpacked', '*', 'res', 'values*', '*.xml')):
        for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"(.*?)</declare-styleable>',
                             open(f, encoding='utf-8').read(), re.S):
            for a in re.findall(r'<attr\s+name="android:([\w.]+)"', m.group(2)):
                if a not in known and a in NEWER_FRAMEWORK_ATTRS:
                    wanted.setdefault(m.group(1).replace('.', '_'), set()).add(a)
    for name, attrs in wanted.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, text)
        if not m:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(1))]
        new = sorted(old + [NEWER_FRAMEWORK_ATTRS[a] for a in attrs])
        text = text[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % x for x in new) + '\n        ' + text[m.end(1):]
        text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name,
                      lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ';', text)
        text = text.replace('public static final int[] %s = {' % name, ''.join(
            'public static final int %s_android_%s = %d;\n        ' % (name, a, new.index(NEWER_FRAMEWORK_ATTRS[a]))
            for a in sorted(attrs)) + 'public static final int[] %s = {' % name, 1)
    return text


def fix_xml(text, known):
    return re.sub(r'\s+android:([\w.]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(name, rtxt, known):
    """The AAR's res/ rewritten for aapt 1; returns its folder, or None if it has none."""
    src = os.path.join(T, 'aar-unpacked', name, 'res')
    if not os.path.isdir(src):
        return None
    dst = os.path.join(T, 'aar-res', name)
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*/*.xml')):
        for m in re.finditer(r'<macro\s+name="([^"]*)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for _ in range(3):
        macros = {k: re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for d in os.listdir(src):
        api = re.search(r'-v(\d+)$', d)
        if api and int(api.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d))
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dst, d, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                text = fix_values(text, known) if d.startswith('values') else fix_xml(text, known)
                open(o, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, o)
    ids = sorted(set(re.findall(r'^int id (\w+) ', rtxt, re.M)))
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'rtxt_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')
    return dst


def r_packages(libs):
    """Packages whose R the code or a library takes: each gets an R whose classes extend the app's."""
    pkgs = set()
    for _, manifest, rtxt in libs:
        if rtxt.strip():
            pkgs.add(re.search(r'package="([^"]+)"', manifest).group(1))
    for top in [SRC, os.path.join(ROOT, 'stubs')]:
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                pkgs.update(re.findall(r'^import\s+([\w.]+)\.R\b', text, re.M))
                pkgs.update(re.findall(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.', text))
                own = re.search(r'^package\s+([\w.]+)', text, re.M)
                if own and re.search(r'(?<![\w.])R\.[a-z]+\.', text) and not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                    pkgs.add(own.group(1))
    pkgs.discard(APP_PACKAGE)
    return sorted(p for p in pkgs if not p.startswith(('android.', 'java.', 'kotlin.')) and p != 'android')


def aapt(libs):
    known = framework_attrs()
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    dirs = [os.path.join(ROOT, 'src/main/res')]
    for name, _, rtxt in libs:
        d = copy_res(name, rtxt, known)
        if d:
            dirs.append(d)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', os.path.join(T, 'app.ap_')]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', open(app_r).read())
    # aapt 1 has no navigation folder: a graph is an xml resource that values alias as navigation.
    # A graph's android:id="@navigation/x" resolves to the xml resource, so R.navigation takes the
    # xml ids, and a graph's id is the R.navigation id that the code inflates and navigates to.
    aliases = {}
    for f in glob.glob(os.path.join(ROOT, 'src/main/res/values*/*.xml')):
        aliases.update(re.findall(r'<item\s+type="navigation"\s+name="(\w+)">@xml/(\w+)</item>', open(f).read()))
    xml = re.search(r'class xml \{(.*?)\n    \}', text, re.S)
    xml_ids = dict(re.findall(r'int (\w+)=(0x[0-9a-f]+);', xml.group(1))) if xml else {}
    text = re.sub(r'class navigation \{.*?\n    \}', lambda c: re.sub(
        r'int (\w+)=(0x[0-9a-f]+);', lambda f: f'int {f.group(1)}={xml_ids.get(aliases.get(f.group(1)), f.group(2))};',
        c.group(0)), text, flags=re.S)
    text = add_framework_attrs(text, known)
    open(app_r, 'w').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for p in r_packages(libs):
        d = os.path.join(gen, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {p};\n\npublic final class R {{\n' + ''.join(
                f'    public static class {k} extends {APP_PACKAGE}.R.{k} {{}}\n' for k in kinds) + '}\n')


def stubs():
    out = os.path.join(T, 'stubs-in')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, 'stubs')
    for d, dirs, files in os.walk(src):
        if d == src:
            dirs.remove('backend')
            dirs.remove('host')
        for f in files:
            dst = os.path.join(out, os.path.relpath(os.path.join(d, f), src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(os.path.join(d, f), dst)


def backend():
    out = os.path.join(T, 'backend')
    os.makedirs(out, exist_ok=True)
    hosts = [h.strip() for h in open(os.path.join(ROOT, 'stubs/backend/hosts')) if h.strip() and not h.startswith('#')]
    h = zlib.crc32(ROOT.encode())
    address = f'127.{1 + h % 254}.{(h >> 8) % 256}.{1 + (h >> 16) % 254}'
    text = ''.join(f'{address} {host}\n' for host in hosts)
    hosts_file, keystore = os.path.join(out, 'hosts'), os.path.join(out, 'backend.p12')
    if os.path.exists(keystore) and os.path.exists(hosts_file) and open(hosts_file).read() == text:
        return
    if os.path.exists(keystore):
        os.remove(keystore)
    subprocess.run(['keytool', '-genkeypair', '-alias', 'backend', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=stand-in backend', '-storetype', 'PKCS12',
                    '-keystore', keystore, '-storepass', 'backend', '-keypass', 'backend',
                    '-ext', 'SAN=' + ','.join(f'dns:{host}' for host in hosts)], check=True, capture_output=True)
    open(hosts_file, 'w').write(text)


def sources():
    out = os.path.join(T, 'src-in')
    shutil.rmtree(out, ignore_errors=True)
    listed = os.path.join(ROOT, 'build/not-yet.txt')
    out_list = {l.strip() for l in open(listed) if l.strip() and not l.startswith('#')} if os.path.exists(listed) else set()
    n = 0
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel in out_list:
                continue
            dst = os.path.join(out, os.path.relpath(os.path.join(d, f), SRC))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(os.path.join(d, f), dst)
            n += 1
    try:
        root = subprocess.run(['git', '-C', ROOT, 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                              text=True, check=True).stdout.split()[-1]
        first = subprocess.run(['git', '-C', ROOT, 'ls-tree', '-r', '--name-only', root, 'src/main/java'],
                               capture_output=True, text=True, check=True).stdout.split('\n')
        first = {f for f in first if f}
        print(f'first-commit source files in the build: {len(first - out_list)} of {len(first)}; '
              f'not yet (build/not-yet.txt): {len(first & out_list)}')
    except (subprocess.CalledProcessError, IndexError):
        print(f'source files in the build: {n}; not yet: {len(out_list)}')


if __name__ == '__main__':
    aapt(unpack_aars())
    sources()
    stubs()
    backend()
