#!/usr/bin/env python3
"""Android build steps for Maven (run from pom.xml in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar into
   target/classes (so it is on the compile and test class paths), its res/ into target/aar-res
   with the three aapt-v1 fixes of shared/BUILD.md.
2. Stages the sources that compile: src/main/java and stubs/, less build/excluded.txt and the
   three in-tree R.java files, into target/staged-src.
3. Runs Debian's aapt on the manifest, src/main/res and the AARs' res: R classes into
   target/staged-src, the resource apk into target/resources.ap_.
4. Copies into each generated R class the fields of the in-tree R.java that it lacks, with their
   in-tree values.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
IN_TREE_R = ['com/belnolio/moto/R.java', 'com/android/baselib/R.java', 'com/blankj/utilcode/R.java']
EXTRA_PACKAGES = ['com.android.baselib']


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aars = os.path.join(TARGET, 'aars')
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(TARGET, 'aar-res', name)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if not os.path.isdir(out):
                if 'classes.jar' in names:
                    with z.open('classes.jar') as jar, zipfile.ZipFile(jar) as cz:
                        for n in cz.namelist():
                            if not n.endswith('/') and not n.startswith('META-INF/MANIFEST'):
                                cz.extract(n, classes)
                z.extractall(out, [n for n in names if n.startswith('res/')])
                fix_res(os.path.join(out, 'res'))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
    return res_dirs, packages


def fix_res(res):
    for folder, _, files in os.walk(res):
        base = os.path.basename(folder)
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            if base.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
            if base.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def stage_sources():
    excluded = set()
    listing = os.path.join(ROOT, 'build', 'excluded.txt')
    for line in open(listing, encoding='utf-8') if os.path.exists(listing) else []:
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
    staged = os.path.join(TARGET, 'staged-src')
    shutil.rmtree(staged, ignore_errors=True)
    for top in (SRC, STUBS):
        for folder, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(folder, f), top)
                if not f.endswith(('.java', '.kt')) or rel in excluded or (top == SRC and rel in IN_TREE_R):
                    continue
                os.makedirs(os.path.join(staged, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(top, rel), os.path.join(staged, rel))


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'staged-src')
    extra = sorted(set(packages + EXTRA_PACKAGES) - {'com.belnolio.moto'})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['--extra-packages', ':'.join(extra), '-I', FRAMEWORK, '-J', gen,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    return gen


CLASS_RE = re.compile(r'public static final class (\w+) \{(.*?)\n\s*\}', re.S)
FIELD_RE = re.compile(r'public static (?:final )?int(?:\[\])? (\w+)\b')


def in_tree_fields(path):
    """{class: [(name, declaration)]} of an in-tree R.java."""
    out = {}
    for cls, body in CLASS_RE.findall(open(path, encoding='utf-8').read()):
        for line in body.splitlines():
            line = line.strip()
            m = FIELD_RE.match(line)
            if m:
                out.setdefault(cls, []).append((m.group(1), line))
    return out


def merge_r(gen):
    for rel in IN_TREE_R:
        target = os.path.join(gen, rel)
        if not os.path.exists(target):
            continue
        text = open(target, encoding='utf-8').read()
        fields = in_tree_fields(os.path.join(SRC, rel))
        for cls, decls in fields.items():
            m = re.search(r'public static final class %s \{\n' % cls, text)
            if not m:
                text = text.rstrip()[:-1] + '    public static final class %s {\n    }\n}\n' % cls
                m = re.search(r'public static final class %s \{\n' % cls, text)
            end = text.index('\n    }', m.end() - 1)
            have = set(re.findall(r'public static final int(?:\[\])? (\w+)\b', text[m.start():end]))
            added = ''.join('        %s\n' % d for name, d in decls if name not in have)
            have.update(name for name, _ in decls)
            text = text[:m.end()] + added + text[m.end():]
        open(target, 'w', encoding='utf-8').write(text)


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=com.belnolio.moto\n')


def main():
    res_dirs, packages = unpack_aars()
    stage_sources()
    merge_r(run_aapt(res_dirs, packages))
    test_config()


if __name__ == '__main__':
    sys.exit(main())
