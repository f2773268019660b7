#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin copied the
# AAR files to target/aar-files/{main,test}:
#  1. unzip every AAR to target/aars/NAME (test ones: target/aars-test/NAME);
#     its classes.jar and libs/*.jar are extracted into target/classes (test ones:
#     target/test-classes), which is on the class path of kotlinc, javac and Surefire;
#  2. aapt v1 compiles the app's res/ plus every AAR's res/ (sanitized copies, as
#     overlays) into target/resources.ap_ and writes the app's R.java (all symbols);
#     tools/lib-r.py writes one small R.java per library package; both go to
#     target/generated-sources/r;
#  3. writes Robolectric's com/android/tools/test_config.properties.
# usage: tools/android-prep.sh PROJECT_BASEDIR [BUILD_DIR]
# needs: apt-get install -y aapt unzip python3   (tools/setup-machine.sh)
set -euo pipefail
B=$(cd "${1:-.}" && pwd)
T=${2:-$B/target}
AARS=$T/aars
# Framework resources to link against: the resources.arsc inside Robolectric's
# android-all 14 jar (API 34; maven-dependency-plugin copies it to target/framework).
# aapt v1 cannot read android-all 15's table; Debian's framework-res.apk (API 29) lacks
# android:lStar and @android:color/system_* that androidx.core/material need.
FW=$T/framework/android-all.jar
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
unpack() { # $1 = dir of .aar files, $2 = dir to unpack to, $3 = classes dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  local f n
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    unzip -q -o "$f" -d "$2/$n"
    for j in "$2/$n/classes.jar" "$2/$n"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$3" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
  done
  return 0
}
unpack "$T/aar-files/main" "$AARS" "$T/classes"
unpack "$T/aar-files/test" "$T/aars-test" "$T/test-classes"

WORK=$T/aapt
GEN=$T/generated-sources/r
rm -rf "$WORK" "$GEN"
mkdir -p "$WORK/res" "$GEN"

args=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    cp -r "$d/res" "$WORK/res/$n"
    args+=(-S "$WORK/res/$n")
  fi
done
python3 "$B/tools/sanitize-res.py" "$WORK/res"

# R classes for the library packages: a small R.java per library with only its own
# symbols (from its R.txt) -- tools/lib-r.py.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$B/src/main/res" "${args[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$WORK" \
  -F "$T/resources.ap_"
python3 "$B/tools/lib-r.py" "$WORK/R.txt" "$GEN" "$AARS"/*/

mkdir -p "$T/test-classes/com/android/tools" "$T/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=$APP_PKG
PROPS
echo "android-prep.sh: app + $(( ${#args[@]} / 2 )) library res folders, R.java in $GEN"
