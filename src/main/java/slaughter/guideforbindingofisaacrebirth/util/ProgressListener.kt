/*
 * Callback that receives a chosen CharacterTuple together with an integer index.
 */
package slaughter.guideforbindingofisaacrebirth.util

interface ProgressListener {
    fun onSelectedProgress(selectedCharacter: CharacterTuple, index: Int)
}
