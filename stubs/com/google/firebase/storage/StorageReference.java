// Stand-in for com.google.firebase:firebase-storage (not served here): StorageReference, a path
// under the stand-in's local folder (see FirebaseStorage).
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(root, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies the object into destinationFile; the listeners hear of it on the main thread. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(getLocalFile(), destinationFile);
    }

    /** Stand-in only: the local file that holds this object (read by the FirebaseImageLoader stand-in). */
    public File getLocalFile() {
        return new File(root, path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).getLocalFile().equals(getLocalFile());
    }

    @Override
    public int hashCode() {
        return getLocalFile().hashCode();
    }

    @Override
    public String toString() {
        return "gs://stand-in" + getPath();
    }
}
