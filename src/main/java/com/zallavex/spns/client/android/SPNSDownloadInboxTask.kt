package com.zallavex.spns.client.android

import android.content.Context
import java.io.IOException

class SPNSDownloadInboxTask(context: Context, preferences: SPNSInboxPreferences)
    : SPNSBackgroundTask<List<SPNSInboxItem>>(context, preferences) {

    override val name: String
        get() {
            return "Download inbox messages"
        }

    @Throws(SPNSException::class)
    override fun call(): List<SPNSInboxItem>? {

        val inboxItems = SPNSDownloadInboxApiCall(context, preferences).call()

        // A null or empty result is returned unchanged, so callers can receive null rather than an
        // empty list.
        if (inboxItems == null || inboxItems.isEmpty()) {
            return inboxItems
        }
      
        for (item in inboxItems) {

            // Only retained items get their zip downloaded. Exceptions other than the two caught
            // below leave the loop and abort the whole call.
            if (item.isRetain) {
                try {
                    downloadZipForItem(item)
                } catch (e: IOException) {
                    // a failed download does not stop the remaining items
                } catch (e: SPNSConfigurationException) {
                    // a failed download does not stop the remaining items
                }
            }
        }
        return inboxItems
    }

    @Throws(SPNSException::class, IOException::class)
    fun downloadZipForItem(inboxItem: SPNSInboxItem) {

        if (!inboxItem.hasHtmlContent()) {
            // items without HTML content have no zip file
            return
        }

        SPNSInboxMessageFileDownloadApiCall(context, preferences, inboxItem).call()
    }
}
