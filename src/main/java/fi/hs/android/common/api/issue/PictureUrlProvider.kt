package fi.hs.android.common.api.issue

import fi.hs.android.common.api.model.Picture
import info.ljungqvist.yaol.Observable

/**
 * The address of a picture in the size a view needs; null while none can be given.
 */
interface PictureUrlProvider {
    operator fun get(picture: Picture): Observable<String?>
    fun byHeight(picture: Picture, height: Int): Observable<String?>
    fun byWidth(picture: Picture, width: Int): Observable<String?>
    fun fill(picture: Picture, width: Int, height: Int): Observable<String?>
    fun squareByWidth(picture: Picture, width: Int): Observable<String?>
}
