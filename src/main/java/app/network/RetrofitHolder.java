package app.network;

import i.d0;

public class RetrofitHolder {
    /**
     * Shared by static access and starts as null, so every reader must handle the unset case.
     */
    public static d0 retrofit = null;
}
