/*
 * Blurs an image file on a background executor with RenderScript's intrinsic blur and hands the
 * result to a callback on the main-thread executor. configure must run first, because both
 * executors are lateinit and reading them before they are assigned throws. The blur is written
 * back into the decoded bitmap, so the callback receives that same object, or null when the file
 * can't be decoded.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import java.io.File
import java.util.concurrent.Executor

object Blur {
    private lateinit var mainThreadExecutor: Executor
    private lateinit var backgroundExecutor: Executor

    fun configure(mainThreadExecutor: Executor, backgroundExecutor: Executor) {
        this.mainThreadExecutor = mainThreadExecutor
        this.backgroundExecutor = backgroundExecutor
    }

    fun blurImage(
        context: Context,
        file: File,
        completion: (bmp: Bitmap?) -> Unit
    ) {
        backgroundExecutor.execute {
            val bmp = BitmapFactory.decodeFile(file.absolutePath)

            // A null bitmap skips the blur, but completion still runs with null.
            if (bmp != null) {
                var rs: RenderScript? = null
                var tmpIn: Allocation? = null
                var tmpOut: Allocation? = null
                var theIntrinsic: ScriptIntrinsicBlur? = null

                try {
                    rs = RenderScript.create(context)
                    rs.setMessageHandler(RenderScript.RSMessageHandler())
                    tmpIn = Allocation.createFromBitmap(
                        rs,
                        bmp,
                        Allocation.MipmapControl.MIPMAP_NONE,
                        1
                    )
                    tmpOut = Allocation.createTyped(rs, tmpIn?.type)
                    // U8_4 expects four 8-bit channels per pixel.
                    theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                    theIntrinsic.setInput(tmpIn)
                    // 25 is the largest radius ScriptIntrinsicBlur accepts.
                    theIntrinsic.setRadius(25f)
                    theIntrinsic.forEach(tmpOut)
                    tmpOut.copyTo(bmp)
                } finally {
                    rs?.destroy()
                    tmpIn?.destroy()
                    tmpOut?.destroy()
                    theIntrinsic?.destroy()
                }
            }

            mainThreadExecutor.execute {
                completion(bmp)
            }
        }
    }
}
