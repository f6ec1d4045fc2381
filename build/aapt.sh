#!/usr/bin/env bash
# Packages the app's resources plus the res/ of every unpacked AAR into a resource apk that Robolectric
# loads (binary resources mode), and writes R.java for every AAR package.
#
# usage: build/aapt.sh <project basedir> <build dir (target)> <app package> [framework-res.apk]
# inputs : <basedir>/src/main/AndroidManifest.xml, <basedir>/src/main/res, <basedir>/src/main/assets (optional)
#          <target>/aar/libraries.txt  ("<package> <unpacked aar dir>" per line, written by build/aar.groovy)
#          <target>/aapt-framework/android-symbols.txt (android.R of android-all, written by build/aar.groovy)
# outputs: <target>/aapt/resources.ap_          resource apk (resources.arsc + compiled xml + manifest + assets)
#          <target>/aapt/R.txt                  every symbol with its final id
#          <target>/aapt/handwritten-R/         aapt's R.java for packages whose R is hand-written (R.java or
#                                               jadx-style R$*.java under src/main/java): NOT compiled, kept
#                                               for comparison
#          <target>/generated-sources/aapt-r/   R.java of every other package (compiled)
#          <target>/aapt-framework/framework-extra.apk   API 30+ framework symbols for aapt (see below)
# env    : AAPT (default aapt), AAPT_FRAMEWORK_EXTRA=0, AAPT_LIBRARY_R=full,
#          APP_R_PACKAGES (":"-separated packages whose R the app's code uses for its own resources: each gets
#          the full R of the merged table, like the app package; default below), APP_R2_PACKAGES (packages that
#          also get an R2 copy of that R, as ButterKnife's R2)
set -euo pipefail

BASE=${1:?basedir}
TARGET=${2:?target dir}
APP_PKG=${3:?app package}
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "framework-res.apk not found at $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST="$BASE/src/main/AndroidManifest.xml"
OUT="$TARGET/aapt"
GEN_R="$TARGET/generated-sources/aapt-r"
LIBS="$TARGET/aar/libraries.txt"

