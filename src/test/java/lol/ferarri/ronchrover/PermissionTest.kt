/*
 * Taps download without storage permission and answers the permission request that Robolectric
 * records, four times over: a denial that may be asked again, a denial for good, a mixed answer
 * and a full grant. Each answer reaches the activity as an activity result. The rationale flag
 * decides whether a denial counts as for good, and a denial for good opens EasyPermissions'
 * app-settings dialog.
 */
package lol.ferarri.ronchrover

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    @Test
    fun downloadAsksForStorageAndActsOnEachAnswer() {
        val app = RuntimeEnvironment.getApplication()
        val main = startDelator().get()
        tapRow(main, R.id.listMods, 0)
        val label = main.findViewById<TextView>(R.id.textDownload)
        // Sets the rationale flag for both storage permissions. A denial with the flag false is
        // what marks it as for good.
        fun rationale(show: Boolean) =
            storage.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, show) }
        // write defaults to read, so one argument answers both. askAgain sets the rationale flag
        // for this answer only, and the flag is reset at the end so it does not carry into the
        // next tap.
        fun tapAndAnswer(read: Int, write: Int = read, askAgain: Boolean = false) {
            main.findViewById<View>(R.id.buttonDownload).performClick()
            idleMain()
            val request = shadowOf(main).nextStartedActivity
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
            // The request must name both permissions in the order of storage, because results is
            // matched to them by index.
            assertEquals(storage.toList(), request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
            // The user answers; Android hands the answer back to the activity.
            rationale(askAgain)
            val results = intArrayOf(read, write)
            // Only the granted entries are granted in the shadow application, so later permission
            // checks agree with the answer given. These grants stay in place for the later calls.
            storage.filterIndexed { i, _ -> results[i] == PackageManager.PERMISSION_GRANTED }.forEach { shadowOf(app).grantPermissions(it) }
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, storage)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
            idleMain()
            rationale(false)
        }

        // A plain denial does nothing.
        tapAndAnswer(PackageManager.PERMISSION_DENIED, askAgain = true)
        // No started activity means neither a settings dialog nor a new request.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(app.getString(R.string.download), label.text.toString())

        // Denied for good: the app-settings dialog opens.
        tapAndAnswer(PackageManager.PERMISSION_DENIED)
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Read granted, write denied for good: the dialog opens, with no new request.
        tapAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A second null check shows that no new permission request followed the dialog.
        assertNull(shadowOf(main).nextStartedActivity)

        // Granted: the download goes on by itself.
        tapAndAnswer(PackageManager.PERMISSION_GRANTED)
        assertEquals(app.getString(R.string.downloading), label.text.toString())
        val mods = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Mods")
        // The grant resumes the download with no further tap, and the first mod's file is copied.
        assertTrue(File(mods, "stone_bridges.mcaddon").isFile)
    }
}
