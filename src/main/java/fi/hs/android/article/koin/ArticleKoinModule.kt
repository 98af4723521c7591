package fi.hs.android.article.koin

import com.fenravo.android.koin.SnapModule

/** The article module the application starts Koin with. */
val articleModule: SnapModule = getArticleModule()
