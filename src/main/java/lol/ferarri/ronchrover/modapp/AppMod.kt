/*
 * Builds the app's Room database when the process starts and exposes the application through a
 * static instance, so code without a Context can reach it.
 */
package lol.ferarri.ronchrover.modapp

import android.app.Application
import android.content.Context
import androidx.room.Room
import lol.ferarri.ronchrover.modapp.roomdb.AppDatabase

class AppMod : Application() {

    lateinit var modDatabase: AppDatabase
        private set

    val baseModContext: Context
        get() {
            return Companion.baseModContext
        }

    companion object {

        private lateinit var baseModContext: Context

        lateinit var modInstance: AppMod
            private set
    }

    override fun onCreate() {
        super.onCreate()

        // Both statics must be set before anything reads modInstance or baseModContext, since a
        // lateinit read before onCreate throws.
        Companion.baseModContext = this
        modInstance = this

        modDatabase = Room.databaseBuilder(this, AppDatabase::class.java, "database")
            .build()
    }
}
