#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Unpacks each AAR that maven-dependency-plugin listed (target/aar-main.txt, target/aar-test.txt)
   to target/aar/<groupId>.<artifactId> and puts its classes.jar and libs/*.jar into
   target/classes (test-only AARs into target/test-classes).
2. Mends what Debian's aapt 1 can't read in the AARs' resources (on the unpacked copies).
3. Links src/main/res with the AARs' res/ (androidx and the others; the support library's res is
   left out, its R classes are written from the same table) against the framework-res.apk given
   as argument, writing R.java for the app and every library package into
   target/generated-sources/r and the resource package target/resources.ap_.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.evrinix.ccser"
# own packages (and the never-published player module) whose R the code imports
OWN_R_PACKAGES = ["com.evrinix.component", "com.evrinix.live", "butterknife", "com.aliyun.vodplayer", "app"]
# resources of these groups are not linked (they clash with androidx); their R is generated
SUPPORT_GROUPS = ("com.android.support", "android.arch.")


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def coordinates(path):
    parts = os.path.normpath(path).split(os.sep)
    i = parts.index("repository") if "repository" in parts else 0
    group = ".".join(parts[i + 1:-3])
    return group, parts[-3]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.endswith("module-info.class") or n == "META-INF/MANIFEST.MF" \
                    or n.startswith("META-INF/versions/"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def patch_res(res):
    for dirpath, dirnames, filenames in os.walk(res):
        for d in list(dirnames):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(dirpath, d))
                dirnames.remove(d)
        for f in filenames:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]+"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', t)
            if "/layout" in dirpath:
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def unpack(aars, classes_dir):
    unpacked = []
    for aar in aars:
        group, artifact = coordinates(aar)
        dest = os.path.join(TARGET, "aar", group + "." + artifact)
        stamp = os.path.join(dest, ".stamp")
        if not (os.path.exists(stamp) and open(stamp).read() == aar):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            if os.path.isdir(os.path.join(dest, "res")):
                patch_res(os.path.join(dest, "res"))
            open(stamp, "w").write(aar)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        marker = os.path.join(classes_dir, ".aar-" + group + "." + artifact)
        if not os.path.exists(marker):
            for j in jars:
                if os.path.exists(j):
                    extract_jar(j, classes_dir)
            os.makedirs(classes_dir, exist_ok=True)
            open(marker, "w").close()
        unpacked.append((group, artifact, dest))
    return unpacked


def manifest_package(dest):
    m = os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8", errors="replace").read())
    return found.group(1) if found else None


def tree_state(dirs):
    h = hashlib.sha1()
    for d in dirs:
        for dirpath, _, filenames in sorted(os.walk(d)):
            for f in sorted(filenames):
                p = os.path.join(dirpath, f)
                h.update(("%s %d %d\n" % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    return h.hexdigest()


def main():
    framework = sys.argv[1]
    main_aars = read_list("aar-main.txt")
    test_only = [a for a in read_list("aar-test.txt") if a not in main_aars]
    main_libs = unpack(main_aars, os.path.join(TARGET, "classes"))
    unpack(test_only, os.path.join(TARGET, "test-classes"))

    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    packages = []
    for group, artifact, dest in main_libs:
        pkg = manifest_package(dest)
        if pkg and pkg != APP_PACKAGE and pkg not in packages:
            packages.append(pkg)
        if not (group + ".").startswith(SUPPORT_GROUPS) and os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
    packages += [p for p in OWN_R_PACKAGES if p not in packages]

    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    gen = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    state_file = os.path.join(TARGET, "aapt.state")
    state = tree_state(res_dirs[:1] + [manifest]) + " ".join(res_dirs + packages)
    if not (os.path.exists(apk) and os.path.exists(state_file) and open(state_file).read() == state):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", framework, "-J", gen, "-F", apk,
               "--extra-packages", ":".join(packages), "--output-text-symbols", TARGET]
        for d in res_dirs:
            if os.path.isdir(d):
                cmd += ["-S", d]
        assets = os.path.join(ROOT, "src", "main", "assets")
        if os.path.isdir(assets):
            cmd += ["-A", assets]
        proc = subprocess.run(cmd, capture_output=True, text=True)
        if proc.returncode != 0:
            sys.stderr.write(proc.stderr)
            sys.exit("aapt failed")
        # the source holds the app's own Manifest class (its permission)
        for dirpath, _, filenames in os.walk(gen):
            if "Manifest.java" in filenames:
                os.remove(os.path.join(dirpath, "Manifest.java"))
        open(state_file, "w").write(state)

    cfg_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    os.makedirs(os.path.join(TARGET, "empty-sourcepath"), exist_ok=True)


if __name__ == "__main__":
    main()
