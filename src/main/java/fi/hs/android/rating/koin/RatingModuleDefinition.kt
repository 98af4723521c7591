package fi.hs.android.rating.koin

import fi.hs.android.common.api.Rating
import fi.hs.android.rating.rating
import org.koin.core.module.Module

internal val ratingModule: Module.() -> Unit = {
    single<Rating> { rating(get()) }
}
