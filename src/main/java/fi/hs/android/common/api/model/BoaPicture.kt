package fi.hs.android.common.api.model

/** A picture served by the content back-end. */
abstract class BoaPicture : Picture, Media {
    abstract val url: String
    abstract val squareUrl: String
    abstract val caption: String?
    abstract val photographer: String?
    abstract val photographerAndAgency: String?

    override val picture: BoaPicture
        get() = this
}
