/*
 * Hosts the app's main screen, a ViewPager2 whose page is driven by the shared
 * ModUtils.viewPagerCurrentPage LiveData rather than by swipes. Two menu buttons select page 0
 * (mods list) or page 1 (favorites) and restyle themselves, while page 2 hides the menu bar. Back
 * presses step back through those pages, and stopping the activity resets the page to 0. Creation
 * also asks MainViewViewModel to fill the Room database.
 */
package lol.ferarri.ronchrover.modui.mainview

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import lol.ferarri.ronchrover.R
import lol.ferarri.ronchrover.databinding.ActivityViewMainBinding
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modui.mainview.mainAdapter.ModPageAdapter

/**
 * Needed for overriding onBackPressed, which is deprecated.
 */
@Suppress("DEPRECATION")
class Delator : AppCompatActivity() {

    private lateinit var bindingMods: ActivityViewMainBinding
    private lateinit var viewModelMods: MainViewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingMods = ActivityViewMainBinding.inflate(layoutInflater)
        viewModelMods = ViewModelProvider(this)[MainViewViewModel::class.java]
        setContentView(bindingMods.root)

        // With swiping off, pages change only through the buttons, the LiveData and back presses.
        bindingMods.mainViewPager.isUserInputEnabled = false
        bindingMods.mainViewPager.adapter = ModPageAdapter(this)

        // Runs on every onCreate, including after the activity is recreated.
        viewModelMods.functionAddAllModsToRoomDataBase()

        // Any writer of the LiveData, such as the favorites adapter, moves the pager. Because this
        // activity is the lifecycle owner, the current value is delivered again each time it
        // starts.
        ModUtils.viewPagerCurrentPage.observe(this) {
            bindingMods.mainViewPager.setCurrentItem(it, true)
            if (it == 2) bindingMods.linearLayoutMod.visibility = View.GONE
            else {
                if (it == 0) functionSetActiveButtonModsMenu(bindingMods, applicationContext)
                if (it == 1) functionSetActiveButtonFavoriteModsMenu(bindingMods, applicationContext)
                bindingMods.linearLayoutMod.visibility = View.VISIBLE
            }
            if (it == 0) functionSetActiveButtonModsMenu(bindingMods, applicationContext)
            if (it == 1) functionSetActiveButtonFavoriteModsMenu(bindingMods, applicationContext)
        }

        // Sets the pager directly and then the LiveData, whose observer repeats the same page and
        // styling.
        bindingMods.buttonModsList.setOnClickListener {
            bindingMods.mainViewPager.setCurrentItem(0, true)
            functionSetActiveButtonModsMenu(bindingMods, applicationContext)
            ModUtils.viewPagerCurrentPage.value = 0
        }

        bindingMods.buttonFavoriteModsList.setOnClickListener {
            bindingMods.mainViewPager.setCurrentItem(1, true)
            functionSetActiveButtonFavoriteModsMenu(bindingMods, applicationContext)
            ModUtils.viewPagerCurrentPage.value = 1
        }

    }

    /**
     * Moves the mods button to a 1 px translation and sinks the favorites button by 40 px, with
     * its label shifted by -15 px, each animated over 100 ms. The favorites function below mirrors
     * this.
     */
    private fun functionSetActiveButtonModsMenu(bindingMods: ActivityViewMainBinding, applicationContext: Context) {
        bindingMods.txtModsList.setTextColor(ContextCompat.getColor(applicationContext, R.color.textBtnOn))
        bindingMods.buttonModsList.background = ContextCompat.getDrawable(applicationContext, R.drawable.button_active)
        bindingMods.buttonModsList.animate().translationY(1.0F).duration = 100
        bindingMods.txtModsList.animate().translationY(1.0F).duration = 100

        bindingMods.txtFavoriteModsList.setTextColor(ContextCompat.getColor(applicationContext, R.color.textBtnOff))
        // Clears any shader on the inactive label so that only its plain color shows.
        bindingMods.txtFavoriteModsList.paint.shader = null
        bindingMods.buttonFavoriteModsList.background = ContextCompat.getDrawable(applicationContext, R.drawable.button_disabled)
        bindingMods.buttonFavoriteModsList.animate().translationY(40F).duration = 100
        bindingMods.txtFavoriteModsList.animate().translationY(-15F).duration = 100
    }

    private fun functionSetActiveButtonFavoriteModsMenu(bindingMods: ActivityViewMainBinding, applicationContext: Context) {
        bindingMods.txtFavoriteModsList.setTextColor(ContextCompat.getColor(applicationContext, R.color.textBtnOn))
        bindingMods.buttonFavoriteModsList.background = ContextCompat.getDrawable(applicationContext, R.drawable.button_active)
        bindingMods.buttonFavoriteModsList.animate().translationY(1.0F).duration = 100
        bindingMods.txtFavoriteModsList.animate().translationY(1.0F).duration = 100

        bindingMods.txtModsList.setTextColor(ContextCompat.getColor(applicationContext, R.color.textBtnOff))
        bindingMods.txtModsList.paint.shader = null
        bindingMods.buttonModsList.background = ContextCompat.getDrawable(applicationContext, R.drawable.button_disabled)
        bindingMods.buttonModsList.animate().translationY(40F).duration = 100
        bindingMods.txtModsList.animate().translationY(-15F).duration = 100
    }

    /**
     * From page 2, back is handed to ModUtils.functionButtonBack. From page 1 it returns to page
     * 0. On page 0, or when no value has been set yet, the activity's default handling runs.
     */
    override fun onBackPressed() {
        when (ModUtils.viewPagerCurrentPage.value) {
            2 -> {
                ModUtils.functionButtonBack()
            }
            1 -> {
                ModUtils.viewPagerCurrentPage.value = 0
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Setting 0 while stopped means the observer receives it on restart, so the user comes back to
     * the mods list.
     */
    override fun onStop() {
        super.onStop()
        ModUtils.viewPagerCurrentPage.value = 0
    }

}
