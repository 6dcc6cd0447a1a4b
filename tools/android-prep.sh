#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin wrote
# <build dir>/aars-main.txt and aars-all.txt (the resolved AAR files, ':'-separated).
#  1. unpacks each AAR: classes.jar and libs/*.jar into <build dir>/classes (AARs only tests use:
#     into test-classes), res/ and AndroidManifest.xml into <build dir>/aars/<name>/
#  2. links src/main/res + every AAR's res/ with Debian's aapt into <build dir>/resources.ap_ and
#     writes R.java for each AAR's package (--extra-packages) into generated-sources/aapt-r.
#     The app's R classes are the committed src/main/java/**/R.java: their ids are pinned by
#     res/values/public.xml, and each is checked here against what aapt assigned.
# usage: tools/android-prep.sh <build dir> <app.package> <framework-res.apk>   (needs: aapt, unzip)
set -euo pipefail
T=$1
APP_PKG=$2
FRAMEWORK=$3
AAPT=${AAPT:-aapt}
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. AARs ----
mkdir -p "$T/aars" "$T/classes" "$T/test-classes"
tr ':' '\n' < "$T/aars-main.txt" | grep . > "$T/aars-main.lst" || true
tr ':' '\n' < "$T/aars-all.txt" | grep . > "$T/aars-all.lst" || true
aar_dirs=()
while read -r aar; do
  # <group's last segment>_<artifact>-<version>, e.g. core_core-1.13.1 vs test_core-1.7.0
  name=$(echo "$aar" | awk -F/ '{print $(NF-3) "_" $(NF-2) "-" $(NF-1)}')
  d="$T/aars/$name"
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    # exit code 11 = some of these names are absent from this AAR: fine
    unzip -q -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]
    if grep -qxF "$aar" "$T/aars-main.lst"; then dest="$T/classes"; else dest="$T/test-classes"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$dest" 2>/dev/null || [ $? = 11 ]; fi
    done
    touch "$d/.unpacked"
  fi
  aar_dirs+=("$d")
done < "$T/aars-all.lst"

# ---- 2. resources ----
res_args=(-S src/main/res)
pkgs=()
for d in "${aar_dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"$//')
  # AAR res/ is written for aapt2; Debian's aapt is aapt 1, linked against API 29:
  #  - <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
  #  - android:lStar (core's ColorStateListItem) exists only from API 31 on: drop it
  { grep -rlE '<id name=|android:lStar' "$d/res" || true; } | xargs -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d'
  res_args+=(-S "$d/res")
  # the app's own packages have committed R classes: no second R of the same name
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [[ "$pkg" != "$APP_PKG".* ]] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$T/aapt-gen" "$T/generated-sources/aapt-r"
mkdir -p "$T/aapt-gen" "$T/generated-sources/aapt-r"
# first -S wins (the app's res), later ones are overlays: --auto-add-overlay adds what they alone define
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  -J "$T/aapt-gen" \
  ${extra:+--extra-packages "$extra"}

# compile only the libraries' R.java; aapt's R for the app package stays in aapt-gen
app_dir=${APP_PKG//.//}
( cd "$T/aapt-gen" && find . -name R.java ! -path "./$app_dir/R.java" -exec cp --parents {} ../generated-sources/aapt-r/ \; )

# every committed R must agree with what aapt assigned: "class name value" lines of an R.java
fields() {
  awk '/static (final )?class / {for(i=1;i<=NF;i++) if($i=="class") c=$(i+1)}
       /static (final )?int [A-Za-z_0-9]+ *=/ {l=$0; sub(/.*int /,"",l); split(l,a,/[ =;]+/); print c, a[1], a[2]}' "$1"
}
declare -A aapt_id
while read -r cls name val; do aapt_id[$cls.$name]=$((val)); done < <(fields "$T/aapt-gen/$app_dir/R.java")
bad=0
while read -r committed; do
  while read -r cls name val; do
    got=${aapt_id[$cls.$name]:-}
    if [ "$got" != "$((val))" ]; then
      printf '%s: R.%s.%s = 0x%08x, aapt gave %s\n' "$committed" "$cls" "$name" "$((val))" "$([ -n "$got" ] && printf 0x%08x "$got" || echo none)" >&2; bad=1
    fi
  done < <(fields "$committed")
done < <(find src/main/java -name R.java)
[ $bad = 0 ] || { echo "committed R classes disagree with aapt: pin the ids in src/main/res/values/public.xml" >&2; exit 1; }
echo "android-prep: ${#aar_dirs[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R packages -> $T/resources.ap_"
