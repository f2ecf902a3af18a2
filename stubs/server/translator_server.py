#!/usr/bin/env python3
"""Stands in for the two outside web services the app calls, for local runs and tests:

  GET /translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..
      Google's gtx translate endpoint (translate.googleapis.com), used by app.network.TranslateTask.
      Answers the same JSON shape, [[["<translation>","<source>",null,null,10]],null,"<sl>"],
      translated with Debian's Apertium (`apertium -u <pair>`). A pair Apertium lacks goes through
      Spanish in two steps where it can (English -> Spanish -> French); one with no such path gets
      HTTP 400, as the real endpoint gives for a language it does not take.

  GET /api/v2/entries/{lang}/{word}
      The Free Dictionary API (api.dictionaryapi.dev), used through DictionaryApi in DetailActivity.
      Answers [{"word", "meanings":[{"partOfSpeech", "definitions":[{"definition", "example",
      "synonyms"}]}]}] from WordNet (`wn <word> -over`); English only. A word WordNet lacks gets
      HTTP 404 with the API's {"title":"No Definitions Found",...}.

Python 3 standard library only; needs the Debian packages that install.sh installs.
Usage: python3 stubs/server/translator_server.py [--port 8765]   (binds 127.0.0.1; SIGTERM stops it)
"""
import argparse
import json
import re
import signal
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

# The app's two-letter codes to the three-letter names newer Apertium pairs use.
ISO3 = {"en": "eng", "es": "spa", "ca": "cat", "fr": "fra", "it": "ita", "pt": "por", "gl": "glg",
        "eu": "eus", "nl": "nld", "af": "afr", "da": "dan", "no": "nor", "nb": "nob", "nn": "nno",
        "sv": "swe", "is": "isl", "ru": "rus", "uk": "ukr", "be": "bel", "pl": "pol", "mk": "mkd",
        "bg": "bul", "id": "ind", "ms": "zlm", "ro": "ron", "oc": "oci", "br": "bre", "eo": "epo",
        "sr": "hbs", "hr": "hbs", "sl": "slv", "hi": "hin", "ur": "urd", "sc": "srd", "an": "arg"}

POS_NAMES = {"noun": "noun", "verb": "verb", "adj": "adjective", "adv": "adverb"}

NOT_FOUND = {"title": "No Definitions Found",
             "message": "Sorry pal, we couldn't find definitions for the word you were looking for.",
             "resolution": "You can try the search again at later time or head to the web instead."}


def installed_pairs():
    out = subprocess.run(["apertium", "-l"], capture_output=True, text=True).stdout
    return set(out.split())


PAIRS = set()


def find_pair(sl, tl):
    for a, b in ((sl, tl), (ISO3.get(sl), ISO3.get(tl))):
        if a and b and a + "-" + b in PAIRS:
            return a + "-" + b
    return None


def find_path(sl, tl):
    """The pairs that take sl to tl: the direct one, else two through Spanish; None if neither."""
    pair = find_pair(sl, tl)
    via = [find_pair(sl, "es"), find_pair("es", tl)]
    return [pair] if pair else via if all(via) else None


def translate(pairs, text):
    for pair in pairs:
        text = subprocess.run(["apertium", "-u", pair], input=text, capture_output=True, text=True,
                              check=True).stdout.rstrip("\n")
    return text


def define(word):
    """Meanings of the word from `wn WORD -over`, one per part of speech; empty if WordNet lacks it."""
    out = subprocess.run(["wn", word, "-over"], capture_output=True, text=True).stdout
    meanings = []
    for line in out.splitlines():
        head = re.match(r"Overview of (\w+) (.*)", line)
        if head:
            lemma = head.group(2).replace("_", " ")
            meanings.append({"partOfSpeech": POS_NAMES.get(head.group(1), head.group(1)),
                             "definitions": []})
            continue
        sense = re.match(r"\d+\. (?:\(\d+\) )?(.*?) -- \((.*)\)$", line)
        if not sense or not meanings:
            continue
        gloss = sense.group(2)
        definition = gloss.split('; "', 1)[0]
        examples = re.findall(r'"([^"]*)"', gloss[len(definition):])
        synonyms = [w for w in sense.group(1).split(", ") if w != lemma]
        entry = {"definition": definition, "synonyms": synonyms}
        if examples:
            entry["example"] = examples[0]
        meanings[-1]["definitions"].append(entry)
    return [m for m in meanings if m["definitions"]]


class Handler(BaseHTTPRequestHandler):
    def send_json(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_text(self, status, text):
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == "/translate_a/single":
            query = parse_qs(url.query)
            sl = query.get("sl", [""])[0]
            tl = query.get("tl", [""])[0]
            q = query.get("q", [""])[0]
            if sl == tl:
                self.send_json(200, [[[q, q, None, None, 10]], None, sl])
                return
            pairs = find_path(sl, tl)
            if pairs is None:
                self.send_text(400, "<html><title>Error 400 (Bad Request)!!1</title></html>")
                return
            self.send_json(200, [[[translate(pairs, q), q, None, None, 10]], None, sl])
            return
        parts = url.path.split("/")
        if len(parts) == 6 and parts[1:4] == ["api", "v2", "entries"]:
            lang, word = parts[4], unquote(parts[5])
            meanings = define(word) if lang == "en" else []
            if not meanings:
                self.send_json(404, NOT_FOUND)
                return
            self.send_json(200, [{"word": word, "meanings": meanings}])
            return
        self.send_text(404, "<html><title>Error 404 (Not Found)!!1</title></html>")


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    args = parser.parse_args()
    PAIRS.update(installed_pairs())
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("translator_server listening on http://127.0.0.1:%d" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
