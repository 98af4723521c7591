package fi.hs.android.common.api

import java.io.Serializable

/**
 * Id of a page in the article pager: an [ArticleId], an [AdId], or [DUMMY] while none is chosen.
 * Serializable, so the current page survives in a saved-state Bundle.
 */
abstract class Id : Serializable {
    abstract val value: String

    companion object {
        val DUMMY: Id = Dummy
    }

    private object Dummy : Id() {
        override val value: String = ""

        override fun toString(): String = "Id.DUMMY"

        private fun readResolve(): Any = Dummy
    }
}
