/*
 * Keeps a table from category display names to category ids, filled on the first lookup, plus a
 * list of ids. getCategory converts both ways: a display name finds its id by hash lookup, and an
 * id finds its display name by scanning the values.
 */
package slaughter.guideforbindingofisaacrebirth.util

object Constants {

    // Maps category display names to their category ids
    private val lCategories = HashMap<CharSequence, CharSequence>()
    
    /**
     * This is a getter, so each read builds a new list.
     */
    val disallowedFromIconView: List<String>
        get() = listOf("pickups", "seeds", "characters", "babies", "pills", "challenges", "runes", "transformations", "floors", "rooms")

    private fun buildCategories() {
        lCategories["Achievements"] = "achievements"
        lCategories["Bosses"] = "bosses"
        lCategories["Consumables"] = "cards"
        lCategories["Challenges"] = "challenges"
        lCategories["Characters"] = "characters"
        lCategories["Co-op Babies"] = "babies"
        lCategories["Environment"] = "environments"
        lCategories["Floors"] = "floors"
        lCategories["All Items"] = "allitems"
        lCategories["Active Items"] = "activeitems"
        lCategories["Passive Items"] = "passiveitems"
        lCategories["Mini-Bosses"] = "minibosses"
        lCategories["Monsters"] = "monsters"
        lCategories["Pickups"] = "pickups"
        lCategories["Pills"] = "pills"
        lCategories["Item Pools"] = "pools"
        lCategories["Rooms"] = "rooms"
        lCategories["Runes"] = "runes"
        lCategories["Seeds"] = "seeds"
        lCategories["Transformations"] = "transformations"
        lCategories["Trinkets"] = "trinkets"
    }

    // Looks up by key, or else returns the key whose value matches
    fun getCategory(category: CharSequence): CharSequence? {
        // The table is filled only while empty, so it is built on the first lookup and reused
        // after that.
        if(lCategories.isEmpty()) buildCategories()
        
        // Example: "Bosses" returns "bosses" directly. "bosses" misses the keys, so the scan
        // returns "Bosses". A string that matches neither a key nor a value returns null.
        return lCategories[category] ?: run {
            // No key matched, so search the values linearly
            var index : Int = lCategories.size
            val keySet = ArrayList(lCategories.keys)

            // The pre-decrement walks index from size-1 down to 0.
            while(--index >= 0) {
                if(category == lCategories[keySet[index]]) {
                    return keySet[index]
                }
            }

            null
        }
    }

}
