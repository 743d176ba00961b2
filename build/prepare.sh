#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, then lets Debian's aapt make R (the app's and
# the floating button's) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
for scope in main test; do
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    mkdir -p "$out"
    for aar in "$T"/aar/$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    done
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages com.melnykov.fab \
    -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$T"/aar/main/floatingactionbutton-*/res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/gallery.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/gallery.ap_
EOF
