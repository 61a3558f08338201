/*
 * Decides which guide entries to show by reading the DLC visibility preferences once at
 * construction and testing each entry against them. The extension functions build a new filter on
 * every call, so a changed preference takes effect on the next call. Antibirth is read on its own
 * and does not depend on the other flags.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.content.Context

class DLCFilter(
    val context: Context
) {
    private val showAfterbirth = Preferences.showAfterbirth(context)
    // Dont count afterbirth+ except if Afterbirth are enabled
    private val showAfterbirthPlus =
        Preferences.showAfterbirthPlus(context) && showAfterbirth
    // Dont count Repentance except if Afterbirth+ are enabled
    private val showRepentance =
        Preferences.showRepentance(context) && showAfterbirthPlus
    private val showAntibirth = Preferences.showAntibirth(context)


    /**
     * The first non-null DLC field decides the result. An entry that marks both Afterbirth and
     * Repentance is kept whenever Afterbirth is shown, and an entry with none of these fields is
     * always kept.
     */
    private fun logic(thing: NewThing): Boolean {
        return when {
            thing.afterbirth != null -> showAfterbirth
            thing.afterbirthPlus != null -> showAfterbirthPlus
            thing.repentance != null -> showRepentance
            thing.antibirth != null -> showAntibirth
            else -> true
        }
    }

    private fun logic(thing: CharacterTuple): Boolean {
        return when {
            thing.afterbirth != null -> showAfterbirth
            thing.afterbirthPlus != null -> showAfterbirthPlus
            thing.repentance != null -> showRepentance
            else -> true
        }
    }

    fun doLogic(newThings: List<NewThing>): List<NewThing> = newThings.filter {
        logic(it)
    }

    fun doCharacterLogic(characterTuples: List<CharacterTuple>): List<CharacterTuple> =
        characterTuples.filter { logic(it) }
}

fun List<NewThing>.dlcFilter(context: Context) = DLCFilter(context).doLogic(this)
fun List<CharacterTuple>.characterFilter(context: Context) = DLCFilter(context).doCharacterLogic(this)
