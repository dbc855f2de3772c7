#!/usr/bin/env bash
# Run by the pom (generate-sources): puts the AARs' classes where javac and surefire find them,
# and runs Debian's aapt over the app's and the libraries' resources to make R and resources.ap_.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
rm -rf "$aar/x" "$aar/classes" "$aar/test-classes" "$aar/config" "$target/generated-sources/r"
mkdir -p "$aar/x" "$aar/classes" "$aar/test-classes" "$aar/config/com/android/tools" "$target/generated-sources/r"

res=()
pkgs=()
# unpack <aar> <classes dir>; the main AARs' res go to aapt
unpack() {
    local file=$1 out=$2 dir
    dir=$aar/x/$(basename "$file" .aar)
    mkdir -p "$dir"
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$out" = "$aar/classes" ] || return 0
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -n "$pkg" ]; then
        pkgs+=("$pkg")
        # AndroidX res clash with the support library's attrs; their R comes from --extra-packages
        case "$file" in */androidx/*) ;; *) res+=(-S "$dir/res") ;; esac
    fi
}

main=$(cd "$aar/main" && find . -name '*.aar' | sort)
for f in $main; do unpack "$aar/main/$f" "$aar/classes"; done
for f in $(cd "$aar/all" && find . -name '*.aar' | sort); do
    grep -qxF "$f" <<<"$main" || unpack "$aar/all/$f" "$aar/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$root/src/main/res" "${res[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$aar/config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalvelor.token
EOF
