package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBitmap;

/**
 * What the screen shows, for screenshots: Robolectric's accessibility screenshots are hardware
 * buffers without pixels (and without the usage flag that Bitmap.wrapHardwareBuffer wants), so a
 * screenshot's bitmap is a copy of the image a test puts on screen, or a blank screen.
 */
@Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ScreenPixels extends ShadowNativeBitmap {
    public static Bitmap screen;

    @Implementation
    protected static Bitmap wrapHardwareBuffer(HardwareBuffer buffer, ColorSpace colorSpace) {
        if (screen == null) {
            Bitmap blank = Bitmap.createBitmap(buffer.getWidth(), buffer.getHeight(), Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        return screen.copy(Bitmap.Config.ARGB_8888, false);
    }
}
