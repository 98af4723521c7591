package com.zallavex.spns.client.android

/**
 * A listener for tasks whose result is of no interest, only whether they ended well.
 */
abstract class SPNSTaskListener : SPNSListener<Void?> {
    abstract fun onSuccess()

    override fun onSuccess(result: Void?) {
        onSuccess()
    }
}
