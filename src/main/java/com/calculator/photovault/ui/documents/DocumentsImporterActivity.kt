/*
 * Works in two stages on one single-thread executor. loadDeviceDocuments walks external storage in
 * the background, groups the files it finds by parent directory and posts the result to the main
 * thread, which fills the folder list. importChecked then hides, encrypts and records each picked
 * file in the background, and posts a toast and the return to DocumentsListActivity. isFolderOpen
 * decides which list is shown and what the import button and back act on. IsAppDeActive is set on
 * creation and cleared only by backToDocuments, so onPause closes the screen whenever it is left
 * any other way.
 */
package com.calculator.photovault.ui.documents

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityImportAlbumListBinding
import com.calculator.photovault.models.DocumentModel
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

import java.io.File
import java.util.concurrent.Executors

/**
 * Imports device documents into folder CommonUtils.FolderId (named CommonUtils.DocumentFolderName).
 * First the device folders that hold documents are listed; a tap opens one folder's documents. The
 * import button hides the checked documents, or every document of the checked folders: moved into
 * STORAGEPATH + DOCUMENTS + folder name under a "#" name, encrypted and recorded. Done or back
 * returns to DocumentsListActivity.
 */
class DocumentsImporterActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityImportAlbumListBinding
    private lateinit var sensorManager: SensorManager
    /**
     * The folder rows of the first stage; an index here equals the adapter position.
     */
    private val deviceFolders = ArrayList<ImportAlbum>()
    // The documents of each device folder, keyed by its path (ImportAlbum album name).
    private val folderDocuments = HashMap<String, List<File>>()
    /**
     * Rows of the device folder that is open now; the check state lives in each DocumentModel.
     */
    private val documents = ArrayList<DocumentModel>()
    private lateinit var folderAdapter: DocumentsImportAdapter
    private lateinit var documentAdapter: DocumentFilesListAdapter
    /**
     * False shows the folder list; true shows one folder's documents.
     */
    private var isFolderOpen = false

    /**
     * Tasks run one at a time in the order they are submitted, so an import never overlaps the
     * scan.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Results come back to the main thread through this handler, where lists and views are
     * changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityImportAlbumListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        folderAdapter = DocumentsImportAdapter(this, deviceFolders, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Negative positions are ignored.
                if (position >= 0) openFolder(deviceFolders[position])
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerViewAlbum.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerViewAlbum.adapter = folderAdapter

        documentAdapter = DocumentFilesListAdapter(this, documents, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (position < 0) return
                // A tap toggles the document's check mark and redraws only that row.
                documents[position].SetFileCheck(!documents[position].GetFileCheck())
                documentAdapter.notifyItemChanged(position)
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerViewPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerViewPhoto.adapter = documentAdapter

        viewBinding.importButton.setOnClickListener { importChecked() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The on-screen back button goes through the same callback as system back.
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        showFolders()
        loadDeviceDocuments()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back first closes an open folder, and only from the folder list leaves the screen.
            if (isFolderOpen) showFolders() else backToDocuments()
        }
    }

    private fun backToDocuments() {
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(Intent(this, DocumentsListActivity::class.java))
        finish()
    }

    private fun showFolders() {
        isFolderOpen = false
        viewBinding.homeTitle.setText(R.string.lbl_import_Document_folder_select_folder_topbaar)
        viewBinding.recyclerViewPhoto.visibility = View.GONE
        viewBinding.recyclerViewAlbum.visibility = View.VISIBLE
    }

    private fun openFolder(folder: ImportAlbum) {
        isFolderOpen = true
        viewBinding.homeTitle.setText(R.string.lbl_import_Document_folder_select_Document_topbaar)
        // Fresh models are built from the stored file list every time a folder opens.
        documents.clear()
        folderDocuments[folder.GetAlbumName()]?.forEach {
            documents.add(DocumentModel().apply {
                documentName = it.name
                originalDocumentLocation = it.path
            })
        }
        documentAdapter.notifyDataSetChanged()
        viewBinding.recyclerViewAlbum.visibility = View.GONE
        viewBinding.recyclerViewPhoto.visibility = View.VISIBLE
    }

    /** Finds the documents on the device storage, outside hidden folders and the vault, by folder. */
    private fun loadDeviceDocuments() {
        viewBinding.progressBar.visibility = View.VISIBLE
        executor.execute {
            val files = ArrayList<File>()
            // Walks the whole external storage tree, which is why this runs on the executor.
            findDocuments(Environment.getExternalStorageDirectory(), files)
            // Sorting before grouping keeps each folder's files in name order; a file with no
            // parent would fall under the "" key.
            val byFolder = files.sortedBy { it.name.lowercase() }.groupBy { it.parent ?: "" }
            handler.post {
                folderDocuments.clear()
                folderDocuments.putAll(byFolder)
                deviceFolders.clear()
                // Folders are ordered by their last path part, ignoring case, though they are
                // keyed by full path.
                byFolder.keys.sortedBy { File(it).name.lowercase() }.forEach { path ->
                    deviceFolders.add(ImportAlbum().apply {
                        SetAlbumName(path)
                        // groupBy never makes an empty list, so first() always finds the folder's
                        // first document by name, whose path becomes the row's path.
                        SetPath(byFolder.getValue(path).first().path)
                    })
                }
                folderAdapter.notifyDataSetChanged()
                viewBinding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun findDocuments(dir: File, out: ArrayList<File>) {
        dir.listFiles()?.forEach {
            // Dot-named entries are skipped, and so is the vault directory when its path string
            // equals STORAGEPATH exactly.
            if (it.name.startsWith(".") || it.path == StorageOptionsUtils.STORAGEPATH) return@forEach
            if (it.isDirectory) {
                // Only the top-level Android directory is left out; deeper folders named Android
                // are still searched.
                if (it != File(Environment.getExternalStorageDirectory(), "Android")) findDocuments(it, out)
            } else if (it.extension.lowercase() in DOCUMENT_EXTENSIONS) {
                out.add(it)
            }
        }
    }

    private fun importChecked() {
        // Inside a folder only the checked documents are taken; on the folder list every file of
        // each checked folder is taken.
        val picked = if (isFolderOpen) {
            documents.filter { it.GetFileCheck() }.map { File(it.originalDocumentLocation) }
        } else {
            deviceFolders.filter { it.GetAlbumFileCheck() }.flatMap { folderDocuments[it.GetAlbumName()].orEmpty() }
        }
        if (picked.isEmpty()) {
            Toast.makeText(this, R.string.toast_unselectdocmsg_import, Toast.LENGTH_SHORT).show()
            return
        }
        viewBinding.progressBar.visibility = View.VISIBLE
        // The button stays disabled, because the screen leaves once the import ends.
        viewBinding.importButton.isEnabled = false
        executor.execute {
            val documentsDbDAL = DocumentsDbDAL(this)
            val folder = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS + CommonUtils.DocumentFolderName)
            for (src in picked) {
                try {
                    // The size is read while src still points at the file, before it is moved.
                    val size = src.length()
                    val hidden = File(Utilities.NSHideFile(this, src, folder))
                    Utilities.NSEncryption(hidden)
                    documentsDbDAL.addDocument(
                        CommonUtils.FolderId, Utilities.ChangeFileExtentionToOrignal(hidden.name), hidden.path, src.path, size
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            handler.post {
                Toast.makeText(this, R.string.file_imported, Toast.LENGTH_SHORT).show()
                backToDocuments()
            }
        }
    }

    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onDestroy() {
        // The executor accepts no new tasks, but a scan or import already submitted still runs to
        // its end.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    private companion object {
        /**
         * Compared with the lower-cased File.extension, so every entry here is lower case.
         */
        val DOCUMENT_EXTENSIONS = setOf(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "ods", "odp", "csv"
        )
    }
}
