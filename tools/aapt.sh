#!/bin/sh
# Runs in the Maven build: unpacks each AAR, puts its classes on the class path (the test-only AARs beside
# the tests), then makes R (the app's and each AAR's package) and the packaged resources that Robolectric
# reads, with Debian's aapt.
set -e
target=$1
framework=$2
for a in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
done
res="-S src/main/res"
pkgs=""
mkdir -p "$target/classes"
for d in "$target"/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd "$target/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "${pkgs#:}"
here=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvovik.co
PROPS
