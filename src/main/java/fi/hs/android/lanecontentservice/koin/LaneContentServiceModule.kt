/*
 * Registers the lane content service's singletons in a dependency module and builds two adapters
 * on top of FacsimileManager: an IssueCreator that turns raw issue lists into issues, and a
 * PictureUrlProvider that resolves picture URLs. Both read the current Editions through
 * facsimileManager.observable, so their observable results follow that source as it changes.
 * Picture requests are routed by runtime type: BoaPicture URLs come from the remote picture
 * config, FacsimilePicture URLs from the editions' cover URL provider, and any other picture type
 * yields a constant null.
 */
package fi.hs.android.lanecontentservice.koin

import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.issue.PictureUrlProvider
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.FacsimilePicture
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.model.RawFacsimile
import fi.hs.android.common.api.model.RawIssue
import fi.hs.android.lanecontentservice.LcDownloaderFactory
import fi.hs.android.lanecontentservice.MaggioUtils
import fi.hs.android.lanecontentservice.edition.EditionOpener
import fi.hs.android.lanecontentservice.edition.editionContentUtils
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import fi.hs.android.lanecontentservice.facsimile.FacsimileOpener
import fi.hs.android.lanecontentservice.laneContentService
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.open.LcOpenerHolder
import fi.selbenix.common.IntSize
import fi.selbenix.editions.EditionDisplayInfoProvider
import fi.selbenix.editions.Editions
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.util.UUID
import kotlin.math.max

/**
 * Because this is a getter, each read of the property builds a new SnapModule; each get() inside
 * resolves one constructor or factory argument from the container.
 */
val laneContentServiceModule: SnapModule
    get() = snapModule {
        single { MaggioUtils(get(), get(), get()) }
        single { EditionOpener(get(), get(), get()) }
        single { LcDownloadNotificationHandler(get(), get()) }
        single { LcOpenerHolder(get(), get()) }
        single { LcDownloaderFactory(get(), get(), get(), get(), get()) }
        single { FacsimileManager(get(), get(), get(), get()) }
        single { FacsimileOpener(get(), get(), get(), get()) }
        single { laneContentService(get(), get()) }
        single { editionContentUtils(get()) }
        // Resolves the remote config observable and the FacsimileManager registered above.
        single { createPictureUrlProvider(get(), get()) }
        single { createIssueCreator(get()) }
    }

private fun createIssueCreator(facsimileManager: FacsimileManager): IssueCreator =
        object : IssueCreator {
            // Keeps the input order: an EditionData is added as is, a RawFacsimile is added only
            // when display info exists for its uuid, and any other raw issue is dropped. A null
            // emission from the manager becomes an empty list.
            override fun create(raw: List<RawIssue>): Observable<List<Issue>> =
                    facsimileManager.observable { editions ->
                        val displayInfoProvider = editions.editionDisplayInfoProvider
                        buildList {
                            raw.forEach { rawIssue ->
                                (rawIssue as? EditionData ?: (rawIssue as? RawFacsimile)?.let { createFacsimile(displayInfoProvider, it) })?.let { add(it) }
                            }
                        }
                    }.map { it.orEmpty() }

            // Reads .value once, so the caller gets a snapshot that will not update; it is null
            // when no editions are available or the uuid has no display info.
            override fun createFacsimile(raw: RawFacsimile): Facsimile? =
                    facsimileManager.observable { editions ->
                        createFacsimile(editions.editionDisplayInfoProvider, raw)
                    }.value

            // Shared by both create paths; the display info is looked up by the raw facsimile's
            // uuid and is required to build a FacsimileImpl.
            fun createFacsimile(
                    displayInfoProvider: EditionDisplayInfoProvider,
                    raw: RawFacsimile
            ): Facsimile? {
                val uuid = raw.uuid
                return displayInfoProvider.displayInfoForEdition(uuid)?.let { FacsimileImpl.create(uuid, raw, it) }
            }
        }

