#!/usr/bin/env bash
# Unpacks each aar under TARGET/aar, puts its classes on the class path (TARGET/classes) and makes
# R for the app, the consent library and each aar, with the binary resources (resources.ap_) that
# Robolectric loads. Usage: aapt.sh TARGET (Maven's build directory).
set -euo pipefail
cd "$(dirname "$0")"
target=$(cd "$1" && pwd)
res=(-S src/main/res)
packages=com.mirevik.protocal
mkdir -p "$target/classes" "$target/generated-sources/r"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir "$aar" && (cd "$aar" && jar xf "$file")
    if [ -f "$aar/classes.jar" ]; then (cd "$target/classes" && jar xf "$aar/classes.jar" && rm -rf META-INF); fi
    if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$packages"
