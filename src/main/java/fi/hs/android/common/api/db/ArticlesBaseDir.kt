/*
 * Gives each article its own directory by combining the base directory with the article id through
 * the imported plus extension, and wraps that directory as the article's picture location.
 */
package fi.hs.android.common.api.db

import com.fenravo.android.extensions.plus
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.network.PictureBaseDir
import java.io.File

class ArticlesBaseDir(val baseDir: File) {
    fun articleDir(articleId: ArticleId) = articleDir(articleId.value)
    fun articleDir(articleId: String) = baseDir + articleId
    fun articlePictureDir(articleId: ArticleId) = PictureBaseDir(articleDir(articleId))
}
