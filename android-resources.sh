#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Puts the classes of each AAR copied to target/aar and
# target/aar-classes into target/classes, where javac and Surefire see them, then has Debian's aapt
# make R.java (the app's and each library's that has resources) and target/resources.ap_, the
# resources and assets that Robolectric loads. Only target/aar's libraries add resources.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
mkdir -p "$target/classes" "$target/generated-sources/r"
resources=() packages=()
for aar in "$target"/aar/*.aar "$target"/aar-classes/*.aar; do
    dir="$target/unpacked/$(basename "$(dirname "$aar")")/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"; fi
done
for dir in "$target"/unpacked/aar/*; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resources+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
