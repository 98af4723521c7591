/*
 * Base for location tasks that use the fused location provider: call gets a client for the
 * context, passes it to the subclass's performTask, and attaches logging listeners to the Task it
 * returns.
 */
package com.zallavex.spns.client.android

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

internal abstract class SPNSPlayServicesTask(context: Context, spnsLocationPreferences: SPNSLocationPreferences) : SPNSLocationTask<Task<Void>>(context, spnsLocationPreferences) {
    @Throws(SPNSException::class)
    abstract fun performTask(client: FusedLocationProviderClient): Task<Void>
    @Throws(SPNSException::class)
    override fun call(): Task<Void> {
        // Prepare Google API client
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Listeners only log the success flag and any failure; call returns the Task without
        // waiting for it to finish.
        return performTask(client).addOnCompleteListener { task: Task<Void> -> SPNSLog.i("Location task performed with the following result: " + task.isSuccessful) }.addOnFailureListener { e: Exception -> SPNSLog.w(e) }
    }
}
