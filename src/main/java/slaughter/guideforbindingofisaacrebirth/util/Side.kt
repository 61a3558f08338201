/*
 * Says which side a selection applies to: left, right or both.
 */
package slaughter.guideforbindingofisaacrebirth.util

enum class Side {
    LEFT,
    RIGHT,
    BOTH
}
