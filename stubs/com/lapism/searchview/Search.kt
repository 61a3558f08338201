// Stand-in for the listener types of the lapism SearchView library, which the registries reached
// here do not serve.
package com.lapism.searchview

interface Search {
    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: CharSequence): Boolean
        fun onQueryTextChange(newText: CharSequence)
    }

    interface OnOpenCloseListener {
        fun onClose()
        fun onOpen()
    }
}
