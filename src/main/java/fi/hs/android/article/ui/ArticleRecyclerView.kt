package fi.hs.android.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.pass
import fi.hs.android.common.ui.SnapWebView

class ArticleRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val doNotIntercept: (view: View, event: MotionEvent) -> Boolean =
        SnapWebView.interceptTouchEventHandler()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Short-circuits: when the handler returns false, super is never asked, so the list does
        // not take the gesture from a child web view.
        return doNotIntercept(this, event) && super.onInterceptTouchEvent(event)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // Focus requests from article web views are ignored so that the list
        // does not scroll to the focused web view.
        when (focused) {
            is ArticleWebView -> pass
            else -> super.requestChildFocus(child, focused)
        }
    }
}
