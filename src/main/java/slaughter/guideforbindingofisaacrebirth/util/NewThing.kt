/*
 * Room entity for the "things" table, where each row is one guide entry and nearly every column is
 * a nullable string. Derived getters read those fields fresh on each access: getURL picks an image
 * asset path, fixedName cleans the name, poolsArrayList turns the pool column into Pool objects
 * through Functions, and searchText joins the text columns for searching.
 */
package slaughter.guideforbindingofisaacrebirth.util

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "things")
class NewThing() {
    @PrimaryKey(autoGenerate = false)
    var uid: Int = 0

    @ColumnInfo(name = "id")
    var id: String? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "pool")
    var pools: String? = null

    @ColumnInfo(name = "unlocks")
    var unlocks: String? = null

    @ColumnInfo(name = "unlocked_by")
    var unlockedBy: String? = null

    @ColumnInfo(name = "desc")
    var desc: String? = null

    @ColumnInfo(name = "image")
    var image: String? = null

    @ColumnInfo(name = "afterbirth")
    var afterbirth: String? = null

    @ColumnInfo(name = "afterbirthplus")
    var afterbirthPlus: String? = null

    @ColumnInfo(name = "antibirth")
    var antibirth: String? = null

    @ColumnInfo(name = "repentance")
    var repentance: String? = null

    @ColumnInfo(name = "message")
    var message: String? = null

    @ColumnInfo(name = "actual_character")
    var actualCharacter: String? = null

    @ColumnInfo(name = "conditions")
    var conditions: String? = null

    @ColumnInfo(name = "effect")
    var effect: String? = null

    @ColumnInfo(name = "method")
    var method: String? = null

    @ColumnInfo(name = "extra")
    var extra: String? = null

    @ColumnInfo(name = "goal")
    var goal: String? = null

    @ColumnInfo(name = "champion")
    var champion: String? = null

    @ColumnInfo(name = "trivia")
    var trivia: String? = null

    @ColumnInfo(name = "bugs")
    var bugs: String? = null

    @ColumnInfo(name = "tips")
    var tips: String? = null

    @ColumnInfo(name = "behavior")
    var behavior: String? = null

    @ColumnInfo(name = "notes")
    var notes: String? = null

    @ColumnInfo(name = "paper")
    var paper: String? = null

    @ColumnInfo(name = "recharge")
    var recharge: String? = null

    @ColumnInfo(name = "floor")
    var floor: String? = null

    @ColumnInfo(name = "meaning")
    var meaning: String? = null

    @ColumnInfo(name = "type")
    var type: String? = null

    @ColumnInfo(name = "force_no_related")
    var forceNoRelated: String? = null

    @ColumnInfo(name = "secondname")
    var secondname: String? = null

    @ColumnInfo(name = "afterbirthurl")
    var afterbirthURL: String? = null

    @ColumnInfo(name = "tags")
    var tags: String? = null

    @ColumnInfo(name = "head")
    var head: String? = null

    // Pills get a random image, all challenges share one image
    private val justURL: String?
        get() {
            val type = type
            if (type != null) {
                when (type) {
                    "pills" -> return Functions.randInt(1, 13).toString()
                    "challenges" -> return "challenge"
                }
            }
            // Any other type, or a null type, falls back to the stored url column, which may
            // itself be null.
            return url
        }

    /**
     * Throws if name is null; removes every "<br>" so the name reads as one line.
     */
    val fixedName: String
        get() = name!!.replace("<br>", "")

    @ColumnInfo(name = "url")
    var url: String? = null

    val poolsArrayList: List<Pools.Pool>
        get() = Functions.poolStringToPoolArray(pools)

    /**
     * Checks sources in priority order: the afterbirth image when the setting is on and
     * afterbirthURL exists, then the antibirth folder keyed by id whenever antibirth is set, then
     * justURL. Any type ending in "items" uses the "items" folder, so type "activeitems" with url
     * "x" gives getAsset("items", "x"). The !! operators throw if type is null, or if id is null
     * in the antibirth branch.
     */
    fun getURL(isAfterbirthSettingOn: Boolean = false): String? {
        return if (afterbirthURL != null && isAfterbirthSettingOn) {
            Functions.getAsset(if (type!!.endsWith("items")) "items" else type!!, afterbirthURL!!)
        } else if (antibirth != null) {
            Functions.getAsset("antibirth/" + if (type!!.endsWith("items")) "items" else type, id!!)
        } else if (justURL == null) {
            null
        } else {
            if (type!!.endsWith("items")) Functions.getAsset("items", justURL!!) else Functions.getAsset(type!!, justURL!!)
        }
    }

    /**
     * Null fields are skipped and values are joined with no separator, so desc "fast" and effect
     * "tear" give "fasttear".
     */
    val searchText: String
        get() = listOfNotNull(desc, effect, method, behavior, tips, champion, notes, bugs, conditions, goal, unlockedBy, unlocks, trivia).joinToString("")

}
