/*
 * Room queries over the things table. Most return full NewThing rows, while the character and
 * synergy queries return narrower tuples built from only the selected columns.
 */
package slaughter.guideforbindingofisaacrebirth.util

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ThingDao {

    /**
     * Only character rows with a non-null actual_character are returned, mapped to the seven
     * listed columns.
     */
    @Query("SELECT uid, name, url, head, afterbirth, afterbirthplus, repentance FROM things WHERE type = 'characters' AND actual_character IS NOT NULL")
    fun getActualCharacters(): List<CharacterTuple>

    @Query("SELECT * FROM things")
    fun getAll(): List<NewThing>

    @Query("SELECT * FROM things WHERE uid = :uid LIMIT 1")
    fun findByUID(uid: Int): NewThing

    @Query("SELECT * FROM things WHERE uid IN (:uids)")
    fun findByUIDs(uids: List<Int>): List<NewThing>

    /**
     * The category is matched with LIKE, so any % or _ in it acts as a wildcard.
     */
    @Query("SELECT * FROM things WHERE type LIKE :category")
    fun getCategoryThingsUnsorted(category: String): List<NewThing>

    @Query("SELECT * FROM things WHERE type LIKE :category ORDER BY name ASC")
    fun getCategoryThings(category: String): List<NewThing>

    /**
     * The pool text may appear anywhere inside the lowercased pool column, so an empty pool
     * matches every row whose pool is not null.
     */
    @Query("SELECT * FROM things WHERE LOWER(pool) LIKE '%' || :pool || '%' ORDER BY name ASC")
    fun getPoolThings(pool: String): List<NewThing>

    /**
     * Keeps only passive and active items among the given ids, sorted by name, and an empty
     * itemids list matches no rows.
     */
    @Query("SELECT uid, id, name, url, afterbirthurl FROM things WHERE id IN (:itemids) AND type IN ('passiveitems', 'activeitems') ORDER BY name ASC")
    fun getSynergies(itemids: List<Int>): List<SynergyTuple>
}
