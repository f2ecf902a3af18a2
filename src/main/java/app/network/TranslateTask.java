/*
 * Translates text in the background with AsyncTask and reports the result to a listener.
 * doInBackground calls translate, which sends one GET request, reads the whole response and joins
 * the translated pieces from its JSON array. Any exception becomes null, which onPostExecute turns
 * into onFailure, while a non-null string goes to onSuccess.
 */
package app.network;

import android.os.AsyncTask;

import billing.client.util.TextFormatUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class TranslateTask extends AsyncTask<Void, Void, String> {
    public String text;
    public String sourceLang;
    public String targetLang;
    public TranslateListener listener;

    public interface TranslateListener {
        void onSuccess(String translatedText);
        void onFailure();
    }

    public TranslateTask(TranslateListener listener, String text, String sourceLang,
                         String targetLang) {
        this.listener = listener;
        this.text = text;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    /**
     * Method translate ... returns the translated text for the given word, or null if the task was cancelled
     */
    public final String translate(String langFrom, String langTo, String word) throws IOException, JSONException {
        // The host can be replaced through the system property translator.gtx.url. The word is
        // URL-encoded as UTF-8, so spaces and symbols stay intact in the query.
        String url = System.getProperty("translator.gtx.url", "https://translate.googleapis.com") + "/translate_a/single?" +
                "client=gtx&" +
                "sl=" + langFrom +
                "&tl=" + langTo + "&dt=t&q=" + URLEncoder.encode(word, "UTF-8");
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        // optional default is GET
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        // Cancellation is checked once per line, and the finally block closes the reader and the
        // connection even on an early return.
        try {
            while ((inputLine = in.readLine()) != null) {
                if (isCancelled()) return null;
                response.append(inputLine);
            }
        } finally {
            in.close();
            con.disconnect();
        }
        String resp = response.toString();

        // The first element of the top-level array holds one array per sentence, and each
        // sentence's first element is its translated piece. With pieces p0 and p1, res ends as
        // concatTwo(concatTwo("", p0), p1).
        JSONArray jsonArray = new JSONArray(resp);
        JSONArray sentences = (JSONArray) jsonArray.get(0);
        String res = "";
        for (int i = 0; i < sentences.length(); i++) {
            if (isCancelled()) return null;
            JSONArray sentence = (JSONArray) sentences.get(i);
            String translatedPiece = sentence.get(0).toString();
            // JSON null turns into the text "null" here, and such a piece is dropped.
            if (translatedPiece != null && !translatedPiece.equals("null")) {
                res = TextFormatUtils.concatTwo(res, translatedPiece);
            }
        }
        // If every piece is dropped, the empty string is returned, and it still counts as a
        // success.
        return res;
    }

    @Override
    public String doInBackground(Void... params) {
        String res = null;
        try {
            res = translate(sourceLang, targetLang, text);
        } catch (Exception e) {
            return null;
        }
        return res;
    }

    /**
     * Under AsyncTask, a cancelled task gets onCancelled instead of this method, so a null caused
     * by cancellation never reaches onFailure.
     */
    @Override
    public void onPostExecute(String translatedText) {
        super.onPostExecute(translatedText);

        if (listener != null) {
            if (translatedText != null) {
                listener.onSuccess(translatedText);
            } else {
                listener.onFailure();
            }
        }
    }
}
