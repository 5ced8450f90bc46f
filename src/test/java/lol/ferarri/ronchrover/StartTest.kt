/*
 * Launches the app's launcher activity the way Android does, from the package's launch intent, and
 * follows the splash on looper time alone. The loading text cycles through three strings every 400
 * ms. Delator starts somewhere between 3099 and 6000 ms, and the splash finishes. The started
 * intent is then used to build Delator itself, which must show its mods menu.
 */
package lol.ferarri.ronchrover

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import lol.ferarri.ronchrover.modapp.AppMod
import lol.ferarri.ronchrover.modui.mainview.Delator
import lol.ferarri.ronchrover.modui.splashview.Eccentric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherCyclesLoadingTextThenOpensDelatorAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // The application class must be AppMod, which storedMods reaches through
        // AppMod.modInstance.
        assertTrue(app is AppMod)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Eccentric::class.java.name, launch.component!!.className)
        // Building from the resolved class name tests the manifest's launcher entry, not a class
        // named in the test.
        val controller = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup()
        val splash = controller.get()
        val loading = splash.findViewById<TextView>(R.id.txtLoading)
        val looper = shadowOf(Looper.getMainLooper())

        // At 200, 600, 1000 and 1400 ms the text is loading_1, loading_2, loading_3, then
        // loading_1 again, so the cycle has three steps.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(app.getString(R.string.loading_1), loading.text.toString())
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(app.getString(R.string.loading_2), loading.text.toString())
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(app.getString(R.string.loading_3), loading.text.toString())
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(app.getString(R.string.loading_1), loading.text.toString())

        // 1400 ms so far: the earliest switch comes at 3099 ms, the latest at 6000 ms.
        looper.idleFor(Duration.ofMillis(1698))
        assertFalse(splash.isFinishing)
        looper.idleFor(Duration.ofMillis(2902))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Delator::class.java.name, next.component!!.className)
        // Android destroys the finished splash, and its loading text stops changing.
        controller.pause().stop().destroy()
        // After destroy, the text must stay the same for a further 400 ms, one full step of the
        // cycle.
        val shown = loading.text.toString()
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(shown, loading.text.toString())

        // Delator loads its images with Picasso, so the provider is set up here as startDelator
        // does.
        setupPicassoProvider()
        // Building from next starts Delator with the exact intent the splash sent.
        val main = Robolectric.buildActivity(Delator::class.java, next).setup().get()
        idleMain()
        assertTrue(main.findViewById<TextView>(R.id.txtModsList).isShown)
    }
}
