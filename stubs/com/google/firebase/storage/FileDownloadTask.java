// Stand-in for com.google.firebase:firebase-storage (not served here): FileDownloadTask, with the
// success and failure listeners. The local copy is made at once; as with the real task, the
// listeners are called on the main thread, also when added after the end.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskSnapshot snapshot = new TaskSnapshot();
    private Exception failure;

    FileDownloadTask(File source, File destination) {
        try {
            if (!source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + source);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            snapshot.totalByteCount = destination.length();
        } catch (IOException e) {
            failure = e;
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) {
            mainHandler.post(() -> listener.onSuccess(snapshot));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            mainHandler.post(() -> listener.onFailure(failure));
        }
        return this;
    }

    public class TaskSnapshot {
        long totalByteCount;

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
