package app.ui.languageselection.list;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import d.m.b.h0;
import d.m.b.m;

import java.util.ArrayList;

public class LanguagePagerAdapter extends h0 {
    public ArrayList<m> fragments = new ArrayList<>();
    /**
     * Holds the fragments that currently exist, keyed by page position; destroyItem removes them,
     * so a lookup for a destroyed page returns null.
     */
    public SparseArray<m> registeredFragments = new SparseArray<>();

    public LanguagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public m getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        m fragment = (m) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);

        return fragment;
    }

}
