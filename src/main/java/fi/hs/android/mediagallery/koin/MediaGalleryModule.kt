/*
 * Registers the media gallery's two adapter factories as Koin view models built from runtime ids,
 * and gives activities lazy accessors for them. The accessors pass ids through parametersOf, which
 * the module's definitions destructure in the same order; the databases come from Koin itself.
 */
package fi.hs.android.mediagallery.koin

import androidx.activity.ComponentActivity
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.database.EditionDatabase
import fi.hs.android.mediagallery.EditionMediaAdapterFactory
import fi.hs.android.mediagallery.NormalMediaAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

// A new module instance is built on every access.
val mediaGalleryModule: SnapModule
    get() = snapModule {
        viewModel { (articleId: String) ->
            NormalMediaAdapterFactory(
                get<ArticleDatabase>(),
                articleId
            )
        }
        // Destructuring is positional, so parametersOf must supply articleId before editionId, as
        // editionMediaAdapterHolder does.
        viewModel { (articleId: String, editionId: EditionId) ->
            EditionMediaAdapterFactory(
                get<EditionDatabase>(),
                articleId,
                editionId
            )
        }
    }

/**
 * The id lambda is called only when the Lazy is first resolved, so it may read activity state that
 * is not ready when the property is declared.
 */
fun ComponentActivity.normalMediaAdapterHolder(articleId: () -> String): Lazy<NormalMediaAdapterFactory> = viewModel<NormalMediaAdapterFactory> {
    parametersOf(articleId())
}

fun ComponentActivity.editionMediaAdapterHolder(articleId: () -> String, editionId: () -> EditionId): Lazy<EditionMediaAdapterFactory> = viewModel<EditionMediaAdapterFactory> {
    parametersOf(articleId(), editionId())
}
