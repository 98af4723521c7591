/*
 * Builds a Moshi factory that picks the RawIssue subtype from each JSON object's type field:
 * facsimile yields FacsimileModel and edition yields EditionDataModel.
 */
@file:JvmName("PagedLaneContentKt")

package fi.hs.android.database.boa

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import fi.hs.android.common.api.model.RawIssue

fun issueJsonAdapterFactory(): PolymorphicJsonAdapterFactory<RawIssue> =
    PolymorphicJsonAdapterFactory.of(RawIssue::class.java, "type")
        .withSubtype(FacsimileModel::class.java, "facsimile")
        .withSubtype(EditionDataModel::class.java, "edition")
