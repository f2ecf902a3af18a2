/*
 * Supplies pager pages from the fragments list and tracks the live fragment at each position.
 * instantiateItem records whatever the state adapter returns, which can be a restored instance
 * rather than the list entry. destroyItem drops it, so registeredFragments holds only pages that
 * were instantiated and not yet destroyed.
 */
package app.ui.languageselection.list;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class LanguagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount follows this list's size, so changes to it reach the pager only after
     * notifyDataSetChanged.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public LanguagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // The entry is removed before the base class destroys the page, so the map never keeps a
        // fragment the pager has released.
        registeredFragments.remove(position);
        super.destroyItem(container, position, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);

        return fragment;
    }

}
