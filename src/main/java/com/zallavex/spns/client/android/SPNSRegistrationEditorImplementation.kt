/*
 * Collects pending registration changes through chained calls, each of which returns the editor,
 * and applies them all in commit. commit locks on the shared preferences object and snapshots the
 * push, in-app, tag and quiet-time values. It then writes the pending flags and the merged tag
 * set, and passes the snapshot to a change-synchronization task that the executor runs. An add and
 * a remove for the same tag cancel each other, so the later call wins.
 */
package com.zallavex.spns.client.android

import android.content.Context

internal class SPNSRegistrationEditorImplementation internal constructor(
        private val context: Context,
        private val preferences: SPNSPreferences) : SPNSRegistrationEditor {

    /**
     * Null means no change was requested, and commit writes the flag only when it is non-null.
     */
    private var pushEnabled: Boolean? = null
    private var inAppEnabled: Boolean? = null

    private val tagsToAdd = HashSet<String>()
    private val tagsToRemove = HashSet<String>()
    /**
     * When non-null, this replaces the stored tags as the base set before additions and removals
     * are applied.
     */
    private var tagsToSet: MutableSet<String>? = null

    override fun enablePush(): SPNSRegistrationEditorImplementation {
        pushEnabled = true
        return this
    }

    @Throws(SPNSTagNameTooLongException::class)
    override fun addTag(tag: String?): SPNSRegistrationEditorImplementation {
        tag?.let {
            // Validation runs before either set is touched, so an over-long tag leaves the pending
            // changes unchanged.
            validateTag(it)
            // This keeps the two sets disjoint, so removeTag("a") followed by addTag("a") leaves
            // "a" only in tagsToAdd.
            if (tagsToRemove.contains(it)) tagsToRemove.remove(it)
            tagsToAdd.add(it)
        } ?: warn("The tag is null, not adding")
        return this
    }

    override fun removeTag(tag: String?): SPNSRegistrationEditorImplementation {
        tag?.let {
            if (tagsToAdd.contains(it)) tagsToAdd.remove(it)
            tagsToRemove.add(it)
        } ?: warn("The tag is null, not removing")
        return this
    }

    override fun commit() { commit(null) }

    fun commit(listener: SPNSTaskListener?) {
        // Taking the snapshot and doing the writes inside one lock keeps them consistent for other
        // code that synchronizes on the same preferences object.
        synchronized (preferences) {
            val oldPushEnabled = preferences.isPushEnabled
            val oldInAppEnabled = preferences.isInAppEnabled
            // The old values are read before any write so that the task can compare them with the
            // new state.
            val oldTags = preferences.tags
            val oldQuietTime = preferences.quietTime

            pushEnabled?.let { debug("Persisting change: ", if (it == true) "enabling push" else "disabling push"); preferences.setPushEnabled(it) }
            inAppEnabled?.let { debug("Persisting change: ", if (it == true) "enabling in-app" else "disabling in-app"); preferences.setInAppEnabled(it) }

            // The base is a copy of the stored tags, with additions applied before removals, so
            // stored {a,b}, add {c} and remove {a} give {b,c}.
            val newTags = tagsToSet?.also { debug("Persisting change: ", "setting tags", it) } ?: preferences.tags.toMutableSet()
            if (tagsToAdd.isNotEmpty()) {
                debug("Persisting change: ", "adding tags", tagsToAdd)
                newTags.addAll(tagsToAdd)
            }
            if (tagsToRemove.isNotEmpty()) {
                debug("Persisting change: ", "removing tags", tagsToRemove)
                newTags.removeAll(tagsToRemove)
            }
            preferences.tags = newTags

            // Defer the synchronization until any pending configuration update is complete
            SPNSExecutor.getInstance().executeTaskConditionallyAfterConfigUpdate(context, preferences,
                    {
                        // An SPNSException is swallowed here, and the lambda yields null instead
                        // of propagating it.
                        try {
                            SPNSSynchronizationOfChangeTask(context, preferences, oldPushEnabled, oldInAppEnabled, oldTags, oldQuietTime).call()
                        } catch (e: SPNSException) {
                            null
                        }
                    },
                    { true },
                    listener)
        }
    }

    companion object {
        /** Throws SPNSTagNameTooLongException if tag.length is longer than the 191 character limit  */
        @Throws(SPNSTagNameTooLongException::class)
        @Synchronized fun validateTag(tag: String) {
            // A tag of 191 characters is accepted, and one of 192 throws.
            if (tag.length > 191) throw SPNSTagNameTooLongException(tag, 191)
        }

        fun warn(message: String) {}

        /**
         * For example, debug("Persisting change: ", "adding tags", [x, y]) logs "Persisting
         * change: adding tags: x, y".
         */
        fun debug(prefix: String, message: String, parameters: Collection<String>? = null) {
            if (!SPNSLog.LOG_ENABLED) return

            val logLine = StringBuilder()
            logLine.append(prefix)
            logLine.append(message)

            parameters?.let {
                // This check guards the first iterator.next() call, which would fail on an empty
                // collection.
                if (it.isNotEmpty()) {
                    logLine.append(": ")

                    val iterator = it.iterator()
                    logLine.append(iterator.next())
                    while (iterator.hasNext()) {
                        logLine.append(", ")
                        logLine.append(iterator.next())
                    }
                }
            }
            SPNSLog.d(logLine.toString())
        }
    }
}
