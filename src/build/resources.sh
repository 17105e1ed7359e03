#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks the AARs that Maven copied to $1/aars (their classes onto the class
# path, their res/ into aapt), then runs Debian's aapt to make R.java for the app and for each AAR package that has
# resources, and the resource package that Robolectric loads ($1/resources.ap_, named in test_config.properties).
set -euo pipefail
out=$1 framework=$2
rm -rf "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes" "$out/aar-test-classes" "$out/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$out/aar/$(basename "$aar" .aar)"
  case $name in androidx.test.*) classes="$out/aar-test-classes" ;; *) classes="$out/classes" ;; esac
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? = 11 ]; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
rm "$out/generated-sources/r/com/syridex/driver/Manifest.java"   # the app's own Manifest class is in src/main/java
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.syridex.driver
PROPS
