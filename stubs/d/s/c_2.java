package d.s;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/** Stands in for androidx.room.DatabaseConfiguration (obfuscated d.s.c_2): a = sqliteOpenHelperFactory, b = context, c = name. */
public final class c_2 {
    public final DatabaseConfiguration configuration;
    public final d.u.a.c_2.c a;
    public final Context b;
    public final String c;

    public c_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new d.u.a.c_2.c(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
