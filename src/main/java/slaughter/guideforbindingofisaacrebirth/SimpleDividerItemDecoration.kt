package slaughter.guideforbindingofisaacrebirth

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A divider between the rows of a vertical list, drawn with the theme's list divider.
 */
class SimpleDividerItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
