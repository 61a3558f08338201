/*
 * Holds a fixed set of item pools, each with a display name, an image asset, a lookup key and an
 * icon resource id. The map is filled on the first call to getPoolsByName or allPools and reused
 * after that. Both of those return new lists sorted alphabetically by display name.
 */
package slaughter.guideforbindingofisaacrebirth.util

import java.io.Serializable
import slaughter.guideforbindingofisaacrebirth.R

object Pools {
    private val lPoolNames = HashMap<String, Pool>()

    private fun buildPoolNames() {
        // Filling only an empty map means repeated calls do not rebuild the Pool objects or
        // resolve their images again.
        if (lPoolNames.size == 0) {
            lPoolNames["angel"] = Pool("Angel Room", "rooms/angelroom", "angel", R.id.angel)
            lPoolNames["beggar"] = Pool("Beggar", "environments/beggar", "beggar", R.id.beggar)
            lPoolNames["bombbeggar"] = Pool("Bomb Beggar", "environments/bombbeggar", "bombbeggar", R.id.bombbeggar)
            lPoolNames["boss"] = Pool("Boss Room", "rooms/bossroom", "boss", R.id.boss)
            lPoolNames["challenge"] = Pool("Challenge Room", "rooms/challengeroom", "challenge", R.id.challenge)
            lPoolNames["curse"] = Pool("Curse Room", "rooms/curseroom", "curse", R.id.curse)
            lPoolNames["demonbeggar"] = Pool("Demon Beggar", "environments/demonbeggar", "demonbeggar", R.id.demonBeggar)
            lPoolNames["devil"] = Pool("Devil Room", "rooms/devilroom", "devil", R.id.devil)
            lPoolNames["goldenchest"] = Pool("Golden Chest", "environments/goldenchest", "goldenchest", R.id.goldenChest)
            lPoolNames["keymaster"] = Pool("Key Master", "environments/keymaster", "keymaster", R.id.keyMaster)
            lPoolNames["library"] = Pool("Library", "rooms/libraryroom", "library", R.id.library)
            lPoolNames["redchest"] = Pool("Red Chest", "environments/redchest", "redchest", R.id.redChest)
            lPoolNames["secret"] = Pool("Secret Room", "rooms/holeinwall", "secret", R.id.secret)
            lPoolNames["shop"] = Pool("Shop", "rooms/shoproom", "shop", R.id.shop)
            lPoolNames["special"] = Pool("Special Items", "items/dice", "special", R.id.special)
            lPoolNames["treasure"] = Pool("Treasure Room", "rooms/treasureroom", "treasure", R.id.treasure)
        }
    }

    /**
     * Lowercases the input to match the lowercase keys. It does not build the map itself, so it
     * returns null until getPoolsByName or allPools has run.
     */
    internal fun getPoolByName(pool: String): Pool? {
        return lPoolNames[pool.toLowerCase()]
    }

    /**
     * Matching ignores case and drops unknown names, so ["Shop", "angel", "x"] yields [Angel Room,
     * Shop].
     */
    fun getPoolsByName(poolStringList: List<String>): List<Pool> {
        buildPoolNames()
        val poolList = ArrayList<Pool>(poolStringList.size)

        for (pool in poolStringList) {
            val poolObject = getPoolByName(pool)
            if (poolObject != null) {
                poolList.add(poolObject)
            }
        }

        poolList.sort()
        return poolList
    }

    /**
     * Returns all 16 pools. HashMap iteration order is unspecified, so the sort is what fixes the
     * order.
     */
    val allPools: List<Pool>
        get() {
        buildPoolNames()
        val poolList = ArrayList<Pool>(lPoolNames.size)
        for ((_, value) in lPoolNames) {
            poolList.add(value)
        }
        poolList.sort()
        return poolList
    }

    /**
     * Pools compare by display name alone; key and icon id play no part in ordering.
     */
    class Pool(var name: String, imagePath: String, val key: String, val poolIconResource: Int) : Serializable, Comparable<Pool> {
        /**
         * Resolved once at construction from the path given for that pool.
         */
        val image: String = Functions.getAsset(imagePath)

        override fun compareTo(other: Pool): Int {
            return this.name.compareTo(other.name)
        }
    }
}
