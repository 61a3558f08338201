/*
 * Serializable callback that receives the chosen Side and an integer for the selected thing.
 */
package slaughter.guideforbindingofisaacrebirth.util

import java.io.Serializable

interface SynergyListener : Serializable {
    fun onFinishSynergyDialog(selectedSide: Side, selectedThing: Int)
}
