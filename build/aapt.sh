#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into the class path, res/ for aapt)
# and runs Debian's aapt to make R for the app and for each AAR package, plus Robolectric's test config.
set -euo pipefail
base=$1 target=$2
work=$target/aar-unpacked out=$target/generated-sources/aapt assets=$target/merged-assets
rm -rf "$work" "$out" "$assets"
mkdir -p "$work" "$out" "$assets" "$target/classes" "$target/test-classes/com/android/tools" "$target/device-bin"
res_args=() packages=()
for aar in "$target"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  classes=$target/classes
  [[ $scope == test ]] && classes=$target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qq -o "$jar" -d "$classes"
    rm -f "$classes"/module-info.class "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.{SF,RSA,DSA}
  done
  if [[ -d $dir/res ]]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
  fi
  [[ -d $dir/assets ]] && cp -r "$dir/assets/." "$assets/"
  if [[ -s $dir/R.txt ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F "$target/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=ir.lormenix.totp.mobile.android
CONF
