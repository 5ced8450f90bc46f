/*
 * Copies a mod file bundled in the app's assets into a Mods folder on shared storage, and changes
 * a mod's favorite flag in the Room database. Creating a mod first deletes the files already in
 * that folder and makes sure it exists, then streams the asset into it. The folder sits at the
 * storage root below Android 11 (R) and in the public Documents folder from R on. The favorite
 * update runs on the IO dispatcher through this view model's own scope. It saves the changed row
 * and then posts the whole mod list to the shared ModUtils LiveData so observers reload.
 */
package lol.ferarri.ronchrover.modui.detailedview

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import lol.ferarri.ronchrover.modapp.AppMod
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modapp.roomdb.AppDatabase
import lol.ferarri.ronchrover.modapp.roomdb.DaoForDB

class DetailedViewViewModel(application: Application) :
    AndroidViewModel(application), CoroutineScope {
    /**
     * Set once in init from the app-wide database; nullable, so every use goes through safe calls.
     */
    private var daoForDB: DaoForDB? = null
    private val db: AppDatabase = AppMod.modInstance.modDatabase
    /**
     * The context holds only the IO dispatcher, so every launch from this scope runs off the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    init {
        daoForDB = db.modDBDao()
    }

    /**
     * The folder must be emptied and created before the copy writes into it, so the order of these
     * two steps matters.
     */
    fun functionForCreateMod(modFileName: String?, activity: Activity?) {
        functionForCreateFolderForModsSave()
        // The SDK check picks the target folder, for example "<storage root>/Mods/" below R and
        // "<Documents>/Mods/" from R on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            functionForCopyModsFile(
                modFileName,
                Environment.getExternalStorageDirectory().path + "/Mods/",
                activity
            )
        } else {
            functionForCopyModsFile(
                modFileName,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path +
                        "/Mods/", activity
            )
        }
    }

    // Empties the existing Mods folder, then makes sure it exists.
    private fun functionForCreateFolderForModsSave() {
        // The catch covers file.list() returning null, which makes the for loop in the delete
        // helper throw a NullPointerException.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                functionForDeleteFolderForModsSave(
                    Environment.getExternalStorageDirectory().path + "/Mods/"
                )
            } else {
                functionForDeleteFolderForModsSave(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path +
                            "/Mods/"
                )
            }
        } catch (e: NullPointerException) {
        }
        val file: File = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            File(Environment.getExternalStorageDirectory().path, "Mods")
        } else {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path,
                "Mods"
            )
        }
        // mkdir creates only the last level, so the storage root or Documents folder must already
        // exist.
        if (!file.exists()) file.mkdir()
    }

    private fun functionForDeleteFolderForModsSave(path: String) {
        val file = File(path)
        // Only direct children are removed; File.delete fails on non-empty subfolders, so their
        // contents survive.
        if (file.isDirectory) {
            val fileNames = file.list()
            for (fileName in fileNames) {
                File(file, fileName).delete()
            }
        }
    }

    private fun functionForCopyModsFile(
        modFileName: String?,
        path: String,
        activity: Activity?
    ) {
        val assetManager = activity?.assets
        try {
            // Assets are read from "ferrie/<name>"; a null name or activity gives no stream, and
            // the loop below then ends at once.
            val inputStream: InputStream? = if (modFileName != null)
                assetManager?.open("ferrie/$modFileName")
            else null
            // An existing file with the same name in the folder is overwritten.
            val fileOutputStream = FileOutputStream(path + modFileName)
            val buffer = ByteArray(1024)
            var read: Int?
            while (inputStream?.read(buffer).also {
                    read = it
                } ?: -1 != -1) {
                if (read != null) {
                    fileOutputStream.write(buffer, 0, read!!)
                }
            }
            inputStream?.close()
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
        }
    }

    /**
     * The Job is returned so callers can wait for it. A null id or a missing row skips the update,
     * but the list is still posted.
     */
    fun functionForPushFavoriteModToList(
        modId: Long?,
        isFavorite: Boolean
    ): Job {
        return launch {
            val model = if (modId != null) daoForDB?.getModById(modId) else null
            model?.modIsFavorite = isFavorite
            model?.let { daoForDB?.updateMod(it) }
            // postValue is used because this runs on an IO thread; FavoritesViewFragment observes
            // this LiveData and reloads its favorites.
            ModUtils.listWithMods.postValue(daoForDB?.getAllMod())
        }
    }
}
