/*
 * Lets a view report a click on a detail entry, by its uid, to whoever implements this interface.
 */
package slaughter.guideforbindingofisaacrebirth.util

interface DetailThingCallback {
    fun onDetailThingClick(uid: Int)
}
