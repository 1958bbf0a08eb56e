#!/usr/bin/env bash
# Build step run by Maven (generate-sources), after the AARs are copied to target/aar:
# puts each AAR's classes on the class path (target/classes), links src/main/res with the AARs'
# res into one R (Debian's aapt) and a resource apk, pins the ids of app.databinding2's id
# classes with a generated public.xml, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.selvatra.sleep.music
# The other R names the code imports or uses in its own package: one resource set.
R_PACKAGES="app:app.plus:app.music.player.core.plus:app.databinding2:com.media.app.audio.sleep:com.media.audio.app.sleep:ads:chart.attrs"

mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/res-gen/values"
RES_ARGS=()
RES_DIRS=(src/main/res)
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    RES_DIRS+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    R_PACKAGES="$R_PACKAGES:$pkg"
  fi
done

ASSET_ARGS=()
[ -d src/main/assets ] && ASSET_ARGS=(-A src/main/assets)

link() {
  aapt package -f -m --auto-add-overlay --no-version-vectors "${ASSET_ARGS[@]}" \
    -M src/main/AndroidManifest.xml -S "$T/res-gen" -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$R_PACKAGES" \
    -F "$T/resources.ap_" "$@"
}

# First link without pins to learn what res defines, then pin the numbers of app.databinding2.
echo '<resources/>' > "$T/res-gen/values/public.xml"
link --output-text-symbols "$T"
python3 tools/public-ids.py "$T/R.txt" src/main/java/app/databinding2 "${RES_DIRS[@]}" > "$T/res-gen/values/public.xml"
link

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
