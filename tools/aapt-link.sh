#!/bin/bash
# Links src/main/res (with the AARs' res as overlays) with Debian's aapt v1 into R.java for the
# app's R package and every other R package the code or the libraries import, and into
# target/aapt/resources.ap_, which Robolectric reads (test_config.properties).
set -e
T="$1"; TOP="$(cd "$(dirname "$0")/.." && pwd)"; A="$T/aapt"
FW=/usr/share/android-framework-res/framework-res.apk
# R packages the code imports besides the manifest's package: the app's other namespaces, and
# io.intercom.android, which the code names for the Intercom SDK's (its real R is io.intercom.android.sdk)
APP_R="io.intercom.android:com.dorravex.android:co.tapcart.app.store:co.tapcart.app.shop:co.tapcart.app.storefront:co.tapcart.app.client:co.tapcart.app.id_storefront:app:com.dordavel.channel.plugin.android"
S="$T/aapt-stub"
# up to date when nothing it reads is newer than its output
if [ -s "$A/resources.ap_" ] && [ -z "$(find "$TOP/src/main/res" "$TOP/src/main/AndroidManifest.xml" "$TOP/src/main/assets" "$T/aars" "$0" -newer "$A/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$A"; mkdir -p "$A/libs" "$A/gen" "$A/assets" "$S/res/values"
# aapt v1 reads framework-res of API 29: newer framework attrs that library res name come from a stub
cat > "$S/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$S/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
[ -s "$S/stub.apk" ] || aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -I "$FW" -F "$S/stub.apk" 2>&1 | grep -v 'entry index\|entry count' || true
pkgs=""; sargs=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d="$A/libs/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    # aapt v1 lacks the <id name> shorthand, and resolves @id/ only to ids declared before
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    python3 "$TOP/tools/dedupe-styleables.py" "$d/res"
    sargs+=(-S "$d/res")
  fi
  if [ -n "$pkg" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then pkgs="$pkgs:$pkg"; fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/assets/"
done
[ -d "$TOP/src/main/assets" ] && cp -r "$TOP/src/main/assets/." "$A/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$TOP/src/main/AndroidManifest.xml" -I "$FW" -I "$S/stub.apk" \
  -S "$TOP/src/main/res" "${sargs[@]}" -A "$A/assets" -J "$A/gen" \
  --extra-packages "$APP_R$pkgs" -F "$A/resources.ap_" 2>&1 | grep -v -e 'entry index' -e 'entry count' -e 'for flavor watch' -e '^ *$' || true
test -s "$A/resources.ap_" || { echo "aapt-link: linking failed"; exit 1; }
