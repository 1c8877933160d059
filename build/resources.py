#!/usr/bin/env python3
"""Links the app's resources with those of its AARs, as the Android build would.

Usage: resources.py <project dir> <target dir>
- unpacks each AAR that Maven copied to target/aars: its classes go to target/classes, its res/ to aapt;
- edits the aapt2-era res that Debian's aapt (v1) rejects;
- runs aapt once: R.java for the app and target/resources.ap_ (the apk Robolectric reads);
- writes each library's R class from its own R.txt, with the ids of the linked table.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

project, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
r_dir = os.path.join(target, 'generated-sources', 'r')
symbols = os.path.join(target, 'aapt')
framework = '/usr/share/android-framework-res/framework-res.apk'
for d in (classes, r_dir, symbols):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(unpacked, ignore_errors=True)


def fix_res(res):
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if os.sep + 'layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


libraries = []  # (package, R.txt)
res_dirs = []
for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('.class') and not member.startswith('META-INF'):
                        z.extract(member, classes)
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        fix_res(res)
        res_dirs.append(res)
    manifest = os.path.join(out, 'AndroidManifest.xml')
    r_txt = os.path.join(out, 'R.txt')
    if os.path.exists(manifest) and os.path.exists(r_txt) and os.path.getsize(r_txt):
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        libraries.append((package, r_txt))

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
           '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols,
           '-S', os.path.join(project, 'src', 'main', 'res')]
for res in res_dirs:
    command += ['-S', res]
subprocess.run(command, check=True)

linked = {}
for line in open(os.path.join(symbols, 'R.txt'), encoding='utf-8'):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    linked[(rtype, name)] = (kind, value)

app = 'weltalin.com.sa.circle'
done = {app}
for package, r_txt in libraries:
    if package in done:
        continue
    done.add(package)
    types = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        kind, value = linked.get((rtype, name), (kind, '{ }' if kind == 'int[]' else '0'))
        types.setdefault(rtype, []).append('    public static %s %s = %s;' % (kind, name, value))
    body = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in types.items():
        body += ['  public static final class %s {' % rtype] + fields + ['  }']
    body.append('}')
    path = os.path.join(r_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(body) + '\n')
