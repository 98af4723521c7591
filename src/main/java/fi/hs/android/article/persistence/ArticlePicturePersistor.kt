/*
 * Downloads an article's pictures into its picture directory on a background thread.
 * persistPictures queues one job on a single-thread executor. That job gathers all pictures and
 * the square picture and syncs each through the picture downloader, passing true for square ones.
 * Outcomes are only logged.
 */
package fi.hs.android.article.persistence

import fi.hs.android.common.api.db.ArticlesBaseDir
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.database.boa.ArticleModel
import java.util.concurrent.Executors
import mu.KotlinLogging
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.Media

private val logger = KotlinLogging.logger {}

class ArticlePicturePersistor(
    private val pictureDownloader: PictureDownloader
) {

    private val executor = Executors.newSingleThreadExecutor()
    private fun persistPictures(folder: PictureBaseDir, pictures: Iterable<BoaPicture>, squarePictures: Iterable<BoaPicture>) {
        pictures.forEach { picture ->
            val success = pictureDownloader.sync(picture, folder, false)
            logger.debug { "picture ${picture.id} persisted: $success" }
        }

        squarePictures.forEach { picture ->
            val success = pictureDownloader.sync(picture, folder, true)
            logger.debug { "picture ${picture.id} persisted: $success" }
        }
    }

    fun persistPictures(
        baseFolder: ArticlesBaseDir,
        article: ArticleModel
    ) {
        executor.submit {
            val articleFolder = baseFolder.articlePictureDir(article.articleId)

            // allSquarePictures yields at most one picture. If mainVideo is present but has no
            // picture, nothing is synced as square, even when mainPicture has one.
            persistPictures(articleFolder, article.allPictures(), article.allSquarePictures())
        }
    }
}

/**
 * Collects the media of Img and Video body parts, then the main picture and main video, and keeps
 * their non-null pictures. Duplicates are not removed.
 */
fun Article.allPictures(): List<BoaPicture> =
    body
        .map<ArticleBodyPart, Media?> {
            when (it) {
                is ArticleBodyPart.Img -> it.picture
                is ArticleBodyPart.Video -> it.video
                else -> null
            }
        }
        .plus(mainPicture)
        .plus(mainVideo)
        .mapNotNull { it?.picture }

// The main video takes precedence over the main picture
fun Article.allSquarePictures(): List<BoaPicture> = listOf(mainVideo ?: mainPicture).mapNotNull { it?.picture }
