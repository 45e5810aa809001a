#!/usr/bin/env bash
# Called by maven-antrun-plugin at generate-sources.
#  1. unpacks every AAR copied by maven-dependency-plugin (target/aar-files) into target/aars/<name>/
#  2. extracts each classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and surefire see them
#  3. runs aapt (v1): R.java for the app package, for APP_EXTRA_PACKAGES and for every AAR's package
#     (same ids everywhere), and the merged binary resources apk target/resources.ap_ for Robolectric
#  (AARs only the tests need, e.g. androidx.test:monitor from Robolectric, go to target/test-classes)
# Args: BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR GEN_DIR
set -euo pipefail
BUILD_DIR=$1; CLASSES_DIR=$2; TEST_CLASSES_DIR=$3; GEN_DIR=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA_PACKAGES=${APP_EXTRA_PACKAGES:-com.otpless}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS=$BUILD_DIR/aars
TEST_AARS=$BUILD_DIR/aars-test
mkdir -p "$AARS" "$TEST_AARS" "$CLASSES_DIR" "$TEST_CLASSES_DIR"
unpack() { # AAR_FILE DEST_PARENT CLASSES_DEST
  local f=$1 d=$2/$(basename "$1" .aar) j
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$3"; fi
    done
    if [ -d "$d/res" ]; then fix_dirs+=("$d/res"); fi
    touch "$d/.done"
  fi
}
fix_dirs=()
for f in "$BUILD_DIR"/aar-files/*.aar; do unpack "$f" "$AARS" "$CLASSES_DIR"; done
for f in "$BUILD_DIR"/aar-files-test/*.aar; do
  [ -f "$BUILD_DIR/aar-files/$(basename "$f")" ] || unpack "$f" "$TEST_AARS" "$TEST_CLASSES_DIR"
done
# drop the jars' manifests and signatures; keep META-INF/*.kotlin_module (Kotlin finds top-level
# functions such as fragment-ktx's viewModels through them)
for d in "$CLASSES_DIR/META-INF" "$TEST_CLASSES_DIR/META-INF"; do
  if [ -d "$d" ]; then find "$d" -maxdepth 1 -type f \( -name MANIFEST.MF -o -name '*.SF' -o -name '*.RSA' -o -name '*.DSA' \) -delete; fi
done
# Dagger skips code it finds already compiled on kapt's classpath, which javac's next pass then
# deletes: remove the last build's Dagger output so that kapt writes it anew
find "$CLASSES_DIR" \( -name 'Dagger*.class' -o -name '*_Factory.class' -o -name '*_Factory$*.class' \
  -o -name '*_MembersInjector.class' -o -name '*_Provide*Factory.class' \) -delete
# make the AARs' res/ digestible for aapt v1 (only for freshly unpacked AARs)
if [ ${#fix_dirs[@]} -gt 0 ]; then java "$(dirname "$0")/ResFix.java" "${fix_dirs[@]}"; fi

pkgs=$APP_EXTRA_PACKAGES
res_args=(-S src/main/res)
for d in "$AARS"/*/; do
  d=${d%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done

# optional: AAPT_MAX_RES_VERSION=29 skips res dirs like values-v31/color-v31 that need a newer framework
extra=()
if [ -n "${AAPT_MAX_RES_VERSION:-}" ]; then extra+=(--max-res-version "$AAPT_MAX_RES_VERSION"); fi

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors "${extra[@]}" \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$pkgs" \
  -J "$GEN_DIR" \
  -F "$BUILD_DIR/resources.ap_"
echo "android-prepare: $(ls "$AARS" | wc -l) AARs, R for the app + $(echo "$pkgs" | tr ':' '\n' | wc -l) extra packages"
