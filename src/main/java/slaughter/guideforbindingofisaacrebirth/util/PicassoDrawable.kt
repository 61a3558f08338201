package slaughter.guideforbindingofisaacrebirth.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock

import com.squareup.picasso.Picasso

/**
 * Bitmap drawable that fades the loaded bitmap in over the placeholder. Bitmaps from Picasso's
 * memory cache, or with noFade, show at once.
 */
class PicassoDrawable(
    context: Context,
    bitmap: Bitmap,
    private var placeholder: Drawable?,
    loadedFrom: Picasso.LoadedFrom,
    noFade: Boolean
) : BitmapDrawable(context.resources, bitmap) {

    /**
     * Memory-cache hits and noFade loads skip the fade and never draw the placeholder.
     */
    private var fading = !noFade && loadedFrom != Picasso.LoadedFrom.MEMORY
    private val startTime = SystemClock.uptimeMillis()

    override fun draw(canvas: Canvas) {
        if (!fading) {
            super.draw(canvas)
            return
        }
        // This is the share of the fade done. For example, 50 ms in gives 0.25, and 200 ms or more
        // ends the fade.
        val fraction = (SystemClock.uptimeMillis() - startTime) / FADE_DURATION
        if (fraction >= 1f) {
            fading = false
            // The placeholder is dropped for good once the fade is over.
            placeholder = null
            super.draw(canvas)
            return
        }
        placeholder?.draw(canvas)
        // The bitmap is drawn at a share of the drawable's own alpha, which is then put back.
        val alpha = paint.alpha
        paint.alpha = (alpha * fraction).toInt()
        super.draw(canvas)
        paint.alpha = alpha
        // This asks for another frame, which keeps the fade going until the fraction reaches 1.
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        // The placeholder is drawn behind the bitmap, so it has to cover the same bounds.
        placeholder?.bounds = bounds
        super.onBoundsChange(bounds)
    }

    companion object {
        private const val FADE_DURATION = 200f
    }
}
