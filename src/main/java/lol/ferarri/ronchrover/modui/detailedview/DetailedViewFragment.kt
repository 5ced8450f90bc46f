package lol.ferarri.ronchrover.modui.detailedview

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.squareup.picasso.Picasso

import lol.ferarri.ronchrover.R
import lol.ferarri.ronchrover.R.drawable
import lol.ferarri.ronchrover.databinding.FragmentViewDetailedBinding
import lol.ferarri.ronchrover.modapp.modutils.ModUtils.Companion.functionButtonBack
import lol.ferarri.ronchrover.modapp.modutils.ModUtils.Companion.listWithFavoriteEntityForDBS
import lol.ferarri.ronchrover.modapp.modutils.ModUtils.Companion.listWithFavoriteModsId
import lol.ferarri.ronchrover.modapp.modutils.ModUtils.Companion.selectedModForDetailedViewFragment
import lol.ferarri.ronchrover.modapp.modutils.ModUtils.Companion.viewPagerCurrentPage

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class DetailedViewFragment : Fragment(), EasyPermissions.PermissionCallbacks{
    private var _bindingMods: FragmentViewDetailedBinding? = null
    /**
     * Throws if read before onCreateView has set _bindingMods.
     */
    private val bindingMods get() = _bindingMods!!
    private lateinit var viewModelMods: DetailedViewViewModel
    /**
     * Only the delayed label change is posted here, so removeCallbacksAndMessages(null) cancels
     * exactly that.
     */
    private val handler = Handler()
    /**
     * False means the next download tap creates the file, and true means it launches the import.
     */
    private var isInstallOrNot = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _bindingMods = FragmentViewDetailedBinding.inflate(inflater, container, false)
        viewModelMods = ViewModelProvider(this).get(DetailedViewViewModel::class.java)
        return bindingMods.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // кнопка, которая возвращает на предыдущую страницу
        bindingMods.buttonBack.setOnClickListener {
            functionButtonBack()
            isInstallOrNot = false
            // Cancels the pending "install" text so it cannot overwrite the "download" label set
            // next.
            handler.removeCallbacksAndMessages(null)
            bindingMods.textDownload.text= getString(R.string.download)
        }
        bindingMods.buttonDownload.setOnClickListener { functionForCreateMod() }
        // устанавливаем необходимые данные из необходимого фрагмента
        selectedModForDetailedViewFragment.observe(viewLifecycleOwner) {
            Picasso.get().load(Uri.parse("file:///android_asset/martini/${selectedModForDetailedViewFragment.value?.modSrcImage}")).into(bindingMods.imgMod)
            bindingMods.textNameMod.text= selectedModForDetailedViewFragment.value?.modName
            bindingMods.textDescriptionMod.text = selectedModForDetailedViewFragment.value?.modDescription
            // если мод в любимых, показываем активную иконку
            if (selectedModForDetailedViewFragment.value?.modIsFavorite == true){
                bindingMods.btnFavoriteDetailed.setImageResource(drawable.btn_favorite_active)
            }
            else{
                bindingMods.btnFavoriteDetailed.setImageResource(drawable.btn_favorite_disabled)
            }
        }
        // лайк нажатие
        bindingMods.btnFavoriteDetailed.setOnClickListener {
            if (selectedModForDetailedViewFragment.value?.modIsFavorite == true){
                // The favourite lists are index-aligned, so the entity is removed at the id's
                // position before the id itself is removed. For example, ids [5, 9] with entities
                // [e5, e9]: unfavouriting 9 removes index 1 from both lists.
                if (listWithFavoriteModsId.indexOf(selectedModForDetailedViewFragment.value?.modId) >= 0) listWithFavoriteEntityForDBS.removeAt(listWithFavoriteModsId.indexOf(selectedModForDetailedViewFragment.value?.modId))
                listWithFavoriteModsId.remove(selectedModForDetailedViewFragment.value?.modId)
                bindingMods.btnFavoriteDetailed.setImageResource(drawable.btn_favorite_disabled)
                viewModelMods.functionForPushFavoriteModToList(selectedModForDetailedViewFragment.value?.modId, false)
                // Changing the entity in place does not re-emit the LiveData, which is why the
                // icon is set by hand above.
                selectedModForDetailedViewFragment.value?.modIsFavorite = false
            }
            else {
                bindingMods.btnFavoriteDetailed.setImageResource(drawable.btn_favorite_active)
                // The adding branch leaves the two shared favourite lists untouched in this class.
                viewModelMods.functionForPushFavoriteModToList(selectedModForDetailedViewFragment.value?.modId, true)
                selectedModForDetailedViewFragment.value?.modIsFavorite = true
            }
        }
    }

    private fun functionForCreateMod(){
        // Must run while attached, since a null context makes the !! throw.
        if (context?.let { EasyPermissions.hasPermissions(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) }!!) {
            if (!isInstallOrNot) {
                viewModelMods.functionForCreateMod(selectedModForDetailedViewFragment.value?.modSrcFile, activity)
                bindingMods.textDownload.text= getString(R.string.downloading)
                // isInstallOrNot turns true at once, so a tap before these 3000 ms pass already
                // goes to the import path.
                handler.postDelayed({
                    bindingMods.textDownload.text= getString(R.string.install)
                }, 3000L)
                isInstallOrNot = true
            }
            else functionForImportModInMinecraft(selectedModForDetailedViewFragment.value?.modSrcFile)
        }
        else {
            // The result comes back through onRequestPermissionsResult, which passes it to
            // EasyPermissions and then to the callbacks below.
            EasyPermissions.requestPermissions(
                this,
                "Our App Requires a permission to access your storage",
                546,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    private fun functionForImportModInMinecraft(modFileName: String?){
        try {
            val filePath: Uri?
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.type = "file/*"
            // On API 30 and above the file is looked up in the public Documents/Mods folder; below
            // that, in Mods at the external storage root.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val sharedDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                filePath = Uri.parse("minecraft://?=import=" + sharedDir.path + "/Mods/" + modFileName)
            }
            else {
                val sharedDir = Environment.getExternalStorageDirectory()
                filePath = Uri.parse("minecraft://?=import=" + sharedDir.path + "/Mods/" + modFileName)
            }
            intent.data = filePath
            startActivity(intent)
            // The state resets only after startActivity succeeds. If ActivityNotFoundException is
            // thrown, the button stays in install mode.
            isInstallOrNot = false
            bindingMods.textDownload.text= getString(R.string.download)
        }
        catch (anf: ActivityNotFoundException) {startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")))}
    }

    /**
     * Both onStop and onPause call pause(), which only resets state, so running it twice is
     * harmless.
     */
    override fun onStop() {
        super.onStop()
        pause()
    }
    override fun onPause() {
        super.onPause()
        pause()
    }
    override fun onResume() {
        super.onResume()
        // Marks page 2 while this view is shown. The back button later restores 0 or 1 from
        // tempViewPagerCurrentPage.
        viewPagerCurrentPage.value = 2
    }
    private fun pause(){
        isInstallOrNot = false
        handler.removeCallbacksAndMessages(null)
        bindingMods.textDownload.text= getString(R.string.download)
    }
    //  разрешение на чтение и запись
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions route the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Replays the download tap, so the user need not tap again after granting both permissions.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // A partial grant goes to onPermissionsDenied as well; asking again here would loop.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) functionForCreateMod()}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Opens the app settings dialog only when a permission was permanently denied; any other
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) AppSettingsDialog.Builder(this).build().show()
    }
}
