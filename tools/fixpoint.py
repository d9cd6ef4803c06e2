#!/usr/bin/env python3
"""Shrink/grow the pom's excludes to exactly the files that don't compile: start from all files
included (or from the pom's current list with --keep), exclude erroring files, repeat."""
import os, re, subprocess, sys, glob
ROOT = os.environ.get("ROOT", "/work/main")
pomf = os.path.join(ROOT, "pom.xml")
src = os.path.join(ROOT, "src/main/java")
roots = [src, os.path.join(ROOT, "stubs/src")]
javas = sorted(os.path.relpath(f, r) for r in roots for f in glob.glob(r + "/**/*.java", recursive=True))
kts = sorted(os.path.relpath(f, src) for f in glob.glob(src + "/**/*.kt", recursive=True))
def write(excl, ktin):
    p = open(pomf).read()
    p = re.sub(r"(<excludes>\n)(.*?)(\s*<!-- BUILD-EXCLUDES -->)", lambda m: m.group(1) + "".join(
        "            <exclude>%s</exclude>\n" % e for e in sorted(excl)) + m.group(3).lstrip("\n").rjust(0), p, flags=re.S)
    p = re.sub(r"(<sourceDirs>\n)(.*?)(\s*<!-- KOTLIN-SOURCES -->)", lambda m: m.group(1) + "".join(
        "                <sourceDir>${project.basedir}/src/main/java/%s</sourceDir>\n" % k for k in sorted(ktin)) + m.group(3).lstrip("\n"), p, flags=re.S)
    open(pomf, "w").write(p)
ktin = set(kts) if "--kt" in sys.argv else set(re.findall(r"<sourceDir>\$\{project.basedir\}/src/main/java/([^<]+\.kt)</sourceDir>", open(pomf).read()))
excl = set()
for it in range(40):
    write(excl, ktin)
    subprocess.run([sys.executable, "/work/tools/check.py", "/tmp/fixpoint"], check=True, stdout=subprocess.DEVNULL)
    bad = [l.split(" ", 1)[1] for l in open("/tmp/fixpoint/counts.txt").read().splitlines() if l.strip()]
    bad = [os.path.relpath(os.path.join(ROOT, b), src if b.startswith("src/") else os.path.join(ROOT, "stubs/src")) for b in bad]
    badkt = {b for b in bad if b.endswith(".kt")}
    badj = {b for b in bad if b.endswith(".java")}
    if badkt:
        ktin -= badkt   # kotlinc failed: its Java errors mean nothing yet
    else:
        excl |= badj
    print("iter", it, "kt in", len(ktin), "java excluded", len(excl), "new bad", len(badj), len(badkt))
    if not badkt and not badj:
        break
write(excl, ktin)
