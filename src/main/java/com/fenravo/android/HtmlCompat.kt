package com.fenravo.android

import android.annotation.TargetApi
import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * A compatibility shim that provides [fromHtml].
 *
 * See [Html] for documentation on how to use this shim.
 */
object HtmlCompat {

    /**
     * Returns displayable styled text from the provided HTML string, using the given mode. This may
     * be a lossy operation, and the returned data structure may not be the same as was used to
     * obtain the original source.
     *
     * Note that most text views don't need [android.text.Spanned] to display rich text; the
     * preserved [Spannable][android.text.Spannable] interface is meant to simplify the transition
     * to the other overload. See [fromHtml(String, int, Html.ImageGetter, Html.TagHandler)].
     *
     * @param source A string containing tags
     * @param flags Additional options to change the parsing mode
     * @see Html.FROM_HTML_MODE_LEGACY
     *
     * @see Html.FROM_HTML_MODE_COMPACT
     *
     * @see Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
     *
     * @see Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
     *
     * @see Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
     *
     * @see Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
     *
     * @see Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
     */
    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned {
        // No image getter or tag handler.
        return fromHtml(source, flags, null, null)
    }

    /**
     * Lets you provide custom processing to certain HTML elements, on both N and legacy devices. On
     * N and up (API level 24), it's the equivalent of calling
     * [Html.fromHtml(String, int, android.text.Html.ImageGetter, android.text.Html.TagHandler)].
     * On older levels, [flags] is ignored.
     *
     * @param source A string containing HTML tags
     * @param flags Additional options to change the parsing mode
     * @param imageGetter ImageGetter to be used to resolve image tags
     * @param tagHandler TagHandler to be used to handle custom tags
     */
    @JvmStatic
    fun fromHtml(source: String, flags: Int, imageGetter: Html.ImageGetter?,
                 tagHandler: Html.TagHandler?): Spanned {
        // The flags overload exists only from API 24 on, so below that flags are silently dropped.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml24(source, flags, imageGetter, tagHandler)
        } else {
            fromHtmlLegacy(source, imageGetter, tagHandler)
        }
    }

    /**
     * Public, so callers can pick the legacy parser directly on any level; it takes no flags.
     */
    fun fromHtmlLegacy(source: String, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned {
        // Deprecated from API 24 on, but it is the only overload on older platforms.
        @Suppress("DEPRECATION")
        return Html.fromHtml(source, imageGetter, tagHandler)
    }

    /**
     * The annotation only silences lint, so callers must check SDK_INT >= N first, or this call
     * fails on older platforms.
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun fromHtml24(source: String, flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned {
        // Flags are passed through unchanged, for example FROM_HTML_MODE_COMPACT.
        return Html.fromHtml(source, flags, imageGetter, tagHandler)
    }
}
