#!/usr/bin/env bash
# Compiles the Kotlin sources of src/main/java (Java sources of src/main/java, stubs/ and the generated R are
# visible to it) with the embeddable Kotlin 1.7.10 compiler and the android-extensions plugin (kotlinx.android
# .synthetic view accessors from src/main/res/layout). kotlin-maven-plugin can't load that plugin (it runs the
# unshaded compiler), so Maven runs this script in the compile phase, before javac.
# usage: build/kotlinc.sh <local repository> <compile class path> <output dir> <basedir> <app package>
set -euo pipefail
repo=$1 cp=$2 out=$3 base=$4 pkg=$5
kv=1.7.10
jar() { echo "$repo/$1/$2/$3/$2-$3.jar"; }
kcp=$(jar org/jetbrains/kotlin kotlin-compiler-embeddable $kv):$(jar org/jetbrains/kotlin kotlin-stdlib $kv)
kcp=$kcp:$(jar org/jetbrains/kotlin kotlin-script-runtime $kv):$(jar org/jetbrains/kotlin kotlin-reflect $kv)
kcp=$kcp:$(jar org/jetbrains/kotlin kotlin-daemon-embeddable $kv):$(jar org/jetbrains/intellij/deps trove4j 1.0.20200330)
kcp=$kcp:$(jar net/java/dev/jna jna 5.6.0):$(jar org/jetbrains annotations 13.0)
mkdir -p "$out"   # before the loop: "$out/../generated-sources/aapt-r" only resolves once $out exists
srcs=()
for d in "$base/src/main/java" "$base/stubs" "$out/../generated-sources/aapt-r"; do
  [ -d "$d" ] && srcs+=("$d")
done
if [ -z "$(find "$base/src/main/java" -name '*.kt' -print -quit)" ]; then echo "[kotlinc] no Kotlin sources"; exit 0; fi
echo "[kotlinc] compiling $(find "$base/src/main/java" -name '*.kt' | wc -l) Kotlin files"
exec java -Xmx6g -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn -Xskip-metadata-version-check \
  -Xplugin="$(jar org/jetbrains/kotlin kotlin-android-extensions $kv)" \
  -P "plugin:org.jetbrains.kotlin.android:package=$pkg" \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  -P "plugin:org.jetbrains.kotlin.android:features=views" \
  -cp "$cp" -d "$out" "${srcs[@]}"
