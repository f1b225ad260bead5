/*
 * Lists the documents of one vault folder, chosen by the global CommonUtils.FolderId, and lets the
 * user open, share or restore them. onCreate reads the folder's name, location and sort order on a
 * single-thread executor. onResume then queues LoadFilesFromDB on the same executor, and that task
 * refills documentEntList on the main thread through the handler. Share and restore walk
 * documentEntList and act only on rows marked with SetFileCheck.
 * SecurityLocksCommonUtils.IsAppDeActive is cleared before deliberate exits, because onPause
 * finishes the activity while the flag is still true; proximity and shake callbacks call
 * PanicSwitchMethods.switchApp when the matching panic setting is on.
 */
package com.calculator.photovault.ui.documents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calculator.photovault.R;
import com.calculator.photovault.ads.AdsHelper;
import com.calculator.photovault.databinding.ActivityDocumentsListBinding;
import com.calculator.photovault.databinding.AudioPickupDialogBinding;
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding;
import com.calculator.photovault.databinding.MenuPopupWindowBinding;
import com.calculator.photovault.models.DocumentFolderModel;
import com.calculator.photovault.models.DocumentModel;
import com.calculator.photovault.ui.audio.BaseActivity;
import com.calculator.photovault.ui.panicswitch.AccelerometerManager;
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods;
import com.calculator.photovault.utilities.CommonUtils;
import com.calculator.photovault.utilities.OnClickItemListener;
import com.calculator.photovault.utilities.PanicSwitchCommonUtils;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;
import com.calculator.photovault.utilities.StorageOptionsUtils;
import com.calculator.photovault.utilities.Utilities;
import com.calculator.photovault.utilities.extensions.ExtensionKt;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentsListActivity extends BaseActivity {
    /**
     * Shared by every show*Progress method. Each call replaces the reference, so hideProgress and
     * onPause can only dismiss the most recently shown dialog.
     */
    public static ProgressDialog myProgressDialog;
    public static int _ViewBy;
    boolean IsSortingDropdown = false;
    /**
     * Starts at 1 and is replaced by the folder's stored sort order once the onCreate lookup task
     * runs. onResume passes whatever value it holds at that moment to LoadFilesFromDB.
     */
    int _SortBy = 1;
    public DocumentsListAdapter documentsListAdapter;
    /**
     * Backing list of the adapter. It is replaced only on the main thread in LoadFilesFromDB, but
     * worker tasks in shareDocuments and unHide iterate over it to find marked rows.
     */
    List<DocumentModel> documentEntList = new ArrayList<>();
    private DocumentFolderDbDAL documentFolderDbDAL;
    private DocumentsDbDAL documentsDbDAL;
    protected String folderLocation;
    String folderName;
    /**
     * Set by SelectedCount and shown in the restore confirmation text.
     */
    int selectCount;
    /**
     * Vault paths of the marked documents, rebuilt by SelectedCount and summed by
     * CommonUtils.GetFileSize for the free-space check before restoring.
     */
    private ArrayList<String> files = new ArrayList<>();
    /*back button stuff */

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
                // Clears the lock flag so the onPause check does not apply, and resets the global
                // folder id to 0 and the folder name to the default album before closing.
                SecurityLocksCommonUtils.IsAppDeActive = false;
                CommonUtils.FolderId = 0;
                CommonUtils.DocumentFolderName = StorageOptionsUtils.DOCUMENTS_DEFAULT_ALBUM;
                finish();
        }

    };

    /**
     * Every progress variant shows the same indeterminate, non-cancelable-by-title dialog and
     * stores it in the shared static field.
     */
    public void showUnhideProgress() {
        myProgressDialog = ProgressDialog.show(this, null, "Please be patient... this may take a few moments...", true);
    }

    public void showDeleteProgress() {
        myProgressDialog = ProgressDialog.show(this, null, "Please be patient... this may take a few moments...", true);
    }

    public void showMoveProgress() {
        myProgressDialog = ProgressDialog.show(this, null, "Please be patient... this may take a few moments...", true);
    }

    private void showIsImportingProgress() {
        myProgressDialog = ProgressDialog.show(this, null, "Please be patient... this may take a few moments...", true);
    }

    /**
     * Safe to call when no dialog was ever shown or when it is already gone.
     */
    public void hideProgress() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    private void showCopyFilesProcessForShareProgress() {
        myProgressDialog = ProgressDialog.show(this, null, "Please be patient... this may take a few moments...", true);
    }

    /*sensors works*/
    private SensorManager sensorManager;
    private ActivityDocumentsListBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityDocumentsListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // While this stays true, onPause finishes the activity. Back, share, open, import and the
        // restart in actionDone clear it first so that leaving through them does not close the
        // screen.
        SecurityLocksCommonUtils.IsAppDeActive = true;

        ExtensionKt.setToolbarColorMain(this, R.color.screen_back, R.color.screen_back);

        // The banner loads only when the remote switch for this screen is on; otherwise its space
        // stays reserved but invisible.
        if (ExtensionKt.getRemoteIdSwitch(this, "bannerDocListScreen")) {
            AdsHelper.INSTANCE.loadAdaptiveBannerAds(this, viewBinding.adLayout, getString(R.string.banner_id), false);
        } else {
            viewBinding.adLayout.setVisibility(View.INVISIBLE);
        }
        documentFolderDbDAL = new DocumentFolderDbDAL(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        documentsDbDAL = new DocumentsDbDAL(DocumentsListActivity.this);

        // The executor is single-threaded, so this folder lookup always finishes before the
        // document load queued by onResume starts.
        executor.execute(() -> {
            documentFolderDbDAL.openRead();
            // The folder id is passed as a string, and the stored sort order is read in the same
            // open/close session.
            DocumentFolderModel folder = documentFolderDbDAL.getFolderById(Integer.toString(CommonUtils.FolderId));
            _SortBy = documentFolderDbDAL.getSortByFolderId(CommonUtils.FolderId);
            documentFolderDbDAL.close();

            // The name is also published to CommonUtils.DocumentFolderName for other screens. The
            // title is set through the handler because view changes must run on the main thread.
            folderName = folder.getFolderName();
            CommonUtils.DocumentFolderName = folderName;
            folderLocation = folder.getFolderLocation();
            handler.post(() -> {
                viewBinding.homeTitle.setText(folderName);
            });

        });

        // A long press opens a small menu for that row, and a tap opens the document in an
        // external viewer.
        documentsListAdapter = new DocumentsListAdapter(this, documentEntList, new OnClickItemListener() {
            @Override
            public void onLongClickItem(View v, int pos) {


                final PopupWindow menuPopupWindow = new PopupWindow(DocumentsListActivity.this);
                MenuPopupWindowBinding menuPopupWindowLayout = MenuPopupWindowBinding.inflate(getLayoutInflater());


                // Only the share and restore entries stay visible in this menu.
                menuPopupWindowLayout.deleteAction.setVisibility(View.GONE);
                menuPopupWindowLayout.editAction.setVisibility(View.GONE);
                menuPopupWindowLayout.moveAction.setVisibility(View.GONE);



                menuPopupWindow.setContentView(menuPopupWindowLayout.getRoot());

                menuPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                menuPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                menuPopupWindow.setFocusable(true);
                // The model is captured when the popup is built, so both actions work on the row
                // that was long-pressed.
                DocumentModel file = documentEntList.get(pos);
                menuPopupWindowLayout.shareAction.setOnClickListener(view ->
                {
                    // Marking the row is what makes the loop in shareDocuments include it.
                    file.SetFileCheck(true);
                    shareDocuments(file);
                    menuPopupWindow.dismiss();
                });

                menuPopupWindowLayout.unhideAction.setOnClickListener(view ->
                {
                    // unHideFiles and unHide act on every marked row, and this mark puts the
                    // long-pressed one among them.
                    file.SetFileCheck(true);
                    unHideFiles(file);
                    menuPopupWindow.dismiss();
                });



                // A background drawable is set so the popup can draw its own rounded layout
                // without a default frame.
                menuPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(DocumentsListActivity.this, android.R.color.transparent)));
                int[] location = new int[2];
                v.getLocationOnScreen(location);

// Show the popup window 50px below the top-left corner of the long-pressed item
                menuPopupWindow.showAtLocation(menuPopupWindowLayout.getRoot(), Gravity.NO_GRAVITY, location[0], location[1] + 50);

            }

            @Override
            public void onClickItem(View v, int pos) {
                // Re-reads the row from the database by id to get the current stored vault path.
                // This read runs synchronously on the main thread.
                int docId = documentEntList.get(pos).getId();

                documentsDbDAL.openRead();
                DocumentModel document = documentsDbDAL.getDocumentById(Integer.toString(docId));
                String folderLockDocumentLocation = document.getFolderLockDocumentLocation();
                documentsDbDAL.close();

                String fileName = Utilities.FileName(folderLockDocumentLocation);

// Names containing "#" carry a changed extension; restore the original one
                String renamedFileName = fileName.contains("#") ? Utilities.ChangeFileExtentionToOrignal(fileName) : fileName;

                // The file is renamed inside its own directory. For example, a stored name
                // containing "#" gets its original extension back, and a name without "#" is
                // renamed to itself.
                File orignalFile = new File(folderLockDocumentLocation);
                String renamedFilePath = orignalFile.getParent() + "/" + renamedFileName;
                File renamedFile = new File(renamedFilePath);

                // renameTo reports failure by returning false. In that case no viewer is started
                // and only the toast appears.
                boolean res = orignalFile.renameTo(renamedFile);
                if (res) {
                    CopyTempFile(renamedFile.getAbsolutePath());
                } else {
                    Toast.makeText(DocumentsListActivity.this, getString(R.string.could_not_open_doc), Toast.LENGTH_SHORT).show();
                }

            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewBinding.recyclerView.setAdapter(documentsListAdapter);
        /*back button stuff*/
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        viewBinding.backButton.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });

        viewBinding.addButton.setOnClickListener(view -> {
            showAddPopup();
        });

    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows progress, then on the executor copies each marked document to a temporary file and
     * wraps it in a FileProvider URI. For example, two marked rows yield two URIs in one
     * ACTION_SEND_MULTIPLE chooser.
     */
    public void shareDocuments(DocumentModel file) {
        showCopyFilesProcessForShareProgress();
        executor.execute(() -> {
            // Cleared so that switching to the chooser app does not make onPause finish this
            // screen.
            SecurityLocksCommonUtils.IsAppDeActive = false;
            final ArrayList<Uri> documentUris = new ArrayList<>();
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("*/*");
            String path = StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS;
            for (DocumentModel document : documentEntList) {
                if (document.GetFileCheck()) {
                    try {
                        path = Utilities.CopyTemporaryFile(this, document.getFolderLockDocumentLocation(), path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A document whose copy fails is skipped and the rest are still shared.
                        continue;
                    }

                    File temporaryFile = new File(path);

                    // FileProvider throws if the file lies outside the paths configured for this
                    // authority; that exception is not caught here.
                    Uri temporaryUri = FileProvider.getUriForFile(DocumentsListActivity.this, "calculator.vault.calculatorphotovault.hidephotos.fileProvider", temporaryFile);

                    documentUris.add(temporaryUri);
                }
            }


            // The chooser is started on the main thread and only when at least one URI was built.
            // Only the long-pressed row is unmarked afterwards; the progress dialog is dismissed
            // by onPause once the chooser covers this screen.
            handler.post(() -> {
                if (!documentUris.isEmpty()) {
                    file.SetFileCheck(false);
                    Intent chooser = Intent.createChooser(intent, "Share Via");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, documentUris);
                    startActivity(chooser);
                }
            });

        });
    }

    /**
     * The web option only shows a toast. The gallery option clears the lock and photo-album flags,
     * opens DocumentsImporterActivity and finishes this screen.
     */
    public void showAddPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AudioPickupDialogBinding pickupBinding = AudioPickupDialogBinding.inflate(getLayoutInflater(), null, false);

        builder.setView(pickupBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickupBinding.webButton.setOnClickListener(v -> {
            Toast.makeText(DocumentsListActivity.this, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        });

        pickupBinding.galleryButton.setOnClickListener(v -> {

            SecurityLocksCommonUtils.IsAppDeActive = false;
            CommonUtils.IsCameFromPhotoAlbum = false;
            dialog.dismiss();
            Intent intent = new Intent(this, DocumentsImporterActivity.class);
            startActivity(intent);
            finish();
        });
        // A failure to show the dialog is logged and otherwise ignored.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.d("TAG", "showAddPopup: ");
        }

    }

    /**
     * documentEntList is the adapter's backing list. The rows are read on the worker thread, and
     * the list is refilled and the adapter notified on the main thread.
     */
    public void LoadFilesFromDB(int sortByValue) {


        // The indicator stays visible until the posted task has swapped in the new rows.
        viewBinding.progressIndicator.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            documentsDbDAL.openRead();
            List<DocumentModel> documents = documentsDbDAL.getDocuments(CommonUtils.FolderId, sortByValue);
            documentsDbDAL.close();
            handler.post(() -> {
                // Clearing and refilling the same list object on the main thread keeps the
                // adapter's reference valid; notifyDataSetChanged then rebinds every row.
                documentEntList.clear();
                documentEntList.addAll(documents);
                viewBinding.progressIndicator.setVisibility(View.GONE);
                documentsListAdapter.notifyDataSetChanged();

            });
        });

    }


    /**
     * Does nothing but show a toast when no row is marked. Otherwise it counts the marked rows and
     * asks for confirmation before unHide runs.
     */
    public void unHideFiles(DocumentModel fileEntity) {
        if (!IsFileCheck()) {
            Toast.makeText(this, R.string.toast_unselectphotomsg_unhide, Toast.LENGTH_SHORT).show();
            return;
        }

        SelectedCount();

        long totalFree = CommonUtils.GetTotalFree();
        long totalFilesSize = CommonUtils.GetFileSize(files);

        // The check is strict. When free space is equal to or below the total size of the marked
        // files, no dialog and no message appear and the rows stay marked.
        if (totalFree > totalFilesSize) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ConfirmationMessageBoxBinding dialogViewLayout = ConfirmationMessageBoxBinding.inflate(getLayoutInflater(), null, false);
            builder.setView(dialogViewLayout.getRoot());
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // With three marked rows the text reads "Are you sure you want to restore (3)
            // document(s)?".
            String message = "Are you sure you want to restore (" + selectCount + ") document(s)?";
            dialogViewLayout.dialogTitleTv.setText(message);

            dialogViewLayout.lblOk.setOnClickListener(view -> {
                unHide();
                dialog.dismiss();
            });

            dialogViewLayout.lblCancel.setOnClickListener(view -> {
                dialog.dismiss();
                // Cancel unmarks only the entity passed in; other marked rows keep their mark.
                fileEntity.SetFileCheck(false);
            });
            dialog.show();

        }
    }

    /**
     * Moves every marked document from its vault path back to its original path with NSUnHideFile,
     * and removes its database row only when that move succeeds. isUnHide selects the restore
     * branch in actionDone.
     */
    public void unHide() {
        CommonUtils.IsWorkInProgress = true;
        showUnhideProgress();
        executor.execute(() -> {
            try {
                CommonUtils.isUnHide = true;
                for (DocumentModel document : documentEntList) {
                    if (document.GetFileCheck()) {
                        boolean value = Utilities.NSUnHideFile(this, document.getFolderLockDocumentLocation(), document.getOriginalDocumentLocation());
                        if (value) {
                            DeleteFromDatabase(document.getId());
                        } else {
                            // Toasts must be shown from the main thread
                            handler.post(() -> Toast.makeText(this, R.string.Unhide_error, Toast.LENGTH_SHORT).show());
                        }
                    }
                }

                // This is reached only if the whole loop finishes without an exception. After an
                // exception the flag stays true, so actionDone shows its toast but does not
                // restart the screen.
                CommonUtils.IsWorkInProgress = false;
            } catch (
                    Exception ed) {
                ed.printStackTrace();
            }

            // Posted whether or not the loop threw, so the progress dialog is always hidden.
            handler.post(() -> {
                actionDone();
            });
        });
    }


    /**
     * Checks the restore, delete and move flags in that order and handles only the first one that
     * is set, clearing it. It shows that action's toast, hides progress and, when no work is
     * marked in progress, restarts this activity so the list is rebuilt from the database.
     */
    private void actionDone() {
        if (CommonUtils.isUnHide) {
            CommonUtils.isUnHide = false;
            Toast.makeText(this, R.string.toast_unhide, Toast.LENGTH_LONG).show();
            hideProgress();
            if (!CommonUtils.IsWorkInProgress) {
                SecurityLocksCommonUtils.IsAppDeActive = false;
                Intent intent = new Intent(this, DocumentsListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (CommonUtils.isDelete) {
            CommonUtils.isDelete = false;
            Toast.makeText(this, R.string.toast_delete, Toast.LENGTH_SHORT).show();
            hideProgress();
            if (!CommonUtils.IsWorkInProgress) {
                SecurityLocksCommonUtils.IsAppDeActive = false;
                Intent intent = new Intent(this, DocumentsListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (CommonUtils.isMove) {
            CommonUtils.isMove = false;
            Toast.makeText(this, R.string.toast_move, Toast.LENGTH_SHORT).show();
            hideProgress();
            if (!CommonUtils.IsWorkInProgress) {
                SecurityLocksCommonUtils.IsAppDeActive = false;
                Intent intent = new Intent(this, DocumentsListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Called from the executor thread during restore. The database is closed after the try/catch,
     * so it is closed even when the delete throws.
     */
    public void DeleteFromDatabase(int id) {
        try {
            documentsDbDAL.openWrite();
            documentsDbDAL.deleteDocumentById(id);
        } catch (Exception e) {
            System.out.println(e.getMessage());

        }
        documentsDbDAL.close();
    }


    /**
     * Stops at the first marked row and returns false for an empty list.
     */
    public boolean IsFileCheck() {
        for (DocumentModel file : documentEntList) {
            if (file.GetFileCheck()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds both files and selectCount from scratch on every call, so repeated calls do not
     * accumulate.
     */
    public void SelectedCount() {

        files.clear();

        selectCount = 0;

        for (int i = 0; i < documentEntList.size(); i++) {
            if (documentEntList.get(i).GetFileCheck()) {
                files.add(documentEntList.get(i).getFolderLockDocumentLocation());
                selectCount++;
            }
        }

    }

    /**
     * Decrypts the file in place, guesses a MIME type from its name (null when the extension is
     * unknown), and starts a viewer with read permission on a FileProvider URI. Any exception
     * shows the could-not-open toast, including ActivityNotFoundException when no app can view the
     * file.
     */
    public void CopyTempFile(String file) {
        File originalFile = new File(file);
        try {
            /*decrypt before handing the file to a viewer*/
            Utilities.NSDecryption(originalFile);

            // Cleared so that handing the document to the viewer does not make onPause finish this
            // screen.
            SecurityLocksCommonUtils.IsAppDeActive = false;

            String filePath = originalFile.getAbsolutePath();
            String mimeType = URLConnection.guessContentTypeFromName(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(DocumentsListActivity.this, "calculator.vault.calculatorphotovault.hidephotos.fileProvider", originalFile);

            intent.setDataAndType(fileUri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DocumentsListActivity.this, getString(R.string.could_not_open_doc), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAccelerationChanged(float x, float y, float z) {

    }

    @Override
    public void onShake(float force) {
        // called when the accelerometer detects a shake
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(DocumentsListActivity.this);
        }
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //called when the sensor values change
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading of 0 is the nearest distance the proximity sensor reports, as when the
            // phone is covered or held to the face.
            if (event.values[0] == 0) {
                if (PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                    PanicSwitchMethods.switchApp(DocumentsListActivity.this);
                }
            }
        }

    }


    @Override

    public void onPause() {
        // Dismisses any progress dialog, since the window is losing focus, and stops both sensor
        // sources so they run only while the screen is visible.
        CommonUtils.IsWorkInProgress = true;
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        // Unregister the sensor listener when the activity is paused
        sensorManager.unregisterListener(this);
        if (AccelerometerManager.isListening()) {
            //stop listening for shake
            AccelerometerManager.stopListening();
        }

        // The flag is still true when the user left without going through one of the paths that
        // clear it, so the screen closes instead of staying in the back stack.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish();
        }
        super.onPause();
    }

    @Override

    public void onResume() {
        // rehideFiles runs on its own thread, separate from the executor, so it can overlap with
        // the list load queued below.
        new Thread() {
            @Override
            public void run() {
                try {

                    Utilities.rehideFiles(StorageOptionsUtils.DOCUMENTS);
                } catch (Exception e) {
                    Log.v("Login Activity", "error in changeVideosExtention method");

                }
            }

        }.start();
        /*shake works*/
        if (AccelerometerManager.isSupported(this)) {
            // Shake detection starts only on devices where AccelerometerManager reports support,
            // and onPause stops it again.
            AccelerometerManager.startListening(this);
        }

        // Register the sensor listener
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        IsSortingDropdown = false;
        invalidateOptionsMenu();
        // The list is reloaded on every resume so that changes made on other screens appear.
        LoadFilesFromDB(_SortBy);
        super.onResume();
    }

    @Override

    public void onStop() {
        super.onStop();
    }

    @Override

    public void onDestroy()

    {
        // shutdown lets tasks already queued finish but rejects new ones. After super.onDestroy,
        // rehideFiles is started once more on a separate thread.
        executor.shutdown();
        super.onDestroy();
        new Thread() {
            @Override
            public void run() {

                try {
                    Utilities.rehideFiles(StorageOptionsUtils.DOCUMENTS);
                } catch (Exception e) {
                    Log.v("Login Activity", "error in changeVideosExtention method");
                }
            }
        }.start();
    }

    public enum ViewBy {
        List,
        Detail,
    }

    public enum SortBy {
        Time,
        Name,
        Size
    }


}
