/*
 * Grants storage, puts a stale file in Documents/Mods, then downloads the second mod from its
 * detail. Afterwards the folder must hold only that mod's file, byte for byte equal to its asset
 * under ferrie. The label must go from downloading to install at 3000 ms of looper time. Pausing
 * the activity resets the label, so the next tap downloads again.
 */
package lol.ferarri.ronchrover

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Test
    fun downloadEmptiesModsFolderCopiesTheAssetAndOffersInstall() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*storage)
        val mods = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Mods")
        mods.mkdirs()
        // This leftover file shows that the download clears the folder before it copies.
        File(mods, "old.mcaddon").writeText("left from an earlier download")
        val controller = startDelator()
        val main = controller.get()
        tapRow(main, R.id.listMods, 1)
        val label = main.findViewById<TextView>(R.id.textDownload)

        main.findViewById<View>(R.id.buttonDownload).performClick()
        assertEquals(app.getString(R.string.downloading), label.text.toString())
        // The clearing and the copy are done by the time performClick returns, with no idling.
        assertEquals(listOf("night_lanterns.mcaddon"), mods.list()!!.toList())
        assertArrayEquals(app.assets.open("ferrie/night_lanterns.mcaddon").readBytes(),
            File(mods, "night_lanterns.mcaddon").readBytes())
        // 2900 ms plus 100 ms brackets the switch at exactly 3000 ms: the label still reads
        // downloading at 2900 and reads install at 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(app.getString(R.string.downloading), label.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(app.getString(R.string.install), label.text.toString())

        // Leaving the screen resets the label, and the next tap downloads again.
        controller.pause()
        assertEquals(app.getString(R.string.download), label.text.toString())
        controller.resume()
        idleMain()
        main.findViewById<View>(R.id.buttonDownload).performClick()
        assertEquals(app.getString(R.string.downloading), label.text.toString())
    }
}
