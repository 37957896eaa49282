#!/usr/bin/env python3
"""Build step run by Maven (generate-sources):
1. unpacks the AARs that maven-dependency-plugin copied to target/aar: classes into target/classes
   (with META-INF, which Kotlin needs), resources into a copy rewritten for Debian's aapt (v1);
2. runs aapt over src/main/res and the AARs' resources: R.java for the app and every AAR package,
   and target/resources.ap_ for Robolectric (com/android/tools/test_config.properties); aapt's framework
   (API 29) lacks android:lStar, so it is dropped from the resources and put back into the R styleables;
   SmartRefreshLayout's classes still name the support library, so their references are moved to androidx;
3. copies src/main/java into target/src-in without the files named in build/out-of-build.txt.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR = os.path.join(TARGET, "aar")
AAR_UNPACKED = os.path.join(TARGET, "aar-x")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android.R.attr.lStar (API 31)
LSTAR_STYLEABLES = set()
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/", b"androidx/core/widget/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    for m in re.finditer(r'<declare-styleable name="([^"]+)">(?:(?!</declare-styleable>).)*<attr name="android:lStar"',
                         text, flags=re.S):
        LSTAR_STYLEABLES.add(m.group(1).replace(".", "_"))
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name.startswith("android:"):
                if name in seen:
                    return ""
                seen.add(name)
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr(?: format="[^"]*")? name="(android:[^"]+)"(?: format="[^"]*")?\s*/>', attr, m.group(0))
        return body
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst):
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            q = os.path.join(dst, d, f)
            if f.endswith(".xml"):
                with open(p, encoding="utf-8") as fh:
                    text = fh.read()
                if d.startswith("values"):
                    text = rewrite_values(text)
                elif d.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                with open(q, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(p, q)


def jetify(data):
    """Moves the support-library names in one class file's constant pool to androidx."""
    count = int.from_bytes(data[8:10], "big")
    out, i, n = bytearray(data[:10]), 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + ln]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + ln
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[i:i + 1 + size]
            i += 1 + size
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


def add_lstar(path):
    with open(path, encoding="utf-8") as fh:
        text = fh.read()
    for name in LSTAR_STYLEABLES:
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % name, text)
        if not m:
            continue
        old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        new = sorted(old + [LSTAR])
        text = text[:m.start()] + m.group(1) + "\n            " + ", ".join("0x%08x" % v for v in new) + \
            "\n        " + m.group(3) + "\n        public static final int %s_android_lStar = %d;" % (
                name, new.index(LSTAR)) + text[m.end():]
        text = re.sub(r"(public static final int %s_(\w+) = )(\d+);" % name,
                      lambda f: f.group(0) if f.group(2) == "android_lStar" else
                      "%s%d;" % (f.group(1), new.index(old[int(f.group(3))])), text)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write(text)


def unpack_aars():
    names = sorted(f for f in os.listdir(AAR) if f.endswith(".aar")) if os.path.isdir(AAR) else []
    stamp = os.path.join(AAR_UNPACKED, ".stamp")
    lstar = os.path.join(AAR_UNPACKED, "lstar-styleables")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(names) and os.path.isdir(CLASSES):
        LSTAR_STYLEABLES.update(open(lstar).read().split())
        return names
    shutil.rmtree(AAR_UNPACKED, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    for n in names:
        out = os.path.join(AAR_UNPACKED, n[:-4])
        with zipfile.ZipFile(os.path.join(AAR, n)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(CLASSES)
                    if ".scwang90." in n:
                        for c in z.namelist():
                            if c.endswith(".class"):
                                with open(os.path.join(CLASSES, c), "r+b") as fh:
                                    data = jetify(fh.read())
                                    fh.seek(0)
                                    fh.truncate()
                                    fh.write(data)
        if os.path.isdir(os.path.join(out, "res")):
            copy_res(os.path.join(out, "res"), os.path.join(out, "res-aapt"))
    with open(lstar, "w") as fh:
        fh.write("\n".join(sorted(LSTAR_STYLEABLES)))
    with open(stamp, "w") as fh:
        fh.write("\n".join(names))
    return names


def run_aapt(names):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    packages = []
    for n in names:
        out = os.path.join(AAR_UNPACKED, n[:-4])
        res = os.path.join(out, "res-aapt")
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
            pkg = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if os.path.isdir(res):
            cmd += ["-S", res]
            if pkg not in packages:
                packages.append(pkg)
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", GEN]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for d, _, files in os.walk(GEN):
        for f in files:
            add_lstar(os.path.join(d, f))
    cfg = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                 "android_custom_package=com.renvivo.app\n"
                 % (os.path.join(TARGET, "resources.ap_"), manifest, assets))


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(TARGET, "src-in")
    out = set()
    with open(os.path.join(ROOT, "build", "out-of-build.txt"), encoding="utf-8") as fh:
        for line in fh:
            line = line.split("#")[0].strip()
            if line:
                out.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, ROOT)
            if rel in out:
                continue
            q = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            shutil.copy2(p, q)


if __name__ == "__main__":
    run_aapt(unpack_aars())
    copy_sources()
    sys.exit(0)
