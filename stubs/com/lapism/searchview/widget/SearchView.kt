// Stand-in for the lapism SearchView widget (not served here): a hidden bar holding a text field
// that open() shows and close() hides, reporting typed and submitted text to its listeners.
package com.lapism.searchview.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.lapism.searchview.Search

/**
 * Hides the bar until open shows it and focuses its text field, and passes each text change and
 * each IME search action to the query listener; open ignores its menu item and, unlike the
 * library, reveals the bar without animation.
 */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val editText = EditText(context)
    private var onQueryTextListener: Search.OnQueryTextListener? = null
    private var onOpenCloseListener: Search.OnOpenCloseListener? = null

    init {
        visibility = GONE
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                onQueryTextListener?.onQueryTextChange(s)
            }
        })
        editText.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH && onQueryTextListener?.onQueryTextSubmit(editText.text) == true
        }
    }

    /** 3003 is the dark theme; any other value the light one. */
    fun setTheme(theme: Int) {
        val dark = theme == 3003
        setBackgroundColor(if (dark) Color.DKGRAY else Color.WHITE)
        editText.setTextColor(if (dark) Color.WHITE else Color.BLACK)
        editText.setHintTextColor(Color.GRAY)
    }

    fun setText(text: CharSequence) = editText.setText(text)

    fun setOnQueryTextListener(listener: Search.OnQueryTextListener) {
        onQueryTextListener = listener
    }

    fun setOnOpenCloseListener(listener: Search.OnOpenCloseListener) {
        onOpenCloseListener = listener
    }

    fun open(menuItem: MenuItem?) {
        visibility = VISIBLE
        editText.requestFocus()
        onOpenCloseListener?.onOpen()
    }

    fun close() {
        visibility = GONE
        onOpenCloseListener?.onClose()
    }
}
