#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources).
#  - explodes every AAR Maven resolved (lists written by dependency:build-classpath):
#      classes.jar + libs/*.jar of compile-scope AARs -> target/classes
#      classes.jar + libs/*.jar of test-only AARs     -> target/test-classes
#  - runs Debian's aapt (v1) over app res + all AAR res:
#      R.java for the app package, and small R classes for every library package (see below)
#      a binary resources apk (-F) that Robolectric loads (see test_config.properties)
# Usage: android-res.sh BASEDIR BUILDDIR MANIFEST FRAMEWORK_RES_APK [EXTRA_R_PACKAGES...]
#   EXTRA_R_PACKAGES: source modules of this app that read their own R (com.norvidor.libraryrtc)
set -euo pipefail
BASE=$1 OUT=$2 MANIFEST=$3 FRAMEWORK=$4
shift 4
AND=$OUT/android
GEN=$OUT/generated-sources/r
APK=$AND/resources.ap_

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-res: installing aapt/android-framework-res (tools/setup.sh)" >&2
    bash "$BASE/tools/setup.sh"
  else
    echo "aapt/unzip/$FRAMEWORK missing: run 'sudo bash tools/setup.sh'" >&2; exit 1
  fi
fi

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(read_list "$AND/aars-main.txt")
mapfile -t ALL  < <(read_list "$AND/aars-test.txt")
declare -A IS_MAIN=(); for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done
TEST=(); for a in "${ALL[@]}"; do [ -n "${IS_MAIN[$a]:-}" ] || TEST+=("$a"); done

# up-to-date check: skip when nothing that feeds aapt changed
STAMP=$AND/.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$OUT/classes" ] \
   && [ -z "$(find "$BASE/src/main/res" "$MANIFEST" "$BASE/pom.xml" "$0" "$AND/aars-main.txt" "$AND/aars-test.txt" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

rm -rf "$AND/aar" "$AND/jetified" "$GEN" "$APK"
mkdir -p "$AND/aar" "$GEN" "$OUT/classes" "$OUT/test-classes"

RES_ARGS=(-S "$BASE/src/main/res")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
PKGS=("$@")
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# unzip a jar into a class dir; keep META-INF (kotlin_module files are needed by kotlinc),
# drop manifest/signatures, append (not overwrite) META-INF/services files
unjar() { # $1=jar $2=dest
  local s
  unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/services/*' 2>/dev/null || [ $? -eq 11 ]
  for s in $(unzip -Z1 "$1" 'META-INF/services/*' 2>/dev/null | grep -v '/$'); do
    mkdir -p "$2/META-INF/services"; unzip -p "$1" "$s" >> "$2/$s"; echo >> "$2/$s"
  done
}

# make AAR resources (written for aapt2) digestible by aapt v1
fix_res() { # $1=res dir
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                 # <id/> tag unknown to aapt1
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;       # format on android: attrs
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;       #   = redefinition for aapt1
  '
  # forward references to ids declared later: aapt1 needs @+id
  find "$1" -not -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

# like AGP's enableJetifier: non-AndroidX AARs whose classes use android.support.* get rewritten to androidx.*
jetify() { # $1=aar ; sets AAR to the file to use
  AAR=$1
  case "$1" in */androidx/*|*/com/google/android/material/*) return;; esac
  unzip -p "$1" classes.jar > "$AND/tmp-classes.jar" 2>/dev/null || return 0
  if unzip -p "$AND/tmp-classes.jar" '*.class' 2>/dev/null | grep -a -c 'android/support/' >/dev/null; then  # -c not -q (pipefail)
    mkdir -p "$AND/jetified"; AAR=$AND/jetified/$(basename "$1")
    java -cp "$AND/jetifier/*" "$BASE/tools/Jetify.java" "$1" "$AAR"
  fi
  rm -f "$AND/tmp-classes.jar"
}

explode() { # $1=aar $2=index $3=classes dest
  local aar d
  jetify "$1"; aar=$AAR
  d=$AND/aar/$(printf '%03d' "$2")-$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$3"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$3"; done
  [ -d "$d/res" ] && fix_res "$d/res"
  EXPLODED=$d
}

i=0
for aar in "${MAIN[@]}"; do
  i=$((i+1)); explode "$aar" $i "$OUT/classes"
  if [ -d "$EXPLODED/res" ] && [ -n "$(ls -A "$EXPLODED/res")" ]; then RES_ARGS+=(-S "$EXPLODED/res"); fi
  [ -d "$EXPLODED/assets" ] && ASSET_ARGS+=(-A "$EXPLODED/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$EXPLODED/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
for aar in "${TEST[@]}"; do
  i=$((i+1)); explode "$aar" $i "$OUT/test-classes"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" -F "$APK"

# Library R classes (androidx.appcompat.R, com.google.android.material.R, ...), which the libraries' own
# code reads at run time: instead of one full copy per package (aapt --extra-packages: ~37k fields x 43
# packages = 85 MB of Java that javac needs ~20 s for), each library R.<type> subclasses the app's
# R.<type>; static fields are inherited, so getstatic androidx/appcompat/R$attr.foo resolves to the app's.
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$APP_R"
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++'); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

touch "$STAMP"
