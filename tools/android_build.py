#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources.

Puts the classes of the resolved AARs on the class path (target/classes, test-only ones in
target/test-classes), compiles the app's and the AARs' resources with Debian's aapt into R.java and
target/resources.ap_, writes one small R class for each library package, lays the source tree that
kotlinc and javac compile (src/main/java and stubs/, less the files pom.xml leaves out), and tells
Robolectric where the manifest and the resources are.
Arguments: the app package, then the paths left out (whitespace-separated, under src/main/java).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
package = sys.argv[1]
left_out = set(p.strip("/") for p in " ".join(sys.argv[2:]).split())


def aars(name):
    path = os.path.join(TARGET, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes):
    group = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar))))
    base = os.path.join(TARGET, "aar", group + "-" + os.path.basename(aar)[:-4])
    if not os.path.isdir(base):
        with zipfile.ZipFile(aar) as z:
            z.extractall(base)
    jars = [os.path.join(base, "classes.jar")]
    libs = os.path.join(base, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") or entry.endswith(".kotlin_module") or "/services/" in entry:
                        z.extract(entry, classes)
    return base


# aapt 1 reads neither newer framework attributes nor aapt2-only syntax: rewrite the library copies.
REWRITES = [
    # android:lStar (API 31) in a styleable: an own attribute whose R field has the same name, which
    # the library code reads (ColorStateListItem_android_lStar); it is never set.
    (re.compile(r'<attr name="android:lStar"\s*/>'), '<attr name="android_lStar" format="float"/>'),
    (re.compile(r'\s+android:lStar="[^"]*"'), ""),
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'(<attr name="android:[^"]+")\s+format="[^"]*"'), r"\1"),
    (re.compile(r'<attr format="[^"]*" (name="android:[^"]+")'), r"<attr \1"),
    (re.compile(r'<dimen name="([^"]+)">([\d.]+%)</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>'),
]
# <macro> (aapt2 only): each @macro/name is replaced by the macro's value, and the macros dropped.
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def library_res(base):
    res = os.path.join(base, "res")
    if not os.path.isdir(res):
        return None
    out = os.path.join(base, "res-aapt")
    if os.path.isdir(out):
        return out
    os.makedirs(out)
    macros = {}
    for folder, _, files in os.walk(res):
        for f in files:
            if "/values" in folder and f.endswith(".xml"):
                macros.update(MACRO.findall(open(os.path.join(folder, f), encoding="utf-8").read()))
    for folder, _, files in os.walk(res):
        if int((re.findall(r"-v(\d+)$", folder) or [0])[0]) > 29:  # newer than the framework aapt reads
            continue
        for f in files:
            src = os.path.join(folder, f)
            dst = os.path.join(out, os.path.relpath(src, res))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith(".xml"):
                text = open(src, encoding="utf-8").read()
                for pattern, repl in REWRITES:
                    text = pattern.sub(repl, text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], MACRO.sub("", text))
                if "/layout" in folder:
                    text = text.replace('"@id/', '"@+id/')
                open(dst, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(src, dst)
    return out


def source_tree():
    tree = os.path.join(TARGET, "build-src")
    shutil.rmtree(tree, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        start = os.path.join(ROOT, top)
        for folder, _, files in os.walk(start):
            for f in files:
                rel = os.path.relpath(os.path.join(folder, f), start)
                parts = rel.split(os.sep)
                if top == "src/main/java" and any("/".join(parts[:i]) in left_out for i in range(1, len(parts) + 1)):
                    continue
                dst = os.path.join(tree, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(folder, f), dst)


def library_r(bases, r_java):
    app_types = set(re.findall(r"public static (?:final )?class (\w+)", open(r_java).read()))
    out = os.path.join(TARGET, "generated-sources", "r")
    for base in bases:
        manifest = os.path.join(base, "AndroidManifest.xml")
        r_txt = os.path.join(base, "R.txt")
        if not os.path.exists(manifest) or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        lib = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if lib == package:
            continue
        types = sorted(set(l.split()[1] for l in open(r_txt) if l.strip()) & app_types)
        body = "".join(f"  public static class {t} extends {package}.R.{t} {{}}\n" for t in types)
        path = os.path.join(out, *lib.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(f"package {lib};\n\npublic final class R {{\n{body}}}\n")


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = aars("aars-main.txt")
    bases = [unpack(a, classes) for a in main_aars]
    for a in aars("aars-test.txt"):
        if a not in main_aars:
            unpack(a, test_classes)
    source_tree()
    r_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", r_out, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for base in bases:
        res = library_res(base)
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(r_out, *package.split("."), "R.java")
    text = open(r_java).read().replace("public final class R", "public class R")
    open(r_java, "w").write(re.sub(r"public static final class (\w+)", r"public static class \1", text))
    library_r(bases, r_java)
    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(
        f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
        f"android_custom_package={package}\n")


main()
