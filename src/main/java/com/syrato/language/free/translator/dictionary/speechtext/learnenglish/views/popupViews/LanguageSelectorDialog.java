/*
 * Shows a bottom sheet where the user picks a source or target translation language from a fixed
 * list grouped by first letter, and can swap the two current languages. Construction builds the
 * language table and turns it into adapter rows, with a header row before each new first letter
 * and matching fast-scroll entries. It then reads the stored current pair, falling back to English
 * and French, and loads a flag image for each side. Picks arrive as SelectLanguageEvent objects on
 * a shared RxJava subject, and the dialog passes them to the registered LanguageSelectorInterface
 * tagged "source" or "target" according to the active radio side. The swap icon exchanges the held
 * names and codes, reloads both flags and reports the new pair through the same interface, so the
 * interface must be set before any pick or swap. The subscription is disposed when the dialog
 * leaves the window.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.LanguageSelectorInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.events.languageSelectEvent.SelectLanguageEvent;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.RXEventBusUtils;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.selectLanguage.LanguageAdapter;
import com.viethoa.RecyclerViewFastScroller;
import com.viethoa.models.AlphabetItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom sheet dialog whose view and list fields are all filled by create, which the constructor
 * calls, so they are ready once construction returns; the listener is set separately afterwards.
 */
public class LanguageSelectorDialog extends BottomSheetDialog {
    /**
     * Receives picks and swaps; it stays null until setLanguageSelectorInterface runs, and
     * onReceiveEvent and switchLanguages call it without a null check.
     */
    private LanguageSelectorInterface languageSelectorInterface;

    RecyclerView recyclerView;
    RecyclerViewFastScroller fastScroller;
    /**
     * Fast-scroll entries, one per distinct first letter, each holding the adapter row of that
     * letter's header; fetchLanguages builds them.
     */
    private List<AlphabetItem> mAlphabetItems;
    private MyDataBase myDataBase;
    RadioButton radioSrc, radioTarget;
    View radioSrcView, radioTrView;
    LanguageAdapter adapter;
    /**
     * Rows shown by the adapter: a header model for each letter followed by that letter's
     * languages. Only getHeaderListLatter fills it, by appending, so it must be a fresh list
     * before fetchLanguages runs.
     */
    private ArrayList<LanguageModel> adapterList;
    BroadcastReceiver netReceiver;
    /**
     * True while the source radio is checked; decides whether a picked language is reported as
     * "source" or "target".
     */
    boolean isSrcSelected;
    /**
     * Returned by getInstance whenever it is non-null.
     */
    private static LanguageSelectorDialog instance;
    private Context context;
    /**
     * Subscription to the shared event subject, made in create and disposed in
     * onDetachedFromWindow.
     */
    Disposable disposable;
    RelativeLayout flagHeader;
    /**
     * Direction toggle for the swap icon's rotation, flipped on each tap.
     */
    boolean isClicked;
    ImageView ivSwitchLang, srcFlag, trFlag;
    /**
     * Placeholders that stay visible until the matching flag bitmap has loaded.
     */
    ShimmerFrameLayout shimmerFrameLayoutSrc, shimmerFrameLayoutTr;
    /**
     * Current pair read from TinyDB with defaults applied; switchLanguages exchanges the online
     * name and code fields, and the flag loaders read the online names.
     */
    private String srcLangCodeOnline, srcLangNameOnline, trLangCodeOnline, trLangNameOnline, trLangNameOffline;
    String fromLang;

    /**
     * Returns the held dialog when instance is non-null; otherwise returns a newly constructed
     * dialog built with the given selector and origin.
     */
    public static LanguageSelectorDialog getInstance(Context context, String langSelector, String from) {

        if (instance == null) {
            return new LanguageSelectorDialog(context, langSelector, from);
        }
        return instance;
    }

    /**
     * The whole sheet is built here through create, so langSelector and from must be non-null,
     * because both are compared with equals.
     */
    public LanguageSelectorDialog(Context context, String langSelector, String from) {
        super(context);
        this.context = context;
        create(langSelector, from);
    }

