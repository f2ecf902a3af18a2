// Stand-in for ML Kit's recognizer options type (see TextRecognition.java).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
