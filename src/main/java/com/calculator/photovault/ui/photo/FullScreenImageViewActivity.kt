/*
 * Reads the album's photo rows once in onCreate into photos, which ImagePagerAdapter serves by
 * position; each page builds its own view and asks the shared image loader to fill it. Like the
 * other vault screens, onResume arms IsAppDeActive and starts the shake and proximity listeners.
 * onPause stops them and finishes the screen unless an in-app move cleared the flag. Back clears
 * the flag, may reopen the grid for this album, and finishes.
 */
package com.calculator.photovault.ui.photo

import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter

import com.calculator.photovault.databinding.ActivityFullScreenImageViewBinding
import com.calculator.photovault.databinding.ItemPagerImageBinding
import com.calculator.photovault.models.PhotoModel
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * The photos of album ALBUM_ID full screen, in the gallery's order: swipe between them, pinch or
 * double-tap to zoom. It opens on the photo IMAGE_URL (else at IMAGE_POSITION). Back returns to
 * PhotosGalleryActivity when that grid opened it (CommonUtils.IsCameFromAppGallery), which
 * finished itself; otherwise it returns to the screen below.
 */
class FullScreenImageViewActivity : BaseActivity() {
    /**
     * Lazy, and first touched by setContentView in onCreate.
     */
    private val viewBinding by lazy { ActivityFullScreenImageViewBinding.inflate(layoutInflater) }
    private val photos = ArrayList<PhotoModel>()
    private var albumId = 0
    private var sensorManager: SensorManager? = null

    /**
     * Nothing is kept in the loader's memory or disk cache, so a page is decoded again each time
     * it is rebuilt. Images are scaled exactly to the view and rotated according to their EXIF
     * orientation.
     */
    private val options: DisplayImageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(false)
        .cacheOnDisk(false)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        // With no ALBUM_ID extra, the album is the one that CommonUtils.FolderId points to.
        albumId = intent.getIntExtra("ALBUM_ID", CommonUtils.FolderId)
        val photoDatabaseDAL = PhotoDatabaseDAL(this)
        // The DAL is opened for reading and closed once the list has been copied.
        photoDatabaseDAL.OpenRead()
        photos.addAll(photoDatabaseDAL.getPhotoByAlbumId(albumId))
        photoDatabaseDAL.close()
        viewBinding.pager.adapter = ImagePagerAdapter()
        val url = intent.getStringExtra("IMAGE_URL")
        // With no match, indexOfFirst gives -1, and IMAGE_POSITION is used instead.
        val index = photos.indexOfFirst { it.folderLockPhotoLocation == url }
        val position = if (index >= 0) index else intent.getIntExtra("IMAGE_POSITION", 0)
        // An out-of-range position, such as 7 in a 5-photo album, leaves the pager on the first
        // photo.
        if (position in photos.indices) viewBinding.pager.currentItem = position
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount() = photos.size

        /**
         * Each page's key is its own root view, so the two are matched by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = ItemPagerImageBinding.inflate(LayoutInflater.from(container.context), container, false)
            // The spinner shows until the load ends, whether it succeeds or fails, so a failed
            // page does not spin forever.
            binding.loading.visibility = View.VISIBLE
            // The loader decrypts the vault file while reading it.
            CommonUtils.imageLoader.displayImage(
                "file:///" + photos[position].folderLockPhotoLocation, binding.image, options,
                object : SimpleImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        binding.loading.visibility = View.GONE
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        binding.loading.visibility = View.GONE
                    }
                })
            // The pager expects the page to be added to the container here and returned as its
            // key.
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removing the view drops the page; the next visit loads the image again.
            container.removeView(`object` as View)
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Cleared first, because the finish below pauses this screen, and onPause would
            // otherwise treat Back as leaving the app.
            SecurityLocksCommonUtils.IsAppDeActive = false
            if (CommonUtils.IsCameFromAppGallery) {
                // Reset, so a later opening of this screen from elsewhere returns normally.
                CommonUtils.IsCameFromAppGallery = false
                // The grid reads FolderId, so it reopens on this album.
                CommonUtils.FolderId = albumId
                startActivity(Intent(this@FullScreenImageViewActivity, PhotosGalleryActivity::class.java))
            }
            finish()
        }
    }

    override fun onShake(force: Float) {
        // Flick and shake both arrive as onShake, so either toggle enables the switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        // Both sensors are released before the screen goes out of sight.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // If the flag is still armed, the app is being left: the in-app camera and gallery flags
        // are reset and the screen closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            finish()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-armed on each return, since in-app moves clear it.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        // Proximity readings arrive in onSensorChanged above, where only a reading of 0 counts as
        // a palm.
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
    }
}
