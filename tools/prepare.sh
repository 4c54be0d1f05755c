#!/usr/bin/env bash
# Runs in generate-sources (pom.xml). Unpacks the AARs in target/aars: their classes into
# target/classes, their resources into target/aar-res; fetches the viewers' scripts into
# target/assets; runs Debian's aapt once over the app's and the AARs' resources and both asset
# folders (the manifest less what API 29 lacks), giving R.java for every package (target/generated-sources/r) and the resource
# apk that Robolectric reads (target/resources.ap_); links src/main/java less the files listed in
# pending.txt into target/src, the tree both compilers read; and runs stubs/tool/R8Map.java's names
# and decl steps on it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $T/aars.done ] || [ -n "$(find $T/aars -newer $T/aars.done -name '*.aar')" ]; then
  rm -rf $T/aar-res $T/aar-jars
  mkdir -p $T/classes $T/aar-res $T/aar-jars
  packages=()
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    out=$T/aar-res/$name
    mkdir -p "$out"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$out" 2>/dev/null || true
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d $T/classes >/dev/null || true; }
    done
    rm -rf "$out"/classes.jar "$out"/libs
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$out/res" ]; then
      # aapt 1 knows neither aapt2's <id name=".."/> nor API 31's android:lStar.
      find "$out/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  done
  # The glass library (io.github.kyant0:backdrop 1.0.0) is compiled for Java 21 but uses no API or
  # class-file feature past Java 8: its class files are marked as Java 17's (major 61) for this JDK.
  for c in $(find $T/classes/com/kyant -name '*.class'); do
    printf '\x00\x3d' | dd of="$c" bs=1 seek=6 count=2 conv=notrunc status=none
  done
  printf '%s\n' "${packages[@]}" | sort -u > $T/aar-packages.txt
  touch $T/aars.done
fi

# The viewers' third-party scripts, fetched from the npm registry by name and version into
# target/assets (not in git), once per pin list: highlight.js's pre-built files for the code viewer
# (viewer/highlight*.js, the names CodeViewerWebClient serves), mammoth (docx → HTML) and SheetJS
# (xlsx) for the Office pages, as office/mammoth and office/xlsx: OfficePreviewWebViewClient serves
# an office/ name without an extension as text/javascript.
pins="@highlightjs/cdn-assets@11.12.0 mammoth@1.13.0 xlsx@0.18.5"
if [ "$(cat $T/assets.done 2>/dev/null)" != "$pins" ]; then
  rm -rf $T/npm $T/assets
  mkdir -p $T/assets/viewer $T/assets/office
  for pin in $pins; do
    name=${pin%@*}
    mkdir -p $T/npm/$name
    curl -fsSL "https://registry.npmjs.org/$name/-/${name##*/}-${pin##*@}.tgz" | tar -xz -C $T/npm/$name
  done
  hl=$T/npm/@highlightjs/cdn-assets/package
  cp $hl/highlight.min.js $T/assets/viewer/
  for lang in latex r dockerfile powershell; do cp $hl/languages/$lang.min.js $T/assets/viewer/highlight.$lang.min.js; done
  cp $T/npm/mammoth/package/mammoth.browser.min.js $T/assets/office/mammoth
  cp $T/npm/xlsx/package/dist/xlsx.full.min.js $T/assets/office/xlsx
  echo "$pins" > $T/assets.done
fi

if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets $T/assets -newer $T/resources.ap_ 2>/dev/null)" ]; then
  rm -rf $T/generated-sources/r
  mkdir -p $T/generated-sources/r
  args=(-S src/main/res)
  for d in $T/aar-res/*/res; do [ -d "$d" ] && args+=(-S "$d"); done
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  args+=(-A $T/assets)
  # aapt 1 reads the manifest without the attribute values that API 29 does not know.
  mkdir -p $T/aapt
  sed -e 's/android:foregroundServiceType="specialUse"//' src/main/AndroidManifest.xml > $T/aapt/AndroidManifest.xml
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M $T/aapt/AndroidManifest.xml "${args[@]}" -I $FRAMEWORK \
    --extra-packages "$(paste -sd: $T/aar-packages.txt)" \
    -J $T/generated-sources/r -F $T/resources.ap_
fi

# target/src: a symlink tree of src/main/java without the pending files.
rm -rf $T/src
cp -rs "$PWD/src/main/java" $T/src
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' pending.txt | while read -r f; do
  rm -f "$T/src/${f#src/main/java/}"
done

# Short library names to the real classes (stubs/r8map.txt), and the javac view of the mapped classes.
java -cp "$T/tools/*" stubs/tool/R8Map.java names $T/src
java -cp "$T/tools/*" stubs/tool/R8Map.java decl $T/r8decl
