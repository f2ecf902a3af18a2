/*
 * A two-argument Kotlin function that toggles speech for a word on the main activity. If the
 * activity is already speaking, it only stops the engine. Otherwise it records the row position,
 * marks the activity as speaking and reads the word in US English. All state lives on MainActivity
 * in isSpeaking, speakingPosition and textToSpeech, and this class only ever sets isSpeaking to
 * true.
 */
package app.main.coroutines;

import android.speech.tts.TextToSpeech;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Locale;

public final class WordSpeechAction extends Lambda implements Function2 {
    public final MainActivity activity;

    public WordSpeechAction(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object wordArg, Object positionArg) {
        String word = (String) wordArg;
        // The position arrives boxed as any Number, such as the Integer that
        // TodayWordClickListener sends, and is narrowed with intValue.
        int position = ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(word, "s");
        MainActivity mainActivity = this.activity;
        // A tap while speaking stops playback; otherwise the word is read out in English.
        if (mainActivity.isSpeaking) {
            TextToSpeech textToSpeech = mainActivity.textToSpeech;
            if (textToSpeech != null) {
                // Only stop is called in this branch; isSpeaking is left as it is.
                textToSpeech.stop();
            }
        } else {
            mainActivity.speakingPosition = position;
            mainActivity.isSpeaking = true;
            Locale locale = new Locale("en", "US");
            TextToSpeech textToSpeech = mainActivity.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(locale);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            TextToSpeech speaker = mainActivity.textToSpeech;
            if (speaker != null) {
                // QUEUE_FLUSH drops anything still queued, so only this word plays; with a null
                // engine nothing is spoken.
                speaker.speak(word, TextToSpeech.QUEUE_FLUSH, params);
            }
        }
        return Unit.INSTANCE;
    }
}
