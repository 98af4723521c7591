/*
 * Binds a page-link row that shows a title and a description and opens the issues archive on a
 * chosen tab when clicked.
 */
package fi.hs.android.issues

import android.content.Context
import android.view.View

import androidx.annotation.StringRes

import com.fenravo.android.extensions.activity

import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.issues.archive.IssuesArchiveActivity
import fi.hs.android.issues.databinding.PapersPageLinkBinding
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl

/**
 * Each bind resolves the string resources with the context of the bound view.
 */
object PageLinkDelegate : BindingDelegateImpl<PageLinkDelegate.ResData, PapersPageLinkBinding>(
    PapersPageLinkBinding::inflate,
    { binding, resData -> binding.data = resData.data(binding.root.context) }
) {
    // The click does nothing when no activity can be found from the clicked view.
    fun data(@StringRes title: Int, @StringRes description: Int, tab: IssuesArchiveTab): ResData =
        ResData(title, description, { view ->
            view.activity?.startActivity(IssuesArchiveActivity.createIntent(view.context, tab))
        })
    data class Data(
            val title: String,
            val description: String,
            val onClick: View.OnClickListener
    )
    // Keeps resource ids rather than strings, so the data can be built without a Context.
    data class ResData(
            @param:StringRes val title: Int,
            @param:StringRes val description: Int,
            val onClick: View.OnClickListener
    ) {
        fun data(context: Context): Data = Data(
            title = context.getString(title),
            description = context.getString(description),
            onClick = onClick
        )
    }
}
