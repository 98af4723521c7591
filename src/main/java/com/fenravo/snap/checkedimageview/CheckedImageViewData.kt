/*
 * Holds a tag with two observable flags and a click action for a checkable image view. The factory
 * methods either keep the click local to the view's selected flag or bind the follow flag to a
 * UserTagsService and toggle the tag there. The hash code is built from the tag id alone, while
 * equality also compares the flags and the click function.
 */
package com.fenravo.snap.checkedimageview

import android.view.View

import androidx.databinding.ObservableBoolean

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.immutableObservable

/**
 * Data model for check image view with a tag to be set and an observable to check if the tag is set
 */
class CheckedImageViewData(
    val tag: Tag,
    val follow: ObservableBoolean,
    val wasFollowed: ObservableBoolean,
    private val onClick: (View, CheckedImageViewData) -> Unit
) : HashCode by hashCodeOf(tag.id) {

    companion object {
        fun create(tag: Tag) = CheckedImageViewData(
            tag,
            ObservableBoolean(false),
            ObservableBoolean(false),
            { view, _ -> view.isSelected = !view.isSelected }
        )

        /**
         * Follow mirrors the service's set state for this tag id; a click toggles that tag first
         * and then runs the optional extra action.
         */
        fun create(
            userTagsService: UserTagsService,
            tag: Tag,
            wasFollowed: Observable<Boolean> = immutableObservable(false),
            onClick: ((View, CheckedImageViewData) -> Unit)? = null
        ) = CheckedImageViewData(
            tag,
            userTagsService.isSetObservable(tag.id).primitive(),
            wasFollowed.primitive(),
            { view, data ->
                userTagsService.toggle(tag.id)
                onClick?.invoke(view, data)
            }
        )

        val dummy = CheckedImageViewData(
            Tag.create(),
            ObservableBoolean(false),
            ObservableBoolean(false),
            { _, _ -> }
        )
    }

    /**
     * Hands the clicked view together with this object to the click action, so factory actions can
     * pass it on.
     */
    val onClickListener = View.OnClickListener {
        onClick.invoke(it, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedImageViewData) return false

        if (tag != other.tag) return false
        if (follow != other.follow) return false
        if (wasFollowed != other.wasFollowed) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun toString(): String =
        "CheckedImageViewData(tag=$tag, follow=$follow, wasFollowed=$wasFollowed, onClick=$onClick)"
}
