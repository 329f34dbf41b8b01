#!/usr/bin/env bash
# Called by the Maven build (generate-sources): unpacks each AAR that the build copied to target/aar,
# then runs Debian's aapt over src/main/res and every AAR's res/, writing R.java for the app, the two
# libraries and every AAR's package, the resource APK and Robolectric's test_config.properties.
set -euo pipefail
base=$1 target=$2
aars=$target/aar gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$target/test-config/com/android/tools"
res_args=(-S "$base/src/main/res") packages=com.zaltatro.ctb.networks:com.zaltatro.ctb.uilib
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] || continue
  case $(basename "$dir") in androidx.test.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$gen" -F "$target/resources.apk"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zaltatro.stuctb
PROPS
