package fi.hs.android.common.api.db

import android.content.Context
import com.fenravo.android.extensions.plus

/**
 * Computed on every read, so each access builds a new ArticlesBaseDir over the same path.
 */
val Context.articlesBaseDir: ArticlesBaseDir get() = ArticlesBaseDir(filesDir + "saved-articles")
