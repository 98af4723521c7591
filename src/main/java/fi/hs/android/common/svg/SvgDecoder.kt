/*
 * Turns a parsed SVG into a white-backed ARGB_8888 bitmap for Glide, sized either to the SVG's own
 * picture or to the requested target. When both target sizes are given and the request carries a
 * downsample strategy, scaleSvg works out a render size and a view box, and decode draws the
 * result onto a canvas. The top-level ceilToInt helper rounds scaled sizes up to whole pixels.
 */
package fi.hs.android.common.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.RectF

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

import kotlin.math.ceil
import kotlin.math.min

class SvgDecoder : ResourceDecoder<SVG, Bitmap> {
    override fun decode(source: SVG, width: Int, height: Int, options: Options): Resource<Bitmap> {
        // If either side is SIZE_ORIGINAL, or no strategy is set, the picture uses the SVG's own
        // document size and is not scaled.
        val picture = when {
            width == Target.SIZE_ORIGINAL || height == Target.SIZE_ORIGINAL -> source.renderToPicture()
            else -> options.get(DownsampleStrategy.OPTION)?.let { downsampleStrategy ->
                scaleSvg(source, downsampleStrategy, width, height)
            } ?: source.renderToPicture()
        }
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap).apply {
            // The canvas is filled with white before the picture is drawn, so transparent parts of
            // the SVG come out white rather than transparent.
            drawPaint(Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            })
            drawPicture(picture)
        }
        return SimpleResource(bitmap)
    }

    /**
     * Scales the view box by the strategy's factor, clamps the result to the target size, and
     * crops any overflow evenly from both sides. Example: a view box of 0,0,100,50 with a 40x40
     * target and a factor of 0.8 scales to 80x40 and clamps to 40x40. That gives a width scale of
     * 0.5 and a height scale of 1, so the view box becomes 25,0,50,50, which is the middle half
     * horizontally.
     */
    fun scaleSvg(svg: SVG, downsampleStrategy: DownsampleStrategy, renderWidth: Int, renderHeight: Int): Picture {
        // Without a view box, the document width and height act as a view box at the origin.
        val documentViewBox: RectF = svg.documentViewBox ?: RectF(0f, 0f, svg.documentWidth, svg.documentHeight)
        val width = documentViewBox.width()
        val height = documentViewBox.height()
        // The view box sizes are truncated to Int for the strategy, while the later math uses the
        // unrounded Float sizes.
        val factor = downsampleStrategy.getScaleFactor(documentViewBox.width().toInt(), documentViewBox.height().toInt(), renderWidth, renderHeight)
        val scaledBitmapWidth = ceilToInt(width * factor)
        val scaledBitmapHeight = ceilToInt(height * factor)
        val maxRenderWidth: Int = min(scaledBitmapWidth, renderWidth)
        val maxRenderHeight: Int = min(scaledBitmapHeight, renderHeight)
        // Each ratio is 1 when the scaled side fits the target and below 1 when it has to be
        // cropped.
        val widthScaleFactor = maxRenderWidth / (width * factor)
        val heightScaleFactor = maxRenderHeight / (height * factor)
        // The offset moves the shrunken box inward by half of the cropped span, which keeps it
        // centered on the original view box.
        val centeredScaledViewBoxX: Float = documentViewBox.left + (1 - widthScaleFactor) * width / 2
        val centeredScaledViewBoxY: Float = documentViewBox.top + (1 - heightScaleFactor) * height / 2
        val scaledViewBoxWidth = (width * widthScaleFactor)
        val scaledViewBoxHeight = (height * heightScaleFactor)
        val renderOptions = RenderOptions.create().viewBox(
            centeredScaledViewBoxX,
            centeredScaledViewBoxY,
            scaledViewBoxWidth,
            scaledViewBoxHeight,
        )
        return svg.renderToPicture(maxRenderWidth, maxRenderHeight, renderOptions)
    }

    override fun handles(source: SVG, options: Options): Boolean
            = true
}

private fun ceilToInt(value: Float): Int = ceil(value).toInt()
