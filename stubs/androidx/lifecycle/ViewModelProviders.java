// Stand-in for androidx.lifecycle:lifecycle-extensions (deprecated, on no registry reached here):
// ViewModelProviders.of(activity), which that library answers with a provider of the activity's
// own ViewModelStore and default factory.
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }
}
