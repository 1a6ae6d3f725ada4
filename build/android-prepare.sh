#!/usr/bin/env bash
# Runs in generate-sources (called from maven-antrun-plugin).
# 0. copies src/main/java plus the library replacements in stubs/<library>/ (all but backend/, host/ and kae/)
#    into target/src-built: the one source root;
# 1. extracts classes.jar (+ libs/*.jar) of every unpacked AAR into target/classes (main AARs)
#    or target/test-classes (test-scope AARs such as androidx.test:monitor);
# 2. runs Debian's aapt over the app res + every AAR res -> R.java (app + library packages) and resources.ap_;
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
BASEDIR="$1"; TARGET="$2"; PKG="$3"; FRAMEWORK="$4"
AAR_MAIN="$TARGET/aar/main"; AAR_TEST="$TARGET/aar/test"
SRC="$TARGET/src-built"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASEDIR/src/main/java/." "$SRC/"
for d in "$BASEDIR"/stubs/*/; do
  case "$(basename "$d")" in backend|host|kae) continue;; esac
  cp -r "$d." "$SRC/"
done
GEN="$TARGET/generated-sources/aapt"
command -v aapt >/dev/null || { echo "aapt missing: run build/setup-debian.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack_aars() { # $1 = dir holding *.aar files (from dependency:copy-dependencies) -> $1/<name>/
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  done
  return 0
}
[ -d "$AAR_MAIN" ] && unpack_aars "$AAR_MAIN"
[ -d "$AAR_TEST" ] && unpack_aars "$AAR_TEST"

extract_classes() { # $1 = dir of unpacked AARs, $2 = output classes dir
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; fi  # 11 = jar holds only META-INF (e.g. support-v4)
    done
  done
  return 0
}
extract_classes "$AAR_MAIN" "$TARGET/classes"
[ -d "$AAR_TEST" ] && extract_classes "$AAR_TEST" "$TARGET/test-classes"

RES_ARGS=(-S "$BASEDIR/src/main/res")
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
EXTRA=()
for d in "$AAR_MAIN"/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="\(.*\)"/\1/')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d%/}/res")
  fi
  # an R class for every library package (classes of res-less AARs may still reference their R)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
done
EXTRA+=(com.zalverix.baselib)  # the app's base library has its own R (same resources)
EXTRA_PKGS=$(IFS=:; echo "${EXTRA[*]}")
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay \
  --extra-packages "$EXTRA_PKGS" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
set +x
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
