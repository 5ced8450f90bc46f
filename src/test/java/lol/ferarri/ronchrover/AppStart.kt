package lol.ferarri.ronchrover

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import lol.ferarri.ronchrover.modui.mainview.Delator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric creates no manifest content providers: this does what Android does for Picasso's. */
fun setupPicassoProvider() {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "lol.ferarri.ronchrover.com.squareup.picasso")
}

/** Runs the main looper until the app's Room and LiveData work, posted from other threads, is done. */
fun idleMain() {
    repeat(20) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts Delator the way the splash screen does, with Picasso's provider in place. */
fun startDelator(): ActivityController<Delator> {
    setupPicassoProvider()
    val controller = Robolectric.buildActivity(Delator::class.java).setup()
    idleMain()
    return controller
}
