package fi.hs.android.settings

import android.view.View
import android.widget.TextView

/** Shows the string resource [res] in [view], or hides the view when there is none. */
fun setTextRes(view: TextView, res: Int?) {
    if (res == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        view.setText(res)
    }
}

/** A settings row that is not shown takes no space. */
fun setShown(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}
