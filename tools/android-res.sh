#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build (no Gradle, no Android Gradle Plugin).
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# listed the AARs Maven resolved in target/aar/main.classpath (compile+runtime scope) and
# target/aar/test.classpath (test scope only).
#  1. rewrites libraries still built against android.support.* to AndroidX with Jetifier
#     (tools/Jetify.java), as the Android Gradle Plugin does with android.enableJetifier=true
#  2. explodes each AAR to target/aar/exploded/{main,test}/<group-tail>.<artifactId>-<version>/
#     and adapts its res/ to aapt (v1)
#  3. unzips its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes
#     (test): Maven puts no AAR on a class path, this way javac and surefire see the classes
#  4. packages src/main/res + src/main/AndroidManifest.xml (+ src/main/assets) with every main
#     AAR's res/ using Debian's aapt (Android 10 era) against framework-res.apk into
#     target/android/resources.ap_, and generates R.java (final ids) for the app package and,
#     with the same ids, a slim R for each library package in target/generated-sources/r
#  5. writes com/android/tools/test_config.properties into target/test-classes: Robolectric reads
#     android_merged_manifest, android_resource_apk and android_custom_package from it
#
# usage: android-res.sh <basedir> <builddir>
# env:   AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk),
#        JETIFY_JAVA, JETIFY_CLASSPATH (set by the pom: a java and jetifier-processor's class path)
set -euo pipefail
base=$1; build=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
out=$build/android
gen=$build/generated-sources/r
exploded=$build/aar/exploded
jetify_dir=$build/aar/jetified
mkdir -p "$out" "$exploded" "$jetify_dir" "$build/classes" "$build/test-classes"
# Dagger (process-sources) writes into generated-sources/dagger: start it and the app's classes
# empty each build, else the factories of the last build are found there and not written again
rm -rf "$build/generated-sources/dagger" "$build/classes/com/velteno"

for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-res.sh: $framework missing: apt-get install android-framework-res" >&2; exit 1; }

aars() { # scope -> one AAR path per line (from maven-dependency-plugin:build-classpath)
  local f=$build/aar/$1.classpath
  [ -s "$f" ] && tr ':' '\n' < "$f" | grep '\.aar$' || true
}
name_of() { # .../<group-tail>/<artifactId>/<version>/<artifactId>-<version>.aar -> group-tail.artifactId-version
  local p=$1
  echo "$(basename "$(dirname "$(dirname "$(dirname "$p")")")").$(basename "$p" .aar)"
}

