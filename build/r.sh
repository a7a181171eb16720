#!/usr/bin/env bash
# Unpacks the AARs in target/aar, puts their classes into target/classes and links R for this
# library and each AAR with Debian's aapt into target/r and target/resources.ap_.
set -e
cd target
res=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
  # aapt 1 reads no <id name="x"/>: write it as an item.
  [ -f $dir/res/values/values.xml ] && sed -i 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/' $dir/res/values/values.xml
  [ -d $dir/res ] && res+=(-S $dir/res)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${pkgs[*]}") -J r -F resources.ap_
