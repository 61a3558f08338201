/*
 * A zoomable PhotoView that is also a Picasso Target, so Picasso can load into it directly. The
 * placeholder shows while loading, a loaded bitmap is wrapped in a PicassoDrawable with its load
 * source, and the error drawable replaces it on failure.
 */
package slaughter.guideforbindingofisaacrebirth.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import slaughter.guideforbindingofisaacrebirth.util.PicassoDrawable

class IsaacPhotoView : PhotoView, Target
{
    constructor(context : Context) : super(context)
    
    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)
    
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)
    
    override fun onBitmapLoaded(bitmap : Bitmap, from : Picasso.LoadedFrom)
    {
        setImageDrawable(PicassoDrawable(context, bitmap, null, from, false))
    }
    
    override fun onBitmapFailed(e : Exception, errorDrawable : Drawable?)
    {
        // A null error drawable leaves the view with no image.
        setImageDrawable(errorDrawable)
    }
    
    override fun onPrepareLoad(placeHolderDrawable : Drawable?)
    {
        setImageDrawable(placeHolderDrawable)
    }
}
