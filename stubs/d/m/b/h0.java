package d.m.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** Stands in for androidx.fragment.app.FragmentStatePagerAdapter (obfuscated d.m.b.h0). */
public abstract class h0 extends FragmentStatePagerAdapter {
    public h0(FragmentManager fm) {
        super(fm);
    }
}
