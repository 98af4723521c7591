package fi.hs.android.article.persistence

import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.model.Media

import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Body media come first in body order, then the main picture, then the main video; parts without
 * media and media without a picture are dropped.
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
