package d.m.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stands in for androidx.fragment.app.Fragment (obfuscated d.m.b.m): L onCreateView, b0
 * onViewCreated, M onDestroyView, j0 requireContext. t_2 (mArguments) and S (mView) are
 * package-private in Fragment; here they are copies taken before L and b0 run.
 */
public class m extends Fragment {
    public Bundle t_2;
    public View S;

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void b0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void M() {
        super.onDestroyView();
    }

    public Context j0() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t_2 = getArguments();
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        S = view;
        b0(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        M();
        S = null;
    }
}
