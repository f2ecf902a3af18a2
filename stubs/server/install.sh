#!/bin/sh
# Installs the Debian packages that stubs/server/translator_server.py (the stand-in for the
# translate and dictionary web services) needs: Apertium with its English-Spanish, English-Catalan
# and French-Spanish pairs, and WordNet; and Tesseract with its English data, which the OCR
# stand-in (stubs/com/google/mlkit) runs. Only what is missing; apt-get update runs once, and only then.
set -e
missing=""
for p in apertium apertium-eng-spa apertium-eng-cat apertium-fr-es wordnet tesseract-ocr tesseract-ocr-eng; do
  dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q "install ok installed" || missing="$missing $p"
done
[ -z "$missing" ] && exit 0
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq --no-install-recommends $missing >/dev/null
