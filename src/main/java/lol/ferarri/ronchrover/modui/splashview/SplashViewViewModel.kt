/*
 * ViewModel with no state of its own beyond the Application reference.
 */
package lol.ferarri.ronchrover.modui.splashview

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class SplashViewViewModel(application: Application) :
    AndroidViewModel(application)
