/*
 * Edits one note's title, body, colour and optional voice recording, then writes the text file,
 * places the audio beside it and adds or updates the note and folder rows. onCreate loads the note
 * when editing and snapshots state() as initialState; back compares against it to decide whether
 * to ask before discarding. Recording goes to a scratch file held in recordedFile, and
 * currentAudio prefers that file over the saved note's audio, both for playback and for the
 * empty-note check. The recorder and player are single fields, each released before another
 * starts, and the shared IsAppDeActive flag decides whether a pause ends the whole process.
 */
package com.calculator.photovault.ui.notes

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityCreateNoteBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.models.NotesFileDatabasePojo
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.NotesCommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File
import kotlin.system.exitProcess

/**
 * Writes a new note (NotesCommonUtils.isEdittingNote false) or edits the note CurrentNotesFile of
 * folder CurrentNotesFolderId. A note is the text file <folder>/<title>.txt plus its
 * TableNotesFile row; its colour is kept in the row and its voice recording, if any, next to the
 * text as <folder>/<title>.m4a. importButton saves; back (after a discard prompt when something
 * changed) returns to NotesFilesListActivity.
 */
class CreateNoteActivity : BaseActivity(), AccelerometerListener, SensorEventListener {

    private lateinit var viewBinding: ActivityCreateNoteBinding
    private lateinit var sensorManager: SensorManager
    private lateinit var notesFilesDatabaseDAL: NotesFilesDatabaseDAL
    private lateinit var notesFolderDatabaseDAL: NotesFolderDatabaseDAL
    /**
     * Supplies currentDate for the date label and the saved dates.
     */
    private val notesCommonUtils = NotesCommonUtils()
    /**
     * Null if no folder matches CurrentNotesFolderId; saveNote then does nothing.
     */
    private var folder: NotesFolderDatabasePojo? = null
    /**
     * Null for a new note or when no row matches; saveNote then inserts a row rather than updating
     * one.
     */
    private var note: NotesFileDatabasePojo? = null
    /**
     * A colour int kept as a string; null or a non-numeric value leaves the background as it is.
     */
    private var noteColor: String? = null
    /**
     * The state() string right after loading, compared against on back.
     */
    private var initialState = ""

    // A recording made on this screen, in the scratch folder until the note is saved.
    private var recordedFile: File? = null
    /**
     * Non-null exactly while recording; the record button stops when it is set and starts
     * otherwise.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Non-null while a recording is loaded for playback, whether playing, paused or finished.
     */
    private var player: MediaPlayer? = null
    /**
     * On the main looper, so progressTick can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * On grant, recording starts at once; on denial nothing happens, and onResume sets the flag
     * again.
     */
    private val requestRecordPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startRecording() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCreateNoteBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        notesFilesDatabaseDAL = NotesFilesDatabaseDAL(this)
        notesFolderDatabaseDAL = NotesFolderDatabaseDAL(this)

        folder = notesFolderDatabaseDAL.getNotesFolderById(NotesCommonUtils.CurrentNotesFolderId)
        viewBinding.homeTitle.text = NotesCommonUtils.CurrentNotesFolder
        // The row is looked up by folder id and file name; a null CurrentNotesFile becomes an
        // empty name.
        if (NotesCommonUtils.isEdittingNote) {
            note = notesFilesDatabaseDAL.getNotesFile(NotesCommonUtils.CurrentNotesFolderId, NotesCommonUtils.CurrentNotesFile ?: "")
        }
        val current = note
        if (current != null) {
            val file = File(current.notesFileLocation)
            viewBinding.etNotetitle.setText(current.notesFileName)
            // The file's text wins over the copy in the row, which is used only when the file is
            // gone.
            viewBinding.etNoteContent.setText(if (file.exists()) file.readText() else current.notesFileText)
            viewBinding.dateTv.text = current.notesFileModifiedDate
            noteColor = current.notesFileColor
        } else {
            // A new note shows today's date and keeps the default background.
            viewBinding.dateTv.text = notesCommonUtils.currentDate
        }
        applyColor()
        // Taken after the fields and colour are filled, so loading itself never counts as a
        // change.
        initialState = state()

