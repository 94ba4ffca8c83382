#!/bin/sh
# Unpacks the AAR dependencies onto the class path and runs Debian's aapt over the app's and the
# AARs' resources: R classes for every package, the resource APK, and Robolectric's test config.
set -e
cd "$(dirname "$0")"
T=$(pwd)/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES="-S src/main/res"
PKGS=""
for a in "$T"/aar-deps/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        PKGS="${PKGS:+$PKGS:}$p"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$PKGS" -A src/main/assets -F "$T/resources.ap_"
{
    echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$T/resources.ap_"
    echo "android_custom_package=com.galmelix.android"
    if [ -d src/main/assets ]; then echo "android_merged_assets=$(pwd)/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
