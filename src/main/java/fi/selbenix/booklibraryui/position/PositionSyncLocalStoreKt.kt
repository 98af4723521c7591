/*
 * Shared empty StoredData, the fallback whenever no stored data can be parsed.
 */
@file:JvmName("PositionSyncLocalStoreKt")

package fi.selbenix.booklibraryui.position

internal val emptyData: StoredData = StoredData(emptyMap())
