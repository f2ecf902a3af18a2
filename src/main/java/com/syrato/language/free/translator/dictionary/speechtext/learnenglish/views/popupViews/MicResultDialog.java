/*
 * Shows a list of strings in a dimmed dialog and reports the one the user picks. newInstance
 * stores the list under the "result" argument, and onCreateView reads it back and hands it to a
 * MicAdapter that calls onResult on a pick. onResult forwards a non-null pick to the
 * MicResultInterface and closes the dialog. setMicResultInterface must be called before a pick;
 * otherwise the choice is dropped. View fields are bound with ButterKnife in onCreateView and
 * released in onDestroyView.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.MicResultInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.micResultAdapter.MicAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MicResultDialog extends DialogFragment implements MicAdapter.ResultInterface {

    @BindView(R.id.recycler_view_mic_result)
    RecyclerView recyclerViewMicResult;
    Disposable disposable;
    MicAdapter adapter;
    private Unbinder mUnbinder;
    /**
     * Captured in onAttach and used to build the RecyclerView's layout manager, so it is set
     * before onCreateView runs.
     */
    private Context context;
    MicResultInterface micResultInterface;

    /**
     * Portion of the screen behind the dialog that is darkened, on a scale from 0 (none) to 1
     * (opaque); 0.4 dims it by 40%.
     */
    private static final float DIM_AMOUNT = 0.4f;

    /**
     * The base DialogFragment builds its dialog with this style.
     */
    @Override
    public int getTheme() {
        return R.style.CustomDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The list is kept in the fragment arguments under "result", which onCreateView reads back
     * with the same key.
     */
    public static MicResultDialog newInstance(ArrayList<String> arrayList) {
        MicResultDialog fragment = new MicResultDialog();

        Bundle args = new Bundle();
        args.putStringArrayList("result", arrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (null != window) {
            // Window features have to be requested before content is set, which is why this is
            // done while the dialog is being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = DIM_AMOUNT;
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.layout_mic_result, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        LinearLayoutManager micResultLayoutManager = new LinearLayoutManager(context);
        recyclerViewMicResult.setLayoutManager(micResultLayoutManager);

        adapter = new MicAdapter();
        recyclerViewMicResult.setAdapter(adapter);

        // Requires creation through newInstance; otherwise getArguments returns null and the next
        // line throws.
        Bundle bundle = getArguments();

        ArrayList<String> result = bundle.getStringArrayList("result");

        // The listener is set before the data, so the adapter can report picks from the moment its
        // rows exist.
        adapter.setResultInterface(this);

        adapter.setData(result);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy without a prior onCreateView bind; unbinding again would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * A null result, or no listener set, closes the dialog without notifying anyone.
     */
    @Override
    public void onResult(String result) {
        if (micResultInterface != null) {
            if (result != null) {
                micResultInterface.onResultSelected(result);
            }
        }
        dismiss();
    }

    /**
     * The window size is applied each time the fragment resumes, after the dialog has been shown
     * in onStart, so it overrides the size the theme gives.
     */
    @Override
    public void onResume() {
        super.onResume();

        int width = getScreenWidth();
        int height = getScreenHeight() / 2;

        // Full screen width and WRAP_CONTENT height
        changeWindowSizes(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void setMicResultInterface(MicResultInterface micResultInterface) {
        this.micResultInterface = micResultInterface;
    }

    /*
     * Utilities
     */
    private void changeWindowSizes(int width, int height) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setLayout(width, height);
        }
    }

    /**
     * Whole-display size in pixels from the system resources, independent of this dialog's window.
     */
    public static int getScreenWidth() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        return width;
    }

    public static int getScreenHeight() {
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        return height;
    }

}
