#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): puts the AARs' classes on the class path,
pins the ids of the hand-kept R classes (public.xml), and runs Debian's aapt, which makes
top.lorrenia.caitigame.R, the AAR packages' R classes and target/app/resources.ap_."""
import glob, os, re, shutil, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
HAND_KEPT = ["top/lorrenia/model_ui/R.java", "top/lorrenia/model_multui/R.java",
             "top/lorrenia/model_privacy/R.java", "com/example/model_toponad/R.java"]
PINNED = {"color", "drawable", "id", "layout", "string", "style", "integer", "dimen", "xml", "mipmap"}


def unpack_aars(kind, classes_dir, res_root):
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aar", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for member in jar.namelist():
                            if member.endswith(".class"):
                                jar.extract(member, classes_dir)
            if kind != "main":
                continue
            if any(e.startswith("res/") and not e.endswith("/") for e in z.namelist()):
                out = os.path.join(res_root, name)
                for e in z.namelist():
                    if e.startswith("res/") and not e.endswith("/"):
                        z.extract(e, out)
                fix_values(os.path.join(out, "res"))
                res_dirs.append(os.path.join(out, "res"))
            if "R.txt" in z.namelist() and z.read("R.txt").strip():
                manifest = z.read("AndroidManifest.xml").decode()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def fix_values(res):
    """aapt v1 does not read two forms that aapt2-era AARs write."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)


def app_resources(res):
    """(type, R name) -> resource name, for what src/main/res holds."""
    found = {}
    for path in glob.glob(os.path.join(res, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.basename(path).split(".")[0]
        if folder != "values":
            found[(folder, name)] = name
            if path.endswith(".xml"):
                for rid in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                    found[("id", rid)] = rid
            continue
        text = open(path, encoding="utf-8").read()
        for kind, name in re.findall(r'<(\w+)\s+name="([^"]+)"', text):
            kind = {"item": None, "declare-styleable": None, "attr": "attr"}.get(kind, kind)
            if kind:
                found[(kind, name.replace(".", "_"))] = name
        for kind, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
            found[(kind, name)] = name
    return found


def public_xml(out_dir):
    found = app_resources(os.path.join(base, "src/main/res"))
    pins, ids = {}, set()
    for rel in HAND_KEPT:
        text = open(os.path.join(base, "src/main/java", rel), encoding="utf-8").read()
        for block in re.finditer(r'static final class (\w+) \{(.*?)\n\s*\}', text, re.S):
            kind = block.group(1)
            if kind not in PINNED:
                continue
            for name, value in re.findall(r'int (\w+) = (\w+);', block.group(2)):
                value = int(value, 0)
                if kind == "id":
                    ids.add(name)
                    pins[(kind, name)] = (name, value)
                elif (kind, name) in found:
                    pins[(kind, name)] = (found[(kind, name)], value)
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    lines += ['    <item type="id" name="%s"/>' % n for n in sorted(ids)]
    lines += ['    <public type="%s" name="%s" id="0x%08x"/>' % (k, n, v)
              for (k, _), (n, v) in sorted(pins.items())]
    lines.append("</resources>")
    open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = unpack_aars("main", classes, os.path.join(target, "aar", "res"))
    test_classes = os.path.join(target, "aar", "test-classes")
    shutil.rmtree(test_classes, ignore_errors=True)
    os.makedirs(test_classes)
    unpack_aars("test", test_classes, os.path.join(target, "aar", "test-res"))
    pinned = os.path.join(target, "aar", "pinned")
    public_xml(pinned)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(target, "app"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", pinned, "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--custom-package", "top.lorrenia.caitigame", "--extra-packages", ":".join(packages),
            "--min-sdk-version", "21", "--target-sdk-version", "34",
            "-J", gen, "-F", os.path.join(target, "app", "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()
