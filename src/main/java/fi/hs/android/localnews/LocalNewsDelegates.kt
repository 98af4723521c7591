package fi.hs.android.localnews

import android.view.View
import android.widget.AdapterView
import com.fenravo.android.extensions.toLowerCaseUs
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.localnews.databinding.LocalnewsHeaderBinding
import fi.hs.android.news.databinding.NewsTeaserGroupDividerBinding
import fi.hs.android.news.databinding.NewsTeaserGroupTailBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

/** The box's title, logo and area picker. */
internal val localNewsHeaderDelegate: BindingDelegate<LocalNewsSegment.HeaderData, LocalnewsHeaderBinding> =
    BindingDelegate.create(LocalnewsHeaderBinding::inflate, ::bindLocalNewsHeader)

/** The line above each local article. */
internal val dividerDelegate: BindingDelegate<LocalNewsSegment.NoData, NewsTeaserGroupDividerBinding> =
    BindingDelegate.create(NewsTeaserGroupDividerBinding::inflate) { _, _ -> }

/** The row closing the box. */
internal val tailDelegate: BindingDelegate<LocalNewsSegment.NoData, NewsTeaserGroupTailBinding> =
    BindingDelegate.create(NewsTeaserGroupTailBinding::inflate) { _, _ -> }

/** A spinner listener calling [onSelected] with the picked position and its view. */
internal class ItemSelectedListener(private val onSelected: (position: Int, view: View?) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position, view)

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** Event actions of the local news box: the action and the box's topic, e.g. "open-article|helsinki". */
internal object AnalyticsConstants {
    object Action {
        fun openArticle(tag: Tag?) = "open-article|${tag?.title?.toLowerCaseUs()}"

        fun showMore(tag: Tag?) = "show-more|${tag?.title?.toLowerCaseUs()}"

        fun openTagPage(tag: Tag) = "open-tag-page|${tag.title.toLowerCaseUs()}"

        fun changeReferenceGroup(oldValue: String, newValue: String) = "$oldValue->$newValue"
    }
}
