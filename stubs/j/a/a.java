package j.a;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Stands in for timber.log.Timber (obfuscated j.a.a): a(message) is Timber.d(message); b, the
 * planted trees (forestAsArray, package-private in Timber), is read through Timber.forest().
 */
public final class a {
    public static final Iterable<b_2> b = () -> {
        List<b_2> trees = new ArrayList<>();
        for (Timber.Tree tree : Timber.forest()) {
            trees.add(new b_2(tree));
        }
        return trees.iterator();
    };

    private a() {
    }

    public static void a(String message) {
        Timber.d(message);
    }

    /** Timber.Tree: b(message, args) is d(message, args). Holds the real tree. */
    public static final class b_2 {
        public final Timber.Tree tree;

        public b_2(Timber.Tree tree) {
            this.tree = tree;
        }

        public void b(String message, Object... args) {
            tree.d(message, args);
        }
    }
}
