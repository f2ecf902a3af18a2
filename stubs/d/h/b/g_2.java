package d.h.b;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stands in for an R8-merged helper (obfuscated d.h.b.g_2): D(owner) is
 * ViewModelProviders.of(owner), a(class) is get(class).
 */
public class g_2 extends ViewModelProvider {
    public g_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public static g_2 D(ViewModelStoreOwner owner) {
        return new g_2(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
