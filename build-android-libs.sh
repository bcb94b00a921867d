#!/usr/bin/env bash
# Plain Maven cannot resolve AndroidX (AAR-only artifacts, clashing exact versions), so this turns the
# flat list in android-libs.txt into target/android-libs.jar: the libraries' classes, their R classes
# and the resources apk (res of the app and the libraries, built by Debian's aapt) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target/android-libs
rm -rf "$T" && mkdir -p "$T/classes"
deps=$(grep -v '^#' android-libs.txt | awk -F: 'NF { printf "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n", $1, $2, $3, ($4 ? "<type>" $4 "</type>" : "") }')
cat > "$T/pom.xml" <<EOF
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-libs</artifactId><version>1</version>
<dependencies>$deps</dependencies></project>
EOF
mvn -B -q -f "$T/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory=lib
cd "$T"
packages=() res=()
for f in lib/*; do
    case "$f" in
    *.aar)
        d=aar/$(basename "$f" .aar)
        mkdir -p "$d" && unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d classes; done
        if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
            res+=(-S "$d/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi ;;
    *) unzip -qo "$f" -d classes ;;
    esac
done
rm -f classes/module-info.class classes/META-INF/versions/*/module-info.class
# Debian's framework-res is API 29: it lacks android:lStar, and aapt1 reads ids only as <item type="id">.
find aar -path '*/res/*' -name '*.xml' -exec sed -i -e '/android:lStar/d' \
    -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
mkdir -p gen
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J gen -F ../resources.ap_
rm gen/com/melroza/app/R.java  # the committed R.java stays the app's R
javac -nowarn -d classes $(find gen -name R.java)
mkdir -p classes/com/android/tools
echo "android_resource_apk=$PWD/../resources.ap_" > classes/com/android/tools/test_config.properties
(cd classes && jar cf ../../android-libs.jar .)
