package fi.hs.android.common.api.model

abstract class Video : Media {
    abstract val crossbowId: String?
    abstract val thumbnail: BoaPicture?
    abstract val title: String?
    abstract val url: String?

    /** The thumbnail stands for the video where a picture is shown. */
    override val picture: BoaPicture?
        get() = thumbnail
}
