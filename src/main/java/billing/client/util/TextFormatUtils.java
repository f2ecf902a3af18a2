package billing.client.util;

import android.widget.TextView;

/**
 * String building as the compiled Kotlin string templates and casts did it.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilderWith(String first) {
        return builderOf(first);
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    /**
     * The view's text; a null text throws with the given message, as a failed Kotlin cast does.
     */
    public static CharSequence requireTextOf(TextView view, String message) {
        CharSequence text = view.getText();
        if (text == null) {
            throw new NullPointerException(message);
        }
        return text;
    }
}
