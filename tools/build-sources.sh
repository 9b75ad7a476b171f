#!/usr/bin/env bash
# Lays out the main sources that the build compiles: every file under SRC (src/main/java) except
# those matched by a pattern in EXCLUDES (one glob a line, relative to SRC; '#' starts a comment;
# a line '!glob' takes matching files back in; the last matching line wins),
# as symbolic links under OUT, so kotlinc and javac see one source root and files stay where they are.
set -euo pipefail
src=$1 excludes=$2 out=$3
mapfile -t pats < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excludes" | grep -v '^$' || true)
rm -rf "$out"; mkdir -p "$out"
cd "$src"
n=0
while IFS= read -r -d '' f; do
  f=${f#./}
  skip=0
  for p in "${pats[@]}"; do
    if [[ $p == '!'* ]]; then [[ $f == ${p#!} ]] && skip=0; else [[ $f == $p ]] && skip=1; fi
  done
  ((skip)) && continue
  mkdir -p "$out/$(dirname "$f")"; ln -s "$src/$f" "$out/$f"; n=$((n+1))
done < <(find . -type f \( -name '*.kt' -o -name '*.java' \) -print0)
echo "build-sources: $n files" >&2
