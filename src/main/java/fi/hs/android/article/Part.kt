package fi.hs.android.article

import androidx.annotation.IdRes

sealed class Part {
    abstract val idRes: Int?
    abstract val topMargin: Int
    abstract val bottomMargin: Int
    abstract val visibility: Visibility

    data class Segment(
        @IdRes override val idRes: Int,
        override val topMargin: Int,
        override val bottomMargin: Int,
        override val visibility: Visibility
    ) : Part()

    data class Delegate(
        @IdRes override val idRes: Int?,
        val className: String,
        override val topMargin: Int,
        override val bottomMargin: Int,
        override val visibility: Visibility
    ) : Part()

    /**
     * These lists live in the sealed parent and not in the constructors, so data-class equals,
     * hashCode and copy ignore them.
     */
    private val _anyMustBeVisible = mutableListOf<Int>()
    val anyMustBeVisible: List<Int> = _anyMustBeVisible

    private val _allMustBeVisible = mutableListOf<Int>()
    val allMustBeVisible: List<Int> = _allMustBeVisible

    enum class Visibility {
        /** Is meant to show always as it is part of the article. */
        VISIBLE,

        /** Is an exclusive part of entitled articles. */
        ENTITLED,

        /** Is an exclusive part of free articles. */
        NOT_ENTITLED
    }

    companion object {
        /**
         * Declared in the companion so the extensions can reach the private lists. Duplicate ids
         * are appended again, not merged.
         */
        fun Part.addAnyMustBeVisible(@IdRes idRes: Int) {
            _anyMustBeVisible.add(idRes)
        }

        fun Part.addAllMustBeVisible(@IdRes idRes: Int) {
            _allMustBeVisible.add(idRes)
        }
    }
}
