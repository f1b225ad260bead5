/*
 * Drives two modes of one screen, switched by isImporting: the folder's hidden tracks from
 * AudioDbDAL, and a picker over audio files found by walking device storage. All disk and database
 * work runs on one worker thread, and results are posted to the main thread. Import encrypts each
 * checked file with DecodeEncodeUtils, records it through addAudio, then deletes the original and
 * rescans its path. Opening the player passes the track index through
 * CommonUtils.CurrentTrackNextIndex and clears IsAppDeActive.
 */
package com.calculator.photovault.ui.audio

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityAudioBinding
import com.calculator.photovault.databinding.AudioPickupDialogBinding
import com.calculator.photovault.models.AudioModel
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.DecodeEncodeUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

import java.io.File
import java.util.concurrent.Executors

/**
 * The hidden audio of folder CommonUtils.FolderId. A tap plays the list from that track in
 * AudioPlayerActivity, which loads the same list (same sortType) and comes back here. The add
 * button switches to the device's audio files (recyclerViewFiles); the checked ones are encrypted
 * into the folder, taken off the device and recorded.
 */
class AudioFilesListActivity : BaseActivity() {

    /**
     * The lambda this screen put into the global nativeAdLisnter, kept so that onDestroy clears
     * only its own.
     */
    private var adListener: ((String) -> Unit)? = null
    private lateinit var viewBinding: ActivityAudioBinding
    private lateinit var sensorManager: SensorManager
    private lateinit var audioDbDAL: AudioDbDAL
    private lateinit var audioAdapter: AudioFileAdapter
    private lateinit var systemFileAdapter: AudioSystemFileAdapter
    private val deviceAudio = ArrayList<AudioModel>()
    // The device file of each deviceAudio row, at the same index.
    private val deviceFiles = ArrayList<File>()
    /**
     * True while the device-file picker is shown; the add button then imports, and back returns to
     * the hidden list.
     */
    private var isImporting = false
    private var albumLocation = ""
    private var albumName = ""

    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAudioBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioDbDAL = AudioDbDAL(this)

        val album = AudioAlbumDbDAL(this).getAlbumById(CommonUtils.FolderId)
        albumName = album?.playListName ?: getString(R.string.audio)
        // Without a row for FolderId, the name falls back to the audio string and the directory is
        // built from it the same way AudioAlbumListActivity builds folder paths.
        albumLocation = album?.playListLocation ?: (StorageOptionsUtils.STORAGEPATH + AudioAlbumDbDAL.AUDIOS + albumName)
        viewBinding.homeTitle.text = albumName

        // The player's decrypted copies are not needed once it is closed.
        executor.execute {
            // Queued before the first list load on the single worker thread, so it finishes first.
            // A missing folder gives null from listFiles, and then nothing is deleted.
            File(StorageOptionsUtils.STORAGEPATH + "/" + StorageOptionsUtils.AUDIOS_TEMP_FOLDER).listFiles()?.forEach { it.delete() }
        }

