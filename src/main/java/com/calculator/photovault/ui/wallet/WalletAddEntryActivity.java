/*
 * Shows one wallet entry as a table of labelled text rows and lets the user create, view, edit,
 * save and delete it. The mode lives in entryAction. onCreate picks New or View from the shared
 * current entry name, the edit button moves View to Edit, and a save or the back button returns to
 * View. Each change clears the rows and rebuilds them through updateTableLayout and initLayout.
 * Saving writes the entry as an XML file under the current category's folder and then adds or
 * updates its database row; deleting removes the row and then the file. While the activity is in
 * the foreground, proximity and shake events can trigger the panic switch, and pausing while
 * IsAppDeActive is set ends the process.
 */
package com.calculator.photovault.ui.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calculator.photovault.R;
import com.calculator.photovault.databinding.ActivityWalletAddEntryBinding;
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding;
import com.calculator.photovault.databinding.WalletEntryListItemBinding;
import com.calculator.photovault.models.WalletCategoriesFieldDBPojo;
import com.calculator.photovault.ui.panicswitch.AccelerometerListener;
import com.calculator.photovault.ui.panicswitch.AccelerometerManager;
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods;
import com.calculator.photovault.utilities.PanicSwitchCommonUtils;
import com.calculator.photovault.utilities.ReadXmlEntry;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;
import com.calculator.photovault.utilities.StorageOptionsUtils;
import com.calculator.photovault.utilities.WalletCommonUtils;
import com.calculator.photovault.utilities.extensions.ExtensionKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WalletAddEntryActivity extends AppCompatActivity implements
    AccelerometerListener, SensorEventListener {
  private ActivityWalletAddEntryBinding viewBinding;
  WalletCategoriesDBPojo walletCategoriesDBPojo;
  WalletCommonUtils walletCommonUtils;
  WalletCategoriesFieldDBPojo entryFieldsModel;
  WalletEntriesDatabaseDAL walletEntriesDatabaseDAL;
  WalletCategoriesDatabaseDAL walletCategoriesDatabaseDAL;
  /**
   * Holds an entryActions ordinal and is always compared with .ordinal(). It decides which fields
   * updateTableLayout builds from and whether the rows are editable.
   */
  int entryAction = 0;
  /**
   * Holds one item per table row, in display order. Index 0 is the first field, which saveEntry
   * reads as the entry name. refreshEditMode clears it together with the table views so the two
   * stay aligned.
   */
  List<WalletEntryItemsPojo> entryFieldItemsList = new ArrayList<>();
  String entryName = "";
  /**
   * Holds the entry parsed from the file at filePath. It stays null in New mode, and if it is null
   * outside New mode, updateTableLayout adds no rows.
   */
  WalletEntryDBPojo entryPojo = null;
  /**
   * Path of the entry file under the name it was opened with. It is empty in New mode until a
   * successful save reloads it. A rename in Edit mode and a delete both use it to reach the old
   * file.
   */
  String filePath = "";
  private SensorManager sensorManager;
  /**
   * Runs on a single thread, so successive initLayout calls run their posting loops one after
   * another.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * Posts to the main thread and runs them in FIFO order, so a rebuild's rows are added in index
   * order before its closing post.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Stored in entryAction by ordinal. New builds a blank entry from the category's fields, View
   * shows an entry read-only, and Edit makes an existing entry editable.
   */
  public enum entryActions {
    New,
    View,
    Edit
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityWalletAddEntryBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());
    // Initialize the device sensor manager
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    walletCommonUtils = new WalletCommonUtils();
    walletEntriesDatabaseDAL = new WalletEntriesDatabaseDAL(this);
    walletCategoriesDatabaseDAL = new WalletCategoriesDatabaseDAL(this);

    viewBinding.homeTitle.setText(WalletCommonUtils.walletCurrentCategoryName);
    // Set whenever the activity is created; onPause ends the process while it is true, and only
    // closeActivity clears it before moving to the entries list.
    SecurityLocksCommonUtils.IsAppDeActive = true;
    // An empty shared entry name means a new entry is being created; otherwise the named entry is
    // loaded from its file before any rows are built.
    if (WalletCommonUtils.walletCurrentEntryName.equals("")) {
      entryAction = entryActions.New.ordinal();
      viewBinding.editButton.setVisibility(View.GONE);
      viewBinding.deleteButton.setVisibility(View.GONE);
    } else {
      entryAction = entryActions.View.ordinal();
      viewBinding.editButton.setVisibility(View.VISIBLE);
      viewBinding.deleteButton.setVisibility(View.VISIBLE);
      getCurrentEntryFromXml();
    }
    // Loaded after the mode is chosen but before updateTableLayout, which reads this category's
    // field template in New mode.
    walletCategoriesDBPojo = walletCommonUtils.getCurrentCategoryData(this,
        WalletCommonUtils.walletCurrentCategoryName);
    try {
      TypedArray ta = this.getResources().obtainTypedArray(R.array.wallet_drawables_list);
      ta.recycle();
    } catch (Exception e) {
      e.printStackTrace();
    }

    updateTableLayout();
    viewBinding.backButton.setOnClickListener(view -> onBackPressed());
    // Only View switches to Edit; the rebuild keeps the loaded values but makes them editable.
    viewBinding.editButton.setOnClickListener(view -> {
      if (entryAction == entryActions.View.ordinal()) {
        entryAction = entryActions.Edit.ordinal();
        refreshEditMode();
      }
    });
    viewBinding.deleteButton.setOnClickListener(view -> showDeleteDialog());

    // After a successful save, the shared current name takes the saved name. The reload then reads
    // the file just written, and later saves compare against that name.
    viewBinding.saveButton.setOnClickListener(view -> {
      boolean entrySaved = saveEntry();
      if (entrySaved) {
        WalletCommonUtils.walletCurrentEntryName = entryName;
        entryAction = entryActions.View.ordinal();
        viewBinding.editButton.setVisibility(View.VISIBLE);
        viewBinding.deleteButton.setVisibility(View.VISIBLE);
        getCurrentEntryFromXml();
        refreshEditMode();
      }
    });
  }

  /**
   * Builds the entry file path from the private storage root, the current category folder and the
   * current entry name, then parses that file into entryPojo. For category Cards and entry Visa
   * the path is root + WALLET + Cards + separator + ENTRY + Visa + the entry extension.
   */
  public void getCurrentEntryFromXml() {
    filePath = ExtensionKt.getprivatePathPassword(this)
        + StorageOptionsUtils.WALLET
        + WalletCommonUtils.walletCurrentCategoryName
        + File.separator
        + StorageOptionsUtils.ENTRY
        + WalletCommonUtils.walletCurrentEntryName
        + StorageOptionsUtils.WALLET_ENTRY_FILE_EXTENSION;

    entryPojo = ReadXmlEntry.parseXML(filePath);
  }

  /**
   * New builds rows from the category template and its default values; View and Edit build them
   * from the loaded entry's own fields.
   */
  public void updateTableLayout() {
    if (entryAction == entryActions.New.ordinal()) {
      initLayout(walletCategoriesDBPojo.getCategoryFields());
    } else if (entryPojo != null) {
      initLayout(entryPojo.getFields());
    }
  }

  /**
   * Hides the save button while rows are created, so saveEntry cannot run against a partly filled
   * entryFieldItemsList. The background loop only posts work, and each row is built on the main
   * thread. The last post is queued after every row, so it restores the save button and plays the
   * bounce animation once all rows exist.
   */
  public void initLayout(List<WalletCategoriesFieldDBPojo> entryFieldsList) {
    // Show progress indicator
    viewBinding.saveButton.setVisibility(View.INVISIBLE);
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    // Queue row creation on the main thread from a background thread
    executor.execute(() -> {
      int index = 0;
      for (WalletCategoriesFieldDBPojo field : entryFieldsList) {
        final WalletCategoriesFieldDBPojo currentField = field;
        final int currentIndex = index;
        handler.post(() -> addNewRowInTableLayout(currentField, currentIndex));
        index++;
      }
      // Update UI after all rows are queued
      handler.post(() -> {
        viewBinding.saveButton.setVisibility(View.VISIBLE);
        viewBinding.progressBar.setVisibility(View.GONE);
        Animation animationBounce = AnimationUtils.loadAnimation(getApplicationContext(),
            R.anim.anim_bounce);
        viewBinding.tableLayoutNewEntryFields.startAnimation(animationBounce);
      });
    });
  }

  /**
   * Builds one table row for a field and records its EditText in entryFieldItemsList. The hint
   * carries the field name, which saveEntry reads back as the saved field name, and the tag holds
   * the row's index.
   */
  public void addNewRowInTableLayout(WalletCategoriesFieldDBPojo model, int index) {
    InputFilter[] entryLengthFilter = new InputFilter[1];
    // Limits each value to 30 characters.
    entryLengthFilter[0] = new InputFilter.LengthFilter(30);
    TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
        TableRow.LayoutParams.MATCH_PARENT, 1f);
    TableRow row = new TableRow(getApplicationContext());
    row.setLayoutParams(params);
    WalletEntryListItemBinding binding = WalletEntryListItemBinding.inflate(getLayoutInflater());
    row.addView(binding.getRoot(), params);

    WalletEntryItemsPojo entryItems = new WalletEntryItemsPojo();
    binding.etEntryValue.setTag(index);
    binding.inputLayout.setHint(model.getFieldName());
    binding.etEntryValue.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
    binding.etEntryValue.setFilters(entryLengthFilter);

    // New and Edit show the value as editable text; View hides empty values and shows the rest
    // read-only.
    if (entryAction != entryActions.View.ordinal()) {
      binding.etEntryValue.setText(model.getFieldValue());
    } else {
      if (model.getFieldValue().equals("")) {
        // The hidden row is still added to entryFieldItemsList below, so it keeps its place in the
        // index order.
        binding.etEntryValue.setVisibility(View.GONE);
      } else {
        binding.etEntryValue.setFocusable(false);
        binding.etEntryValue.setClickable(false);
        binding.etEntryValue.setText(model.getFieldValue());
        // A secured value gets a checkbox: checked masks the text as a password, and unchecked
        // shows it plainly.
        if (model.isSecured()) {
          binding.securityCheck.setVisibility(View.VISIBLE);
          binding.securityCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
              if (compoundButton.isChecked()) {
                binding.etEntryValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
              } else {
                binding.etEntryValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
              }
            }
          });
          // Called after the listener is attached, so if this call changes the box to checked, the
          // value is masked at once.
          binding.securityCheck.setChecked(model.isSecured());
        }
      }
    }
    entryItems.setEditText(binding.etEntryValue);
    entryItems.setSecured(model.isSecured());
    entryFieldItemsList.add(entryItems);
    viewBinding.tableLayoutNewEntryFields.addView(row);
  }

  /**
   * Writes the database row for an entry that was just saved to file. Both dates are set to today,
   * the decoy flag comes from the current account, and the icon comes from the category. The
   * parent category's modified date is then set to the same date. Any exception is printed and not
   * rethrown, so saveEntry's result does not depend on this method.
   */
  public void addEntryToDatabase(String entryName, boolean isEntryAlreadyExist) {
    WalletEntryFileDatabasePojo walletEntryFileModel = null;
    String date = walletCommonUtils.getCurrentDate();

    try {
      walletEntryFileModel = new WalletEntryFileDatabasePojo();
      walletEntryFileModel.setCategoryId(WalletCommonUtils.WalletCurrentCategoryId);
      walletEntryFileModel.setEntryFileName(entryName);
      walletEntryFileModel.setEntryFileLocation(ExtensionKt.getprivatePathPassword(this)
          + StorageOptionsUtils.WALLET
          + WalletCommonUtils.walletCurrentCategoryName
          + File.separator
          + StorageOptionsUtils.ENTRY
          + entryName
          + StorageOptionsUtils.WALLET_ENTRY_FILE_EXTENSION);
      walletEntryFileModel.setEntryFileCreatedDate(date);
      walletEntryFileModel.setEntryFileModifiedDate(date);
      walletEntryFileModel.setCategoryFileIconIndex(walletCategoriesDBPojo.getCategoryIconIndex());
      walletEntryFileModel.setEntriesFileSortBy(0);
      walletEntryFileModel.setEntryFileIsDecoy(SecurityLocksCommonUtils.IsFakeAccount);

      if (isEntryAlreadyExist) {
        // The row of the entry as it was opened (by its old name, if renamed).
        walletEntryFileModel.setEntryFileId(walletEntriesDatabaseDAL.getEntryId(
            WalletCommonUtils.WalletCurrentCategoryId, WalletCommonUtils.walletCurrentEntryName));
        walletEntriesDatabaseDAL.updateEntryInDatabase(walletEntryFileModel, "WalletEntryFileId",
            String.valueOf(walletEntryFileModel.getEntryFileId()));
      } else {
        walletEntriesDatabaseDAL.addWalletEntriesInfoInDatabase(walletEntryFileModel);
      }

      // Reads the parent category row for the current account, changes its modified date and
      // writes it back by id.
      String getCategoryInfoQuery = "SELECT * FROM  TableWalletCategories WHERE WalletCategoriesFileIsDecoy = "
          + SecurityLocksCommonUtils.IsFakeAccount + " AND WalletCategoriesFileId = "
          + walletEntryFileModel.getCategoryId();
      WalletCategoriesFileDBPojo walletCategoriesFileDBPojo = walletCategoriesDatabaseDAL.getCategoryInfoFromDatabase(getCategoryInfoQuery);
      walletCategoriesFileDBPojo.setCategoryFileModifiedDate(date);
      walletCategoriesDatabaseDAL.updateCategoryFromDatabase(walletCategoriesFileDBPojo, "WalletCategoriesFileId",
          String.valueOf(walletEntryFileModel.getCategoryId()));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Reads the name from the first row, checks it, builds the field list from every row, and writes
   * the XML file and then the database row. Returns true only when the file write succeeded.
   */
  public boolean saveEntry() {
    ArrayList<WalletCategoriesFieldDBPojo> entryFields = new ArrayList<>();
    WalletEntryItemsPojo nameItem = entryFieldItemsList.get(0);
    entryName = nameItem.getEditText().getText().toString();
    // The capitalized form of the name is the one that is checked, written and looked up.
    entryName = walletCommonUtils.capitalizeFirstLetter(entryName);
    if (entryName.isEmpty()) {
      Toast.makeText(this, R.string.entry_name_enter, Toast.LENGTH_SHORT).show();
      return false;
    }

    // Fields are gathered only after the name passes the character check.
    if (walletCommonUtils.isNoSpecialCharsInName(entryName)) {
      // Every row is saved, including rows hidden in View mode, so empty fields keep their names.
      for (WalletEntryItemsPojo entryItem : entryFieldItemsList) {
        entryFieldsModel = new WalletCategoriesFieldDBPojo();
        EditText editText = entryItem.getEditText();
        String fieldName = editText.getHint().toString();
        fieldName = walletCommonUtils.capitalizeFirstLetter(fieldName);
        entryFieldsModel.setFieldName(fieldName);
        entryFieldsModel.setFieldValue(editText.getText().toString());
        entryFieldsModel.setSecured(entryItem.isSecured());
        entryFields.add(entryFieldsModel);
      }
      WalletEntryDBPojo entriesModel = new WalletEntryDBPojo();
      entriesModel.setCategoryName(WalletCommonUtils.walletCurrentCategoryName);
      entriesModel.setEntryName(entryName);
      entriesModel.setFields(entryFields);
      // Single quotes are doubled for the SQL literal, so O'Neil becomes 'O''Neil'. The lookup
      // matches by name and account flag only, not by category.
      String entryQuery = "SELECT * FROM TableWalletEntries WHERE WalletEntryFileIsDecoy = "
          + SecurityLocksCommonUtils.IsFakeAccount
          + " AND WalletEntryFileName = '" + entryName.replace("'", "''") + "'";
      // The file path has no account in it, so a file of that name here is the other account's entry.
      boolean isEntryAlreadyExist = walletEntriesDatabaseDAL.IsWalletEntryAlreadyExist(entryQuery)
          || !WalletCommonUtils.walletCurrentEntryName.equals(entryName)
          && WalletEntryWriteXml.entryFile(this, WalletCommonUtils.walletCurrentCategoryName, entryName).exists();
      boolean result = false;
      // A new entry may not reuse an existing name. An existing entry may keep its own name, which
      // the database lookup finds, but it may not be renamed onto another entry. Renaming Visa to
      // Amex fails when Amex exists, while renaming it to a free name writes the new file and then
      // deletes the old one at filePath.
      if (entryAction == entryActions.New.ordinal()) {
        if (isEntryAlreadyExist) {
          Toast.makeText(this, R.string.entry_exists, Toast.LENGTH_SHORT).show();
          return false;
        }
        result = WalletEntryWriteXml.write(entriesModel, this, true);
      } else {
        if (!WalletCommonUtils.walletCurrentEntryName.equals(entryName) && isEntryAlreadyExist) {
          Toast.makeText(this, R.string.entry_exists, Toast.LENGTH_SHORT).show();
          return false;
        } else {
          result = WalletEntryWriteXml.write(entriesModel, this, true);
          // A renamed entry leaves its old file.
          if (result && !WalletCommonUtils.walletCurrentEntryName.equals(entryName)) new File(filePath).delete();
        }
      }

      if (result) {
        Toast.makeText(this, R.string.entry_saved, Toast.LENGTH_SHORT).show();
        // Any mode other than New counts as an existing row. addEntryToDatabase finds that row by
        // the name the entry was opened with, because the caller updates that name only after this
        // method returns.
        addEntryToDatabase(entryName, entryAction != entryActions.New.ordinal());
        return true;
      } else {
        Toast.makeText(this, R.string.entry_not_saved, Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(this, R.string.special_characters_not_allowed, Toast.LENGTH_SHORT).show();
      return false;
    }
    return false;
  }

  /**
   * Removes the database row first and then the file; a missing file still counts as deleted. Any
   * exception makes the result false, even if the row was already removed.
   */
  public boolean deleteEntry(int entryId, String path) {
    boolean isDeleted = false;
    File file = new File(path);

    try {
      walletEntriesDatabaseDAL.deleteEntryFromDatabase("WalletEntryFileId", String.valueOf(entryId));

      if (file.exists()) {
        isDeleted = file.delete();
      } else {
        isDeleted = true;
      }
    } catch (Exception exception) {
      isDeleted = false;
    }

    return isDeleted;
  }

  public void showDeleteDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    ConfirmationMessageBoxBinding dialogBinding = ConfirmationMessageBoxBinding.inflate(
        getLayoutInflater(), null, false);
    alertDialog.setView(dialogBinding.getRoot());
    Dialog dialog = alertDialog.create();
    // A transparent window background leaves only the inflated layout visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    String message = getResources().getString(R.string.delete_entry);
    dialogBinding.dialogTitleTv.setText(message);

    dialogBinding.lblOk.setOnClickListener(view -> {
      // The entry is looked up by the name it was opened with, as filePath is: in Edit mode the
      // name row may already hold another name.
      entryName = WalletCommonUtils.walletCurrentEntryName;
      // The name is inlined with its quotes doubled, while the account flag and category id are
      // bound as arguments.
      String entryQuery = "SELECT " + "\t\tWalletEntryFileId FROM  TableWalletEntries WHERE WalletEntryFileName = '"
          + entryName.replace("'", "''") + "' AND WalletEntryFileIsDecoy = ? AND WalletCategoriesFileId = ?";
      int entryId = walletEntriesDatabaseDAL.GetWalletEntriesIntegerEntity(entryQuery,
          String.valueOf(SecurityLocksCommonUtils.IsFakeAccount), String.valueOf(WalletCommonUtils.WalletCurrentCategoryId));
      boolean isDeleted = deleteEntry(entryId, filePath);
      if (isDeleted) {
        Toast.makeText(this, R.string.entry_deleted, Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(this, R.string.entry_not_deleted, Toast.LENGTH_SHORT).show();
      }
      // Back to the list even from Edit mode, which would otherwise return to View.
      entryAction = entryActions.View.ordinal();
      closeActivity();
      dialog.dismiss();
    });

    dialogBinding.lblCancel.setOnClickListener(view -> dialog.dismiss());
    dialog.show();
  }

  /**
   * From Edit, going back discards unsaved changes by rebuilding the rows from the loaded entry.
   * Otherwise IsAppDeActive is cleared first, so the onPause that follows does not end the
   * process, and then the entries list is started.
   */
  public void closeActivity() {
    if (entryAction == entryActions.Edit.ordinal()) {
      entryAction = entryActions.View.ordinal();
      refreshEditMode();
    } else {
      SecurityLocksCommonUtils.IsAppDeActive = false;
      startActivity(new Intent(this, WalletEntriesListActivity.class));
      this.finish();
    }
  }

  /**
   * Clears both the list and the table before the rebuild, so row indexes start again at 0 and
   * match entryFieldItemsList.
   */
  private void refreshEditMode() {
    entryFieldItemsList.clear();
    viewBinding.tableLayoutNewEntryFields.removeAllViews();
    updateTableLayout();
  }

  @Override
  public void onBackPressed() {
    closeActivity();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregister the sensor listener
    sensorManager.unregisterListener(this);

    // Also stop listening to motion sensors
    if (AccelerometerManager.isListening()) {
      AccelerometerManager.stopListening();
    }
    // A pause that closeActivity did not prepare, such as leaving the app, finishes the activity
    // and exits the process.
    if (SecurityLocksCommonUtils.IsAppDeActive) {
      finish();
      System.exit(0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both listeners registered here are removed in onPause, so panic events are received only
    // while the activity is in the foreground.
    if (AccelerometerManager.isSupported(this)) {
      //start the accelerometer
      AccelerometerManager.startListening(this);
    }
    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
        SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Lets a running initLayout loop finish but accepts no new one.
    executor.shutdown();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
      // A reading of 0 is the nearest distance the sensor reports, such as a palm over it. The
      // switch fires only when the palm-on-face option is on.
      if (event.values[0] == 0 && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
        PanicSwitchMethods.switchApp(this);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onAccelerationChanged(float x, float y, float z) {
  }

  @Override
  public void onShake(float force) {
    // Triggers the switch when either the flick option or the shake option is on.
    if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
      PanicSwitchMethods.switchApp(this);
    }
  }
}
