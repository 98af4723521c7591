package com.zallavex.spns.client.android

class SPNSLocationProcessingWorkerSendLocationChangeTask(private val apiCall: SPNSLocationChangedApiCall) :
    Function0<Void?> {
    /**
     * Both success and a communication failure return null, so callers cannot tell them apart. Any
     * other exception still propagates.
     */
    override fun invoke(): Void? {
        try {
            return this.apiCall.call()
        } catch (kotlinException: SPNSCommunicationException) {
            // Communication failures are ignored and yield no result
        }
        return null
    }

}
