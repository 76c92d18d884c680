#!/bin/bash
# Resource step of the build (run by Maven in generate-sources with the build folder as $1):
# jetify and unpack the AARs, put their classes in the class output, patch their res for Debian's aapt,
# run aapt (R for the app and every library package, and the resource package), and write
# Robolectric's com/android/tools/test_config.properties.
set -e
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes"

if [ "$(ls "$T/aar")" != "$(cat "$T/aar.done" 2>/dev/null)" ]; then
    rm -rf "$T/aar-jet" "$T/aar-x"; mkdir -p "$T/aar-jet" "$T/aar-x"
    pairs=()
    for f in "$T"/aar/*.aar; do
        n=$(basename "$f")
        case "$n" in
            activity-*|annotation-*|appcompat*|core-*|asynclayoutinflater*|cardview*|constraintlayout*|coordinatorlayout*|cursoradapter*|customview*|documentfile*|drawerlayout*|dynamicanimation*|exifinterface*|fragment-*|interpolator*|legacy-*|lifecycle-*|loader*|localbroadcastmanager*|media-*|print*|recyclerview*|savedstate*|slidingpanelayout*|swiperefreshlayout*|tracing*|transition*|vectordrawable*|versionedparcelable*|viewpager*|monitor-*|material-*|flexbox-*)
                cp "$f" "$T/aar-jet/$n" ;;
            *) pairs+=("$f" "$T/aar-jet/$n") ;;
        esac
    done
    [ ${#pairs[@]} -gt 0 ] && java -cp "$T/jetifier/*" "$B/build/Jetify.java" "${pairs[@]}"
    for f in "$T"/aar-jet/*.aar; do
        d="$T/aar-x/$(basename "$f" .aar)"
        mkdir -p "$d"; unzip -qo "$f" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
        done
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    done
    ls "$T/aar" > "$T/aar.done"; rm -f "$T/aapt.done"
fi

if [ ! -f "$T/aapt.done" ] || [ -n "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" -newer "$T/aapt.done" 2>/dev/null | head -1)" ]; then
    res=(-S "$B/src/main/res"); pkgs=()
    for d in "$T"/aar-x/*/; do
        [ -d "$d/res" ] && res+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
    done
    rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/generated-resources/config/com/android/tools"
    aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" \
        "${res[@]}" -I "$FRAMEWORK" -F "$T/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
    cat > "$T/generated-resources/config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.belsatra.qyg
PROPS
    touch "$T/aapt.done"
fi
