#!/bin/bash
# Runs in generate-sources (see pom.xml). Input: target/aar/*.aar = every AAR (all scopes) copied by maven-dependency-plugin.
#  0. each AAR is unzipped into target/aar/<name>/
#  1. every AAR's classes.jar (+ libs/*.jar) is extracted into target/classes  -> on kotlinc, javac and surefire class paths
#  2. tools/stage-sources.py copies the sources in the build (build-files.txt + new files) to target/src-included
#     and lists the project packages whose code reads an R class
#  3. Debian's aapt2 (package aapt; API-29 era) compiles src/main/res (+ the public.xml that tools/gen-public.py
#     makes from the first commit's R files) and every AAR's res/ (after the fix-ups below), links them against
#     Debian's API-29 framework-res.apk into target/resources.ap_ (read by Robolectric) and writes R.java for the
#     app, the project packages that use R and the AAR packages into target/generated-sources/aapt
set -euo pipefail
T=$1                 # ${project.build.directory}
FRAMEWORK=$2         # jar/apk with the framework's resources.arsc, for -I
B=$3                 # the repository's root (src/, build-files.txt)
H=$(cd "$(dirname "$0")" && pwd)
AAR=$T/aar; CLASSES=$T/classes; GEN=$T/generated-sources/aapt; FLAT=$T/res-compiled
AAPT2=${AAPT2:-/usr/bin/aapt2}
mkdir -p "$CLASSES" "$FLAT"

# unzip is ~10x faster than `jar xf` (one JVM per call; ~250 calls for ~120 AARs); jar is the fallback
xzip() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# res/ fix-ups so that the API-29 aapt2/framework can link current AndroidX/material (no-ops for other AARs)
fix_res() {
  local res=$1 files
  # a) androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in styleable ColorStateListItem:
  #    make it a local float attr "android_lStar" -> R.styleable.ColorStateListItem_android_lStar still exists for core's code
  files=$(grep -rl --include='*.xml' '<attr name="android:lStar"/>' "$res" || true)
  [ -z "$files" ] || sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' $files
  # b) material >= 1.7: <macro name="m">value</macro> (aapt2 >= 7.x only): inline the value where @macro/m is used
  files=$(grep -rl --include='*.xml' -e '<macro ' -e '@macro/' "$res" || true)
  [ -z "$files" ] || perl -0777 -i -pe 'BEGIN { for my $f (@ARGV) { open my $h, "<", $f; local $/; my $t = <$h>;
        $M{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
      s{[ \t]*<macro name="[^"]+">[^<]*</macro>\n?}{}g; for my $i (1..3) { s{\@macro/(\w+)}{$M{$1} // "\@macro/$1"}ge }' $files
  # c) material >= 1.6: res/*-v30..v39 use API-30+ framework resources (@android:color/system_*, ...): drop them
  find "$res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
}

# 0. unzip AARs
for f in "$AAR"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; xzip "$f" "$d"
    [ -d "$d/res" ] && fix_res "$d/res"
  fi
done

# 1. classes
stamp=$T/aar-classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR" -newer "$stamp" -name '*.aar' -print -quit)" ]; then
  rm -rf "$CLASSES"; mkdir -p "$CLASSES"   # no stale classes of an AAR that left the build
  for d in "$AAR"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then xzip "$j" "$CLASSES"; fi
    done
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
  touch "$stamp"
fi

# 2. sources
python3 "$H/stage-sources.py" "$B" "$T/src-included" "$T/r-packages.txt"

# 3. resources
R=(); PKGS=()
for d in "$AAR"/*/; do
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    n=$(basename "$d")
    [ -f "$FLAT/$n.zip" ] || "$AAPT2" compile --dir "${d}res" -o "$FLAT/$n.zip"
    R+=(-R "$FLAT/$n.zip")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
APP_RES=()
rm -rf "$T/res-gen"; mkdir -p "$T/res-gen/values"
if [ -f "$H/gen-public.py" ]; then
  python3 "$H/gen-public.py" --java "$B/src/main/java" --res "$B/src/main/res" \
    --out "$T/res-gen/values/public.xml" --report "$T/public-left-out.txt"
  "$AAPT2" compile --dir "$T/res-gen" -o "$FLAT/app-public.zip"; APP_RES+=("$FLAT/app-public.zip")
fi
if [ -d "$B/src/main/res" ]; then
  rm -f "$FLAT/app.zip"; "$AAPT2" compile --dir "$B/src/main/res" -o "$FLAT/app.zip"; APP_RES+=("$FLAT/app.zip")
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
PKGS+=($(grep -v "^$APP_PKG\$" "$T/r-packages.txt" || true))
PKGS=($(printf '%s\n' "${PKGS[@]}" | sort -u))
rm -rf "$GEN"; mkdir -p "$GEN"
# the app's resources come again as the last overlay: where a library defines the same name, the app's wins
EXTRA=$(IFS=:; echo "${PKGS[*]}")
"$AAPT2" link -o "$T/resources.ap_" -I "$FRAMEWORK" \
  --manifest "$B/src/main/AndroidManifest.xml" $([ -d "$B/src/main/assets" ] && echo -A "$B/src/main/assets") \
  --auto-add-overlay "${APP_RES[@]}" "${R[@]}" $(printf -- '-R %s ' "${APP_RES[@]}") \
  --java "$GEN" ${EXTRA:+--extra-packages "$EXTRA"}
echo "android-prepare: ${#R[@]} AAR res dirs linked; R classes for $APP_PKG and ${#PKGS[@]} packages"
