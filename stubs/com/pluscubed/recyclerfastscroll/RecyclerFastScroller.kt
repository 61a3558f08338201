// Stand-in for RecyclerFastScroller (not served here): a thin bar beside a RecyclerView; dragging
// along it scrolls the list to the same fraction of its length.
package com.pluscubed.recyclerfastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerFastScroller(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return false
        val count = list.adapter?.itemCount ?: 0
        if (count == 0 || height == 0) return false
        val fraction = (event.y / height).coerceIn(0f, 1f)
        list.scrollToPosition(((count - 1) * fraction).toInt())
        return true
    }
}
