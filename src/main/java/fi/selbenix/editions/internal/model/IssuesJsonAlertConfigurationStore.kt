package fi.selbenix.editions.internal.model

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keeps the last alert configuration of the issues authorization, as JSON under one key.
 */
class IssuesJsonAlertConfigurationStore(private val sharedPreferences: SharedPreferences) {
    fun setAlertConfiguration(alertConfiguration: AlertConfiguration) {
        sharedPreferences.edit()
            .putString("fi.selbenix.maggio.library.UserProfile.alertConfiguration", Gson().toJson(alertConfiguration))
            .apply()
    }
}
