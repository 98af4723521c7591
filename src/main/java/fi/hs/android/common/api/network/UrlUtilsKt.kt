/*
 * Builds sets of name/value pairs for URL parameters, turning each value into a string with
 * toString().
 */
@file:JvmName("UrlUtilsKt")

package fi.hs.android.common.api.network

import androidx.annotation.CheckResult

fun pageParams(): Set<Pair<String, String>> = emptySet()

/**
 * A null value becomes the text "null", and equal pairs collapse into one.
 */
@CheckResult
fun pageParams(vararg input: Pair<String, Any?>): Set<Pair<String, String>> =
    input.map { it.first to it.second.toString() }.toSet()

/**
 * Pairs with a null value are dropped rather than written as "null".
 */
@CheckResult
fun pageParamsOfNotNull(vararg input: Pair<String, Any?>): Set<Pair<String, String>> =
    input.mapNotNull { pair -> pair.second?.let { pair.first to it.toString() } }.toSet()

/**
 * Returns a new set, and adding an equal pair leaves it unchanged.
 */
@CheckResult
infix fun Set<Pair<String, String>>.addParam(v: Pair<String, Any>): Set<Pair<String, String>> =
    this + (v.first to v.second.toString())
