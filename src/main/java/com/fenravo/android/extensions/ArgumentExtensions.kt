/*
 * Property delegates that keep Serializable values and enums in a Fragment's arguments. Each is
 * built by handing a Bundle getter and a Bundle putter to argument.
 */
package com.fenravo.android.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenravo.android.KeyValueDelegateProvider
import java.io.Serializable

/**
 * The unchecked cast returns whatever Serializable is stored under the name as T.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Serializable> argumentSerializable(): KeyValueDelegateProvider<Fragment, T> =
    argument({ bundle, name -> bundle.getSerializable(name) as T? }, Bundle::putSerializable)

/** Stored by the enum constant's name. */
inline fun <reified T : Enum<T>> argumentEnum(): KeyValueDelegateProvider<Fragment, T> =
    argument({ bundle, name -> bundle.getString(name)?.let { enumValueOf<T>(it) } }, { bundle, name, value -> bundle.putString(name, value.name) })
