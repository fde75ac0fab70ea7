# Unpacks the AARs that Maven copied, runs aapt to make R and the resource table, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=() pkgs=()
for aar in "$T"/dependency/*/*.aar; do
  d=${aar%.aar}
  out=$T/classes; [[ $aar == "$T"/dependency/test/* ]] && out=$T/test-classes
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -n "$(find "$d"/res -type f 2>/dev/null | head -1)" ]; then
    res+=(-S "$d"/res); pkgs+=("$(pkg "$d"/AndroidManifest.xml)")
  fi
done
mkdir -p "$T"/generated-sources/r "$T"/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T"/generated-sources/r -F "$T"/resources.ap_
cat > "$T"/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
