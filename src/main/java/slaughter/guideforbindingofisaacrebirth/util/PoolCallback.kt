/*
 * Callback that is handed a pool's string when that pool is clicked.
 */
package slaughter.guideforbindingofisaacrebirth.util

interface PoolCallback {
    fun onPoolClick(pool: String)
}
