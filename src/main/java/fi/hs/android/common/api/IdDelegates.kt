/*
 * Turns string key-value delegates into typed id delegates. Reading wraps the stored string in an
 * ArticleId or EditionId, and writing stores the id's value. The nullable variant maps null to
 * null both ways.
 */
@file:JvmName("IdDelegates")

package fi.hs.android.common.api

import com.fenravo.android.KeyValueDelegateProvider
import com.fenravo.android.map

/**
 * Id delegates over string delegates (intent extras, fragment arguments): the id is stored as its
 * value string.
 */
fun <R> toArticleId(delegate: KeyValueDelegateProvider<R, String>): KeyValueDelegateProvider<R, ArticleId> =
    delegate.map(::ArticleId) { it.value }

/**
 * Without its own JVM name, this extension and the plain toEditionId would compile to the same
 * static signature.
 */
@JvmName("stringToEditionId")
fun <R> KeyValueDelegateProvider<R, String>.toEditionId(): KeyValueDelegateProvider<R, EditionId> =
    map(::EditionId) { it.value }

fun <R> toEditionId(delegate: KeyValueDelegateProvider<R, String>): KeyValueDelegateProvider<R, EditionId> =
    delegate.toEditionId()

@JvmName("stringOptToEditionIdOpt")
fun <R> KeyValueDelegateProvider<R, String?>.toEditionIdOpt(): KeyValueDelegateProvider<R, EditionId?> =
    map({ it?.let(::EditionId) }, { it?.value })

fun <R> toEditionIdOpt(delegate: KeyValueDelegateProvider<R, String?>): KeyValueDelegateProvider<R, EditionId?> =
    delegate.toEditionIdOpt()
