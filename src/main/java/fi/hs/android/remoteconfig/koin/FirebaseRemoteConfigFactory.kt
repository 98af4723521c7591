/*
 * Builds the FirebaseRemoteConfig instance on its own named FirebaseApp, kept apart from the
 * default app. The project id, application id and API key come from Android string resources. Koin
 * calls this as a factory with the current scope; the parameters holder is not used.
 */
package fi.hs.android.remoteconfig.koin

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fi.hs.android.remoteconfig.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseRemoteConfigFactory : (Scope, ParametersHolder) -> FirebaseRemoteConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRemoteConfig {
        val projectId = scope.androidContext().getString(R.string.remote_config_project_id)
        val applicationId = scope.androidContext().getString(R.string.remote_config_application_id)
        val apiKey = scope.androidContext().getString(R.string.remote_config_api_key)

        val options = FirebaseOptions.Builder()
            .setProjectId(projectId)
            .setApplicationId(applicationId)
            .setApiKey(apiKey)
            .build()

        // initializeApp with a name throws if an app of that name already exists, so this must run
        // only once per process, which the Koin single binding provides.
        val firebaseApp = FirebaseApp.initializeApp(scope.androidContext(), options,
            "remote_config")

        return FirebaseRemoteConfig.getInstance(firebaseApp)
    }
}
