/*
 * A one-argument function object that receives an InterAdPair. It then replaces the activity's
 * interAdPair field with a new pair built from the received pair's getInterAM value.
 */
package app.input.core;

import com.dev.bytes.adsmanager.InterAdPair;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterAdCallback extends Lambda implements Function1 {

    public final InputActivity activity;

    public InterAdCallback(InputActivity inputActivity) {
        super(1);
        this.activity = inputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        Intrinsics.checkNotNullParameter(interAdPair, "it");
        // A new object is stored rather than the received instance, and it carries only the
        // interAM part.
        this.activity.interAdPair = new InterAdPair(interAdPair.getInterAM());
        return Unit.INSTANCE;
    }
}
