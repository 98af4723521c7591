/*
 * On a long press, shows the data string in a short toast and copies it to the clipboard as plain
 * text labelled with the app name. Returning true consumes the event.
 */
package fi.hs.android.appnexus

import android.content.ClipData
import android.view.View
import android.widget.Toast

import com.fenravo.android.extensions.clipboardManager

class AppNexusLongClickListener(val data: String) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        logger.debug { "onLongClick $data" }
        Toast.makeText(view.context, data, Toast.LENGTH_SHORT).show()
        view.context.clipboardManager.setPrimaryClip(
            ClipData.newPlainText(view.context.getString(R.string.app_name), data)
        )
        return true
    }
}
