package e.d.a.m;

import com.bumptech.glide.load.Transformation;

/** Stands in for com.bumptech.glide.load.Transformation (obfuscated e.d.a.m.t). */
public interface t<T> extends Transformation<T> {
}
