package fi.hs.android.article

import androidx.fragment.app.Fragment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/** A page of the article pager that tells how the article toolbar should look over it. */
interface ToolbarFragment {
    val toolbarStateObservable: Observable<ToolbarState>
}

fun Fragment?.toToolbarFragment(): ToolbarFragment? = this as? ToolbarFragment

/** Pages that say nothing (ad pages) leave the state unknown. */
fun ToolbarFragment?.toToolbarState(): Observable<ToolbarState?> = this?.toolbarStateObservable ?: immutableObservable(null)

/** An unknown state is an opaque toolbar that hides on scroll. */
fun ToolbarState?.fromToolbarState(): ToolbarState = this ?: ToolbarState.Hiding

fun ToolbarState?.toToolbarAlpha(): Pair<Float, ToolbarState?> = (this?.backgroundAlpha ?: 1f) to this

/** Background alpha 0.0-1.0 as a drawable alpha 0-255. */
fun Pair<Float, ToolbarState?>.toAlphaValue(): Int = (first.coerceIn(0f, 1f) * 255).toInt()

/**
 * Only a transparent-topped article fades its toolbar background; while text to speech plays the
 * toolbar stays opaque.
 */
fun combineFadeState(alpha: Int, useTransparentBackground: Boolean, textToSpeechActive: Boolean): Int =
    if (useTransparentBackground && !textToSpeechActive) alpha else 255

/** The app bar follows scrolling only while the toolbar may hide. */
fun ToolbarState?.toInUseFlag(): Boolean = this?.hidable ?: true
