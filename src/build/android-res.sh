#!/bin/bash
# android-res.sh BASEDIR
# Inputs : target/aar/main/*.aar and target/aar/test/*.aar (copied by maven-dependency-plugin copy-dependencies)
# Outputs: AAR classes.jar (+libs/*.jar) -> target/classes (main) / target/test-classes (test-only AARs)
#          cleaned AAR res -> target/aar-res/<lib>/res
#          R.java for the app and every library package -> target/generated-sources/r
#          resource apk -> target/app.ap_ ; manifest -> target/AndroidManifest.xml
#          com/android/tools/test_config.properties -> target/test-classes (read by Robolectric)
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target
APP=com.cyridex.sefaro
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "android-res.sh: aapt missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }
# target/classes is laid anew, so no class of an earlier build (of a file since left out) is seen
rm -rf "$T/classes"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res"

unpack_classes() { # $1 = unpacked aar dir, $2 = dest
  local d=$1 dest=$2
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  return 0
}

for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  x="$(dirname "$a")/x/$(basename "$a" .aar)"
  if [ ! -d "$x" ] || [ "$a" -nt "$x" ]; then rm -rf "$x"; mkdir -p "$x"; unzip -qo "$a" -d "$x"; fi
done
S_ARGS=()
for d in "$T"/aar/main/x/*/; do
  d=${d%/}; n=$(basename "$d")
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -d "$T/aar-res/$n/res" ] || python3 "$B/src/build/sanitize.py" "$d/res" "$T/aar-res/$n/res" >/dev/null
    S_ARGS+=(-S "$T/aar-res/$n/res")
  fi
done
for d in "$T"/aar/test/x/*/; do [ -d "$d" ] && unpack_classes "${d%/}" "$T/test-classes"; done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
cp "$B/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/app.ap_"
# per-library R classes (each AAR's own symbols, with the app's final ids)
python3 "$B/src/build/lib_r.py" "$T/R.txt" "$T/aar/main/x" "$T/generated-sources/r" $APP
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP
P
echo "android-res.sh: $(ls "$T"/aar/main/*.aar | wc -l) AARs, R.java files: $(find "$T/generated-sources/r" -name R.java | wc -l)"
