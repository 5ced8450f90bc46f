/*
 * Downloads the third mod, then taps the same button again to install. The app must start a VIEW
 * intent carrying an import URI for the copied file in Documents/Mods, and reset the label to
 * download. Later, with checkActivities on and only the store intent resolvable, the import cannot
 * start, so the app must open the game's store page instead.
 */
package lol.ferarri.ronchrover

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallTest {

    @Test
    fun installHandsTheFileToTheGameOrOpensItsStorePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*storage)
        val main = startDelator().get()
        tapRow(main, R.id.listMods, 2)
        val label = main.findViewById<TextView>(R.id.textDownload)
        // One full cycle: the first tap copies the file, 3000 ms of looper time turns the label to
        // install, and the second tap installs.
        fun downloadThenInstall() {
            main.findViewById<View>(R.id.buttonDownload).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertEquals(app.getString(R.string.install), label.text.toString())
            main.findViewById<View>(R.id.buttonDownload).performClick()
        }

        downloadThenInstall()
        // Without checkActivities, Robolectric records any started intent, so the import intent
        // shows up here even though no app handles it.
        val import = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, import.action)
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
        assertEquals("minecraft://?=import=$documents/Mods/garden_carts.mcaddon", import.dataString)
        assertEquals(app.getString(R.string.download), label.text.toString())

        // No app takes the import: the game's store page opens instead.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Page" } })
        // From here on, starting an intent that no activity resolves fails with
        // ActivityNotFoundException. The import now fails, and only the registered store intent
        // can start.
        shadowOf(app).checkActivities(true)
        downloadThenInstall()
        assertEquals(store.data, shadowOf(main).nextStartedActivity.data)
    }
}
