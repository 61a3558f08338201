package slaughter.guideforbindingofisaacrebirth.util

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.io.Serializable

class CharacterTuple : Serializable {
    
    /**
     * Zero lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true) var uid: Int = 0
    @ColumnInfo(name = "name") var name: String? = null
    @ColumnInfo(name = "url") var url: String? = null
    @ColumnInfo(name = "head") var head: String? = null
    @ColumnInfo(name = "afterbirth") var afterbirth: String? = null
    @ColumnInfo(name = "afterbirthplus") var afterbirthPlus: String? = null
    @ColumnInfo(name = "repentance") var repentance: String? = null
    
    // This is not stored in the DB
    // Instead, this value is calculated at runtime
    val headURL: String?
        get() {
            // Eden gets a random head variant appended to the name
            return head?.let { Functions.getAsset("heads", it + (if(it == "Eden") { Functions.randInt(0, 40) } else { "" })) }
        }
    

}
