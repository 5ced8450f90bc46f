/*
 * Splash activity that cycles a loading text and, after a fixed length plus a random extra delay,
 * starts Delator and finishes itself. Both steps are posted to one Handler, so onDestroy can
 * cancel them together.
 */
package lol.ferarri.ronchrover.modui.splashview

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import java.util.Random

import lol.ferarri.ronchrover.R
import lol.ferarri.ronchrover.databinding.SplashViewScreenBinding
import lol.ferarri.ronchrover.modapp.ModConst
import lol.ferarri.ronchrover.modui.mainview.Delator

class Eccentric : AppCompatActivity() {
    private lateinit var bindingMods: SplashViewScreenBinding
    private lateinit var viewModelMods: SplashViewViewModel
    /**
     * nextInt(2902) yields 0..2901, so the extra delay is 99..3000 ms, chosen once per activity
     * instance.
     */
    private var randomSplashTime: Int = Random().nextInt(2902) + 99
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingMods = SplashViewScreenBinding.inflate(layoutInflater)
        setContentView(bindingMods.root)

        viewModelMods = ViewModelProvider(this)[SplashViewViewModel::class.java]

        // "Анимация" текста надписи "загрузка": текст меняется каждые 400 мс
        // First tick after 200 ms, then every 400 ms.
        handler.postDelayed(object : Runnable {
            private var count = 0

            // The count runs 1, 2, 3, then resets to 0, so the next tick shows loading_1 again.
            // Reposting keeps this going until the callbacks are removed.
            override fun run() {
                if (++count == 1) {
                    bindingMods.txtLoading.text = getString(R.string.loading_1)
                } else if (count == 2) {
                    bindingMods.txtLoading.text = getString(R.string.loading_2)
                } else if (count == 3) {
                    bindingMods.txtLoading.text = getString(R.string.loading_3)
                }
                if (count == 3) {
                    count = 0
                }
                handler.postDelayed(this, 400)
            }
        }, 200)

        handler.postDelayed(object : Runnable {
            override fun run() {
                startActivity(Intent(baseContext, Delator::class.java))
                // Finishing removes the splash from the back stack, so Back from Delator does not
                // return here.
                finish()
            }
        }, (ModConst.SPLASH_DISPLAY_LENGTH_VIEW + randomSplashTime).toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loading text and, if the splash is left early, the pending switch to Delator.
        handler.removeCallbacksAndMessages(null)
    }
}
