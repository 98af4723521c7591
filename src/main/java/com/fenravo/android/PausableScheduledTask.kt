/*
 * Runs a subclass's execute() periodically on a background thread, storing the last run time in a
 * preference keyed by the task id. start schedules one delayed run; that run, executeAndSchedule,
 * records the time, schedules the next run and then calls execute, so each run chains the next.
 * internalStop cancels the pending run, and stop also drops the runWhen subscription. runWhen ties
 * scheduling to an observable flag. Companion factories build tasks from a lambda, backed by
 * given, default or in-memory preferences.
 */
package com.fenravo.android

import android.content.Context
import com.fenravo.android.extensions.timestampPreference
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp.AbsoluteTime
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import mu.KotlinLogging

abstract class PausableScheduledTask(
        preferenceFactory: ObservablePreferenceFactory,
        val id: String,
        protected val period: Duration,
        protected val randomizedStartPeriod: Duration?)
{
        private val logger = KotlinLogging.logger(id)

        /**
         * A stored time that is not in the past reads back as -period ms, so the task counts as
         * overdue; writes pass through unchanged. ZERO is the value when nothing is stored.
         */
        private val lastExecutionObservable: MutableObservable<AbsoluteTime> =
                preferenceFactory.timestampPreference(id) { AbsoluteTime.ZERO }
                        .twoWayMap(
                                { if (it.inPast) it else AbsoluteTime.create(-period.toMilliseconds) },
                                { it }
                        )
        /**
         * Reads and writes go through the preference mapping above.
         */
        var lastExecution: AbsoluteTime by lastExecutionObservable

        /**
         * All runs scheduled by this task share this one thread, so they run one at a time.
         */
        private val executor = Executors.newSingleThreadScheduledExecutor()
        private var scheduledFuture: ScheduledFuture<*>? = null
        private var subscription: Subscription? = null

        abstract fun execute()

        /**
         * Checked only in start; while false, start schedules nothing.
         */
        open val canExecute: Boolean = true

        /**
         * The time is recorded before scheduling so the next delay is a full period.
         * scheduledFuture is cleared first because this runs inside that future, which is not yet
         * done and would block rescheduling; if it was already cleared by a stop, nothing is
         * rescheduled. execute() comes last, so the next run is already scheduled if it throws.
         */
        fun executeAndSchedule() {
                logger.trace { "executeAndSchedule() called" }
                synchronized(this) {
                        lastExecution = AbsoluteTime.now()
                        if (internalStop()) start(false)
                }
                execute()
        }

        /**
         * Locks on this, the same monitor that executeAndSchedule synchronizes on.
         */
        @Synchronized
        open fun start(executeNow: Boolean) {
                // With executeNow, a pending run is cancelled first so the immediate run replaces
                // it rather than being skipped.
                if (executeNow) internalStop()
                logger.trace { "start($executeNow) called $id" }
                val scheduled = scheduledFuture
                // A pending future makes start a no-op, so repeated starts do not stack runs.
                if ((scheduled == null || scheduled.isDone) && canExecute) {
                        // Remaining time is period minus time since the last run. Example: period
                        // 60 min, last run 20 min ago, delay 40 min. A task whose lastExecution is
                        // ZERO runs at once. An overdue task that has run before waits a random
                        // 0..randomizedStartPeriod ms, e.g. 0..600000 for 10 min, or 0 when that
                        // is null.
                        val delay = if (executeNow) {
                                0L
                        } else {
                                // Overdue tasks that have run before start after a random delay
                                (period.toMilliseconds - lastExecution.elapsedMs).coerceAtLeast(0L)
                                        .takeUnless { lastExecution != AbsoluteTime.ZERO && it <= 0L }
                                        ?: (0L..(randomizedStartPeriod?.toMilliseconds ?: 0L)).random(Random)
                        }
                        logger.trace { "schedules execution in $delay ms $id" }
                        scheduledFuture = executor.schedule(Runnable { executeAndSchedule() }, delay, TimeUnit.MILLISECONDS)
                }
        }

        /**
         * Closing the subscription first stops later flag changes from restarting the task.
         * Returns whether a run was pending.
         */
        fun stop(): Boolean {
                subscription?.close()
                subscription = null
                return internalStop()
        }

        @Synchronized
        fun internalStop(): Boolean {
                logger.trace { "stop() called $id" }
                // False means nothing was scheduled; callers use this to reschedule only a task
                // that was active.
                val scheduled = scheduledFuture ?: return false
                // cancel(false) lets an execute that is already running finish.
                if (!scheduled.isDone) scheduled.cancel(false)
                scheduledFuture = null
                return true
        }

        /**
         * An active task is rescheduled relative to the new time. Example: setting it to now
         * pushes the next run a full period out.
         */
        @Synchronized
        fun setLastExecutionTime(timestamp: AbsoluteTime) {
                logger.trace { "setLastExecutionTime() called $id" }
                lastExecution = timestamp
                if (internalStop()) start(false)
        }

        /**
         * Replaces any earlier subscription. True starts without an immediate run. False cancels
         * the pending run but keeps listening. Returns this for chaining.
         */
        fun runWhen(isActive: Observable<Boolean>) = apply {
                subscription?.close()
                subscription = isActive.runAndOnChange {
                        if (it) start(false) else internalStop()
                }
        }

        /**
         * Variant that stores the time in the context's default shared preferences.
         */
        abstract class WithDefaultPreferences(context: Context, id: String, period: Duration, randomizedStartPeriod: Duration?) :
                PausableScheduledTask(ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(context), id, period, randomizedStartPeriod)

        companion object {
                /**
                 * A given lastExecution overwrites the stored time at construction. The init runs
                 * after the superclass has set up the preference.
                 */
                fun create(preferenceFactory: ObservablePreferenceFactory, id: String, period: Duration, lastExecution: AbsoluteTime? = null, randomizedStartPeriod: Duration? = null, task: () -> Unit): PausableScheduledTask =
                        object : PausableScheduledTask(preferenceFactory, id, period, randomizedStartPeriod) {
                                init {
                                        lastExecution?.let { this.lastExecution = it }
                                }

                                override fun execute() = task()
                        }

                fun create(context: Context, id: String, period: Duration, lastExecution: AbsoluteTime? = null, randomizedStartPeriod: Duration? = null, task: () -> Unit): PausableScheduledTask =
                        object : WithDefaultPreferences(context, id, period, randomizedStartPeriod) {
                                init {
                                        lastExecution?.let { this.lastExecution = it }
                                }

                                override fun execute() = task()
                        }

                fun createInMemory(id: String, period: Duration, randomizedStartPeriod: Duration? = null, task: () -> Unit): PausableScheduledTask =
                        object : PausableScheduledTask(InMemoryPreferenceFactory, id, period, randomizedStartPeriod) {
                                override fun execute() = task()
                        }
        }
}
