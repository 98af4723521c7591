package fi.hs.android.common.api.issue

import fi.hs.android.common.api.model.Picture
import info.ljungqvist.yaol.Observable

/**
 * Addresses of a picture at a wanted size; a value is null when no address can be made.
 */
interface PictureUrlProvider {
    operator fun get(picture: Picture): Observable<String?>

    fun byHeight(picture: Picture, height: Int): Observable<String?>

    fun byWidth(picture: Picture, width: Int): Observable<String?>

    /** Wide enough to fill [width] x [height] at the picture's ratio. */
    fun fill(picture: Picture, width: Int, height: Int): Observable<String?>

    fun squareByWidth(picture: Picture, width: Int): Observable<String?>
}
