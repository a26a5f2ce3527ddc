#!/usr/bin/env bash
# Resource build, run by Maven at generate-sources: unpacks the AARs that target/aars.txt lists
# (their classes go to target/classes), compiles their res and src/main/res with Debian's aapt2,
# and links them into the resources apk and R classes (ids pinned by src/main/stable-ids.txt)
# and the config through which Robolectric loads the apk.
set -euo pipefail
aapt2=$1 framework=$2
out=target/aapt
rm -rf "$out" && mkdir -p "$out/aar" target/classes target/generated-sources/r
overlays=() packages=()
IFS=: read -ra aars < target/aars.txt || true   # the list has no trailing newline
for ((i = ${#aars[@]} - 1; i >= 0; i--)); do   # deepest dependencies first
    dir=$out/aar/$(basename "${aars[i]}" .aar)
    unzip -qo "${aars[i]}" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        "$aapt2" compile --dir "$dir/res" -o "$dir.zip"
        overlays+=(-R "$dir.zip")
    fi
done
"$aapt2" compile --dir src/main/res -o "$out/app.zip"
"$aapt2" link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${overlays[@]}" -R "$out/app.zip" --stable-ids src/main/stable-ids.txt \
    --java target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o "$out/resources.apk"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$out/assets
android_custom_package=fendetec.typedroid
PROPS
