#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR and puts its classes on the
# class path, then compiles the app's res together with the AARs' res with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
res=target/aar-res
gen=target/generated-sources/aapt
mkdir -p target/classes "$gen"
rm -rf "$res" "$gen"/*

args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  mkdir -p "$res/$name"
  cp -r "$dir/res" "$res/$name/"
  # aapt1 cannot read three forms that aapt2 writes.
  find "$res/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$res/$name/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$res/$name/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$extra"
# The app's own R is the tracked src/main/java/com/dorronor/zmt/R.java.
rm -f "$gen/com/dorronor/zmt/R.java"
