#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Copies src/main/java and stubs/ into target/src.
2. Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes,
   their res is rewritten for Debian's aapt (v1), which cannot read some aapt2-only forms.
3. Runs aapt over src/main/res and the libraries' res: R.java into target/generated-sources/r,
   the resource table into target/resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
# Packages whose R the tree itself holds (GUIDE): aapt must not write a second one.
OWN_R = {'androidx.cardview', 'coil.base'}


def copy_sources():
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for f in files:
                p = os.path.join(d, f)
                if not f.endswith(('.kt', '.java')):
                    continue
                out = os.path.join(dst, os.path.relpath(p, top))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(p, out)


# Framework attributes newer than Debian's framework-res that the libraries' styleables use, with
# their ids in the android-all jar Robolectric runs on; aapt cannot see them, so they are put
# back into the generated R after it runs.
LATER_ATTRS = {'lStar': 16844359}
DROPPED = set()


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def rewrite_values(text, macros, known):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)

    def dedupe(m):
        seen, lines = set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), flags=re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen or (name.startswith('android:') and name[8:] not in known):
                if name.startswith('android:') and name[8:] in LATER_ATTRS:
                    DROPPED.add((re.search(r'name="([^"]+)"', m.group(1)).group(1), name[8:]))
                continue
            seen.add(name)
            if name.startswith('android:'):
                attr = re.sub(r'\s+format="[^"]*"', '', attr)
            lines.append(attr)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    return text


def rewrite_res(src, dst, known):
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>',
                                              open(os.path.join(d, f), encoding='utf-8').read(), flags=re.S):
                    macros[name] = value.strip()
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            out = os.path.join(dst, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(p, out)
                continue
            text = open(p, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros, known)
            else:
                text = text.replace('"@id/', '"@+id/')
                for name, value in macros.items():
                    text = text.replace('@macro/' + name, value)
                text = re.sub(r'\s+android:(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in known else '', text)
            open(out, 'w', encoding='utf-8').write(text)


def unpack_aars():
    known = framework_attrs()
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aars = os.path.join(T, 'aars')
    for f in sorted(os.listdir(aars)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        out = os.path.join(T, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                            z.extract(n, classes)
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            rewritten = os.path.join(T, 'aar-res', name)
            shutil.rmtree(rewritten, ignore_errors=True)
            rewrite_res(os.path.join(out, 'res'), rewritten, known)
            res_dirs.append(rewritten)
        rtxt = os.path.join(out, 'R.txt')
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
            if pkg not in OWN_R and pkg not in packages:
                packages.append(pkg)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(ROOT, 'src/main/assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit('aapt failed')
    restore_later_attrs(gen)
    props = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_resources=%s\n' % os.path.join(ROOT, 'src/main/res'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.syletro.android.accupasspartner\n')


def restore_later_attrs(gen):
    """Puts each dropped attribute back into its styleable's id array (kept sorted) and index fields."""
    for d, _, files in os.walk(gen):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            for styleable, attr in DROPPED:
                m = re.search(r'(public static final int\[\] %s\s*=\s*\{)([^}]*)(\};)' % styleable, text)
                if not m:
                    continue
                ids = [int(x, 16) if x.strip().lower().startswith('0x') else int(x) for x in m.group(2).replace('\n', ' ').split(',') if x.strip()]
                new = LATER_ATTRS[attr]
                pos = sum(1 for i in ids if i < new)
                ids.insert(pos, new)
                text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + m.group(3) + text[m.end():]
                text = re.sub(r'(public static final int %s_\w+\s*=\s*)(\d+);' % styleable,
                              lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= pos)) + ';', text)
                text = text.replace('public static final int[] %s' % styleable,
                                    'public static final int %s_android_%s = %d;\n        public static final int[] %s' % (styleable, attr, pos, styleable), 1)
            open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    copy_sources()
    res, pkgs = unpack_aars()
    run_aapt(res, pkgs)