    /**
     * Inflates and sizes the sheet, builds the language lists, binds the views, applies the stored
     * pair, subscribes to selection events and loads both flags. from decides whether the flag
     * header shows, and langSelector decides which radio starts checked.
     */
    public void create(final String langSelector, String from) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_language_sheet, null);
        // The content view must be set before BottomSheetBehavior.from, because the behavior is
        // taken from the parent that setContentView attaches the view to.
        this.setContentView(view);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is 88% of the screen height; on a display 2000 pixels tall that is (int)
        // (0.88 * 2000) = 1760 pixels, so the sheet opens almost full screen.
        behavior.setPeekHeight((int) (0.88 * deviceHeight));

        myDataBase = MyDataBase.getInstance(view.getContext());
        // adapterList must exist before fetchLanguages runs, because its header step appends to
        // it; mAlphabetItems is also built there and handed to the fast scroller further down.
        adapterList = new ArrayList<>();
        fetchLanguages();

        recyclerView = view.findViewById(R.id.recycler_view_language);
        fastScroller = view.findViewById(R.id.fast_scroller);
        radioSrc = view.findViewById(R.id.radio_src);
        radioTarget = view.findViewById(R.id.radio_tr);
        radioSrcView = view.findViewById(R.id.radio_src_view);
        radioTrView = view.findViewById(R.id.radio_tr_view);
        srcFlag = view.findViewById(R.id.iv_flag_src);
        trFlag = view.findViewById(R.id.iv_flag_tr);
        flagHeader = view.findViewById(R.id.layout_header_flag);
        ivSwitchLang = view.findViewById(R.id.iv_switch_lang_selection);
        shimmerFrameLayoutSrc = view.findViewById(R.id.shimmer_view_src);
        shimmerFrameLayoutTr = view.findViewById(R.id.shimmer_view_tr);

        // Loads the stored pair before setSrcFlags and setTargetFlag read the names.
        getTinyDbData();
        // The origin "detail" hides the flag header together with the swap icon; any other value
        // shows it.
        if (from.equals("detail")) {
            flagHeader.setVisibility(View.GONE);
        } else {
            flagHeader.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the same selector string, and the row list is already complete when it
        // is handed over.
        adapter = new LanguageAdapter(langSelector);
        adapter.setData(adapterList);

        // Only the exact value "source" starts on the source side; every other value starts on the
        // target side.
        if (langSelector.equals("source")) {
            radioSrc.setChecked(true);
            isSrcSelected = true;
        } else {
            radioTarget.setChecked(true);
            isSrcSelected = false;
        }
        recyclerView.setAdapter(adapter);
        fastScroller.setRecyclerView(recyclerView);
        // The letter entries index into the adapter rows, so they match only while adapterList
        // keeps the order built in fetchLanguages.
        fastScroller.setUpAlphabet(mAlphabetItems);
        // Every object posted on the shared subject reaches onReceiveEvent, which ignores anything
        // that is not a SelectLanguageEvent.
        disposable = RXEventBusUtils.getInstance().getSubject().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> onReceiveEvent(object));
        // The radio buttons take no taps themselves; the surrounding views wired in
        // setClickListeners change them so that exactly one stays checked.
        radioTarget.setClickable(false);
        radioSrc.setClickable(false);
        setClickListeners();

        setSrcFlags();

        setTargetFlag();

    }

    /**
     * Passes the picked name and code to the interface, labelled with the side active now rather
     * than the side the dialog opened with. For example, if the sheet opened with "source" and the
     * user tapped the target area, an event for German is sent as onLanguageSelected("target",
     * ...).
     */
    private void onReceiveEvent(Object object) {
        if (object instanceof SelectLanguageEvent) {
            SelectLanguageEvent selectLanguageEvent = (SelectLanguageEvent) object;
            String name = selectLanguageEvent.getLanguageName();
            String code = selectLanguageEvent.getLanguageCode();
            if (isSrcSelected) {
                languageSelectorInterface.onLanguageSelected("source", name, code);
            } else {
                languageSelectorInterface.onLanguageSelected("target", name, code);
            }
        }
    }

    /**
     * Wires the two radio areas, which move the active side, and the swap icon.
     */
    private void setClickListeners() {

        radioSrcView.setOnClickListener(v -> {
            // Acts only when the side actually changes, so a repeated tap on the active side does
            // nothing.
            if (!isSrcSelected) {
                radioTarget.setChecked(false);
                radioSrc.setChecked(true);
                isSrcSelected = true;
            }
        });
        radioTrView.setOnClickListener(v -> {
            if (isSrcSelected) {
                radioTarget.setChecked(true);
                radioSrc.setChecked(false);
                isSrcSelected = false;
            }
        });

        // animate().rotation sets an absolute angle, so the first tap turns the icon half a turn
        // and each later tap turns it a full turn back the other way between 180 and -180; every
        // tap swaps the languages regardless.
        ivSwitchLang.setOnClickListener(v -> {
            if (isClicked) {
                isClicked = false;
                ivSwitchLang.animate().rotation(-180.0F).start();
            } else {
                isClicked = true;
                ivSwitchLang.animate().rotation(180.0F).start();
            }
            switchLanguages();

        });
    }

    /**
     * Inserts one language model through the database's favoriteDao.
     */
    private void setDatabase(MyDataBase myDataBase, LanguageModel languageModel) {
        myDataBase.favoriteDao().insertLanguage(languageModel);
    }

    /**
     * Builds the fixed language table, sorts it by name, derives the fast-scroll letter entries,
     * then hands the list to getHeaderListLatter to build the adapter rows. The last argument of
     * each entry is the same region code the flag methods pick for that name, for example "Hindi"
     * with "IN".
     */
    private void fetchLanguages() {
        ArrayList<LanguageModel> list = new ArrayList<>();
        mAlphabetItems = new ArrayList<>();
        List<String> mAlphabetIterator = new ArrayList<>();

        list.add(new LanguageModel("af", "Afrikanns", "Afrikaans", "ZA"));
        list.add(new LanguageModel("sq", "Albanian", "shqiptar", "AL"));
        list.add(new LanguageModel("am", "Amharic", "አማርኛ", "ET"));
        list.add(new LanguageModel("ar", "Arabic", "العربية", "SA"));
        list.add(new LanguageModel("hy", "Armenian", "հայերեն", "AM"));
        list.add(new LanguageModel("az", "Azerbaijani", "Azərbaycan", "AZ"));
        list.add(new LanguageModel("eu", "Basque", "Euskal", "ES"));
        list.add(new LanguageModel("be", "Belarusian", "\u0411\u0435\u043b\u0430\u0440\u0443\u0441", "BY"));
        list.add(new LanguageModel("bn", "Bengali", "বাংলা", "BD"));

        list.add(new LanguageModel("bs", "Bosnian", "bosanski", "BA"));
        list.add(new LanguageModel("bg", "Bulgarian", "Български", "BG"));
        list.add(new LanguageModel("ca", "Catalan", "Català", "ES"));
        list.add(new LanguageModel("ceb", "Cebuano", "Cebuano", "PH"));
        list.add(new LanguageModel("zh", "Chinese", "中文", "CN"));
        list.add(new LanguageModel("co", "Corsican", "Corsu", "FR"));
        list.add(new LanguageModel("hr", "Croatian", "Hrvatski", "HR"));
        list.add(new LanguageModel("cs", "Czech", "Čeština", "CZ"));
        list.add(new LanguageModel("da", "Danish", "Dansk", "DK"));
        list.add(new LanguageModel("nl", "Dutch", "Nederlands", "NL"));
        // English pairs with region US here and in both flag methods.
        list.add(new LanguageModel("en", "English", "English", "US"));
        list.add(new LanguageModel("eo", "Esperanto", "Esperanto", "AAE"));
        list.add(new LanguageModel("et", "Estonian", "Eesti", "EE"));
        list.add(new LanguageModel("fi", "Finnish", "Suomi", "FI"));
        list.add(new LanguageModel("fr", "French", "Français", "FR"));
        list.add(new LanguageModel("fy", "Frisian", "Frysk", "DE"));
        // Entries need not be listed in order: Filipino comes after Frisian here but sorts before
        // Finnish, French and Frisian.
        list.add(new LanguageModel("tl", "Filipino", "Pilipino", "PH"));
        list.add(new LanguageModel("gl", "Galician", "Galego", "ES"));
        list.add(new LanguageModel("ka", "Georgian", "ქართული", "GE"));
        list.add(new LanguageModel("de", "German", "Deutsch", "DE"));
        list.add(new LanguageModel("el", "Greek", "Ελληνικά", "GR"));
        list.add(new LanguageModel("gu", "Gujarati", "ગુજરાતી", "IN"));
        list.add(new LanguageModel("ht", "Haitian Creole", "Haitian Creole Version", "HT"));
        list.add(new LanguageModel("ha", "Hausa", "Hausa", "NG"));
        list.add(new LanguageModel("haw", "Hawaiian", "ʻ .lelo Hawaiʻi", "AAH"));
        list.add(new LanguageModel("he", "Hebrew", "עברית", "IL"));
        list.add(new LanguageModel("hi", "Hindi", "हिंदी", "IN"));
        list.add(new LanguageModel("hmn", "Hmong", "Hmong", "CN"));
        list.add(new LanguageModel("hu", "Hungarian", "Magyar", "HU"));
        list.add(new LanguageModel("is", "Icelandic", "Íslensku", "IS"));
        list.add(new LanguageModel("ig", "Igbo", "Ndi Igbo", "NG"));
        list.add(new LanguageModel("id", "Indonesian", "Indonesia", "ID"));
        list.add(new LanguageModel("ga", "Irish", "Gaeilge", "IE"));
        list.add(new LanguageModel("it", "Italian", "Italiano", "IT"));
        list.add(new LanguageModel("ja", "Japanese", "日本語", "JP"));
        list.add(new LanguageModel("jw", "Javanese", "Basa jawa", "ID"));
        list.add(new LanguageModel("kn", "Kannada", "ಕನ್ನಡ", "IN"));
        list.add(new LanguageModel("kk", "Kazakh", "Қазақ", "KZ"));
        list.add(new LanguageModel("km", "Khmer", "\u1781\u1781\u17d2\u1798\u17c2\u179a\u17d4", "TH"));
        list.add(new LanguageModel("ko", "Korean", "한국어", "KR"));
        list.add(new LanguageModel("ku", "Kurdish", "Kurdî", "IQ"));
        list.add(new LanguageModel("ky", "Kyrgyz", "Кыргызча", "IQ"));
        list.add(new LanguageModel("lo", "Lao", "ລາວ", "TH"));
        list.add(new LanguageModel("la", "Latin", "Latine", "IT"));
        list.add(new LanguageModel("lv", "Latvian", "Latviešu valoda", "LV"));
        list.add(new LanguageModel("lt", "Lithuanian", "Lietuvių", "LT"));
        list.add(new LanguageModel("lb", "Luxembourgish", "Lëtzebuergesch", "LU"));
        list.add(new LanguageModel("mk", "Macedonian", "Македонски", "MK"));
        list.add(new LanguageModel("mg", "Malagasy", "Malagasy", "MG"));
        list.add(new LanguageModel("ms", "Malay", "Bahasa Melayu", "MY"));
        list.add(new LanguageModel("ml", "Malayalam", "മലയാളം", "IN"));
        list.add(new LanguageModel("mt", "Maltese", "Il-Malti", "MT"));
        list.add(new LanguageModel("mi", "Maori", "Maori", "NZ"));
        list.add(new LanguageModel("mr", "Marathi", "मराठी", "IN"));
        list.add(new LanguageModel("mn", "Mongolian", "Монгол", "MN"));
        list.add(new LanguageModel("my", "Myanmar", "မြန်မာ", "MM"));
        list.add(new LanguageModel("ne", "Nepali", "नेपाली", "NP"));
        list.add(new LanguageModel("nb", "Norwegian", "Norsk", "NO"));
        list.add(new LanguageModel("ny", "Nyanja", "Nyanja", "MW"));
        list.add(new LanguageModel("ps", "Pashto", "پښتو", "PK"));
        list.add(new LanguageModel("fa", "Persian", "فارسی", "IR"));
        list.add(new LanguageModel("pl", "Polish", "Polski", "PL"));
        list.add(new LanguageModel("pt", "Portuguese", "Português", "PT"));
        list.add(new LanguageModel("pa", "Punjabi", "ਪੰਜਾਬੀ", "IN"));
        list.add(new LanguageModel("ro", "Romanian", "Română", "RO"));
        list.add(new LanguageModel("ru", "Russian", "P\u0443\u0441\u0441\u043a\u0438\u0439", "RU"));
        list.add(new LanguageModel("gd", "Scots Gaelic", "Gàidhlig na h-Alba", "GB"));
        list.add(new LanguageModel("sr", "Serbian", "Српски", "RS"));
        list.add(new LanguageModel("sn", "Shona", "Shona", "ZW"));
        list.add(new LanguageModel("sd", "Sindhi", "سنڌي", "PK"));
        list.add(new LanguageModel("sk", "Slovak", "Slovenský", "SK"));
        list.add(new LanguageModel("sl", "Slovenian", "Slovenščina", "SL"));
        list.add(new LanguageModel("so", "Somali", "Soomaali", "SO"));
        list.add(new LanguageModel("es", "Spanish", "Español", "ES"));
        list.add(new LanguageModel("su", "Sundanese", "Urang Sunda", "ID"));
        list.add(new LanguageModel("sw", "Swahili", "Kiswahili", "CD"));
        list.add(new LanguageModel("sv", "Swedish", "Svenska", "SE"));
        list.add(new LanguageModel("tg", "Tajik", "Точик", "TJ"));
        list.add(new LanguageModel("ta", "Tamil", "தமிழ்", "IN"));
        list.add(new LanguageModel("te", "Telugu", "తెలుగు", "IN"));
        list.add(new LanguageModel("th", "Thai", "ไทย", "TH"));
        list.add(new LanguageModel("tr", "Turkish", "Türk", "TR"));
        list.add(new LanguageModel("uk", "Ukrainian", "Українська", "UA"));
        list.add(new LanguageModel("ur", "Urdu", "اردو", "PK"));
        list.add(new LanguageModel("uz", "Uzbek", "O'zbek", "UZ"));

        list.add(new LanguageModel("vi", "Vietnamese", "Tiếng Việt", "VN"));
        list.add(new LanguageModel("cy", "Welsh", "Cymraeg", "GB"));
        list.add(new LanguageModel("xh", "Xhosa", "isiXhosa", "ZA"));
        list.add(new LanguageModel("yi", "Yiddish", "\u05d9\u05d9\u05d3\u05d9\u05e9", "DE"));
        list.add(new LanguageModel("yo", "Yoruba", "Yoruba", "NG"));
        list.add(new LanguageModel("zu", "Zulu", "IsiZulu", "ZA"));

        // The case-insensitive sort by name fixes the order within each letter, which the later
        // first-letter sort keeps.
        Collections.sort(list, (lhs, rhs) -> lhs.getLanguageName().compareToIgnoreCase(rhs.getLanguageName()));
        // Each AlphabetItem records the adapter row of that letter's header: the index i of the
        // first name with that letter in the sorted language list, plus one header row for each
        // earlier letter. The letter is not upper-cased here, so names must already start with a
        // capital to share a fast-scroll entry with the headers.
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getLanguageName();
            // Null or blank names get no fast-scroll entry.
            if (name != null && !name.trim().isEmpty()) {
                String str = name.substring(0, 1);
                if (!mAlphabetIterator.contains(str)) {
                    mAlphabetIterator.add(str);
                    // Worked example: the sorted list starts with six A names at indexes 0 to 5.
                    // Basque at index 6 becomes the B entry at 6 + 1 = 7, and Catalan at index 11
                    // the C entry at 11 + 2 = 13, matching the header rows A at 0, B at 7 and C at
                    // 13.
                    mAlphabetItems.add(new AlphabetItem(i + mAlphabetItems.size(), str, false));
                }
            }
        }
        getHeaderListLatter(list);
    }

    /**
     * Appends the grouped rows to adapterList: a header model holding the upper-cased first letter
     * whenever the letter changes, followed by the language itself. Every name must be non-null
     * and non-empty here, because charAt(0) is read without the check that fetchLanguages makes.
     */
    private void getHeaderListLatter(ArrayList<LanguageModel> list) {
        String currentHeader = "";
        // Sorts by upper-cased first letter only; Collections.sort is stable, so the
        // case-insensitive order from fetchLanguages survives within each letter.
        Collections.sort(list, (dataModel1, dataModel2) -> {
            String name1 = String.valueOf(dataModel1.getLanguageName().charAt(0)).toUpperCase();
            String name2 = String.valueOf(dataModel2.getLanguageName().charAt(0)).toUpperCase();
            return (name1.compareTo(name2));
        });
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LanguageModel dataModel = list.get(i);
            String header = String.valueOf(dataModel.getLanguageName().charAt(0)).toUpperCase();
            // currentHeader starts empty, so the first language always opens a header; after
            // Azerbaijani, Basque's "B" differs from "A" and adds the B header before Basque.
            if (!TextUtils.equals(currentHeader, header)) {
                adapterList.add(new LanguageModel(header, true));
                currentHeader = header;
            }
            adapterList.add(list.get(i));
        }
    }

    /**
     * Reads the stored pair from TinyDB; null or empty values fall back to en/English for the
     * source and fr/French for the target, so once this method returns the later equals calls on
     * these names never see null.
     */
    private void getTinyDbData() {
        srcLangCodeOnline = TinyDB.getInstance(context).getString("source_language_code_online");
        srcLangNameOnline = TinyDB.getInstance(context).getString("source_language_name_online");
        trLangCodeOnline = TinyDB.getInstance(context).getString("target_language_code_online");
        trLangNameOnline = TinyDB.getInstance(context).getString("target_language_name_online");
        trLangNameOffline = TinyDB.getInstance(context).getString("target_language_name_offline");

        if (srcLangCodeOnline == null || srcLangCodeOnline.equals("")) {
            srcLangCodeOnline = "en";
        }
        if (srcLangNameOnline == null) {
            srcLangNameOnline = "English";
        } else if (srcLangNameOnline.equals("")) {
            srcLangNameOnline = "English";
        }
        if (trLangCodeOnline == null || trLangCodeOnline.equals("")) {
            trLangCodeOnline = "fr";
        }
        if (trLangNameOnline == null || trLangNameOnline.equals("")) {
            trLangNameOnline = "French";
        }
        if (trLangNameOffline == null || trLangNameOffline.equals("")) {
            trLangNameOffline = "French";
        }
    }

    /**
     * Picks a region code for the current source name by exact, case-sensitive match, for example
     * "Tamil" gives "IN"; a name not listed here, such as Basque, leaves code as the empty string.
     */
    private void setSrcFlags() {
        String code = "";
        if (srcLangNameOnline.equals("English")) {
            code = "US";
        } else if (srcLangNameOnline.equals("Afrikanns")) {
            code = "ZA";
        } else if (srcLangNameOnline.equals("Italian")) {
            code = "IT";
        } else if (srcLangNameOnline.equals("Arabic")) {
            code = "SA";
        } else if (srcLangNameOnline.equals("Japanese")) {
            code = "JP";
        } else if (srcLangNameOnline.equals("Kannada") || srcLangNameOnline.equals("Tamil") || srcLangNameOnline.equals("Hindi") ||
                srcLangNameOnline.equals("Gujarati") || srcLangNameOnline.equals("Telugu")) {
            code = "IN";
        } else if (srcLangNameOnline.equals("Spanish") || srcLangNameOnline.equals("Catalan")) {
            code = "ES";
        } else if (srcLangNameOnline.equals("Korean")) {
            code = "KR";
        } else if (srcLangNameOnline.equals("Russian")) {
            code = "RU";
        } else if (srcLangNameOnline.equals("Romanian")) {
            code = "RO";
        } else if (srcLangNameOnline.equals("Portuguese")) {
            code = "PT";
        } else if (srcLangNameOnline.equals("Dutch")) {
            code = "NL";
        } else if (srcLangNameOnline.equals("Polish")) {
            code = "PL";
        } else if (srcLangNameOnline.equals("Danish")) {
            code = "DK";
        } else if (srcLangNameOnline.equals("Persian")) {
            code = "IR";
        } else if (srcLangNameOnline.equals("Czech")) {
            code = "CZ";
        } else if (srcLangNameOnline.equals("Norwegian")) {
            code = "NO";
        } else if (srcLangNameOnline.equals("Croatian")) {
            code = "HR";
        } else if (srcLangNameOnline.equals("Malay")) {
            code = "MY";
        } else if (srcLangNameOnline.equals("Chinese")) {
            code = "CN";
        } else if (srcLangNameOnline.equals("Lithuanian")) {
            code = "LT";
        } else if (srcLangNameOnline.equals("Bulgarian")) {
            code = "BG";
        } else if (srcLangNameOnline.equals("Latvian")) {
            code = "LV";
        } else if (srcLangNameOnline.equals("Bengali")) {
            code = "BD";
        } else if (srcLangNameOnline.equals("Greek")) {
            code = "GR";
        } else if (srcLangNameOnline.equals("German")) {
            code = "DE";
        } else if (srcLangNameOnline.equals("Swedish")) {
            code = "SE";
        } else if (srcLangNameOnline.equals("Swahili")) {
            code = "CD";
        } else if (srcLangNameOnline.equals("French")) {
            code = "FR";
        } else if (srcLangNameOnline.equals("Slovenian")) {
            code = "SL";
        } else if (srcLangNameOnline.equals("Finnish")) {
            code = "FI";
        } else if (srcLangNameOnline.equals("Slovak")) {
            code = "SK";
        } else if (srcLangNameOnline.equals("Filipino")) {
            code = "PH";
        } else if (srcLangNameOnline.equals("Serbian")) {
            code = "RS";
        } else if (srcLangNameOnline.equals("Urdu")) {
            code = "PK";
        } else if (srcLangNameOnline.equals("Ukrainian")) {
            code = "UA";
        } else if (srcLangNameOnline.equals("Hebrew")) {
            code = "IL";
        } else if (srcLangNameOnline.equals("Hungarian")) {
            code = "HU";
        } else if (srcLangNameOnline.equals("Thai")) {
            code = "TH";
        } else if (srcLangNameOnline.equals("Turkish")) {
            code = "TR";
        } else if (srcLangNameOnline.equals("Indonesian")) {
            code = "ID";
        } else if (srcLangNameOnline.equals("Icelandic")) {
            code = "IS";
        } else if (srcLangNameOnline.equals("Vietnamese")) {
            code = "VN";
        } else if (srcLangNameOnline.equals("Estonian")) {
            code = "EE";
        }
        // The flag address is built from the code with fixed style and size segments.
        String flagLink = "https://www.countryflags.io/" + code + "/flat/48.png";
        // Glide loads the bitmap asynchronously into srcFlag; the shimmer placeholder hides only
        // when a bitmap arrives, so after a failure it stays visible.
        Glide.with(context)
                .asBitmap()
                .load(flagLink)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        shimmerFrameLayoutSrc.setVisibility(View.GONE);
                        // Returning false lets Glide still set the bitmap on srcFlag after the
                        // placeholder is hidden.
                        return false;
                    }
                })
                .into(srcFlag);
    }

    /**
     * Uses the same name-to-code matching as setSrcFlags, but reads the target name and loads into
     * trFlag behind shimmerFrameLayoutTr.
     */
    private void setTargetFlag() {
        String code = "";
        if (trLangNameOnline.equals("English")) {
            code = "US";
        } else if (trLangNameOnline.equals("Afrikanns")) {
            code = "ZA";
        } else if (trLangNameOnline.equals("Italian")) {
            code = "IT";
        } else if (trLangNameOnline.equals("Arabic")) {
            code = "SA";
        } else if (trLangNameOnline.equals("Japanese")) {
            code = "JP";
        } else if (trLangNameOnline.equals("Kannada") || trLangNameOnline.equals("Tamil") || trLangNameOnline.equals("Hindi") ||
                trLangNameOnline.equals("Gujarati") || trLangNameOnline.equals("Telugu")) {
            code = "IN";
        } else if (trLangNameOnline.equals("Spanish") || trLangNameOnline.equals("Catalan")) {
            code = "ES";
        } else if (trLangNameOnline.equals("Korean")) {
            code = "KR";
        } else if (trLangNameOnline.equals("Russian")) {
            code = "RU";
        } else if (trLangNameOnline.equals("Romanian")) {
            code = "RO";
        } else if (trLangNameOnline.equals("Portuguese")) {
            code = "PT";
        } else if (trLangNameOnline.equals("Dutch")) {
            code = "NL";
        } else if (trLangNameOnline.equals("Polish")) {
            code = "PL";
        } else if (trLangNameOnline.equals("Danish")) {
            code = "DK";
        } else if (trLangNameOnline.equals("Persian")) {
            code = "IR";
        } else if (trLangNameOnline.equals("Czech")) {
            code = "CZ";
        } else if (trLangNameOnline.equals("Norwegian")) {
            code = "NO";
        } else if (trLangNameOnline.equals("Croatian")) {
            code = "HR";
        } else if (trLangNameOnline.equals("Malay")) {
            code = "MY";
        } else if (trLangNameOnline.equals("Chinese")) {
            code = "CN";
        } else if (trLangNameOnline.equals("Lithuanian")) {
            code = "LT";
        } else if (trLangNameOnline.equals("Bulgarian")) {
            code = "BG";
        } else if (trLangNameOnline.equals("Latvian")) {
            code = "LV";
        } else if (trLangNameOnline.equals("Bengali")) {
            code = "BD";
        } else if (trLangNameOnline.equals("Greek")) {
            code = "GR";
        } else if (trLangNameOnline.equals("German")) {
            code = "DE";
        } else if (trLangNameOnline.equals("Swedish")) {
            code = "SE";
        } else if (trLangNameOnline.equals("Swahili")) {
            code = "CD";
        } else if (trLangNameOnline.equals("French")) {
            code = "FR";
        } else if (trLangNameOnline.equals("Slovenian")) {
            code = "SL";
        } else if (trLangNameOnline.equals("Finnish")) {
            code = "FI";
        } else if (trLangNameOnline.equals("Slovak")) {
            code = "SK";
        } else if (trLangNameOnline.equals("Filipino")) {
            code = "PH";
        } else if (trLangNameOnline.equals("Serbian")) {
            code = "RS";
        } else if (trLangNameOnline.equals("Urdu")) {
            code = "PK";
        } else if (trLangNameOnline.equals("Ukrainian")) {
            code = "UA";
        } else if (trLangNameOnline.equals("Hebrew")) {
            code = "IL";
        } else if (trLangNameOnline.equals("Hungarian")) {
            code = "HU";
        } else if (trLangNameOnline.equals("Thai")) {
            code = "TH";
        } else if (trLangNameOnline.equals("Turkish")) {
            code = "TR";
        } else if (trLangNameOnline.equals("Indonesian")) {
            code = "ID";
        } else if (trLangNameOnline.equals("Icelandic")) {
            code = "IS";
        } else if (trLangNameOnline.equals("Vietnamese")) {
            code = "VN";
        } else if (trLangNameOnline.equals("Estonian")) {
            code = "EE";
        }
        // The address uses a different style segment from the source flag address.
        String flagLink = "https://www.countryflags.io/" + code + "/shiny/48.png";
        Glide.with(context)
                .asBitmap()
                .load(flagLink)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Hides the target placeholder only on success; returning false keeps
                        // Glide's default of setting the bitmap on trFlag.
                        shimmerFrameLayoutTr.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(trFlag);
    }

    /**
     * Must be called before any language is picked or the swap icon is tapped, since both paths
     * call the listener directly.
     */
    public void setLanguageSelectorInterface(LanguageSelectorInterface languageSelectorInterface) {
        this.languageSelectorInterface = languageSelectorInterface;
    }

    /**
     * Exchanges the online source and target names and codes, reloads both flags from the swapped
     * names, then reports the pair in the order source name, target name, source code, target
     * code. Starting from the defaults, one tap makes the source French/fr, loads the FR and US
     * flags, and passes French, English, fr, en. trLangNameOffline is not changed.
     */
    private void switchLanguages() {
        String tempLangName = srcLangNameOnline;
        srcLangNameOnline = trLangNameOnline;
        trLangNameOnline = tempLangName;
        String tempLangCode = srcLangCodeOnline;
        srcLangCodeOnline = trLangCodeOnline;
        trLangCodeOnline = tempLangCode;
        setSrcFlags();
        setTargetFlag();
        languageSelectorInterface.onSwitchLanguages(srcLangNameOnline, trLangNameOnline, srcLangCodeOnline, trLangCodeOnline);
    }

    /**
     * Unregisters netReceiver through the owner activity when one is set, printing any exception
     * instead of throwing it, then disposes the event subscription so later posts no longer reach
     * onReceiveEvent.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            if (netReceiver != null) {
                getOwnerActivity().unregisterReceiver(netReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when unregistering failed, because that failure is caught above, and happens
        // before the superclass handles the detach.
        disposable.dispose();
        super.onDetachedFromWindow();
    }
}
