/*
 * Wraps either literal text or a string resource id behind one type, so the text is resolved only
 * when value gets a Context.
 */
package com.fenravo.android

import android.content.Context

sealed class StringDelegate {
    abstract fun value(context: Context): kotlin.String?

    class String private constructor(private val str: kotlin.String?) : StringDelegate() {
        override fun value(context: Context): kotlin.String? = str

        companion object {
            fun kotlin.String?.toStringDelegate(): StringDelegate = String(this)
        }
    }

    class Res private constructor(private val res: Int?) : StringDelegate() {
        /**
         * A null id gives null and never touches the Context.
         */
        override fun value(context: Context): kotlin.String? = res?.let { context.getString(it) }

        companion object {
            fun Int?.toStringDelegate(): StringDelegate = Res(this)
        }
    }
}