private fun createPictureUrlProvider(
        remoteConfigComponent: Observable<out RemoteConfig>,
        facsimileManager: FacsimileManager
): PictureUrlProvider =
        object : PictureUrlProvider {

            // Derived from the remote config so every Boa URL recomputes when the config emits.
            private val pictureConfig = remoteConfigComponent.map { it.picture }

            // Each public method only selects the Boa or Facsimile branch through getUrl; the
            // sizing work happens in forBoa and forFacsimile.
            override operator fun get(picture: Picture): Observable<String?> =
                    picture.getUrl({ forBoa[it] }, { forFacsimile[it] })

            override fun byHeight(picture: Picture, height: Int): Observable<String?> =
                    picture.getUrl({ forBoa.byHeight(it, height) }, { forFacsimile.byHeight(it, height) })

            override fun byWidth(picture: Picture, width: Int): Observable<String?> =
                    picture.getUrl({ forBoa.byWidth(it, width) }, { forFacsimile.byWidth(it, width) })

            override fun fill(picture: Picture, width: Int, height: Int): Observable<String?> =
                    picture.getUrl({ forBoa.fill(it, width, height) }, { forFacsimile.fill(it, width, height) })

            override fun squareByWidth(picture: Picture, width: Int): Observable<String?> =
                    picture.getUrl({ forBoa.squareByWidth(it, width) }, { forFacsimile.squareByWidth(it, width) })

            // Builds Boa URLs from the picture's own url or squareUrl and the current picture
            // config.
            private val forBoa = object {
                // Asks the config for its final URL without a width.
                operator fun get(picture: BoaPicture): Observable<String?> =
                        pictureConfig.map { config -> config.getFinalUrl(picture.url) }

                fun byHeight(picture: BoaPicture, height: Int): Observable<String?> =
                        byHeight(picture.ratio, picture.url, height)

                fun byWidth(picture: BoaPicture, width: Int): Observable<String?> =
                        pictureConfig.map { config -> config.getFinalUrl(picture.url, width) }

                fun squareByWidth(picture: BoaPicture, width: Int): Observable<String?> =
                        pictureConfig.map { config -> config.getFinalUrl(picture.squareUrl, width) }

                fun fill(picture: BoaPicture, width: Int, height: Int): Observable<String?> =
                        fill(picture.ratio, picture.url, width, height)

                // Derives the width as height divided by ratio, truncated: ratio 1.5 and height
                // 600 give width 400. A null ratio yields a null URL.
                private fun byHeight(ratio: Double?, url: String, height: Int): Observable<String?> =
                        pictureConfig.map { config ->
                            ratio?.let {
                                config.getFinalUrl(url, (height / it).toInt())
                            }
                        }

                // Requests a width large enough to cover the given height, but never less than the given width
                private fun fill(ratio: Double?, url: String, width: Int, height: Int): Observable<String?> =
                        pictureConfig.map { config ->
                            ratio?.let {
                                // For example ratio 1.5, height 600 and width 500: widthForHeight
                                // is 400, so 500 is requested; with width 300 it would be 400.
                                val widthForHeight = (height / it).toInt()
                                val minimumWidth = max(widthForHeight, width)
                                config.getFinalUrl(url, minimumWidth)
                            }
                        }
            }

            // Builds facsimile cover URLs from the current editions; each method passes the
            // requested dimensions as an IntSize, with 0 for the dimension it does not set.
            private val forFacsimile = object {

                // Chains the config's defaultSize into byWidth with flatMap, so the result follows
                // both config changes and edition changes.
                operator fun get(picture: FacsimilePicture): Observable<String?> =
                        pictureConfig.map { config -> config.defaultSize }.flatMap { width ->
                            byWidth(picture, width)
                        }

                fun byHeight(picture: FacsimilePicture, height: Int): Observable<String?> =
                        getUrl(picture, IntSize(0, height))

                fun byWidth(picture: FacsimilePicture, width: Int): Observable<String?> =
                        getUrl(picture, IntSize(width, 0))

                // Facsimiles have no separate square variant; the width-only request is reused.
                fun squareByWidth(picture: FacsimilePicture, width: Int): Observable<String?> =
                        byWidth(picture, width)

                fun fill(picture: FacsimilePicture, width: Int, height: Int): Observable<String?> =
                        getUrl(picture, IntSize(width, height))

                // Null when the cover URL provider returns no URL for the picture's uuid;
                // otherwise the URL is converted to String.
                private fun getUrl(picture: FacsimilePicture, coverSize: IntSize): Observable<String?> =
                        facsimileManager.withEditionsAndUuid(picture) { editions, uuid ->
                            editions.editionCoverUrlProvider.coverUrlForEdition(uuid, coverSize)
                                    ?.toString()
                        }
            }

            // Routes a picture to the branch for its runtime type; unrecognised Picture subtypes
            // get an observable that always holds null.
            private fun <T> Picture.getUrl(
                    ifBoa: (BoaPicture) -> Observable<T?>,
                    ifFacsimile: (FacsimilePicture) -> Observable<T?>
            ): Observable<T?> = when (this) {
                is BoaPicture -> ifBoa(this)
                is FacsimilePicture -> ifFacsimile(this)
                else -> immutableObservable(null)
            }
        }

/**
 * Passes the picture's uuid together with each editions value to body, keeping the Observable<T?>
 * shape that the facsimile branch uses.
 */
private fun <T> FacsimileManager.withEditionsAndUuid(picture: FacsimilePicture, body: (Editions, UUID) -> T): Observable<T?> =
        observable { editions -> body(editions, picture.uuid) }
