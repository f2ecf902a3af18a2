// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, served only from Google's Maven
// repository): an image file for the text recognizer stand-in (see text/TextRecognition.java).
// Only file: URIs; the size is read from the file as the real one reads it when it decodes it.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class InputImage {
    private final File file;
    private final int width;
    private final int height;

    private InputImage(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        if (!"file".equals(imageUri.getScheme())) throw new IOException("not a file: " + imageUri);
        File file = new File(imageUri.getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        byte[] bytes = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + file);
        return new InputImage(file, bounds.outWidth, bounds.outHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stand-in's own accessor: the file Tesseract reads. */
    public File getFile() {
        return file;
    }
}
