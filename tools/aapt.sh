#!/usr/bin/env bash
# Validate resources the way the build does: aapt over src/main/res + the AARs' res. usage: aapt.sh OUTDIR
set -e
OUT=${1:-/tmp/aapt-out}; ROOT=${ROOT:-/work/main}; mkdir -p $OUT/r
LIBS=""; PKGS=""
for d in /work/tools/aar/*/; do LIBS="$LIBS -S ${d}res"; p=$(grep -o 'package="[^"]*"' ${d}AndroidManifest.xml | head -1 | cut -d'"' -f2); PKGS="$PKGS$p:"; done
mkdir -p $ROOT/src/main/assets
aapt package -f -m --auto-add-overlay -M $ROOT/src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $ROOT/src/main/res $LIBS -A $ROOT/src/main/assets -J $OUT/r --custom-package res --extra-packages "$PKGS" -F $OUT/res.ap_
echo "aapt ok: $OUT/r/res/R.java"
