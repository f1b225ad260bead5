/*
 * Lists the wallet entries of the current category in a vertical RecyclerView and opens
 * WalletAddEntryActivity when an entry or an add button is tapped. Context moves between screens
 * through static fields: WalletCommonUtils holds the current category id and name and the chosen
 * entry name, and SecurityLocksCommonUtils holds IsFakeAccount and IsAppDeActive. onCreate sets
 * IsAppDeActive to true, and each in-app navigation clears it before starting the next activity.
 * onPause ends the process when the flag is still set, so any other way of leaving the screen
 * closes the app. Proximity and shake listeners are registered in onResume and removed in onPause,
 * and they call PanicSwitchMethods.switchApp when the matching panic options are on.
 */
package com.calculator.photovault.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calculator.photovault.databinding.ActivityWalletCategoriesListBinding;
import com.calculator.photovault.ui.panicswitch.AccelerometerListener;
import com.calculator.photovault.ui.panicswitch.AccelerometerManager;
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods;
import com.calculator.photovault.utilities.OnClickItemListener;
import com.calculator.photovault.utilities.PanicSwitchCommonUtils;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;
import com.calculator.photovault.utilities.WalletCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WalletEntriesListActivity extends AppCompatActivity implements AccelerometerListener, SensorEventListener {

    private ActivityWalletCategoriesListBinding viewBinding;

    CommonSharedPreferences walletSharedPreferences;
    WalletEntriesDatabaseDAL walletEntriesDatabaseDAL;
    WalletCategoriesDatabaseDAL walletCategoriesDatabaseDAL;
    WalletCategoriesFileDBPojo currentCategory;
    WalletCommonUtils walletCommonUtils;

    WalletEntryListAdapter adapter;
    /**
     * The adapter is given this same list instance, so the click positions it reports index
     * straight into mEntryList. The list is only changed on the main thread.
     */
    List<WalletEntryFileDatabasePojo> mEntryList = new ArrayList<>();

    /**
     * This one worker thread runs the entry query. It is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SensorManager sensorManager;
    boolean IsSortingDropdown = false;
    int sortBy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityWalletCategoriesListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        walletSharedPreferences = CommonSharedPreferences.GetObject(this);
        walletEntriesDatabaseDAL = new WalletEntriesDatabaseDAL(this);
        walletCategoriesDatabaseDAL = new WalletCategoriesDatabaseDAL(this);
        currentCategory = new WalletCategoriesFileDBPojo();
        walletCommonUtils = new WalletCommonUtils();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The title comes from the category name that the previous screen stored statically, not
        // from the currentCategory lookup below.
        viewBinding.homeTitle.setText(WalletCommonUtils.walletCurrentCategoryName);

        adapter = new WalletEntryListAdapter(this, mEntryList, new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int pos) {
                // The flag is cleared before startActivity so that the onPause this navigation
                // causes does not end the process.
                SecurityLocksCommonUtils.IsAppDeActive = false;
                // The tapped entry's file name tells WalletAddEntryActivity which entry to open.
                WalletCommonUtils.walletCurrentEntryName = mEntryList.get(pos).getEntryFileName();
                startActivity(new Intent(WalletEntriesListActivity.this, WalletAddEntryActivity.class));
                finish();
            }

            @Override
            public void onLongClickItem(View view, int pos) {
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewBinding.recyclerView.setAdapter(adapter);

        // The database read runs on the single background thread. The adapter's list, its refresh
        // and button visibility are posted to the main looper because only that thread may touch
        // them.
        executor.execute(() -> {
            // The static IsFakeAccount and WalletCurrentCategoryId values are read when the task
            // runs on the worker thread. Only rows with both matching values are returned, sorted
            // by name with case ignored, so "apple" comes before "Bank".
            String query = "SELECT * FROM  TableWalletEntries"
                    + " WHERE WalletEntryFileIsDecoy"
                    + " = " + SecurityLocksCommonUtils.IsFakeAccount
                    + " AND WalletCategoriesFileId"
                    + " = " + WalletCommonUtils.WalletCurrentCategoryId
                    + " ORDER BY WalletEntryFileName COLLATE NOCASE ASC";


            List<WalletEntryFileDatabasePojo> loaded = walletEntriesDatabaseDAL.getAllEntriesInfoFromDatabase(query);

            handler.post(() -> {
                // Appending and then calling notifyDataSetChanged refreshes every row at once.
                mEntryList.addAll(loaded);
                adapter.notifyDataSetChanged();

                // Exactly one of the two add buttons is made visible here: the centred one when
                // the category has no entries, and the other one otherwise.
                if (mEntryList.isEmpty()) {
                    viewBinding.addButtonCenter.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.addButton.setVisibility(View.VISIBLE);
                }
            });
        });

        // This arms the onPause check. Every path that opens another screen from here resets it to
        // false first.
        SecurityLocksCommonUtils.IsAppDeActive = true;
        // This lookup runs synchronously on the main thread, unlike the entry query above.
        getCurrentCategory();

        viewBinding.addButton.setOnClickListener(v -> addNewEntry());
        viewBinding.addButtonCenter.setOnClickListener(v -> addNewEntry());
        viewBinding.backButton.setOnClickListener(v -> onBackPressed());

    }


    private void addNewEntry() {
        SecurityLocksCommonUtils.IsAppDeActive = false;
        // The name is emptied so that the add screen does not receive an entry name left over from
        // an earlier tap.
        WalletCommonUtils.walletCurrentEntryName = "";
        startActivity(new Intent(this, WalletAddEntryActivity.class));
        finish();
    }


    public enum SortBy {
        Name,
        Time
    }


    public void getCurrentCategory() {

        String query = "SELECT * FROM  TableWalletCategories"
                + " WHERE WalletCategoriesFileIsDecoy"
                + " = " + SecurityLocksCommonUtils.IsFakeAccount
                + " AND WalletCategoriesFileId"
                + " = " + WalletCommonUtils.WalletCurrentCategoryId;

        // The field is replaced by whatever the DAL returns for that id and account flag.
        currentCategory = walletCategoriesDatabaseDAL.getCategoryInfoFromDatabase(query);
    }



    @Override
    public void onBackPressed() {
        SecurityLocksCommonUtils.IsAppDeActive = false;
        // Back starts the categories list explicitly rather than returning through the back stack,
        // and it clears the flag first so the app stays open.
        startActivity(new Intent(WalletEntriesListActivity.this, WalletCategoriesListActivity.class));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both sensor sources are removed here to mirror what onResume registers, so panic checks
        // run only while the screen is in front.
        sensorManager.unregisterListener(this);
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening();
        }
        // The flag is still true only when the pause did not come from one of this screen's own
        // navigations. In that case the activity finishes and System.exit(0) ends the whole
        // process.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this);
        }
        // The proximity listener is registered at the normal delay and is matched by the
        // unregisterListener call in onPause.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A proximity reading of 0 means something is right against the sensor. The app switch
            // happens only when the palm-on-face option is also enabled.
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
        // Either the flick setting or the shake setting is enough to trigger the switch on a shake
        // event.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn)
            PanicSwitchMethods.switchApp(this);
    }
}
