package fi.hs.android.article.persistence.koin

import com.fenravo.android.koin.snapModule

import fi.hs.android.article.persistence.ArticlePicturePersistor
import fi.hs.android.article.persistence.createArticleDatabase
import fi.hs.android.common.api.db.ArticleDatabase

import org.koin.android.ext.koin.androidApplication

val articlePersistenceModule = snapModule {
    single<ArticleDatabase> {
        // One database per Koin container: the article store over the app's Database, with saved
        // articles kept as offline copies.
        createArticleDatabase(androidApplication(), get(), get(), get(), get(), get(), get())
    }

    single {
        // The picture downloader is resolved by type.
        ArticlePicturePersistor(get())
    }
}