        audioAdapter = AudioFileAdapter(this, ArrayList(), object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (position < 0) return
                // The player reloads the list with the same CommonUtils.sortType, so this position
                // picks the same track there.
                CommonUtils.CurrentTrackNextIndex = position
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(Intent(this@AudioFilesListActivity, AudioPlayerActivity::class.java))
                // Finishing here means the player, not this screen, sits above the folder list.
                finish()
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = audioAdapter

        systemFileAdapter = AudioSystemFileAdapter(this, deviceAudio, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (position < 0) return
                // Only the check flag changes; importChecked later reads it by index against
                // deviceFiles.
                deviceAudio[position].SetFileCheck(!deviceAudio[position].GetFileCheck())
                systemFileAdapter.notifyItemChanged(position)
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerViewFiles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerViewFiles.adapter = systemFileAdapter
        viewBinding.recyclerViewFiles.visibility = View.GONE
        viewBinding.templateViewLarge.visibility = View.GONE
        viewBinding.templateViewSmall.visibility = View.GONE

        // In picker mode this button imports the checked files; otherwise it offers the add
        // choices.
        viewBinding.addButton.setOnClickListener { if (isImporting) importChecked() else showAddPopup() }
        viewBinding.addLargeButton.setOnClickListener { showAddPopup() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        loadAudiosFromDB()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // In picker mode, back leaves the picker and reloads the hidden list instead of
            // closing the screen.
            if (isImporting) {
                showHiddenList()
                return
            }
            // The folder list is still below this screen.
            SecurityLocksCommonUtils.IsAppDeActive = false
            finish()
        }
    }

    private fun loadAudiosFromDB() {
        viewBinding.progressBar.visibility = View.VISIBLE
        executor.execute {
            // Uses the same folder id and sortType as the player, so both build the same ordered
            // list.
            val audios = audioDbDAL.GetAudiosByAlbumId(CommonUtils.FolderId, CommonUtils.sortType)
            handler.post {
                audioAdapter.listItems = audios
                audioAdapter.notifyDataSetChanged()
                viewBinding.progressBar.visibility = View.GONE
                // An empty folder shows the large add button and hides the small one; a folder
                // with tracks does the reverse.
                viewBinding.addLargeButton.visibility = if (audios.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.addButton.visibility = if (audios.isEmpty()) View.GONE else View.VISIBLE
                // Called after the buttons are set, because the ad lambda picks its template by
                // whether the large button is visible.
                loadNativeAds()
            }
        }
    }

    private fun loadNativeAds() {
        if (getRemoteIdSwitch("showAudioFileListNative") && isOnline()) {
            loadNativeAd(getString(R.string.audio_native_id)) {
                // A false result means no ad is coming, so the ad progress view is hidden.
                if (!it) viewBinding.clAdProgress.visibility = View.GONE
            }
            // The large template goes with the empty-folder button, the small one with a list.
            nativeAdLisnter = {
                val template = if (viewBinding.addLargeButton.isVisible) viewBinding.templateViewLarge else viewBinding.templateViewSmall
                template.visibility = View.VISIBLE
                template.setNativeAd(ApplicationClass.mAdmobNative)
                viewBinding.clAdProgress.visibility = View.GONE
            }
            adListener = nativeAdLisnter
            // An ad already held in ApplicationClass is shown now instead of waiting for the next
            // load callback.
            if (ApplicationClass.mAdmobNative != null) nativeAdLisnter?.invoke("")
        } else {
            // With the remote switch off or no connection, the whole ad area is hidden.
            viewBinding.fullSmallNative.visibility = View.GONE
        }
    }

    private fun showAddPopup() {
        val pickupBinding = AudioPickupDialogBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(pickupBinding.root).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pickupBinding.webButton.setOnClickListener {
            // The web option only shows a notice; the device option opens the picker.
            Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT).show()
        }
        pickupBinding.galleryButton.setOnClickListener {
            dialog.dismiss()
            showDeviceAudio()
        }
        dialog.show()
    }

    /** Lists the audio files on the device storage, outside hidden folders and the vault. */
    private fun showDeviceAudio() {
        isImporting = true
        viewBinding.homeTitle.setText(R.string.lbl_import_audio_album_select_audio_topbaar)
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.recyclerViewFiles.visibility = View.VISIBLE
        viewBinding.addLargeButton.visibility = View.GONE
        viewBinding.addButton.visibility = View.VISIBLE
        viewBinding.progressBar.visibility = View.VISIBLE
        executor.execute {
            val files = ArrayList<File>()
            findAudio(Environment.getExternalStorageDirectory(), files)
            // Sorted case-insensitively, so "a.mp3" comes before "B.mp3".
            files.sortBy { it.name.lowercase() }
            handler.post {
                // Both lists are replaced together on the main thread, so index i in deviceAudio
                // keeps naming deviceFiles[i].
                deviceFiles.clear()
                deviceFiles.addAll(files)
                deviceAudio.clear()
                files.forEach { deviceAudio.add(AudioModel().apply { audioName = it.name }) }
                systemFileAdapter.notifyDataSetChanged()
                viewBinding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun findAudio(dir: File, out: ArrayList<File>) {
        dir.listFiles()?.forEach {
            // Skips names starting with a dot and any entry whose path equals the vault's storage
            // path, so that directory itself is not walked.
            if (it.name.startsWith(".") || it.path == StorageOptionsUtils.STORAGEPATH) return@forEach
            if (it.isDirectory) {
                // Only the Android directory directly under external storage is skipped; an
                // "Android" folder deeper down is still searched.
                if (it != File(Environment.getExternalStorageDirectory(), "Android")) findAudio(it, out)
            } else if (it.extension.lowercase() in AUDIO_EXTENSIONS) {
                out.add(it)
            }
        }
    }

    private fun showHiddenList() {
        isImporting = false
        viewBinding.homeTitle.text = albumName
        viewBinding.recyclerViewFiles.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
        loadAudiosFromDB()
    }

    /**
     * Each checked file is encrypted (the format AudioPlayerActivity decrypts) into the folder under
     * a free "#" name, then deleted from the device and recorded under its shown name.
     */
    private fun importChecked() {
        // Relies on deviceFiles and deviceAudio sharing indices. An empty pick only shows a toast.
        val picked = deviceFiles.filterIndexed { i, _ -> deviceAudio[i].GetFileCheck() }
        if (picked.isEmpty()) {
            Toast.makeText(this, R.string.toast_unselectaudiomsg_import, Toast.LENGTH_SHORT).show()
            return
        }
        viewBinding.progressBar.visibility = View.VISIBLE
        // Disabled so that a second tap cannot queue the same files again while this batch runs.
        viewBinding.addButton.isEnabled = false
        executor.execute {
            val dir = File(albumLocation)
            dir.mkdirs()
            for (src in picked) {
                var name = src.name
                var n = 1
                // Picks a name whose hidden form is free. If "song.mp3" is taken, "song(1).mp3" is
                // tried, then "song(2).mp3", and so on.
                while (File(dir, Utilities.ChangeFileExtention(name)).exists()) {
                    name = src.nameWithoutExtension + "(" + n++ + ")" + (if (src.extension.isEmpty()) "" else "." + src.extension)
                }
                val hidden = File(dir, Utilities.ChangeFileExtention(name))
                // The size is read here, before the source is deleted.
                val size = src.length()
                if (DecodeEncodeUtils.encryptUsingCipherStreamAES128(src, hidden)) {
                    audioDbDAL.addAudio(CommonUtils.FolderId, name, hidden.path, src.path, size)
                    // The original is deleted only after the encrypt succeeded and the row was
                    // written. The media scanner is then told about the removed path.
                    src.delete()
                    MediaScannerConnection.scanFile(this, arrayOf(src.path), null, null)
                } else {
                    // A failed encrypt leaves the original in place and removes any partial
                    // output.
                    hidden.delete()
                }
            }
            handler.post {
                viewBinding.addButton.isEnabled = true
                // The toast and the switch back to the hidden list follow even when some files
                // failed.
                Toast.makeText(this, R.string.file_imported, Toast.LENGTH_SHORT).show()
                showHiddenList()
            }
        }
    }

    override fun onShake(force: Float) {
        // With either the flick or the shake option on, a shake triggers the panic switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity value of 0 means the sensor is covered; it acts only when the palm option is
        // on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Unlike the folder list, this screen only finishes here; it does not end the process.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onResume() {
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    private companion object {
        /**
         * Lowercase only, since findAudio matches lowercased extensions.
         */
        val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "ogg", "oga", "flac", "amr", "opus", "wma", "mid", "midi")
    }
}
