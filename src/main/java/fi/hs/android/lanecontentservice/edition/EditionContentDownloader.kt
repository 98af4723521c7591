/*
 * Downloads the pictures of an already read edition and reports progress, readiness and the
 * outcome to the listeners. onSuccess takes the teaser pictures and then all pictures of the first
 * two sections, reports full progress and onReadyForPresentation, then loads the pictures of the
 * other sections and reports onSuccess; onFail reports a failed issue load. Before each step the
 * cancel handler's argument is set and the shared cancelled flag is polled, and handleCancel runs
 * in place of the work when it is set. Once onSuccess passes its first check, its finally block
 * calls runWithCancelHandling whether the work finished, threw or was cancelled.
 */
package fi.hs.android.lanecontentservice.edition

import android.content.Context
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.utils.editionDir
import fi.hs.android.database.boa.BoaPictureModel
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionSection
import fi.hs.android.lanecontentservice.EditionContentUtils
import fi.hs.android.lanecontentservice.LcCancelHandler
import fi.hs.android.lanecontentservice.R
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder

class EditionContentDownloader(
    private val editionContentUtils: EditionContentUtils,
    private val context: Context,
    private val listeners: LcDownloaderListenerHolder,
    cancelHandler: LcCancelHandler<in Unit>
) {
    /**
     * Unchecked cast to a handler typed exactly as Unit, so the calls below can assign and pass
     * Unit without projection limits; generics are erased, so nothing is checked at run time.
     */
    private val cancelHandler: LcCancelHandler<Unit> = cancelHandler as LcCancelHandler<Unit>

    fun onFail(issueId: String) {
        // Remember the argument for the cancel handler and skip the work if the download was cancelled
        cancelHandler.t = Unit
        if (cancelHandler.cancelable.isCancelledObservable.value) {
            cancelHandler.handleCancel(Unit)
        } else {
            listeners.call(
                LcDownloaderListener::issueLoadFailed,
                "Cannot load issue $issueId",
                R.string.generic_contentLoadError_network_check_description
            )
        }
    }

    fun onSuccess(edition: Edition) {
        cancelHandler.t = Unit
        if (cancelHandler.cancelable.isCancelledObservable.value) {
            cancelHandler.handleCancel(Unit)
        } else {
            // Progress runs from 0 to 1: 0.1 here, 0.2 once sections are found, and the rest
            // spread over the core pictures.
            listeners.call(LcDownloaderListener::onProgress, 10f / 100)
            try {
                val sections = edition.editionSections
                if (sections.isEmpty()) {
                    listeners.call(LcDownloaderListener::noSectionsError, "The edition data is invalid (no sections)!")
                } else {
                    listeners.call(LcDownloaderListener::onProgress, 20f / 100)
                    // The pictures of the first two sections are loaded before the edition is reported ready
                    val coreSections = sections.take(2)
                    val restOfTheSections = sections.drop(2)

                    val coreSquarePictures = squarePictures(coreSections)
                    val fullSizePictures = allPictures(coreSections)
                    val restSquarePictures = squarePictures(restOfTheSections)
                    val restFullSizePictures = allPictures(restOfTheSections)
                    // The teaser picture of an item is in both sets, so it is loaded twice, once
                    // with true and once with false, and counted twice. With an empty set pair
                    // coreCount is 0, but the loops then never divide by it.
                    val coreCount = coreSquarePictures.size + fullSizePictures.size

                    logger.debug { "Loading edition pictures" }
                    // mkdirs also creates missing parents and just returns false when the
                    // directory already exists.
                    context.editionDir(edition.id).mkdirs()

                    var loadedCount = 0
                    // A cancellation seen here skips only this picture; the loop goes on, so
                    // handleCancel may run once for every remaining picture.
                    coreSquarePictures.forEach { boaPictureModel ->
                        cancelHandler.t = Unit
                        if (cancelHandler.cancelable.isCancelledObservable.value) {
                            cancelHandler.handleCancel(Unit)
                        } else {
                            editionContentUtils.loadImage(context, edition, boaPictureModel, true)
                            loadedCount++
                            listeners.call(LcDownloaderListener::onProgress, 80f / 100 * loadedCount / coreCount + 20f / 100)
                        }
                    }

                    fullSizePictures.forEach { boaPicture ->
                        cancelHandler.t = Unit
                        if (cancelHandler.cancelable.isCancelledObservable.value) {
                            cancelHandler.handleCancel(Unit)
                        } else {
                            editionContentUtils.loadImage(context, edition, boaPicture, false)
                            loadedCount++
                            listeners.call(LcDownloaderListener::onProgress, 80f / 100 * loadedCount / coreCount + 20f / 100)
                        }
                    }

                    cancelHandler.t = Unit
                    if (cancelHandler.cancelable.isCancelledObservable.value) {
                        cancelHandler.handleCancel(Unit)
                    } else {
                        // Readiness is reported before the remaining sections' pictures are
                        // loaded, and those report no progress.
                        listeners.call(LcDownloaderListener::onProgress, 1f)
                        listeners.call(LcDownloaderListener::onReadyForPresentation)
                    }

                    restSquarePictures.forEachIndexed { _, boaPictureModel ->
                        cancelHandler.t = Unit
                        if (cancelHandler.cancelable.isCancelledObservable.value) {
                            cancelHandler.handleCancel(Unit)
                        } else {
                            editionContentUtils.loadImage(context, edition, boaPictureModel, true)
                        }
                    }

                    restFullSizePictures.forEachIndexed { _, boaPicture ->
                        cancelHandler.t = Unit
                        if (cancelHandler.cancelable.isCancelledObservable.value) {
                            cancelHandler.handleCancel(Unit)
                        } else {
                            editionContentUtils.loadImage(context, edition, boaPicture, false)
                        }
                    }

                    cancelHandler.t = Unit
                    if (cancelHandler.cancelable.isCancelledObservable.value) {
                        cancelHandler.handleCancel(Unit)
                    } else {
                        listeners.call(LcDownloaderListener::onSuccess)
                    }
                }
            } catch (e: Exception) {
                cancelHandler.t = Unit
                if (cancelHandler.cancelable.isCancelledObservable.value) {
                    cancelHandler.handleCancel(Unit)
                } else {
                    listeners.call(LcDownloaderListener::onException, e.toString(), e)
                }
            } finally {
                runWithCancelHandling()
            }
        }
    }

    /**
     * Delegates to the cancel handler with Unit; it is also called from the finally block in
     * onSuccess.
     */
    fun runWithCancelHandling() {
        cancelHandler.runWithCancelHandling(Unit)
    }

    private companion object {
        /**
         * Teaser pictures of every item in the given sections, with items lacking one dropped and
         * duplicates merged by the set.
         */
        fun squarePictures(sections: List<EditionSection>): Set<BoaPictureModel> {
            return sections.flatMap { section -> section.items.mapNotNull { item -> item.teaser.picture } }.toSet()
        }

        /**
         * Teaser picture plus every picture of the item's article, merged into one set so a
         * picture shared by items is loaded once.
         */
        fun allPictures(sections: List<EditionSection>): Set<BoaPicture> {
            return sections
                .flatMap { section ->
                    section.items.flatMap { item ->
                        listOfNotNull(item.teaser.picture) + item.article.pictures
                    }
                }
                .toSet()
        }
    }
}
