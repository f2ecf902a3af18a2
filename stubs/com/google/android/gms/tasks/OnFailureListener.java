// Stand-in for com.google.android.gms:play-services-tasks: the listener the Firebase Storage stand-in takes.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
