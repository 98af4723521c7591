/*
 * Holds the margin and width an ad provider was made with and hands out an AppNexusProvider per
 * activity. Advert eligibility of an article can be checked with or without an explicit
 * RemoteConfig.
 */
package fi.hs.android.common.api.providers

import androidx.appcompat.app.AppCompatActivity
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Article

interface AdProvider {
    val margin: Int
    val width: Int

    fun load()
    fun getProvider(activity: AppCompatActivity, adMetadata: AdMetadata? = null): AppNexusProvider
    fun canArticleHaveAdverts(article: Article): Boolean
    fun canArticleHaveAdverts(article: Article, remoteConfig: RemoteConfig): Boolean
    fun destroy()
}
