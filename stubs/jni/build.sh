#!/usr/bin/env bash
# Builds the native stand-in into target/jni under the name SeedCenter loads.
set -euo pipefail
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/jni
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o target/jni/lib-897916753.so stubs/jni/native_stub.c
