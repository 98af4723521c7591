/*
 * Builds property-delegate providers that keep a fragment's values in its arguments Bundle, keyed
 * by name and typed through Bundle getter and setter references. The typed shorthands pick one of
 * three generic builders. The required one reads through requireArguments. The default one falls
 * back when there is no bundle. The optional one reads null for an absent key. Every writer goes
 * through getOrCreateArguments, so the first write creates the bundle.
 */
package com.fenravo.android.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fenravo.android.KeyValueDelegateProvider

/**
 * If the bundle exists but lacks the key, Bundle.getInt returns the default, so argumentInt(5)
 * reads 5 either way.
 */
fun argumentInt(default: Int): KeyValueDelegateProvider<Fragment, Int> = argument(default, Bundle::getInt, Bundle::putInt)

fun argumentInt(): KeyValueDelegateProvider<Fragment, Int> = argument(Bundle::getInt, Bundle::putInt)

fun argumentLong(): KeyValueDelegateProvider<Fragment, Long> = argument(Bundle::getLong, Bundle::putLong)

fun argumentBoolean(default: Boolean): KeyValueDelegateProvider<Fragment, Boolean> =
  argument(default, Bundle::getBoolean, Bundle::putBoolean)

fun argumentString(): KeyValueDelegateProvider<Fragment, String> =
  argument(Bundle::getString, Bundle::putString)

fun argumentStringOpt(): KeyValueDelegateProvider<Fragment, String?> =
  argumentOpt(Bundle::getString, Bundle::putString)

/**
 * Reads from the fragment's required arguments; writes create the arguments bundle if missing.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> argument(
  getter: (Bundle, String) -> T?,
  setter: (Bundle, String, T) -> Unit
): KeyValueDelegateProvider<Fragment, T> =
  KeyValueDelegateProvider(
    { name -> getter(requireArguments(), name) as T },
    { name, value -> setter(getOrCreateArguments(), name, value) }
  )

/**
 * Reads never call requireArguments, so the property is readable before any argument is set.
 */
fun <T : Any> argument(
  default: T,
  getter: (Bundle, String, T) -> T,
  setter: (Bundle, String, T) -> Unit
): KeyValueDelegateProvider<Fragment, T> =
  KeyValueDelegateProvider(
    { name -> arguments?.let { getter(it, name, default) } ?: default },
    { name, value -> setter(getOrCreateArguments(), name, value) }
  )

/**
 * Accessor for optional values without a default: a missing key reads as null and assigning null removes the key.
 */
fun <T : Any> argumentOpt(
  getter: (Bundle, String) -> T?,
  setter: (Bundle, String, T) -> Unit
): KeyValueDelegateProvider<Fragment, T?> =
  KeyValueDelegateProvider(
    { name -> arguments?.takeIf { it.containsKey(name) }?.let { getter(it, name) } },
    { name, value ->
      val args = getOrCreateArguments()
      // The key is removed rather than stored as null, so containsKey turns false and later reads
      // give null.
      if (value == null) args.remove(name) else setter(args, name, value)
    }
  )
