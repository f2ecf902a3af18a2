/*
 * Shows one page of the language picker, source or target, chosen by the "language_type" argument.
 * onCreateView inflates the layout and reads that type. onViewCreated copies the full list and
 * loads the saved position for that type, then attaches a vertical list with a new adapter. It
 * fills the list, scrolls to the selection, and swaps the progress view for the container. The
 * search watcher reads the public adapter, languageModels and selectedPosition fields.
 */
package app.ui.languageselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import app.ui.languageselection.list.LanguageListAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

public final class LanguageSelectionFragment extends Fragment {
    /**
     * Created in onViewCreated, so it is null until the view exists; the search watcher checks for
     * that.
     */
    public LanguageListAdapter adapter;

    /**
     * Replaced with a copy of the full list in onViewCreated; filtering never modifies it, so it
     * serves as the unfiltered list to restore.
     */
    public ArrayList<LanguageModel> languageModels = new ArrayList<>();
    public int selectedPosition;
    public String languageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_language_selection, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments languageType stays null, and onViewCreated then treats the page as target.
            languageType = arguments.getString("language_type");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        this.adapter = new LanguageListAdapter();
        languageModels = new ArrayList<>(AppUtils.getLanguageList());

        if ("source".equals(languageType))
        {
            // A stored -1 is treated as no saved position. In that case 24 is used and written
            // back, so later reads return 24 instead of -1.
            selectedPosition = AppUtils.getPreference(view.getContext(), "source_language_position");

            if (selectedPosition == -1) {
                selectedPosition = 24;
                AppUtils.setPreference(view.getContext(), "source_language_position", selectedPosition);
            }
        }
        else
        {
            selectedPosition = AppUtils.getPreference(view.getContext(), "target_language_position");

            if (selectedPosition == -1) {
                selectedPosition = 24;
                AppUtils.setPreference(view.getContext(), "target_language_position", selectedPosition);
            }
        }

        // Each step below fetches rv_languages again through getView() rather than reusing the
        // parameter view.
        View root = getView();
        RecyclerView languagesView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_languages));
        languagesView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_languages))).setAdapter(this.adapter);

        LanguageListAdapter adapter = this.adapter;
        if (adapter != null) {
            // The list is filled only after the adapter is attached, and scrollToPosition runs only once the
            // data is set.
            adapter.setLanguages(languageModels, selectedPosition);
        }

        root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_languages))).scrollToPosition(selectedPosition);

        // The loading indicator is hidden and the container shown only after the list has been
        // filled and scrolled.
        root = getView();
        ((RelativeLayout) (root == null ? null : root.findViewById(R.id.progress_languages))).setVisibility(View.GONE);
        root = getView();
        ((ConstraintLayout) (root == null ? null : root.findViewById(R.id.container_languages))).setVisibility(View.VISIBLE);
    }

}
