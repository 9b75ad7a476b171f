#!/usr/bin/env bash
# Android resources without the Android SDK: explodes the AARs that Maven resolved (their classes go
# into target/classes), rewrites their aapt2-only res so that Debian's aapt (v1) reads them, then runs
# aapt once to write R.java for the app, its extra R packages and every AAR package, and to pack the
# resources apk (target/resources.ap_) that Robolectric loads.
# Usage: android-res.sh BASEDIR TARGET FRAMEWORK_RES EXTRA_R_PACKAGES(colon-separated)
set -euo pipefail
base=$1 target=$2 fwres=$3 extra=${4:-}
aars=$target/aar.classpath exploded=$target/aar-exploded gen=$target/generated-sources/aapt
stamp=$exploded/.stamp
sig="$(cat "$aars" 2>/dev/null; md5sum "$0")"
if [[ ! -f $stamp || "$(cat "$stamp")" != "$sig" ]]; then
  rm -rf "$exploded" "$target/classes"; mkdir -p "$exploded" "$target/classes"
  IFS=: read -ra list < <(tr -d '\n' < "$aars") || true
  for aar in "${list[@]}"; do
    [[ -n $aar ]] || continue
    v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
    g=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
    d=$exploded/$g.$a-$v; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [[ -f $j ]] && unzip -qo "$j" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' -d "$target/classes"
    done
    if [[ -d $d/res ]]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")}{$1$2}g;
        s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        while (m{<macro name="([^"]+)">([^<]*)</macro>}) { my ($k,$val)=($1,$2); s{<macro name="\Q$k\E">[^<]*</macro>\s*}{}; s{\@macro/\Q$k\E\b}{$val}g; $main::m{$k}=$val }
        s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
  done
  echo "$sig" > "$stamp"
fi
# the app's own res first, then each AAR's, in Maven's order (dependents before their dependencies)
args=(-S "$base/src/main/res"); pkgs=()
IFS=: read -ra list < <(tr -d '\n' < "$aars") || true
for aar in "${list[@]}"; do
  [[ -n $aar ]] || continue
  v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
  g=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  d=$exploded/$g.$a-$v
  [[ -d $d/res ]] && [[ -n "$(ls -A "$d/res")" ]] || continue
  # the pre-AndroidX support library comes in for its classes; its resources are AndroidX's
  [[ $aar == */com/android/support/* ]] && continue
  args+=(-S "$d/res")
  p=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  [[ -n $p ]] && pkgs+=("$p")
done
[[ -n $extra ]] && pkgs+=("$extra")
assets=(); [[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
extra_pk=$(IFS=:; echo "${pkgs[*]}")
rsig="$(cat "$aars"; md5sum "$0" "$fwres"; echo "$extra"; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" ${assets[1]:-} -type f -printf '%p %T@\n' 2>/dev/null | sort)"
if [[ -f $target/.aapt-stamp && -f $target/resources.ap_ && "$(cat "$target/.aapt-stamp")" == "$rsig" ]]; then
  echo "android-res: up to date" >&2; exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fwres" "${args[@]}" "${assets[@]}" --extra-packages "$extra_pk" \
  -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$target"
echo "$rsig" > "$target/.aapt-stamp"
