/*
 * Maps the columns that getSynergies selects: uid, id, name, url and afterbirthurl. Its getURL
 * turns a stored file name into an "items" asset path.
 */
package slaughter.guideforbindingofisaacrebirth.util

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.io.Serializable

class SynergyTuple : Serializable {

    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "id")
    var id: String? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "url")
    var url: String? = null

    @ColumnInfo(name = "afterbirthurl")
    var afterbirthURL: String? = null

    /**
     * Uses afterbirthURL only when it is set and the flag is true. Otherwise it uses url, which
     * must then be non-null or the !! throws.
     */
    fun getURL(isAfterbirthSettingOn: Boolean = false): String {
        return if (afterbirthURL != null && isAfterbirthSettingOn) {
            Functions.getAsset("items", afterbirthURL!!)
        } else {
            Functions.getAsset("items", url!!)
        }
    }
}
