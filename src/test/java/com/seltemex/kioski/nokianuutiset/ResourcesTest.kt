package com.seltemex.kioski.nokianuutiset

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's job: the resources aapt2 links (the app's and the AARs') are the ones Robolectric loads. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test fun appAndLibraryResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Uutiset", context.getString(R.string.app_name))
        // an AppCompat activity inflates its decor from appcompat's own resources and theme
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }
}
