/*
 * Serves files from the app's assets through content URIs. Every other provider operation does
 * nothing and returns 0 or null. openAssetFile removes the provider's content prefix and opens the
 * rest of the URI as an asset path.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri

import java.io.IOException

class CustomContentProvider : ContentProvider() {

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun onCreate(): Boolean = false
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val assets = context!!.assets
        // Stays null unless openFd succeeds. For example, the prefix followed by "folder/file.png"
        // opens the asset "folder/file.png".
        var fileDescriptor: AssetFileDescriptor? = null
        try {
            // The asset path is what remains of the URI
            // after removing the provider's content prefix.
            fileDescriptor = assets.openFd(uri.toString().replace("content://slaughter.guideforbindingofisaacrebirth.util.CustomContentProvider/", ""))
        } catch (e: IOException) {
            // openFd fails with IOException for a missing or compressed asset. The trace is
            // printed and null is returned to the caller.
            e.printStackTrace()
        }
        return fileDescriptor
    }

}
