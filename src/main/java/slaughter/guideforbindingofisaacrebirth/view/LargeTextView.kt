/*
 * A TextView subclass with no behaviour of its own. Its three constructors match the platform's,
 * so it can be inflated from layout XML with or without a style.
 */
package slaughter.guideforbindingofisaacrebirth.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for the long detail texts (card_detail's detailmessage).
 */
class LargeTextView : AppCompatTextView
{
    constructor(context : Context) : super(context)
    
    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)
    
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)
}
