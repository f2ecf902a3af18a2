package e.d.a.m;

import com.bumptech.glide.load.DataSource;

/** Stands in for the enum com.bumptech.glide.load.DataSource (obfuscated e.d.a.m.a): holds the real value. */
public final class a {
    public final DataSource dataSource;

    public a(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
