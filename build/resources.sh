#!/usr/bin/env bash
# Makes R and the resources apk with Debian's aapt: the app's src/main/res first, each AAR's res
# (unpacked by unpack-aars.sh) as an overlay; then an R class for each library package, holding
# that library's symbols with the ids aapt gave in the merged R.txt.
set -euo pipefail
root=$1; target=$2
aars=$root/libs/target/aar
gen=$target/generated-sources/r
rm -rf "$gen" "$target/r" && mkdir -p "$gen" "$target/r"
args=()
for res in "$aars"/*/res; do args+=(-S "$res"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --output-text-symbols "$target/r" -F "$target/resources.ap_"
python3 "$root/build/library-r.py" "$target/r/R.txt" "$gen" "$aars"/*
