#!/bin/bash
# Unpacks the AARs, makes their resources readable to aapt 1, links them with the app's res/ and writes R.
set -e
T=target; A=$T/aar; rm -rf $A; mkdir -p $A $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $A/$n; (cd $A/$n && unzip -qo ../../../$f); done
for d in $A/*; do [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/MANIFEST.MF'); done
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' $A/*/res/values*/*.xml
sed -i 's#="@id/#="@+id/#g' $(ls $A/*/res/layout*/*.xml)
S=""; for d in $A/*/res; do S="$S -S $d"; done
pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets $S -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $pk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.calculator.photovault\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
