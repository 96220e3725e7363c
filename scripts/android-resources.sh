#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks the AAR files Maven copied to target/aar/{main,test}/ (maven-dependency-plugin
#     copy-dependencies) into target/aar/unpacked/{main,test}/<groupId.artifactId-version>/
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main) or
#     target/test-classes (test-only AARs), so kotlinc, kapt, javac and surefire see them
#  3. runs Debian's aapt (v1) against Debian's API 29 framework-res.apk over the app's
#     res/, manifest and assets plus every AAR's res/ (as auto-added overlays), producing
#       target/generated-sources/aapt/<app pkg>/R.java   (all resources, final ids)
#       target/aapt/R.txt                                 (the same ids as text symbols)
#       target/aapt/resources.ap_                         (binary resources for Robolectric)
#  4. writes an R.java for every AAR package from that AAR's R.txt, with the app's ids (what AGP
#     does); much smaller than aapt's --extra-packages, which copies ALL ids into every package
#
# usage: android-resources.sh <project.basedir> <project.build.directory>
set -euo pipefail

BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/aapt/resources.ap_

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: need '$AAPT' and $FRAMEWORK_RES" >&2
  echo "  -> apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# unzip_into <zip> <dir>; falls back to the JDK's jar tool when unzip is missing
unzip_into() {
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

# AARs are built with aapt2, which accepts a few things aapt v1 rejects; rewrite them:
#  - <id name="x"/>                         -> <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/>  -> <attr name="android:x"/> (format on framework attrs)
#  - "@id/x" in layouts etc.                 -> "@+id/x" (aapt v1 has no forward id references)
sanitize_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

package_of() { # package attribute of an AndroidManifest.xml
  grep -oE '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*"\(.*\)"/\1/'
}

shopt -s nullglob
unpack_aars() { # <aar dir> <unpack dir> <classes dir>
  local from=$1 to=$2 classes=$3 aar name dir jar
  mkdir -p "$to" "$classes"
  for aar in "$from"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$to/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip_into "$aar" "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip_into "$jar" "$classes"; fi
      done
      sanitize_res "$dir/res"
      touch "$dir"
    fi
  done
}

unpack_aars "$TARGET/aar/main" "$TARGET/aar/unpacked/main" "$TARGET/classes"
unpack_aars "$TARGET/aar/test" "$TARGET/aar/unpacked/test" "$TARGET/test-classes"

APP_PKG=$(package_of "$MANIFEST")
res_args=(-S "$BASEDIR/src/main/res")
for dir in "$TARGET"/aar/unpacked/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done

# assets: src/main/assets plus the databases built from src/main/sql (scripts/build-assets.py)
ASSETS=$TARGET/assets
rm -rf "$ASSETS"
python3 "$BASEDIR/scripts/build-assets.py" "$BASEDIR" "$ASSETS"
asset_args=(-A "$ASSETS")

rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$APK")"

echo "aapt: app + $(( ${#res_args[@]} / 2 - 1 )) AAR res dirs"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --output-text-symbols "$(dirname "$APK")" \
  -F "$APK"

# R classes for the libraries: symbols from each AAR's R.txt, values from the app's R.txt
declare -A rtxt=()
for dir in "$TARGET"/aar/unpacked/main/*/; do
  dir=${dir%/}
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(package_of "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"
done
for pkg in "${!rtxt[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR {                                   # app R.txt: remember every id
      sub(/\r$/, "")
      if ($1 == "int[]") { v = $0; sub(/^[^{]*[{]/, "", v); sub(/[}].*$/, "", v); val["styleable[] " $3] = v }
      else val[$2 " " $3] = $4
      next
    }
    {
      sub(/\r$/, "")
      if ($1 == "int[]") { key = "styleable[] " $3; t = "styleable" } else { key = $2 " " $3; t = $2 }
      if (!(key in val)) { missing++; next }     # symbol of another version of a dependency: skip
      if (key in seen) next
      if ($1 == "int[]") d = "public static final int[] " $3 " = {" val[key] "};"
      else               d = "public static final int " $3 " = " val[key] ";"
      seen[key] = 1; types[t] = 1; body[t] = body[t] "    " d "\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t in types) { print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
      print "}"
      if (missing) printf "note: R for %s: %d symbols from other dependency versions skipped\n", pkg, missing > "/dev/stderr"
    }' "$(dirname "$APK")/R.txt" ${rtxt[$pkg]} > "$out"
done
echo "R classes: $APP_PKG + ${#rtxt[@]} library packages"
