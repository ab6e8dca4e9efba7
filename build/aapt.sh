#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), and links the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_, writing the libraries' R classes to target/generated-sources/r.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/generated-sources/r $t/runtime-classes
mkdir -p $t/aar-x $t/classes $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes -x 'META-INF/MANIFEST.MF'; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# javac refuses q$_CC's package com.applovin.exoplayer2.h beside the class of that name: that class
# is kept off the compile class path and handed to the tests' run time.
mkdir -p $t/runtime-classes/com/applovin/exoplayer2
mv $t/classes/com/applovin/exoplayer2/h.class $t/runtime-classes/com/applovin/exoplayer2/
# aapt1 reads none of these aapt2 forms: <id> in values, format= on android: attrs in
# declare-styleable, and forward @id/ references.
find $t/aar-x -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' {} +
find $t/aar-x -path '*/res/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
pkgs=($(printf '%s\n' "${pkgs[@]}" | sort -u))
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --custom-package "${pkgs[0]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]:1}")" -F $t/resources.ap_
