#!/bin/bash
# Build step for the Android parts that Maven has no plugin for (run by pom.xml):
#   prepare.sh         library classes from the AARs onto the class path (target/classes), the sources
#                      listed in tools/sources.txt copied into the build, the resources linked by aapt
#                      (R for the app and every library, target/app.ap_) and Robolectric's test config.
#   prepare.sh kotlin-classes  copies Kotlin's output (target/kotlin-classes) to target/classes.
#   prepare.sh dedupe  drops kapt's output where a checked-in generated class of the same name is built.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN_RE='(/Dagger[^/]*|_[^/]*(Factory|Injector|HiltModules|HiltComponents|SingletonC))\.java$'

if [ "${1:-}" = kotlin-classes ]; then
  [ -d $T/kotlin-classes ] && cp -r $T/kotlin-classes/. $T/classes/
  exit 0
fi

if [ "${1:-}" = dedupe ]; then
  K=$T/generated-sources/kapt/compile
  [ -d $K ] || exit 0
  (cd $K && find . -name '*.java') | while read -r f; do
    if [ -f "$T/build-gen/$f" ] || [ -f "$T/build-src/$f" ]; then rm "$K/$f"; fi
  done
  exit 0
fi

# 1. Each AAR (copied by Maven to target/aar-files) is unpacked once; its classes (classes.jar,
#    libs/*.jar) go to target/lib-classes, and every build starts target/classes from those alone, so
#    no output of an earlier build (such as Hilt's processed-root marker) is seen again.
mkdir -p $T/lib-classes $T/aar
stamp=$T/aar/.unpacked
if [ ! -f $stamp ] || [ -n "$(find $T/aar-files -name '*.aar' -newer $stamp | head -1)" ]; then
  for a in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d $T/lib-classes -x "META-INF/*.SF" "META-INF/*.RSA" 2>/dev/null || true
    done
  done
  touch $stamp
fi
rm -rf $T/classes $T/kotlin-classes $T/generated-sources/kapt $T/generated-sources/kaptKotlin $T/kaptStubs
cp -a $T/lib-classes $T/classes

# 2. The sources in the build: each line of tools/sources.txt is a path or glob under src/main/java,
#    '!' before it leaves it out again. Generated Dagger/Hilt classes go to build-gen, which kapt does not read.
rm -rf $T/build-src $T/build-gen
mkdir -p $T/build-src $T/build-gen
(
  cd src/main/java
  shopt -s globstar nullglob
  inc=(); exc=()
  while read -r line; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"
    [ -z "$line" ] && continue
    if [ "${line:0:1}" = '!' ]; then exc+=(${line:1}); else inc+=($line); fi
  done < ../../../tools/sources.txt
  for p in "${inc[@]}"; do find "$p" -type f \( -name '*.kt' -o -name '*.java' \); done | sort -u > ../../../$T/sources.all
  for p in "${exc[@]}"; do find "$p" -type f; done | sort -u > ../../../$T/sources.excluded
  comm -23 ../../../$T/sources.all ../../../$T/sources.excluded > ../../../$T/sources.in
  while read -r f; do
    if [[ "/$f" =~ $GEN_RE ]]; then cp --parents "$f" ../../../$T/build-gen/; else cp --parents "$f" ../../../$T/build-src/; fi
  done < ../../../$T/sources.in
)
echo "sources in the build: $(wc -l < $T/sources.in)"

# 3. Resources: the app's and the libraries' res/, patched on the build's copy for Debian's aapt.
RES=$T/lib-res
rm -rf $RES; mkdir -p $RES
resdirs=(); pkgs=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    resdirs+=(-S "$RES/$n")
  fi
done
rm -rf $RES/core-splashscreen*/values-v31
find $RES -name '*.xml' -print0 | xargs -0 sed -i \
  -e '/<attr name="android:lStar"\/>/d' \
  -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"\s*\/>/<attr name="\1"\/>/g'
find $RES -path '*/layout*/*.xml' -print0 | xargs -0 sed -i 's/"@id\//"@+id\//g'
extra=$(printf '%s\n' "${pkgs[@]}" com.google.android.exoplayer2 | grep -v '^com.syvitra$' | sort -u | paste -sd: -)
mkdir -p $T/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_
# androidx.core still reads the styleable index of the android:lStar attribute deleted above: it
# gets the index of the library's own lStar, which its inflater also reads.
sed -i 's/^\(\s*public static final int ColorStateListItem_lStar\s*=.*\)$/\1\n        public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;/' \
  $T/generated-sources/r/androidx/core/R.java

# 4. Robolectric loads the real manifest and resources from this file on the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.syvitra
EOF
