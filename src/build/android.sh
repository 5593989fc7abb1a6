#!/bin/bash
# Does for Maven what the Android build would: unpacks the AARs (their classes onto the class
# paths), makes R and the resource apk that Robolectric loads with Debian's aapt, and builds the
# stand-in native library of stubs/native.
# Arguments: the app's AARs and all AARs (as class paths, in Maven's order), then java.home.
set -e
app_aars=$1 all_aars=$2 java_home=$3
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/native
res=() pkgs=() i=0
IFS=: read -ra app <<< "$app_aars"
IFS=: read -ra all <<< "$all_aars"
for aar in "${all[@]}"; do
    d=$t/aar/$i; i=$((i + 1))
    mkdir -p $d && (cd $d && jar xf "$aar")
    out=$t/test-classes
    if [[ " ${app[*]} " == *" $aar "* ]]; then
        out=$t/classes
        if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
            res+=(-S $d/res)
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
        fi
    fi
    for jar in $d/classes.jar $d/libs/*.jar; do
        [ -f "$jar" ] && (cd $out && jar xf "$OLDPWD/$jar")
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    stubs/native/NativeImageProcessor.c -o $t/native/libNativeImageProcessor.so
