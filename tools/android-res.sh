#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied every AAR to target/aar-files/.
#  1. include.py copies what include.txt names into target/src (what kotlinc and javac compile)
#  2. unzips each AAR to target/aars/<artifact>-<version>/ and its classes.jar (+ libs/*.jar) into target/classes
#  3. aapt1-compat.py rewrites AAR res for aapt v1 (Debian's, API 29 framework); aapt: app res + every AAR res ->
#     R.java for the app package and the other packages whose R the code imports, R.txt and target/resources.ap_;
#     lib-r.py -> one R.java per AAR package from that AAR's R.txt
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$1; APP_PKG=$2; EXTRA_APP_PKGS=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=$BASEDIR/target; AARS=$T/aars; GEN=$T/generated-sources/r
python3 "$BASEDIR/tools/include.py" "$BASEDIR"
mkdir -p "$T/classes" "$GEN" "$T/test-config/com/android/tools" "$AARS"
for aar in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$aar" .aar)
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && [ -f "$T/classes/.aars-$(basename "$aar")" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d "$T/classes"
  done
  # aapt v1 knows API 29: drop the resource folders of API 31 and later, and core's android:lStar attribute
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<attr name="android:lStar"/>##g' {} +
  fi
  touch "$d/.done" "$T/classes/.aars-$(basename "$aar")"
done
python3 "$BASEDIR/tools/aapt1-compat.py" "$AARS"/*/res
resargs=(-S "$BASEDIR/src/main/res")
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
done
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(echo "$EXTRA_APP_PKGS" | tr ',' ':')" \
  -m -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"
python3 "$BASEDIR/tools/lib-r.py" "$T/R.txt" "$GEN" "$AARS"/*/
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
