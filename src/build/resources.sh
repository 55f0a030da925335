#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes on the class paths (target/classes),
# links the app's resources with aapt (R for the app and each library) and writes Robolectric's
# test_config.properties. Called by the pom (antrun) as: sh src/build/resources.sh TARGET FRAMEWORK_RES
set -e
T="$1"; FW="$2"; B="$(pwd)"
mkdir -p "$T/classes" "$T/unpacked" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""; PKGS=""
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/unpacked/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    touch "$d/.done"
  fi
  case "$n" in
    # The old support library is there for Glide 3's classes only; its res clash with androidx core's.
    support-*-28.0.0|loader-28.0.0|runtime-1.1.1|viewmodel-1.1.1|livedata-core-1.1.1) continue ;;
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FW" $ASSETS -J "$T/generated-sources/r" -F "$T/zhibo01.ap_" --extra-packages "${PKGS#:}"
mkdir -p src/main/assets
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/zhibo01.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.prirara.zhibo01
P
