/*
 * Holds one shared Room database, opened through RoomAsset from a database file packaged with the
 * app, and exposes ThingDao. getInstance is synchronized, so the first caller builds the instance
 * and every later call returns that same one.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.content.Context

import androidx.room.Database
import androidx.room.RoomDatabase

import com.huma.room_for_asset.RoomAsset

@Database(entities = [NewThing::class], version = 2)
abstract class ThingsDatabase : RoomDatabase() {
    abstract fun thingDao(): ThingDao

    companion object {

        private var INSTANCE: ThingsDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ThingsDatabase {
            if (INSTANCE == null) {
                // delete old databases
                val dbNames = listOf("isaac", "b_o_i", "boi", "bp5", "pre-reception", "pre-repentance")
                // Earlier database files are deleted only when no instance exists yet, and
                // deleteDatabase on a missing name just returns false.
                dbNames.forEach { name -> context.deleteDatabase("$name.db") }

                // The application context is used so that the singleton does not hold on to an
                // Activity.
                INSTANCE = RoomAsset.databaseBuilder(context.applicationContext,
                        ThingsDatabase::class.java, "pre-repentance-1.db").build()
            }
            return INSTANCE!!
        }
    }
}
