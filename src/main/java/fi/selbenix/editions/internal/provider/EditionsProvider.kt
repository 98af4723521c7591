package fi.selbenix.editions.internal.provider

import fi.selbenix.rxjava.Single

/**
 * Keeps the stored issue list current.
 */
internal interface EditionsProvider {
    /**
     * Emits true when the stored list changed, false when it was already current.
     */
    fun update(): Single<Boolean>
}
