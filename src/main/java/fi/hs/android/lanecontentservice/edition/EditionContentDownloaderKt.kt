/*
 * Lists the pictures of an article in display order: main video thumbnail, main picture, then body
 * video thumbnails and images; also holds the package's logger.
 */
@file:JvmName("EditionContentDownloaderKt")

package fi.hs.android.lanecontentservice.edition

import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.BoaPicture
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

val Article.pictures: List<BoaPicture>
    get() = buildList {
        mainVideo?.thumbnail?.let { add(it) }
        mainPicture?.let { add(it) }
        // Body parts other than Video and Img add nothing, and a video without a thumbnail is
        // skipped.
        body.forEach {
            when (it) {
                is ArticleBodyPart.Video -> it.video.thumbnail?.let { video -> add(video) }
                is ArticleBodyPart.Img -> add(it.picture)
                else -> {
                    /* no-op */
                }
            }
        }
    }
