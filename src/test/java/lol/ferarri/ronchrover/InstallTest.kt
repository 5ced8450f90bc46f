package lol.ferarri.ronchrover

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = startDelator().get()
        main.findViewById<RecyclerView>(R.id.listMods).getChildAt(2).performClick()
        idleMain()
        val label = main.findViewById<TextView>(R.id.textDownload)
        fun downloadThenInstall() {
            main.findViewById<View>(R.id.buttonDownload).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertEquals(app.getString(R.string.install), label.text.toString())
            main.findViewById<View>(R.id.buttonDownload).performClick()
        }

        downloadThenInstall()
        val import = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, import.action)
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path
        assertEquals("minecraft://?=import=$documents/Mods/garden_carts.mcaddon", import.dataString)
        assertEquals(app.getString(R.string.download), label.text.toString())

        // No app takes the import: the game's store page opens instead.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Page" } })
        shadowOf(app).checkActivities(true)
        downloadThenInstall()
        assertEquals(store.data, shadowOf(main).nextStartedActivity.data)
    }
}
