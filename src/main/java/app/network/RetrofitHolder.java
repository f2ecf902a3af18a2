/*
 * Holds one shared Retrofit instance in a static field, null until assigned.
 */
package app.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
    public static Retrofit retrofit = null;
}
