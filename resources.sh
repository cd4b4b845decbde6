#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, makes Debian's aapt (v1) accept their resources, and generates R for the app
# and every library package, plus Robolectric's test_config.properties. Called by pom.xml with the build directory.
set -euo pipefail
B=$1
P=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$B/aar" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
# classes the stand-ins in stubs/ replace (same name) are not unpacked from the libraries
skip=$(cd "$P/stubs" && find . -name '*.java' | sed 's|^\./||; s|\.java$|.class|')
for f in "$B"/aars/*.aar "$B"/test-aars/*.aar; do
  n=$(basename "$f" .aar); d="$B/aar/$n"
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  out="$B/classes"; case "$f" in */test-aars/*) out="$B/test-classes";; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' $skip 2>/dev/null || [ $? -eq 11 ]; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
done
res=(-S "$P/src/main/res"); pkgs=androidx.media:com.applovin.sdk
for d in "$B"/aar/*/; do
  case "$d" in *androidx.test*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
assets=(); [ -d "$P/src/main/assets" ] && assets=(-A "$P/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" --extra-packages "$pkgs" \
  -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$P/src/main/assets
android_custom_package=com.alrazo.lsaza
PROPS
