package slaughter.guideforbindingofisaacrebirth.util

/**
 * Implemented by the hosting activity; fragments cast their activity to it.
 */
interface ColorActivityCallback {

    /**
     * Used by child fragments to
     * modify the toolbar color
     * @param color Color integer
     */
    fun changeToolbarColorTo(color: Int? = null)

}
