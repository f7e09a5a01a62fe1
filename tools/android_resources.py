#!/usr/bin/env python3
"""The Android resource step of the Maven build, for Debian's aapt (aapt1).

usage: android_resources.py <android-all jar>   (run from the project folder, after
dependency:copy-dependencies has put the AARs in target/aars)

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes: Maven puts no AAR on a class path.
2. Copies each AAR's res into target/aapt/lib-res, rewritten into what aapt1 reads: <macro> inlined and
   dropped, <id> and N% dimens as <item>, no format on android: attrs, no attr twice in one
   declare-styleable, no <overlayable>, every id declared.
3. Builds target/aapt/android-extra.apk, a package named "android" holding the API 31+ framework names
   (attr lStar, the system_* colours) that the API 29 framework-res.apk lacks, pinned by its public.xml
   to their ids in the android-all jar.
4. Runs aapt over src/main/AndroidManifest.xml, src/main/res and the library res into
   target/resources.ap_ (the table Robolectric loads) and the libraries' R classes into
   target/generated-sources/r, compiled into target/classes. The app's and cardview's R classes are
   the checked-in ones: aapt's R for the app is dropped and cardview's is not asked for.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
WORK = "target/aapt"
LIB_RES = WORK + "/lib-res"
R_OUT = "target/generated-sources/r"


def unpack(aar):
    """Puts the AAR's classes in target/classes and its res in LIB_RES; returns its package when its
    classes use its R class."""
    name = os.path.basename(aar)[:-len(".aar")]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        r_class = (package.replace(".", "/") + "/R$").encode()
        uses_r = False
        for entry in z.namelist():
            if entry == "classes.jar" or re.match(r"libs/[^/]+\.jar$", entry):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith("/") and member != "module-info.class":
                            jar.extract(member, "target/classes")
                            uses_r = uses_r or r_class in jar.read(member)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, os.path.join(LIB_RES, name))
    return package if uses_r else None


def xml_files(root):
    return glob.glob(os.path.join(root, "**", "*.xml"), recursive=True)


def dedupe_styleable(match):
    seen = set()

    def keep(attr):
        name = attr.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)

    body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, match.group(2),
                  flags=re.S)
    return match.group(1) + body + match.group(3)


def rewrite_values(text):
    text = re.sub(r"<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r"<public-group\b.*?</public-group>", "", text, flags=re.S)
    text = re.sub(r"<id\b([^>]*?)/>", r'<item type="id"\1/>', text)
    text = re.sub(r"<id\b([^>]*?)>(.*?)</id>", r'<item type="id"\1>\2</item>', text, flags=re.S)
    text = re.sub(r'<dimen\b([^>]*)>(\s*-?[\d.]+%\s*)</dimen>', r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)', r"\1\2", text)
    text = re.sub(r'(<attr\b[^>]*?\bname="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe_styleable, text,
                  flags=re.S)


def rewrite_library_res():
    files = xml_files(LIB_RES)
    macros = {}
    for path in files:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
            macros[name] = value.strip()

    def inline(text):
        while "@macro/" in text:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        return text

    for path in files:
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        text = inline(text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = rewrite_values(text)
        open(path, "w", encoding="utf-8").write(text)


def declare_ids(res_dirs):
    """aapt1 refuses an @id/x whose @+id/x comes later or never, and a public id that only a layout
    declares: each id is declared beforehand."""
    used = set()
    for res in res_dirs:
        for path in xml_files(res):
            used.update(re.findall(r"(?<![\w:])@\+?id/([\w.]+)", open(path, encoding="utf-8").read()))
    os.makedirs(WORK + "/ids/values", exist_ok=True)
    with open(WORK + "/ids/values/ids.xml", "w") as out:
        out.write("<resources>\n")
        for name in sorted(used):
            out.write('    <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")
    return WORK + "/ids"


def framework_extra(android_all):
    """The framework names newer than framework-res.apk, as a package "android" with their real ids."""
    def constants(cls):
        out = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$" + cls],
                             capture_output=True, text=True, check=True).stdout
        return dict(re.findall(r"int (\w+) = (-?\d+);", out))

    attrs, colors = constants("attr"), constants("color")
    res = WORK + "/android-extra/res/values"
    os.makedirs(res, exist_ok=True)
    values = ['<attr name="lStar" format="float"/>']
    public = ['<public type="attr" name="lStar" id="0x%08x"/>' % int(attrs["lStar"])]
    for name, value in sorted(colors.items()):
        if name.startswith("system_"):
            values.append('<color name="%s">#ff808080</color>' % name)
            public.append('<public type="color" name="%s" id="0x%08x"/>' % (name, int(value)))
    open(res + "/values.xml", "w").write("<resources>\n%s\n</resources>\n" % "\n".join(values))
    open(res + "/public.xml", "w").write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    manifest = WORK + "/android-extra/AndroidManifest.xml"
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" '
                              'package="android"/>\n')
    apk = WORK + "/android-extra.apk"
    subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.dirname(res), "-F", apk], check=True)
    return apk


def main():
    android_all = sys.argv[1]
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    packages = sorted({p for p in map(unpack, sorted(glob.glob("target/aars/*.aar"))) if p})
    rewrite_library_res()
    lib_res = sorted(glob.glob(LIB_RES + "/*/res"))
    ids = declare_ids(["src/main/res"] + lib_res)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-S", "src/main/res"]
    for res in lib_res + [ids]:
        command += ["-S", res]
    command += ["-I", FRAMEWORK_RES, "-I", framework_extra(android_all), "-F", "target/resources.ap_",
                "-J", R_OUT, "--extra-packages", ":".join(p for p in packages if p != "androidx.cardview")]
    subprocess.run(command, check=True)
    os.remove(R_OUT + "/colorx/qrcode/scanner/R.java")
    sources = glob.glob(R_OUT + "/**/R.java", recursive=True)
    subprocess.run(["javac", "--release", "17", "-nowarn", "-d", "target/classes"] + sources, check=True)


if __name__ == "__main__":
    main()
