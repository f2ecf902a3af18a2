package unnamed

import android.app.Activity

/** The screen a launch asks for (a deep link), as the start screens read it from the intent; it opens itself. */
interface LaunchTarget {
    fun open(activity: Activity)
}
