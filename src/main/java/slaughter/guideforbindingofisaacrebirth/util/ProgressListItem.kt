/*
 * Holds a title and an image name; getURL finds a "completion" asset named imageName plus "_" plus
 * difficulty.
 */
package slaughter.guideforbindingofisaacrebirth.util

class ProgressListItem(val imageName: String, val title: String) {

    fun getURL(difficulty: String): String =
            Functions.getAsset("completion", imageName + "_" + difficulty)
}
