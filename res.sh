#!/usr/bin/env bash
# Resource step, run by Maven (generate-sources): unpacks each AAR's classes into target/classes;
# compiles the AARs' and the app's resources with Debian's aapt2 into target/resources.ap_ and writes
# R (and ButterKnife's R2, a copy of it) for the app's packages into target/generated-sources/r.
set -euo pipefail
t=target; fw=/usr/share/android-framework-res/framework-res.apk
app_pkgs=(com.ixvera.healthymall.address com.ixvera.healthymall.live_lib com.ixvera.healthymall.mall_lib
  com.ixvera.healthymall.message com.ixvera.healthymall.order com.ixvera.healthymall.search
  com.ixvera.healthymall.user com.ixvera.healthymall.wallet com.ixvera.ui.base com.ixvera.base)
mkdir -p $t/classes $t/generated-sources/r $t/res
links=(); pkgs=("${app_pkgs[@]}" com.bigkoo.pickerview)   # + the picker stand-in's R (stubs/libs)
for a in $t/aar/*.aar; do
  d=${a%.aar}; n=$(basename "$d")
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x "META-INF/*" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x "META-INF/*" 2>/dev/null; done
  case "$n" in support-*|viewmodel-1.1.1) continue;; esac   # old support library: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$t/res/$n.zip"
    links+=(-R "$t/res/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $t/res/app.zip
aapt2 compile --dir src/main/res -o $t/res/app.zip
[ -d src/main/assets ] && assets=(-A src/main/assets) || assets=()
aapt2 link -o $t/resources.ap_ -I $fw --manifest src/main/AndroidManifest.xml --auto-add-overlay "${assets[@]}" \
  "${links[@]}" -R $t/res/app.zip --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# aapt2 writes entry names without the zip UTF-8 flag, so Robolectric can't open an asset whose name
# isn't ASCII (CityUtil's "六部省市区地址areadata.js"); the JDK's jar rewrites the archive with the flag set.
[ -d src/main/assets ] && (cd src/main && jar uf ../../$t/resources.ap_ assets)
for p in com.ixvera.healthymall "${app_pkgs[@]}"; do
  d=$t/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
