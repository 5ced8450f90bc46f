package lol.ferarri.ronchrover

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lol.ferarri.ronchrover.modapp.AppMod
import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB
import lol.ferarri.ronchrover.modui.mainview.Delator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric creates no manifest content providers: this does what Android does for Picasso's. */
fun setupPicassoProvider() {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "lol.ferarri.ronchrover.com.squareup.picasso")
}

private var backgroundCrash: Throwable? = null

/**
 * Runs the main looper until the work that other threads (Room, Picasso) post to it has stopped
 * coming. A crash on one of those threads, which would end the app on a phone, fails the test.
 */
fun idleMain() {
    Thread.setDefaultUncaughtExceptionHandler { _, e -> backgroundCrash = e }
    val looper = shadowOf(Looper.getMainLooper())
    var quiet = 0
    for (round in 1..400) {
        quiet = if (looper.isIdle) quiet + 1 else 0
        if (quiet == 8) break
        looper.idle()
        Thread.sleep(25)
    }
    backgroundCrash?.let { throw it }
}

/** Starts Delator the way the splash screen does, with Picasso's provider in place. */
fun startDelator(): ActivityController<Delator> {
    setupPicassoProvider()
    val controller = Robolectric.buildActivity(Delator::class.java).setup()
    idleMain()
    return controller
}

/** Taps the view with this id, as a user does, and lets the app answer. */
fun tap(main: Delator, id: Int) {
    main.findViewById<View>(id).performClick()
    idleMain()
}

/** Taps a row of one of the lists, as a user does, and lets the app answer. */
fun tapRow(main: Delator, listId: Int, index: Int) {
    main.findViewById<RecyclerView>(listId).getChildAt(index).performClick()
    idleMain()
}

/** Taps the heart on a row of one of the lists, and lets the app answer. */
fun tapHeart(main: Delator, listId: Int, index: Int) {
    main.findViewById<RecyclerView>(listId).getChildAt(index).findViewById<View>(R.id.btnFavoriteMod).performClick()
    idleMain()
}

/** The storage permissions that the download asks for. */
val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** The EntityForDB rows as Room holds them; Room refuses the main thread, which tests run on. */
fun storedMods(): List<EntityForDB> =
    runBlocking(Dispatchers.IO) { AppMod.modInstance.modDatabase.modDBDao().getAllMod() }
