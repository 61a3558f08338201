/*
 * Serializable callback that receives a seek bar's new integer position.
 */
package slaughter.guideforbindingofisaacrebirth.util

import java.io.Serializable

interface OnSeekBarChangedListener : Serializable {
    fun onSeekBarChanged(position: Int)
}
