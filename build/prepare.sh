#!/bin/bash
# Run by the build before compiling.
# 1. Links src/main/res with the resources of the AARs against Debian's framework-res.apk and writes R.java for
#    de.belsanex.busguide, for the application id's package (BuildConfig.APPLICATION_ID, which the code imports R from)
#    and for each library package; writes target/resources.ap_ and the test_config.properties Robolectric reads.
#    The stand-ins' resources (stubs/res) and ViewPagerIndicator's apklib res/ are linked too.
# 2. The stand-in backend's hosts file, target/hosts.
# 3. Lays out target/built-sources: src/main/java less the paths in build-excludes.txt, stubs/ (less stubs/server
#    and stubs/res), the two classes of the apklib that the app uses (it ships sources, no classes) and the R files.
set -e
t=target; mkdir -p $t/generated-sources/r $t/aar $t/apklib
for f in $t/aar-files/*.aar; do d=$t/aar/$(basename "$f" .aar); [ -d "$d" ] || unzip -q -o -d "$d" "$f"; done
vpi=$t/apklib/viewpagerindicator
[ -d $vpi ] || unzip -q -o -d $vpi ~/.m2/repository/com/viewpagerindicator/library/2.4.1/library-2.4.1.apklib
appid=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' src/main/java/de/belsanex/busguide/BuildConfig.java)
res=(-S src/main/res -S stubs/res -S $vpi/res); pk=("$appid" com.github.florent37.singledateandtimepicker com.viewpagerindicator)
for d in $t/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f --auto-add-overlay -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $t/test-classes/com/android/tools/test_config.properties

# 2. The stand-in backend's hosts file for this checkout's test runs: the backend hosts on a loopback address of
#    their own (from the checkout's path), so that runs of two checkouts do not share the server's ports.
ip=127.0.$(( $(printf %s "$PWD" | cksum | cut -d' ' -f1) % 200 + 20 )).1
sed "/ localhost$/!s/^127\.0\.0\.1 /$ip /" stubs/server/hosts > $t/hosts

src=$t/built-sources; rm -rf $src; mkdir -p $src
cp -r src/main/java/. $src/
grep -v '^#' build-excludes.txt | while IFS= read -r p; do [ -n "$p" ] && rm -rf "$src/$p"; done
[ -d stubs ] && cp -r stubs/. $src/ && rm -rf $src/server $src/res
mkdir -p $src/com/viewpagerindicator && cp $vpi/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java $src/com/viewpagerindicator/
cp -r $t/generated-sources/r/. $src/
