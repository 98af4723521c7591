/*
 * Records delivery statistics events in preferences and uploads the pending ones in the
 * background. sendDeliveryStatistics checks the device secret and the enabled flag, appends the
 * event with a seconds timestamp, then schedules an immediate run. The Timer task hands
 * SPNSDeliveryStatisticsSynchronizationTask to SPNSExecutor, whose listener releases the timer on
 * success or reschedules with a 30 to 39 second delay on failure. deliveryTimer is the shared
 * state: scheduleDelivery and releaseDeliveryTimer are synchronized on this object, and each
 * scheduling cancels the previous timer, so at most one run waits.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object SPNSDeliveryStatisticsManager {

    /**
     * Replaced on every scheduleDelivery call, so an event arriving before the timer fires cancels
     * the waiting run; the new run reads the whole pending list anyway.
     */
    @JvmField
    var deliveryTimer: Timer? = null

    /** The least wait before a failed send is tried again. */
    private val DELIVERY_TIME_DELAY_BASE = TimeUnit.SECONDS.toMillis(30)

    /**
     * 发送投递统计信息
     *
     * @param context                   Context.
     * @param preferences               SDK preferences.
     * @param requestId                 Notification request ID.
     * @param deliveryStatisticsEvent   状态事件
     */
    fun sendDeliveryStatistics(
            context: Context,
            preferences: SPNSGlobalPreferences,
            requestId: Long,
            deliveryStatisticsEvent: SPNSDeliveryStatisticsEvent) {
        if ( !canDeliveryStatisticsBeSent( preferences ) ) {
            return
        }

        val timestamp = TimeUnit.MILLISECONDS.toSeconds( System.currentTimeMillis() )
        // Stored before scheduling, so the event stays in preferences even if this upload fails,
        // and later runs pick it up with everything else pending.
        savePendingDeliveryStatistics( preferences, requestId, deliveryStatisticsEvent, timestamp )
        scheduleDelivery( context, preferences, false )
    }

    fun canDeliveryStatisticsBeSent( preferences: SPNSGlobalPreferences ): Boolean {
        val deviceSecret = preferences.deviceSecret
        if ( deviceSecret == null ||
                deviceSecret.length == 0 ) {
            return false
        }

        if ( !preferences.isDeliveryStatisticsSendingEnabled ) {
            return false
        }

        return true
    }

    fun savePendingDeliveryStatistics( preferences: SPNSGlobalPreferences,
                                            requestId: Long,
                                            deliveryStatisticsEvent: SPNSDeliveryStatisticsEvent,
                                            timestamp: Long ) {
        val allPendingStatistics  = preferences.getPendingDeliveryStatuses();
        allPendingStatistics.add( SPNSDeliveryStatisticsStatus( requestId, deliveryStatisticsEvent, timestamp ) )
        preferences.setPendingDeliveryStatuses( allPendingStatistics )
    }

    fun sendPendingDeliveryStatistics( context: Context,
                                        preferences:  SPNSGlobalPreferences  ) {
        val executor = SPNSExecutor.getInstance()
        val synchronizationTask = SPNSDeliveryStatisticsSynchronizationTask( context, preferences )
        executor.executeTask( synchronizationTask, getDeliveryStatisticsSynchronizationListener( context, preferences ) )
    }

    fun getDeliveryStatisticsSynchronizationListener(
            context: Context,
            preferences: SPNSGlobalPreferences ): SPNSListener<Void> {
        return object : SPNSListener<Void> {
            override fun onSuccess( result: Void? ) {
                releaseDeliveryTimer()
            }

            override fun onFailure( exception: Throwable ) {
                // Retry later with a randomized delay
                scheduleDelivery( context, preferences, true )
            }
        }
    }

    @Synchronized fun scheduleDelivery(
            context: Context,
            preferences: SPNSGlobalPreferences,
            withTimeDelay: Boolean ) {
        if ( deliveryTimer != null ) {
            releaseDeliveryTimer()
        }

        val timeDelay = if ( withTimeDelay )
            // nextInt(10) gives 0 to 9 whole seconds, so the delay ranges from 30000 to 39000 ms;
            // for example, a draw of 4 gives 34000 ms.
            DELIVERY_TIME_DELAY_BASE + TimeUnit.SECONDS.toMillis( Random().nextInt( 10 ).toLong())
        else
            0L

        if (SPNSLog.LOG_ENABLED)
            SPNSLog.d( "Delivery statistics delayed by $timeDelay" )

        // A fresh Timer starts its own thread, which keeps running until cancel is called in
        // releaseDeliveryTimer.
        deliveryTimer = Timer()
        deliveryTimer?.schedule( createNewDeliveryTask( context, preferences ), timeDelay )
    }

    fun createNewDeliveryTask( context: Context, preferences: SPNSGlobalPreferences): TimerTask {
        return object : TimerTask() {
            override fun run() {
                sendPendingDeliveryStatistics( context, preferences )
            }
        }
    }

    /**
     * Timer.cancel discards tasks not yet started but does not stop one already running; the null
     * check makes repeated calls harmless.
     */
    @Synchronized  fun releaseDeliveryTimer() {
        if ( deliveryTimer != null ) {
            deliveryTimer?.cancel()
        }
        deliveryTimer = null
    }
}
