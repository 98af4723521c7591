package fi.selbenix.booklibraryui.library

import fi.selbenix.common.Log
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.subjects.BehaviorSubject

/**
 * Tracks whether the Editions initialization for the books integration has completed.
 */
class EditionsInitToken {
    /**
     * Contains the initCompletion state of [EditionsInitToken]
     */
    private val initCompletedSubject: BehaviorSubject<InitCompletion> = BehaviorSubject.createDefault(InitCompletion.WAITING)
    /**
     * Backed by a BehaviorSubject, so new subscribers get the current state at once, starting with
     * WAITING.
     */
    val initCompleted = CurrentValueObservable(initCompletedSubject)

    /**
     * Sets [initCompleted] to [InitCompletion.COMPLETED] or [InitCompletion.FAILED].
     * Once completed, the state is no longer changed.
     */
    fun setInitCompleted(success: Boolean) {
        // Only COMPLETED is final. FAILED can still be replaced: calling false and then true ends
        // in COMPLETED.
        if (initCompletedSubject.value == InitCompletion.COMPLETED) {
            Log.warn("Already set as completed.")

            return
        }

        val completionStatus = if (success) InitCompletion.COMPLETED else InitCompletion.FAILED

        initCompletedSubject.onNext(completionStatus)
    }

    /**
     * Editions initialization status.
     */
    enum class InitCompletion {
        /**
         * Initialization has not finished yet.
         */
        WAITING,

        /**
         * Initialization has failed.
         */
        FAILED,

        /**
         * Initialization has completed.
         */
        COMPLETED
    }

    companion object {
        /**
         * Returns an already completed EditionsInitToken.
         */
        fun completed(): EditionsInitToken {
            // For callers whose Editions setup is already done, so subscribers see COMPLETED
            // immediately.
            val token = EditionsInitToken()

            token.setInitCompleted(true)

            return token
        }
    }
}
