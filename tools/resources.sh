#!/bin/bash
# Puts each unpacked AAR's classes on the class path (target/classes, or target/test-classes for
# test AARs), then has Debian's aapt make R for the app and for every AAR with res/, and the
# resource APK (res + assets) that Robolectric reads through test_config.properties.
# Usage: tools/resources.sh <framework-res.apk>   (run from the project's root by Maven)
set -e
framework=$1
target=target
mkdir -p $target/classes $target/test-classes $target/generated-sources/r
unpack() { # $1 aar, $2 class dir; leaves the AAR's files in a folder beside it
  rm -rf "${1%.aar}" && unzip -qo "$1" -d "${1%.aar}"
  for jar in "${1%.aar}"/classes.jar "${1%.aar}"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
res=() packages=()
for aar in $target/aar/*.aar; do
  unpack "$aar" $target/classes
  dir=${aar%.aar}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $target/test-aar/*.aar; do
  [ -f "$aar" ] && unpack "$aar" $target/test-classes
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J $target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $target/resources.apk
mkdir -p $target/test-classes/com/android/tools
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.apk
android_custom_package=com.fugue.dosomi.k12.kjb
PROPS
