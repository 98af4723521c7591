/*
 * Uploads the pending delivery statistics stored in preferences and prunes the list. call reads
 * all pending records, keeps those whose age is within
 * PENDING_DELIVERY_STATISTICS_EXPIRATION_TIME, and sends them in one
 * SPNSDeliveryStatisticsSynchronizationApiCall. On success, every record read is removed, expired
 * ones included. On SPNSCommunicationException, the unsent records get status and error details,
 * only the expired ones are removed, and the exception is rethrown so the caller's failure path
 * runs.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.util.concurrent.TimeUnit

class SPNSDeliveryStatisticsSynchronizationTask(context: Context, preferences: SPNSGlobalPreferences) : SPNSBackgroundTask<Void>(context, preferences) {

    companion object {}

    @Throws(SPNSException::class )
    override fun call(): Void? {
        // A snapshot: records saved after this read are not in the list, so the removals below
        // leave them for the next run.
        val pendingDeliveryStatuses = preferences.getPendingDeliveryStatuses()

        val pendingDeliveryStatusesToSend = getNonExpiredStatuses( pendingDeliveryStatuses )

        if ( !pendingDeliveryStatusesToSend.isEmpty() ) {
            if (SPNSLog.LOG_ENABLED)
                SPNSLog.d( "Number of pending statistics: ${pendingDeliveryStatusesToSend.size}" )

            val deliveryStatisticsSynchronizationApiCall = SPNSDeliveryStatisticsSynchronizationApiCall( context, preferences, pendingDeliveryStatusesToSend )

            try {
                deliveryStatisticsSynchronizationApiCall.call()
                // Removes the full list read, so expired records go away together with the sent
                // ones.
                preferences.removePendingDeliveryStatuses( pendingDeliveryStatuses )
            } catch ( exc: SPNSCommunicationException ) {
                updateNonExpiredStatusesWithError( preferences, pendingDeliveryStatusesToSend, exc )
                // For example, 5 pending with 2 expired gives 3 to send; after removeAll, only the
                // 2 expired remain and are removed. removeAll still matches after the details
                // change because both lists hold the same objects.
                if ( pendingDeliveryStatusesToSend.size != pendingDeliveryStatuses.size ) { // Is there anything more than only non-expired statuses?
                    pendingDeliveryStatuses.removeAll( pendingDeliveryStatusesToSend ) // Keep only the expired statuses
                    preferences.removePendingDeliveryStatuses( pendingDeliveryStatuses ) // Remove only the expired statuses from preferences
                }

                // Rethrown so the executor reports a failure; other SPNSException types bypass the
                // catch, so records are neither annotated nor pruned for them.
                throw exc
            }
        } else {
            // Everything read has expired, so it is dropped without any network call.
            if ( !pendingDeliveryStatuses.isEmpty() ) {
                preferences.removePendingDeliveryStatuses( pendingDeliveryStatuses )
            }
        }

        return null
    }

    /**
     * Only records with no details at all get new ones, so a record keeps the details of its first
     * failed upload. The response code goes under status when present, and the message under error
     * when not empty; preferences are written only if something was added.
     */
    fun  updateNonExpiredStatusesWithError(
            preferences: SPNSGlobalPreferences,
            pendingDeliveryStatusesToSend: MutableList<SPNSDeliveryStatisticsStatus>,
            exc: SPNSCommunicationException ) {
        var setOfStatisticsChanged = false
        for (deliveryStatus in pendingDeliveryStatusesToSend) {
            if ( deliveryStatus.hasExtraDetails() ) { // Skip statuses that already carry error details
                continue
            }

            val responseCode = exc.responseCode
            if ( responseCode != null ) {
                val statisticsStatus = deliveryStatus.addExtraDetailIfNotExist( "status", responseCode.toString() )
                setOfStatisticsChanged = setOfStatisticsChanged or statisticsStatus // cannot do that in a single statement - 'setOfStatisticsChanged' may already be "true" and this could be a shortcut
            }

            val excMessage = exc.message
            if ( excMessage != null && excMessage.isEmpty() == false && !deliveryStatus.hasExtraDetail( "error" ) ) {
                val statisticsError = deliveryStatus.addExtraDetailIfNotExist( "error", excMessage )
                setOfStatisticsChanged = setOfStatisticsChanged or statisticsError // cannot do that in a single statement - 'setOfStatisticsChanged' may already be "true" and this could be a shortcut
            }
        }

        if ( setOfStatisticsChanged ) {
            preferences.updatePendingDeliveryStatuses( pendingDeliveryStatusesToSend )
        }
    }

    fun getNonExpiredStatuses(deliveryStatuses: List<SPNSDeliveryStatisticsStatus> ): MutableList<SPNSDeliveryStatisticsStatus> {
        val result = ArrayList<SPNSDeliveryStatisticsStatus>()
        for ( deliveryStatus in deliveryStatuses ) {
            if ( isValid( deliveryStatus ) ) {
                result.add( deliveryStatus )
            }
        }

        return result
    }

    fun  isValid( deliveryStatus: SPNSDeliveryStatisticsStatus ): Boolean {
        val currentTimestamp = TimeUnit.MILLISECONDS.toSeconds( System.currentTimeMillis() )
        val timestamp = deliveryStatus.getTimestamp()
        // Age is in seconds; a record exactly at the limit stays valid, and one with a future
        // timestamp has a negative age and stays valid too.
        return (( currentTimestamp - timestamp ) <= SPNSConstants.PENDING_DELIVERY_STATISTICS_EXPIRATION_TIME )
    }

    public override val name: String
        get() = "Delivery statistics synchronization"
}
