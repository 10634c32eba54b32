#!/usr/bin/env bash
# Resources for the Maven build: puts the unpacked AARs' classes on the class path, makes R with Debian's
# aapt from src/main/res and the AARs' res/, and tells Robolectric where the resources are.
# Usage: build/resources.sh <build dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
aar=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/classes" "$out/aar-classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
packages=()
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  [ "$dir" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" -d "$dir"; }
  # kotlinc does not read classes from its own output folder: it gets them from aar-classes.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$out/classes"
    unzip -qo "$jar" -d "$out/aar-classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Their META-INF (one holds Kotlin metadata that kotlinc can't read) is not needed.
rm -rf "$out/classes/META-INF" "$out/aar-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
# The committed Manifest.java stands; the build keeps no second copy.
rm -f "$out/generated-sources/r/com/yt/lantianstore/Manifest.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.yt.lantianstore
EOF
