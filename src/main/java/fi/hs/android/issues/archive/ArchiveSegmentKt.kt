/*
 * Declares constant analytics metadata for the loaded and filtered archive views and two binding
 * delegates that render a string resource as a no-content title or message row.
 */
@file:JvmName("ArchiveSegmentKt")

package fi.hs.android.issues.archive

import fi.hs.android.database.boa.AnalyticsMetadataModel
import fi.hs.android.issues.databinding.IssuesNoContentBinding
import fi.hs.android.issues.databinding.IssuesNoContentTitleBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Wrapped in an immutable observable so it can be passed directly where the loaded segment expects
 * a metadata stream.
 */
@JvmField
val LOADED_ANALYTICS_METADATA_OBSERVABLE: Observable<AnalyticsMetadataModel> =
    immutableObservable(
        AnalyticsMetadataModel(
            "section",
            pageTitle = "Ladatut lehdet",
            category = "ladatut-lehdet",
            fullCategory = "/lehdet/arkisto/ladatut-lehdet"
        )
    )

/**
 * Serves both as the fallback when paged lane content has no metadata and as the value of the
 * observable below.
 */
@JvmField
val FILTERED_ANALYTICS_METADATA =
    AnalyticsMetadataModel(
        "section",
        pageTitle = "Lehdet haku",
        category = "lehdet-haku",
        fullCategory = "/lehdet/arkisto/haku"
    )

@JvmField
val FILTEREDED_ANALYTICS_METADATA_OBSERVABLE: Observable<AnalyticsMetadataModel> =
    immutableObservable(FILTERED_ANALYTICS_METADATA)

/**
 * Takes a string resource id as item data and sets it as the text of the inflated binding's root
 * view.
 */
@JvmField
val noContentTitleDelegate: BindingDelegate<Int, IssuesNoContentTitleBinding> =
    BindingDelegate.create(
        IssuesNoContentTitleBinding::inflate
    ) { binding: IssuesNoContentTitleBinding, textRes: Int -> binding.root.setText(textRes) }

/**
 * Same text binding as the title delegate, inflated from the plain no-content layout.
 */
@JvmField
val noContentDelegate: BindingDelegate<Int, IssuesNoContentBinding> =
    BindingDelegate.create(
        IssuesNoContentBinding::inflate
    ) { binding: IssuesNoContentBinding, textRes: Int -> binding.root.setText(textRes) }
