#!/usr/bin/env bash
# Unzips the AARs in target/aar, their classes into target/classes, and links their resources and
# this library's with Debian's aapt: R into target/r, the resources into target/resources.ap_.
set -e
cd target
res=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
  # aapt 1 reads no <id name="x"/>: write it as an item.
  [ -f $dir/res/values/values.xml ] && sed -i 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' $dir/res/values/values.xml
  [ -d $dir/res ] && res+=(-S $dir/res)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${pkgs[*]}") -J r -F resources.ap_
