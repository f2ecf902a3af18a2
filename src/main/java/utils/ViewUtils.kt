/*
 * Small view helpers: hide the soft keyboard from whichever view has focus, show a view or remove
 * it from layout, and post a toast.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

object ViewUtils {
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide the keyboard from, so the call
        // does nothing.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    fun showToast(context: Context, duration: Int, message: String) {
        Toast.makeText(context, message, duration).show()
    }
}
