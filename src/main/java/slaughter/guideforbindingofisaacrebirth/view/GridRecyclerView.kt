/*
 * Lets a RecyclerView driven by a GridLayoutManager use a grid layout animation by giving every
 * child a row and column computed from its index and the span count. Children are placed in
 * reverse, so the last child lands in the bottom-right cell and earlier ones fill backward toward
 * the top. Without an adapter or a grid manager, RecyclerView's default parameters are used.
 */
package slaughter.guideforbindingofisaacrebirth.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView : RecyclerView
{
    constructor(context : Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    
    @Suppress("SENSELESS_COMPARISON")
    override fun attachLayoutAnimationParameters(
        child: View,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        if (adapter != null && layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            val spanCount: Int = gridLayoutManager.spanCount
            // Items are animated in reverse order, starting from the last one
            val animationItemCount = count - 1 - index
            
            // Reuses the parameters already attached to the child's LayoutParams, and creates and
            // attaches new ones only when none exist.
            var layoutAnimationParameters =
                params.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters?
            if (layoutAnimationParameters == null) {
                layoutAnimationParameters = GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = layoutAnimationParameters
            }
            layoutAnimationParameters.count = count
            layoutAnimationParameters.index = index
            layoutAnimationParameters.columnsCount = spanCount
            // Rounded up: 10 items over 4 spans give 3 rows, the last one partly filled.
            layoutAnimationParameters.rowsCount = (count + spanCount - 1) / spanCount
            
            // Example with count 10 and span 4: index 9 gives 0, so column 3, row 2; index 0 gives
            // 9, so column 2, row 0.
            layoutAnimationParameters.column = spanCount - 1 - animationItemCount % spanCount
            layoutAnimationParameters.row = layoutAnimationParameters.rowsCount - 1 - animationItemCount / spanCount
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
