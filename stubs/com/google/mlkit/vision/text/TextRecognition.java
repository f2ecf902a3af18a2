// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition, served only from
// Google's Maven repository, its recognizer native code for Android). The client hands the image
// file to Debian's Tesseract (packages tesseract-ocr and tesseract-ocr-eng, which
// stubs/server/install.sh installs): `tesseract IMAGE stdout -l eng tsv`, and builds the blocks and
// their lines, with the boxes, from Tesseract's TSV output. Only the Latin-script recognizer is
// here; it reads with Tesseract's English data. As with the real client, the work runs off the
// calling thread and the task fails when the image can't be read.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TextRecognition {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        if (!(options instanceof TextRecognizerOptions)) {
            throw new IllegalArgumentException("only the Latin-script recognizer is here");
        }
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.call(WORKER, () -> read(runTesseract(image)));
            }

            @Override
            public void close() {
            }
        };
    }

    private static String runTesseract(InputImage image) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", image.getFile().getPath(), "stdout", "-l", "eng", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String tsv;
        try (InputStream out = process.getInputStream()) {
            tsv = new String(out.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (process.waitFor() != 0) throw new IOException("tesseract could not read " + image.getFile());
        return tsv;
    }

    /**
     * Tesseract's TSV rows: level, page, block, paragraph, line, word, left, top, width, height,
     * confidence, text. Level 2 rows are blocks with their boxes, level 5 rows words, which make
     * the lines (block, paragraph and line number); blocks without words are left out.
     */
    static Text read(String tsv) {
        Map<String, Rect> blockBoxes = new LinkedHashMap<>();
        Map<String, StringBuilder> lineWords = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("\\d+")) continue;
            int level = Integer.parseInt(cols[0]);
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            String block = cols[1] + "/" + cols[2];
            String line = block + "/" + cols[3] + "/" + cols[4];
            String word = cols[11].trim();
            if (level == 2) {
                blockBoxes.put(block, box);
            } else if (level == 5 && !word.isEmpty()) {
                StringBuilder words = lineWords.computeIfAbsent(line, key -> new StringBuilder());
                if (words.length() > 0) words.append(' ');
                words.append(word);
            }
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (Map.Entry<String, Rect> block : blockBoxes.entrySet()) {
            List<Text.Line> lines = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, StringBuilder> line : lineWords.entrySet()) {
                if (!line.getKey().startsWith(block.getKey() + "/")) continue;
                if (text.length() > 0) text.append('\n');
                text.append(line.getValue());
                lines.add(new Text.Line(line.getValue().toString()));
            }
            if (!lines.isEmpty()) blocks.add(new Text.TextBlock(text.toString(), block.getValue(), lines));
        }
        return new Text(blocks);
    }
}
