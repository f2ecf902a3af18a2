package d.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** Stands in for androidx.lifecycle.AndroidViewModel (obfuscated d.p.a). */
public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