# ---- framework-extra.apk: the public framework symbols of API 30..35 that Debian's API-29 framework-res.apk
# lacks (android:attr/lStar used by androidx.core >= 1.7, @android:color/system_* used by material >= 1.5 in
# values-v31, ...), as dummy resources with their real ids, built as a second package "android" (id 0x01)
# and passed as a second -I AFTER framework-res.apk. Only aapt sees it; at run time Robolectric's SDK 35
# framework provides the real resources under the same ids. Symbols: build/aar.groovy dumps android.R
# of the android-all jar to $TARGET/aapt-framework/android-symbols.txt. AAPT_FRAMEWORK_EXTRA=0 disables it.
FX="$TARGET/aapt-framework"
EXTRA_APK=""
if [ "${AAPT_FRAMEWORK_EXTRA:-1}" != 0 ] && [ -f "$FX/android-symbols.txt" ]; then
  EXTRA_APK="$FX/framework-extra.apk"
  if [ ! -f "$EXTRA_APK" ] || [ "$FX/android-symbols.txt" -nt "$EXTRA_APK" ] || [ "$0" -nt "$EXTRA_APK" ]; then
    rm -rf "$FX/src"; mkdir -p "$FX/src/res/values"
    # public ids of framework-res (flag 0x40000000); ids that are private there (API 29 gave e.g. 0x0106001d to
    # a private color, API 31 made it the public system_neutral1_0) are redefined by the extra package
    "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null |
      awk '/^ *spec resource 0x/ { f = $5; sub("flags=0x", "", f); if (substr(f, 1, 1) ~ /[4-7c-f]/) print $3 }' > "$FX/framework-res-ids.txt"
    # ids in "staging" types (0x01b7...., 0x01ff....: attrs of unfinalised APIs) cannot be expressed with aapt1: skipped
    awk 'NR==FNR { have[$1] = 1; next } !($3 in have) && substr($3, 5, 1) == "0"' "$FX/framework-res-ids.txt" "$FX/android-symbols.txt" |
    awk -v vals="$FX/src/res/values/values.xml" -v pub="$FX/src/res/values/public.xml" '
      BEGIN { print "<resources>" > vals; print "<resources>" > pub }
      { t = $1; n = $2; id = $3
        if (t == "style") { gsub("_", ".", n); line = "<style name=\"" n "\" parent=\"\"/>" }
        else if (t == "attr") line = "<attr name=\"" n "\"/>"
        else if (t == "color" || t == "drawable") line = "<" t " name=\"" n "\">#00000000</" t ">"
        else if (t == "dimen") line = "<dimen name=\"" n "\">0dp</dimen>"
        else if (t == "string") line = "<string name=\"" n "\">" n "</string>"
        else if (t == "integer") line = "<integer name=\"" n "\">0</integer>"
        else if (t == "bool") line = "<bool name=\"" n "\">false</bool>"
        else if (t == "id") line = "<item type=\"id\" name=\"" n "\"/>"
        else next
        print "  " line > vals
        print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" > pub }
      END { print "</resources>" > vals; print "</resources>" > pub }'
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FX/src/AndroidManifest.xml"
    "$AAPT" package -f -x -M "$FX/src/AndroidManifest.xml" -S "$FX/src/res" -F "$EXTRA_APK"
    echo "[aapt] $EXTRA_APK: $(grep -c '<public' "$FX/src/res/values/public.xml") API 30+ framework symbols"
  fi
fi

# ---- up-to-date check: skip when no input is newer than the apk
inputs=("$MANIFEST" "$BASE/src/main/res" "$LIBS" "$TARGET/aar" "$0")
[ -n "$EXTRA_APK" ] && inputs+=("$EXTRA_APK")
[ -d "$BASE/src/main/assets" ] && inputs+=("$BASE/src/main/assets")
if [ -f "$OUT/resources.ap_" ] && [ -d "$GEN_R" ] && \
   [ -z "$(find "${inputs[@]}" -newer "$OUT/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "[aapt] up to date: $OUT/resources.ap_"
  exit 0
fi

rm -rf "$OUT" "$GEN_R"
mkdir -p "$OUT/gen" "$GEN_R"

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES")
[ -n "$EXTRA_APK" ] && args+=(-I "$EXTRA_APK")
args+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")

APP_R_PACKAGES=${APP_R_PACKAGES-com.welsanex.db:com.evvelor.lib.duoek:com.galmenix.android.sdk:com.galmenix.android.sdk.lego:com.galmenix.android.sdk.base:me.jessyan.armscomponent.commonres:com.example.model:com.brimevia.lib:com.luck.picture.lib:butterknife}
APP_R2_PACKAGES=${APP_R2_PACKAGES-$APP_PKG:com.welsanex.db:com.evvelor.lib.duoek}
is_app_r_pkg() { [[ ":$APP_R_PACKAGES:" == *":$1:"* ]]; }

has_handwritten_r() {   # R.java or jadx-style R$*.java of that package under src/main/java
  compgen -G "$BASE/src/main/java/${1//.//}/R.java" >/dev/null || compgen -G "$BASE/src/main/java/${1//.//}/R\$*.java" >/dev/null
}

# Library R classes. Default (AAPT_LIBRARY_R=rtxt): like AGP, each AAR package gets an R with exactly the
# symbols of the AAR's own R.txt, valued from the merged table (target/aapt/R.txt); only AARs without an
# R.txt get aapt's full R via --extra-packages. AAPT_LIBRARY_R=full: aapt --extra-packages for all
# (every package gets ALL symbols: ~0.2 s of aapt and ~0.4 MB of Java per package).
declare -A rtxt_of=()
full_pkgs=()
if [ -f "$LIBS" ]; then
  while read -r pkg dir; do
    [ -n "$pkg" ] || continue
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
    [ "$pkg" = "$APP_PKG" ] && continue
    is_app_r_pkg "$pkg" && continue   # gets the full R below
    if has_handwritten_r "$pkg"; then
      echo "[aapt] $pkg: hand-written R in src/main/java, not generated"
    elif [ "${AAPT_LIBRARY_R:-rtxt}" = rtxt ] && [ -f "$dir/R.txt" ]; then
      [ -s "$dir/R.txt" ] && rtxt_of[$pkg]="${rtxt_of[$pkg]:-} $dir/R.txt"   # empty R.txt: no symbols, no R
    else
      full_pkgs+=("$pkg")
    fi
  done < "$LIBS"
fi
IFS=: read -r -a app_r_pkgs <<< "$APP_R_PACKAGES"
for pkg in "${app_r_pkgs[@]}"; do [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && full_pkgs+=("$pkg"); done
if [ ${#full_pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${full_pkgs[@]}" | sort -u | paste -sd: -)")
fi
args+=(-J "$OUT/gen" --output-text-symbols "$OUT" -F "$OUT/resources.ap_")

start=$(date +%s)
# (libandroidfw warns about the two "android" packages having different type sizes: harmless, filtered)
"$AAPT" "${args[@]}" 2> >(grep -v -E 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' >&2)

# aapt wrote R.java for the app package (+ full_pkgs). A hand-written R (the app's own, ids pinned by
# res/values/public.xml) must not be compiled twice: aapt's copy is kept for comparison only.
for r in $(cd "$OUT/gen" && find . -name R.java | sed 's|^\./||'); do
  dir=$(dirname "$r")
  if has_handwritten_r "${dir//\//.}"; then
    mkdir -p "$OUT/handwritten-R/$dir" && mv "$OUT/gen/$r" "$OUT/handwritten-R/$r"
  fi
done
# aapt1 puts a large javadoc block on every styleable field: drop comments (~5x smaller)
find "$OUT/gen" -name R.java -print0 | xargs -0 -r perl -0777 -pi -e 's{/\*.*?\*/}{}gs; s/\n\s*\n/\n/g'

# R.java from R.txt: merged "int <type> <name> <id>" / "int[] styleable <name> { ids }" lines give the values
for pkg in "${!rtxt_of[@]}"; do
  out="$OUT/gen/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; if ($1 == "int[]") sub(/^[^{]*/, "", v); else v = $4; merged[$2 " " $3] = v; next }
    { key = $2 " " $3
      if (key in done) next
      done[key] = 1
      if (!(key in merged)) { missing++; next }
      t = $2
      if (!(t in body)) order[++nt] = t
      body[t] = body[t] "        public static final " $1 " " $3 " = " merged[key] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n    private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "\n    public static final class %s {\n        private %s() {}\n%s    }\n", order[i], order[i], body[order[i]]
      print "}"
      if (missing) printf "[aapt] %s: %d symbols of its R.txt are not in the resource table (left out, as AGP does)\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" ${rtxt_of[$pkg]} > "$out"
done

# R2 (ButterKnife's copy of R) for the packages that use it
IFS=: read -r -a r2_pkgs <<< "$APP_R2_PACKAGES"
for pkg in "${r2_pkgs[@]}"; do
  r="$OUT/gen/${pkg//.//}/R.java"
  [ -n "$pkg" ] && [ -f "$r" ] && sed -e 's/\bclass R\b/class R2/; s/\bprivate R()/private R2()/' "$r" > "${r%R.java}R2.java"
done
cp -r "$OUT/gen/." "$GEN_R/"
rm -rf "$OUT/gen"
echo "[aapt] $OUT/resources.ap_ ($(du -k "$OUT/resources.ap_" | cut -f1) KiB), R.java for $(( ${#rtxt_of[@]} + ${#full_pkgs[@]} )) library packages (${#rtxt_of[@]} from R.txt, ${#full_pkgs[@]} full), $(( $(date +%s) - start )) s"
