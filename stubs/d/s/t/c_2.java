package d.s.t;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stands in for androidx.room.util.TableInfo (obfuscated d.s.t.c_2): holds the real TableInfo. */
public final class c_2 {
    public final TableInfo info;

    public c_2(String name, Map<String, a> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().column);
        }
        info = new TableInfo(name, realColumns, foreignKeys, indices);
    }

    private c_2(TableInfo info) {
        this.info = info;
    }

    /** read */
    public static c_2 a(d.u.a.b_2 db, String tableName) {
        return new c_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && info.equals(((c_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** TableInfo.Column: (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom). */
    public static final class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
