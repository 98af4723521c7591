package fi.selbenix.editions

import android.content.Context
import android.content.Intent

import fi.selbenix.common.interfaces.Cancelable

import java.util.UUID

/**
 * Allows to open and download editions in a flexible manner (e.g. showing error messages to the user on error)
 */
interface EditionPresenter {

    /**
     * Download the given edition using this edition presenter
     *
     * @param editionId An identifier of an edition that has to be downloaded.
     * @param downloadProgressListener A callback that allows to track download progress.
     * @return Cancelable object that allows for canceling of ongoing edition download, or null if the download could not start.
     */
    fun downloadEdition(editionId: UUID, downloadProgressListener: DownloadProgressListener): Cancelable?

    /**
     * Opens the given edition using this edition presenter.
     * Unlike [openEdition], this one returns an [Intent] that can be used to display the edition.
     * Can be used with e.g. launcher
     *
     * @param editionId An identifier of an edition that has to be opened.
     * @param onIntentReady Intent with edition can be returned to the callback with extra [OpenError],
     *        which can be not null when intent was returned because of some error e.g. required unit is not purchased
     */
    fun getOpenEditionIntent(editionId: UUID, onIntentReady: (Intent?, OpenError?) -> Unit)

    /**
     * Opens the given edition using this edition presenter.
     * Unlike [openEdition], this one returns an [Intent] that can be used to display the edition.
     * Can be used with e.g. launcher
     *
     * @param editionId An identifier of an edition that has to be opened.
     * @param page Optional page to focus on.
     * @param onIntentReady Intent with edition can be returned to the callback with extra [OpenError],
     *        which can be not null when intent was returned because of some error e.g. required unit is not purchased
     */
    fun getOpenEditionIntent(editionId: UUID, page: Int, onIntentReady: (Intent?, OpenError?) -> Unit)

    /**
     * Specifies optional callback which will be called after edition is actually opened.
     * Note, that "opened" means "opening initiated" and doesn't mean that onscreen the thing will be seen in a specified activity.
     * Ways to open will vary depending on the kind of edition and other factors.
     * e.g., activity will be started, a dialog will be show, etc.
     *
     * @param editionId An identifier of an edition that has to be opened.
     * @param context Required to get [Activity] to show the edition from.
     * @param onFinishedOpening callback that will be called after [EditionPresenter] finishes trying to open the given edition, with an [OpenError]
     */
    fun openEdition(editionId: UUID, context: Context, onFinishedOpening: (OpenError?) -> Unit)

    /**
     * Opens the given edition using this edition presenter.
     *
     * @param editionId An identifier of an edition that has to be opened.
     * @param context Required to get [Activity] to show the edition from.
     * @param page Optional page to focus on.
     * @param onFinishedOpening callback that will be called after [EditionPresenter] finishes trying to open the given edition, with an [OpenError]
     */
    fun openEdition(editionId: UUID, context: Context, page: Int, onFinishedOpening: (OpenError?) -> Unit)
}