        viewBinding.chronometer.visibility = View.GONE
        viewBinding.llNotesRecordingPlayer.visibility = View.GONE
        // The play icon shows only when there is audio: for a new note, none until something is
        // recorded.
        viewBinding.ivNotesplayAudio.visibility = if (currentAudio() != null) View.VISIBLE else View.GONE

        viewBinding.importButton.setOnClickListener { saveNote() }
        viewBinding.colorButton.setOnClickListener { showNoteColorPicker(noteColor) { noteColor = it; applyColor() } }
        viewBinding.ivNotesRecordAudio.setOnClickListener {
            if (recorder != null) {
                stopRecording()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                // The permission dialog pauses this screen; that pause must not close the vault.
                SecurityLocksCommonUtils.IsAppDeActive = false
                requestRecordPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        viewBinding.ivNotesplayAudio.setOnClickListener {
            // The player panel's visibility doubles as the on/off state of this toggle.
            if (viewBinding.llNotesRecordingPlayer.visibility == View.VISIBLE) {
                stopPlayback()
                viewBinding.llNotesRecordingPlayer.visibility = View.GONE
            } else {
                viewBinding.llNotesRecordingPlayer.visibility = View.VISIBLE
                startPlayback()
            }
        }
        // Starts a fresh player when none exists, else pauses or resumes the current one.
        viewBinding.ivPlay.setOnClickListener {
            val p = player
            if (p == null) {
                startPlayback()
            } else if (p.isPlaying) {
                p.pause()
                viewBinding.ivPlay.setImageResource(R.drawable.play_track)
            } else {
                p.start()
                viewBinding.ivPlay.setImageResource(R.drawable.pause_track)
            }
        }
        // A note holds one recording, so previous and next skip back and forward within it.
        viewBinding.ivPrevious.setOnClickListener { player?.let { it.seekTo(maxOf(0, it.currentPosition - SKIP_MS)) } }
        // Clamped to the duration: at 58000 of 60000 ms, next seeks to 60000 rather than 63000.
        viewBinding.ivNext.setOnClickListener { player?.let { it.seekTo(minOf(it.duration, it.currentPosition + SKIP_MS)) } }
        viewBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set by progressTick has fromUser false.
                if (fromUser) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A running recording is stopped first, which may drop a too-short take, before
            // state() is compared.
            if (recorder != null) stopRecording()
            // Unchanged title, body, colour and recording status leave without a prompt.
            if (state() == initialState) {
                backToNotes()
                return
            }
            val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(this@CreateNoteActivity).setView(dialogBinding.root).create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBinding.dialogTitleTv.setText(R.string.discard_changes)
            dialogBinding.lblOk.setOnClickListener {
                dialog.dismiss()
                // Discarding deletes only the recording made here; a saved note's audio is
                // untouched.
                recordedFile?.delete()
                backToNotes()
            }
            dialogBinding.lblCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    private fun backToNotes() {
        stopPlayback()
        // Cleared so the pause from starting the list screen does not end the process in onPause.
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(Intent(this, NotesFilesListActivity::class.java))
        finish()
    }

    /**
     * The NUL separators keep the fields apart, so title a with body bc differs from title ab with
     * body c; the last part turns true once a recording exists.
     */
    private fun state() = viewBinding.etNotetitle.text.toString() + "\u0000" + viewBinding.etNoteContent.text.toString() +
            "\u0000" + noteColor + "\u0000" + (recordedFile != null)

    private fun audioFileOf(noteLocation: String) =
        File(noteLocation.removeSuffix(StorageOptionsUtils.NOTES_FILE_EXTENSION) + AUDIO_EXTENSION)

    /** The recording to play: the one just made, else the saved note's. */
    private fun currentAudio(): File? =
        recordedFile ?: note?.let { audioFileOf(it.notesFileLocation) }?.takeIf { it.exists() }

    private fun saveNote() {
        val title = viewBinding.etNotetitle.text.toString().trim()
        val content = viewBinding.etNoteContent.text.toString()
        // Without a folder the save quietly does nothing.
        val folder = folder ?: return
        // A running recording is finished first so its file counts in the checks below.
        if (recorder != null) stopRecording()
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.empty_note_name, Toast.LENGTH_SHORT).show()
            return
        }
        // A note needs body text or a recording; whitespace alone counts as empty.
        if (content.isBlank() && currentAudio() == null) {
            Toast.makeText(this, R.string.empty_note, Toast.LENGTH_SHORT).show()
            return
        }
        // Only '/' is refused, since it would place the file in a subdirectory of the folder.
        if (title.contains('/')) {
            Toast.makeText(this, R.string.special_characters_not_allowed, Toast.LENGTH_SHORT).show()
            return
        }
        val old = note
        val file = File(folder.notesFolderLocation, title + StorageOptionsUtils.NOTES_FILE_EXTENSION)
        // Another note's file of that name, of either account: the default folder's directory is
        // shared by both.
        if (file.exists() && file.path != old?.notesFileLocation) {
            Toast.makeText(this, R.string.note_file_exists, Toast.LENGTH_SHORT).show()
            return
        }
        // Playback is released before the audio file can be moved or overwritten.
        stopPlayback()
        try {
            val audio = audioFileOf(file.path)
            val oldAudio = old?.let { audioFileOf(it.notesFileLocation) }
            // A renamed note leaves its old file.
            if (old != null && old.notesFileLocation != file.path) File(old.notesFileLocation).delete()
            // Creates the folder directory if it is missing before writing.
            file.parentFile?.mkdirs()
            file.writeText(content)
            val recorded = recordedFile
            if (recorded != null) {
                // A new take overwrites any audio at the target; recordedFile is cleared so
                // state() and currentAudio no longer point at the deleted scratch file.
                recorded.copyTo(audio, true)
                recorded.delete()
                recordedFile = null
            } else if (oldAudio != null && oldAudio != audio && oldAudio.exists()) {
                oldAudio.renameTo(audio)
            }

            val now = notesCommonUtils.currentDate
            // A new note takes its folder, created date and decoy flag from the current account;
            // an edited one keeps these from its row.
            val pojo = old ?: NotesFileDatabasePojo().apply {
                notesFolderId = folder.notesFolderId
                notesFileCreatedDate = now
                notesFileIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
            }
            pojo.notesFileName = title
            pojo.notesFileLocation = file.path
            pojo.notesFileText = content
            // Size is read after writing, so it matches the saved text.
            pojo.notesFileSize = file.length()
            pojo.notesFileModifiedDate = now
            pojo.notesFileColor = noteColor
            if (old == null) notesFilesDatabaseDAL.addNotesFileInfoInDatabase(pojo)
            else notesFilesDatabaseDAL.updateNotesFileInDatabase(pojo)
            // The folder's modified date is bumped along with the note's.
            folder.notesFolderModifiedDate = now
            notesFolderDatabaseDAL.updateNotesFolderFromDatabase(folder, "NotesFolderId", folder.notesFolderId.toString())
            Toast.makeText(this, R.string.toast_saved, Toast.LENGTH_SHORT).show()
            backToNotes()
        } catch (e: Exception) {
            // Any failure is only logged; the screen stays open with the edits in place.
            e.printStackTrace()
        }
    }

