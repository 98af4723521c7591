package fi.hs.android.lanecontentservice.autodownload

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.SettableFuture
import fi.hs.android.common.api.model.RawFacsimile
import fi.hs.android.database.boa.FacsimileModel
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import mu.KotlinLogging
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.UUID

internal val logger = KotlinLogging.logger {}

internal fun SettableFuture<ListenableWorker.Result>.success() = set(ListenableWorker.Result.success())

/**
 * The facsimile a push names by its edition id, with the product the editions give it; null when
 * the id is not an edition id.
 */
internal fun KoinComponent.autoDownloadFacsimile(issueId: String): RawFacsimile? {
    val uuid = runCatching { UUID.fromString(issueId) }.getOrNull() ?: return null
    val product = get<FacsimileManager>().observable { it.editionProductsProvider.productTagForEdition(uuid) }.value
    return FacsimileModel(guid = issueId, product = product.orEmpty())
}
