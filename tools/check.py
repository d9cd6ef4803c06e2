#!/usr/bin/env python3
"""Compile-check the whole tree outside Maven.
usage: check.py OUTDIR [--kt all|pom|none|FILE,FILE] [--only-errors-for PREFIX]
Needs a prior `mvn compile` (target/classes holds the AAR classes, target/generated-sources/r the R files).
Writes OUTDIR/errors.txt (javac), OUTDIR/kt-errors.txt and prints per-file error counts."""
import os, re, subprocess, sys, glob, time
ROOT = os.environ.get("ROOT", "/work/main")
JDK = glob.glob("/usr/lib/jvm/temurin-25-jdk-*")[0]
M2 = os.path.expanduser("~/.m2/repository")
out = os.path.abspath(sys.argv[1]); os.makedirs(out, exist_ok=True)
kt_mode = "pom"
if "--kt" in sys.argv: kt_mode = sys.argv[sys.argv.index("--kt") + 1]
cp_file = "/work/tools/cp.txt"
deps = [p for p in open(cp_file).read().strip().split(":") if p.endswith(".jar")]
rcls = "/work/tools/rcls"
rsrc = "/work/tools/rgen/r"
stamp = os.path.join(rcls, ".stamp")
resfiles = glob.glob(ROOT + "/src/main/res/**/*", recursive=True) + [ROOT + "/src/main/AndroidManifest.xml"]
newest = max(os.path.getmtime(f) for f in resfiles)
def stale(): return not os.path.exists(stamp) or os.path.getmtime(stamp) < newest
if stale():
    lock = "/work/tools/rcls.lock"
    while os.path.exists(lock): time.sleep(2)
    if stale():
        open(lock, "w").close()
        try:
            r = subprocess.run(["/work/tools/aapt.sh", "/work/tools/rgen"], capture_output=True, text=True)
            if r.returncode:
                print("AAPT FAILED (resources have an error):\n" + r.stdout + r.stderr); sys.exit(2)
            subprocess.run(["rm", "-rf", rcls]); os.makedirs(rcls)
            files = glob.glob(rsrc + "/**/*.java", recursive=True)
            subprocess.run([JDK + "/bin/javac", "-nowarn", "--release", "17", "-d", rcls, "-cp", ":".join(deps)] + files, check=True)
            open(stamp, "w").close()
        finally:
            os.remove(lock)
cp = ["/work/tools/libcls", rcls] + deps
srcroots = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs/src")]
javas = [f for r in srcroots for f in glob.glob(r + "/**/*.java", recursive=True)]
kts_all = [f for r in srcroots for f in glob.glob(r + "/**/*.kt", recursive=True)]
pom = open(os.path.join(ROOT, "pom.xml")).read()
if kt_mode == "all": kts = kts_all
elif kt_mode == "none": kts = []
elif kt_mode == "pom": kts = [os.path.join(ROOT, m) for m in re.findall(r"<sourceDir>\$\{project.basedir\}/([^<]+\.kt)</sourceDir>", pom)]
else: kts = [os.path.abspath(f) for f in kt_mode.split(",")]
ktout = os.path.join(out, "kt")
kterr = ""
if kts:
    subprocess.run(["rm", "-rf", ktout])
    kc = [glob.glob(M2 + "/org/jetbrains/kotlin/%s/2.2.21/*.jar" % a)[0] for a in
          ["kotlin-compiler-embeddable", "kotlin-daemon-embeddable", "kotlin-stdlib", "kotlin-script-runtime"]]
    kc += [M2 + "/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
           M2 + "/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
           M2 + "/org/jetbrains/annotations/13.0/annotations-13.0.jar", M2 + "/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"]
    r = subprocess.run([JDK + "/bin/java", "-cp", ":".join(kc), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-d", ktout, "-cp", ":".join(cp), "-jvm-target", "17", "-nowarn", "-no-stdlib",
                        "-Xjava-source-roots=" + ",".join(srcroots + [rsrc])] + kts, capture_output=True, text=True, cwd=ROOT)
    kterr = r.stdout + r.stderr
    cp = [ktout] + cp
open(os.path.join(out, "kt-errors.txt"), "w").write(kterr)
excl = [os.path.join(r, e) for r in srcroots for e in re.findall(r"<exclude>([^<]+)</exclude>", pom)]
if "--all" not in sys.argv:
    javas = [j for j in javas if j not in excl]
jout = os.path.join(out, "classes"); subprocess.run(["rm", "-rf", jout]); os.makedirs(jout)
argf = os.path.join(out, "files.txt"); open(argf, "w").write("\n".join(javas))
r = subprocess.run([JDK + "/bin/javac", "-nowarn", "-proc:none", "--release", "25", "-Xmaxerrs", "100000",
                    "-implicit:none", "-sourcepath", "", "-encoding", "UTF-8",
                    "-d", jout, "-cp", ":".join(cp), "@" + argf], capture_output=True, text=True)
open(os.path.join(out, "errors.txt"), "w").write(r.stderr)
counts = {}
for m in re.finditer(r"^(/\S+?\.(?:java|kt)):\d+: error", r.stderr, re.M):
    counts[m.group(1)] = counts.get(m.group(1), 0) + 1
for m in re.finditer(r"^(?:error: )?file://(/\S+?\.kt):\d+:\d+", kterr, re.M):
    counts[m.group(1)] = counts.get(m.group(1), 0) + 1
for m in re.finditer(r"^(\S+?\.kt):\d+:\d+: error", kterr, re.M):
    f = os.path.join(ROOT, m.group(1)) if not m.group(1).startswith("/") else m.group(1)
    counts[f] = counts.get(f, 0) + 1
open(os.path.join(out, "counts.txt"), "w").write("\n".join("%d %s" % (c, f.replace(ROOT + "/", "")) for f, c in sorted(counts.items())))
print("files with errors:", len(counts), "total errors:", sum(counts.values()), "javac rc", r.returncode)
