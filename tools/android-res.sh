#!/bin/sh
# Unpacks the AARs copied by maven-dependency-plugin, then runs Debian's aapt over
# src/main/res plus every AAR's res/: R.java for the app package and every AAR package,
# and target/resources.ap_ (resource APK for Robolectric).
# usage: android-res.sh <basedir> <build dir>        needs: aapt, unzip, android-framework-res
set -eu
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for scope in main test; do
  rm -rf "$OUT/aar/$scope"; mkdir -p "$OUT/aar/$scope"
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$OUT/aar/$scope/$(basename "$f" .aar)"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
  done
done
# aapt2-only shorthand in newer AARs that aapt (v1) rejects ("Found tag id where item is expected")
for v in "$OUT"/aar/main/*/res/values*/*.xml; do
  [ -e "$v" ] || continue
  sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"
done
# android:lStar is API 31; framework-res.apk is API 29. Drop it from AAR res (core >= 1.7);
# R.java gets ColorStateListItem_android_lStar back as an alias of ColorStateListItem_lStar below.
grep -rl 'android:lStar' "$OUT"/aar/main/*/res 2>/dev/null | while read -r x; do
  sed -i -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's/[[:space:]]android:lStar="[^"]*"//g' "$x"
done
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
APP=$(pkg "$BASE/src/main/AndroidManifest.xml")
RES="-S $BASE/src/main/res"   # leftmost -S wins: the app's own res come first
PKGS="com.sellano.common_sdk com.fenretra.im_lib"   # own libraries whose R the code imports
for d in "$OUT"/aar/main/*/; do
  [ -d "${d}res" ] && RES="$RES -S ${d}res"
  PKGS="$PKGS $(pkg "${d}AndroidManifest.xml")"
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | sort -u | grep -vx "$APP" | paste -sd: -) || true
[ -n "$EXTRA" ] && EXTRA="--extra-packages $EXTRA"
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" $RES $ASSETS \
  $EXTRA \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
grep -rl 'ColorStateListItem_lStar *=' "$OUT/generated-sources/r" | while read -r x; do
  sed -i 's/^\([[:space:]]*public static final int ColorStateListItem\)_lStar[[:space:]]*=[[:space:]]*\([0-9]*\);/&\n\1_android_lStar=\2;/' "$x"
done