# 1. Jetifier for libraries whose classes still name android.support.* (SmartRefreshLayout 2.x);
#    AndroidX's own AARs and Material are skipped (android.support.v4.media.* is real there)
needs_jetify=()
while read -r aar; do
  [ -n "$aar" ] || continue
  case $aar in */androidx/*|*/com/google/android/material/*) continue;; esac
  n=$(name_of "$aar")
  [ -f "$jetify_dir/$n.aar" ] && [ "$jetify_dir/$n.aar" -nt "$aar" ] && continue
  [ -f "$jetify_dir/$n.none" ] && [ "$jetify_dir/$n.none" -nt "$aar" ] && continue
  tmp=$(mktemp -d)
  unzip -qo "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  # (no pipefail here: grep -q stops reading early and unzip then dies of SIGPIPE)
  if [ -f "$tmp/classes.jar" ] && (set +o pipefail; unzip -p "$tmp/classes.jar" '*.class' | grep -aq 'android/support/'); then
    needs_jetify+=("$aar")
  else
    touch "$jetify_dir/$n.none"
  fi
  rm -rf "$tmp"
done < <(aars main; aars test)
if ((${#needs_jetify[@]})); then
  [ -n "${JETIFY_CLASSPATH:-}" ] || { echo "android-res.sh: JETIFY_CLASSPATH not set" >&2; exit 1; }
  links=$(mktemp -d)
  for aar in "${needs_jetify[@]}"; do ln -s "$aar" "$links/$(name_of "$aar").aar"; done
  "${JETIFY_JAVA:-java}" -cp "$JETIFY_CLASSPATH" "$base/tools/Jetify.java" "$jetify_dir" "$links"/*.aar
  rm -rf "$links"
fi
source_of() { local n; n=$(name_of "$1"); if [ -f "$jetify_dir/$n.aar" ]; then echo "$jetify_dir/$n.aar"; else echo "$1"; fi; }

# 2. explode + adapt res/ for aapt v1
explode() { # aar-file dest-dir
  local aar=$1 dest=$2
  [ -d "$dest" ] && [ "$dest" -nt "$aar" ] && return 0
  rm -rf "$dest"; mkdir -p "$dest"
  unzip -qo "$aar" -d "$dest"
  # AAR res/ is written for aapt2; make it acceptable to aapt (v1):
  #  - a format on a framework attribute re-declared in a styleable
  #    (<attr format="float" name="android:alpha"/>, constraintlayout 2.x) is an error in v1
  #  - <id name="x"/> (savedstate 1.1, lifecycle 2.3+) is <item type="id" name="x"/> in v1
  #  - a layout may name an id before the view that declares it (@id/x ... @+id/x, material
  #    1.3+): aapt2 allows the forward reference, v1 doesn't; "@+id/" declares it at first use
  if [ -d "$dest/res" ]; then
    find "$dest/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$dest/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
  touch "$dest"
}

# 3. classes onto the class path
unzip_classes() { # exploded-dir classes-dir
  local d=$1 cls=$2 j stamp
  stamp=$cls/META-INF/aar-extracted/$(basename "$d")
  [ -f "$stamp" ] && [ "$stamp" -nt "$d" ] && return 0
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$cls"; fi
  done
  rm -f "$cls/META-INF/MANIFEST.MF"
  mkdir -p "$(dirname "$stamp")"; touch "$stamp"
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

app_pkg=$(pkg_of "$manifest")
res_args=(-S "$base/src/main/res")
lib_r=()
shopt -s nullglob
while read -r aar; do
  [ -n "$aar" ] || continue
  d=$exploded/main/$(name_of "$aar")
  explode "$(source_of "$aar")" "$d"; unzip_classes "$d" "$build/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library's classes read <its manifest package>.R fields: remember its R.txt (symbol names)
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then lib_r+=("$p $d/R.txt"); fi
  fi
done < <(aars main)
while read -r aar; do
  [ -n "$aar" ] || continue
  d=$exploded/test/$(name_of "$aar")
  explode "$(source_of "$aar")" "$d"; unzip_classes "$d" "$build/test-classes"
done < <(aars test)

# 4. aapt: -S order is the app first, then the libraries; the first definition of a resource wins.
#    R.java (final ids, every resource) for the app package, and R.txt with the same symbols
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" "$out/missing-symbols.txt"; mkdir -p "$gen"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"

#    an R class per library package holding only the symbols in that library's R.txt, with the
#    ids of the final table (as the Android Gradle Plugin does; aapt's --extra-packages would
#    copy the whole table into every library package: ~40 copies of a 48,000-line R.java)
lib_pkgs=$( ((${#lib_r[@]})) && printf '%s\n' "${lib_r[@]}" | cut -d' ' -f1 | sort -u || true)
for p in $lib_pkgs; do
  files=(); for e in "${lib_r[@]}"; do [ "${e%% *}" = "$p" ] && files+=("${e#* }"); done
  dir=$gen/${p//.//}; mkdir -p "$dir"
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3
      if ((k in val) && !(k in seen)) { seen[k] = 1; if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
      else if (!(k in val)) missing++ }
    END { printf "/* Generated by tools/android-res.sh from the library R.txt and the app table. */\n"
          printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
          printf "}\n"
          if (missing) printf "%s:%d ", pkg, missing >> missing_log }
  ' missing_log="$out/missing-symbols.txt" "$out/R.txt" "${files[@]}" > "$dir/R.java"
done
# symbols a library's R.txt names but the table lacks come from other versions of its own
# dependencies (e.g. lStar from core 1.7): code reading them would throw NoSuchFieldError
if [ -s "$out/missing-symbols.txt" ]; then
  echo "android-res.sh: library R symbols not in the table (package:count): $(cat "$out/missing-symbols.txt")"
fi

# 5. Robolectric's build-system properties
cfg=$build/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: aapt packaged $(( ${#res_args[@]} / 2 )) res folders; R for $app_pkg and $(echo $lib_pkgs | wc -w) library packages"
