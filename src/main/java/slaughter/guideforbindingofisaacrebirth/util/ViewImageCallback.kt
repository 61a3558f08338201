/*
 * Callback for showing an image by URL, optionally with a thing's name.
 */
package slaughter.guideforbindingofisaacrebirth.util

interface ViewImageCallback {

    fun onViewImageClick(picURL: String)

    fun onViewImageClick(picURL: String, thingName: String?)
}
