// Stand-in for com.google.firebase:firebase-storage (not served here): FirebaseStorage.
// Objects are files under a local folder: the system property firebase.storage.dir, by default
// stubs/storage (relative to the working directory, the project root for the build and its runs).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        File root = new File(System.getProperty("firebase.storage.dir", "stubs/storage"));
        if (instance == null || !instance.root.equals(root)) {
            instance = new FirebaseStorage(root);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
