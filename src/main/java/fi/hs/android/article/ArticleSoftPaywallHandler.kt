/*
 * Callbacks that drive the soft paywall: article load and unload events plus its login, order and
 * cancel buttons.
 */
package fi.hs.android.article

import android.view.View
import fi.hs.android.common.api.model.Article

interface ArticleSoftPaywallHandler {
    fun onArticleLoaded(article: Article)
    fun onArticleUnloaded()
    fun onClickLogin(view: View)
    fun onClickOrder(view: View)
    fun onClickCancel(view: View)
}
