// Stand-in for pikasso's palette target builder (not served here): a Picasso Target that computes
// the loaded bitmap's palette with androidx palette and then runs the onLoaded block.
package com.hendraanggrian.pikasso.palette.internal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

@Suppress("ClassName")
class _PaletteTargetBuilder(private val asynchronous: Boolean) : Target {
    private var onLoaded: (_PaletteTargetBuilder.(Bitmap, Picasso.LoadedFrom) -> Unit)? = null
    private var palette: Palette? = null

    fun onLoaded(listener: _PaletteTargetBuilder.(Bitmap, Picasso.LoadedFrom) -> Unit) {
        onLoaded = listener
    }

    /** Runs the block with the dominant colour, when the palette found one. */
    fun useDominant(block: (Int) -> Unit) {
        palette?.dominantSwatch?.let { block(it.rgb) }
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        val done = { p: Palette? ->
            palette = p
            onLoaded?.invoke(this, bitmap, from)
        }
        if (asynchronous) Palette.from(bitmap).generate { done(it) } else done(Palette.from(bitmap).generate())
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
