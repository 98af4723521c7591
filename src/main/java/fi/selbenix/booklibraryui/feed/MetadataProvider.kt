/*
 * Declares a batch lookup of Metadata by Guid with a source preference, plus a stream of
 * collections of unavailable Guids.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single

interface MetadataProvider {
    val unavailableGuids: Observable<Collection<Guid>>
    fun metadata(guids: List<Guid>, sourcePreference: SourcePreference): Single<Map<Guid, Metadata>>
}