    private fun applyColor() {
        // A colour that does not parse as an int is ignored.
        noteColor?.toIntOrNull()?.let { viewBinding.llMain.setBackgroundColor(it) }
    }

    /**
     * The no-argument MediaRecorder constructor is deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    private fun startRecording() {
        // Playback stops so recording and playback never run together.
        stopPlayback()
        viewBinding.llNotesRecordingPlayer.visibility = View.GONE
        // Each take gets a timestamped name under filesDir/Recordings, so a new take never
        // overwrites the previous one before it is replaced.
        val file = File(File(filesDir, "Recordings").apply { mkdirs() }, "note_" + System.currentTimeMillis() + AUDIO_EXTENSION)
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.path)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder.release()
            return
        }
        recorder = mediaRecorder
        // A new recording replaces one made earlier on this screen.
        recordedFile?.delete()
        recordedFile = file
        viewBinding.ivNotesRecordAudio.setImageResource(R.drawable.recorder_active_icon)
        // The base is reset to now so the chronometer counts from zero.
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        viewBinding.chronometer.visibility = View.VISIBLE
        viewBinding.chronometer.start()
        Toast.makeText(this, R.string.recording_started, Toast.LENGTH_SHORT).show()
    }

    private fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // Stopped too soon after starting: nothing usable was recorded.
            recordedFile?.delete()
            recordedFile = null
        }
        // Released whether or not stop succeeded.
        recorder?.release()
        recorder = null
        viewBinding.chronometer.stop()
        viewBinding.chronometer.visibility = View.GONE
        viewBinding.ivNotesRecordAudio.setImageResource(R.drawable.ic_recorder_icon)
        // If a too-short take was dropped, the saved note's audio alone decides whether the play
        // icon shows.
        viewBinding.ivNotesplayAudio.visibility = if (currentAudio() != null) View.VISIBLE else View.GONE
        Toast.makeText(this, R.string.recording_stoped, Toast.LENGTH_SHORT).show()
    }

    private fun startPlayback() {
        // With nothing to play, the call returns before touching an existing player.
        val audio = currentAudio() ?: return
        // Any previous player is released first, so at most one exists.
        stopPlayback()
        try {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(audio.path)
            mediaPlayer.prepare()
            // The player stays set on completion, so the next ivPlay tap calls start() and plays
            // again from the beginning.
            mediaPlayer.setOnCompletionListener {
                viewBinding.ivPlay.setImageResource(R.drawable.play_track)
                viewBinding.seekbar.progress = 0
            }
            mediaPlayer.start()
            player = mediaPlayer
            // The bar's maximum is in milliseconds, the same unit as currentPosition.
            viewBinding.seekbar.max = mediaPlayer.duration
            viewBinding.tvRecEndTime.text = CommonUtils.milliSecondsToTimer(mediaPlayer.duration.toLong())
            viewBinding.ivPlay.setImageResource(R.drawable.pause_track)
            // Starts the progress updates, which run until stopPlayback.
            handler.post(progressTick)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val progressTick: Runnable = object : Runnable {
        override fun run() {
            // Stops rescheduling itself once the player is gone.
            val p = player ?: return
            viewBinding.seekbar.progress = p.currentPosition
            viewBinding.tvRecStartTime.text = CommonUtils.milliSecondsToTimer(p.currentPosition.toLong())
            // Every 200 ms, so the bar and the elapsed-time label move about five times a second.
            handler.postDelayed(this, 200)
        }
    }

    private fun stopPlayback() {
        // Pending ticks are removed before the player is released.
        handler.removeCallbacks(progressTick)
        player?.release()
        player = null
        viewBinding.ivPlay.setImageResource(R.drawable.play_track)
    }

    override fun onPause() {
        super.onPause()
        // Sensors stop on every pause, whether or not the app exits.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Still set means the pause was not a handoff this screen made, such as to the list screen
        // or the permission dialog: recording and playback stop and the whole process exits, not
        // only this screen.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            if (recorder != null) stopRecording()
            stopPlayback()
            finish()
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the permission dialog, which cleared the flag.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // The accelerometer feeds onShake only while this screen is resumed.
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onDestroy() {
        // The recorder is released directly, without stop(), before playback is torn down.
        recorder?.release()
        recorder = null
        stopPlayback()
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 means something covers the sensor; with the palm-on-face option
        // on, that triggers the switch.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onShake(force: Float) {
        // Either the flick or the shake panic option makes a shake trigger the switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * Required by AccelerometerListener; only shakes, through onShake, are acted on.
     */
    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    companion object {
        /**
         * Audio sits beside the text file under the same base name with this extension.
         */
        const val AUDIO_EXTENSION = ".m4a"
        /**
         * The step of the previous and next buttons, in milliseconds.
         */
        const val SKIP_MS = 5000
    }
}
