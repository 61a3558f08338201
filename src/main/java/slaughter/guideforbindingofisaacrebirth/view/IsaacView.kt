/*
 * An image view that Picasso can load into the same way as the photo view, with a vertical offset
 * set as a fraction of its height and a looping altar animation. The pivot is kept at the bottom
 * center, so scaling or rotating animations hinge from the base. startAltarAnimation inflates the
 * animator set, runs it once after a short delay, then restarts it with no delay each time it ends
 * until it is canceled.
 */
package slaughter.guideforbindingofisaacrebirth.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.PicassoDrawable

class IsaacView : AppCompatImageView, Target
{
    private var mAnimatorSet : AnimatorSet? = null
    private var mTranslateY : Float = 0f
    
    // Fraction of the measured height, so -0.5 on a 200 px tall view sets translationY to -100;
    // the pixel value is computed only when set, using the height at that moment.
    var translateY : Float
        get() = mTranslateY
        set(@FloatRange(from = -1.0, to = 1.0) value)
        {
            mTranslateY = value
            translationY = mTranslateY * measuredHeight
        }
    
    constructor(context : Context) : super(context)
    
    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)
    
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)
    
    override fun onBitmapLoaded(bitmap : Bitmap, from : Picasso.LoadedFrom)
    {
        setImageDrawable(PicassoDrawable(context, bitmap, null, from, false))
    }
    
    override fun onBitmapFailed(e : Exception, errorDrawable : Drawable?)
    {
        setImageDrawable(errorDrawable)
    }
    
    override fun onPrepareLoad(placeHolderDrawable : Drawable?)
    {
        setImageDrawable(placeHolderDrawable)
    }
    
    override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int)
    {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bottom-center pivot: a 100 by 200 view pivots at (50, 200).
        pivotX = measuredWidth.toFloat() / 2
        pivotY = measuredHeight.toFloat()
    }
    
    @SuppressLint("RestrictedApi")
    fun startAltarAnimation()
    {
        mAnimatorSet = AnimatorInflaterCompat.loadAnimator(context,
                       R.animator.altar_animator) as AnimatorSet
        
        // Shared by both listeners below; set on cancel so the end listener does not restart a
        // canceled set.
        var canceled = false
        mAnimatorSet?.apply()
        {
            setTarget(this@IsaacView)
            // The delay applies only to the first run, because it is cleared to zero on every end.
            startDelay = 333
            start()
            addListener(object : Animator.AnimatorListener
            {
                override fun onAnimationCancel(animator : Animator)
                {
                    canceled = true
                }
                
                override fun onAnimationEnd(animator : Animator) = Unit
                
                override fun onAnimationRepeat(animator : Animator) = Unit
                
                override fun onAnimationStart(animator : Animator) = Unit
            })
            // Restart the animation without delay until it gets canceled
            addListener(object : Animator.AnimatorListener
            {
                override fun onAnimationCancel(animator : Animator) = Unit
                
                override fun onAnimationEnd(animator : Animator)
                {
                    startDelay = 0
                    // Cancelling an AnimatorSet also calls onAnimationEnd, after
                    // onAnimationCancel, so this check is what stops the loop.
                    if (!canceled) start()
                }
                
                override fun onAnimationRepeat(animator : Animator) = Unit
                
                override fun onAnimationStart(animator : Animator) = Unit
                
            })
        }
    }
}
