#!/usr/bin/env bash
# Prepares the Android side of the Maven build: the source set, the AAR classes and resources, R/R2 and
# Robolectric's test_config.properties.  Called by the pom in generate-sources: android-prepare.sh BASEDIR TARGET
# EXCLUDED (env): folders or files under src/main/java that are left out of the build (see README), as rsync
# exclude patterns; "+_pattern" keeps a file inside a folder that is left out (the first matching rule wins).
set -euo pipefail
BASE=$1; T=$2
APP_PKG=com.nortalix.jvc
# Packages whose R the code names, besides the manifest package; R2 copies for ButterKnife.
R_PACKAGES="com.nortalix.account com.nortalix.memo com.nortalix.pay com.nortalix.set com.nortalix.lib_base com.nortalix.lib_common_ui com.nortalix.common com.nortalix.doubao com.nortalix.jieliota"
R2_PACKAGES="com.nortalix.jvc com.nortalix.account com.nortalix.memo com.nortalix.set"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-exploded" "$T/generated-sources/r" "$T/generated-res/ids/values"

# 1. the source set: src/main/java less the excluded folders and files
EXF="$T/excluded.txt"; : > "$EXF"
for e in ${EXCLUDED:-}; do case "$e" in +_*) echo "+ ${e#+_}";; *) echo "$e";; esac >> "$EXF"; done
rsync -a --delete --delete-excluded --exclude-from="$EXF" "$BASE/src/main/java/" "$T/src-main/"

# 2. AARs: classes into the output folders, resources kept for aapt
RES_DIRS=(); PKGS=()
for scope in main test; do
  [ -d "$T/aar/$scope" ] || continue
  for aar in "$T/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar); dir="$T/aar-exploded/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
      if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' >/dev/null; fi
      for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" -x 'META-INF/*' >/dev/null; fi; done
      if [ -d "$dir/res" ]; then
        # aapt1 differs from aapt2: <id name=".."/> items and format on android: attrs
        { grep -rl '<id ' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
        { grep -rl 'name="android:' "$dir/res/values" 2>/dev/null || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      fi
      touch "$dir/.done"
    fi
    case "$name" in support-*) continue;; esac   # the old support library: classes only
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_DIRS+=("-S" "$dir/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$p" ]; then PKGS+=("$p"); fi
    fi
  done
done

# 3. every @+id of the app and the libraries, so that a forward @id/x resolves
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$T"/aar-exploded/*/res 2>/dev/null || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/generated-res/ids/values/ids.xml"

# 4. aapt: R for the app package and every package that the code names
STAMP="$T/generated-sources/r/.stamp"
NEWEST=$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$BASE/tools/android-prepare.sh" -newer "$STAMP" 2>/dev/null | head -1 || true)
if [ ! -f "$STAMP" ] || [ -n "$NEWEST" ] || [ ! -f "$T/resources.ap_" ]; then
  EXTRA=$(printf '%s\n' "${PKGS[@]}" $R_PACKAGES | sort -u | paste -sd: -)
  ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${RES_DIRS[@]}" -S "$T/generated-res/ids" \
    "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --min-sdk-version 21 --target-sdk-version 29 \
    --extra-packages "$EXTRA" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
  # ButterKnife's R2: the same ids under another class name
  for p in $R2_PACKAGES; do
    d="$T/generated-sources/r/${p//.//}"
    sed 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
  done
  # com.cymeno.denoise.R is checked in with its own ids
  rm -rf "$T/generated-sources/r/com/cymeno/denoise/R.java"
  touch "$STAMP"
fi

# 5. Robolectric finds the manifest and the resource apk
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
