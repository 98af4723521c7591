package fi.hs.android.article.persistence.koin

import androidx.room.Room
import androidx.room.RoomDatabase

import fi.hs.android.article.persistence.ArticlePicturePersistor
import fi.hs.android.common.api.db.ArticleDatabase

import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named

val articlePersistenceModule = snapModule {
    single {
        // One database per Koin container, in TRUNCATE journal mode rather than Room's automatic
        // choice.
        Room.databaseBuilder(androidApplication(), ArticleDatabase::class.java, "article-database")
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    single {
        // The scope is looked up by the "ioScope" name; the other arguments are resolved by type.
        ArticlePicturePersistor(get(), get(), get(), get(named("ioScope")))
    }
}
