// Stand-in for room-for-asset (not served here): copies a database bundled in the app's assets
// under databases/<name> to the app's database path, once, and opens it with Room.
package com.huma.room_for_asset

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

object RoomAsset {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
        val file = context.getDatabasePath(name)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            context.assets.open("databases/$name").use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
        return Room.databaseBuilder(context, klass, name)
    }
}
