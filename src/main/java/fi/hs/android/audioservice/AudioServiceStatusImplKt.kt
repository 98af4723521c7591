/*
 * Builds playlist entries for articles, teasers and podcasts. Each entry gets a styled heading and
 * body text as spans, and a plain string for the notification. The plain string is playlistText
 * with the diamond off, converted by toString.
 */
package fi.hs.android.audioservice

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

import fi.hs.android.common.api.audio.ArticlePlaylistItem
import fi.hs.android.common.api.audio.PodcastPlaylistItem
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.ui.spans.append

/**
 * Uses the article's section title as the heading, or an empty string when it is null. The diamond
 * is always off.
 */
fun createArticlePlaylistItem(context: Context, article: Article, position: Int) = ArticlePlaylistItem(
  article.id,
  SpannableStringBuilder().append(article.sectionTitle ?: ""),
  playlistText(context, article.storyLogo, article.mainHeader, false),
  notificationText(context, article.storyLogo, article.mainHeader),
  article.date,
  article.mainPicture?.url,
  position)

/**
 * Same as the article form, but takes its heading from the teaser's category and shows the diamond
 * when the teaser asks for it.
 */
fun createArticlePlaylistItem(context: Context, teaser: Teaser, position: Int) = ArticlePlaylistItem(
  teaser.id,
  SpannableStringBuilder().append(teaser.category ?: ""),
  playlistText(context, teaser.storyLogo, teaser.mainHeader, teaser.showDiamond),
  notificationText(context, teaser.storyLogo, teaser.mainHeader),
  teaser.date,
  teaser.picture?.url,
  position)

/**
 * Null title or text becomes empty spans, but the raw text, which may be null, is passed on
 * unchanged as the fourth argument.
 */
fun createPodcastPlaylistItem(url: String, title: String?, text: String?, position: Int) = PodcastPlaylistItem(
  url,
  SpannableStringBuilder().append(title ?: ""),
  SpannableStringBuilder().append(text ?: ""),
  text,
  position)

/**
 * Drops all styling, and always leaves out the diamond.
 */
fun notificationText(context: Context, storyLogo: String?, mainHeader: String?) =
  playlistText(context, storyLogo, mainHeader, false).toString()

/**
 * For example, logo "A", header "B" and showDiamond true give "A: B", then a space and the diamond
 * string. A null logo or header just skips that part.
 */
fun playlistText(context: Context, storyLogo: String?, mainHeader: String?, showDiamond: Boolean): Spannable =
  SpannableStringBuilder()
    .run {
      // The ?: this keeps the chain on the same builder when there is no logo.
      storyLogo?.let { append(context, "$it: ", R.style.AudioService_TextAppearance_Playlist_StoryLogo, false, 17) }
        ?: this
    }
    .run { mainHeader?.let { append(it) } ?: this }
    .run {
      // takeIf returns the builder when the diamond is off; otherwise it yields null, and the
      // elvis branch appends the styled diamond.
      takeIf { !showDiamond }
        ?: append(context, " ${context.getString(R.string.diamond)}", R.style.AudioService_TextAppearance_Playlist_Icon, false, 17)
    }
