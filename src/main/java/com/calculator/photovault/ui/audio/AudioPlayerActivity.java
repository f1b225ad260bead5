/*
 * Plays the audio files of the folder stored in CommonUtils.FolderId, one at a time, from
 * decrypted copies kept in a temp folder. PlaySong picks the track at the shared
 * CommonUtils.CurrentTrackIndex. If no copy exists yet, a background thread decrypts one and sends
 * message 1 to the main-thread handler, which then calls playAudio. playAudio creates one lazy
 * MediaPlayer and starts a 100 ms tick that updates the labels and seek bar, and both the tick and
 * the completion listener step to the next track, wrapping at the end. Back releases the player
 * and opens the list screen.
 */
package com.calculator.photovault.ui.audio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;

import com.calculator.photovault.R;
import com.calculator.photovault.databinding.ActivityAudioPlayerBinding;
import com.calculator.photovault.models.AudioModel;
import com.calculator.photovault.utilities.CommonUtils;
import com.calculator.photovault.utilities.DecodeEncodeUtils;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;
import com.calculator.photovault.utilities.StorageOptionsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the seek bar listener so that dragging the bar moves the playback position.
 */
public class AudioPlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayer mediaPlayer;
    private ActivityAudioPlayerBinding viewBinding;

    public String AppPath = "";
    /**
     * When true, play/pause reloads the current track through PlaySong instead of resuming the
     * player.
     */
    private boolean IsStop = false;

    /**
     * Static so that the handler and hideAudioDecryptionProgress reach the same dialog that
     * showAudioDecryptionProgress opened.
     */
    public static ProgressDialog AudioDecryptionDialog;

    /**
     * Filled once in onCreate; every value of CommonUtils.CurrentTrackIndex is an index into this
     * list.
     */
    ArrayList<AudioModel> audioModelList = new ArrayList<>();

    // Plays the decrypted copy once the background decryption has finished
    Handler handle = new Handler(Looper.getMainLooper()) {
        // Message 1 is sent only by the decryption thread in PlaySong, once the temp copy has been
        // fully written or, when decryption failed, deleted.
        public void handleMessage(Message message) {
            if (message.what == 1) {
                hideAudioDecryptionProgress();
                // Built the same way as in PlaySong, so it names the temp copy the thread just
                // wrote.
                String AudioPath = StorageOptionsUtils.STORAGEPATH + "/" + StorageOptionsUtils.AUDIOS_TEMP_FOLDER + audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName();
                File AudioFile = new File(AudioPath);
                playAudio(AudioFile);
            }
            super.handleMessage(message);
        }
    };

    private void showAudioDecryptionProgress() {
        // Indeterminate dialog with no title; it stays up until message 1 arrives.
        AudioDecryptionDialog = ProgressDialog.show(this, null, "Audio Decryption, \nPlease wait your audio file is being decrypted...", true);
    }

    public void hideAudioDecryptionProgress() {

        if (AudioDecryptionDialog != null && AudioDecryptionDialog.isShowing()) {
            AudioDecryptionDialog.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityAudioPlayerBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Left true, this makes onPause finish the screen; only the back handler sets it to false.
        SecurityLocksCommonUtils.IsAppDeActive = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewBinding.audioProgressbar.setOnSeekBarChangeListener(this);

        AudioDbDAL audioDal = new AudioDbDAL(this);
        audioDal.OpenRead();
        audioModelList.addAll(audioDal.GetAudiosByAlbumId(CommonUtils.FolderId, CommonUtils.sortType));
        audioDal.close();

        // The screen starts at the track index that the caller stored in CurrentTrackNextIndex.
        CommonUtils.CurrentTrackIndex = CommonUtils.CurrentTrackNextIndex;

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Goes through the dispatcher so the back button runs the same release-and-return steps as
        // system back.
        viewBinding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        viewBinding.txtSongTitle.setSelected(true);
        PlaySong(CommonUtils.CurrentTrackIndex);
    }

    public void btnPlayerPlayPauseClick(View view) {
        // No track has been loaded yet: the source is missing or still being decrypted.
        if (mediaPlayer == null) return;
        // Pausing keeps the position, and the button switches to the play icon.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            if (CommonUtils.isTablet10Inch(getApplicationContext())) {
                viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_play);
            } else if (CommonUtils.isTablet7Inch(getApplicationContext())) {
                viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_play);
            } else {
                viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_play);
            }
        } else {
            // A stopped player cannot simply be started again, so the track is loaded anew.
            if (!mediaPlayer.isPlaying() && IsStop) {
                IsStop = false;

                PlaySong(CommonUtils.CurrentTrackIndex);

                if (CommonUtils.isTablet10Inch(getApplicationContext())) {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                } else if (CommonUtils.isTablet7Inch(getApplicationContext())) {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                }
            } else {
                // Resumes from the paused position.
                mediaPlayer.start();

                if (CommonUtils.isTablet10Inch(getApplicationContext())) {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                } else if (CommonUtils.isTablet7Inch(getApplicationContext())) {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
                }
            }
        }
    }

    public void btnPlayerPreviousTrackClick(View view) {
        // The pause icon is shown because changing track starts playback.
        viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
        // Wraps to the end: with 5 tracks, index 0 steps back to 4.
        if (CommonUtils.CurrentTrackIndex > 0) {
            CommonUtils.CurrentTrackIndex = CommonUtils.CurrentTrackIndex - 1;
            PlaySong(CommonUtils.CurrentTrackIndex);
        } else {
            CommonUtils.CurrentTrackIndex = audioModelList.size() - 1;
            PlaySong(CommonUtils.CurrentTrackIndex);
        }
    }

    /**
     * Returns the text after the last '/', scanning from the end, so "a/b/c.mp3" gives "c.mp3". A
     * path with no slash gives "", and so does "/x", because index 0 is never checked.
     */
    public String FileName(String path) {
        String str = "";
        for (int i = path.length() - 1; i > 0; i--) {
            char ch = path.charAt(i);
            if (ch == " /".charAt(1)) {
                str = path.substring(i + 1);
                break;
            }
        }
        return str;
    }

    public void btnPlayerForwardTrackClick(View view) {
        viewBinding.llPlayerPlayPause.setBackgroundResource(R.drawable.btn_pause);
        // Wraps to the start: with 5 tracks, index 4 steps forward to 0.
        if (CommonUtils.CurrentTrackIndex < (audioModelList.size() - 1)) {
            CommonUtils.CurrentTrackIndex = CommonUtils.CurrentTrackIndex + 1;
            PlaySong(CommonUtils.CurrentTrackIndex);
        } else {
            CommonUtils.CurrentTrackIndex = 0;
            PlaySong(CommonUtils.CurrentTrackIndex);
        }
    }

    /**
     * Makes sure the temp folder exists and stops if the encrypted source is gone. It then either
     * decrypts into a new temp copy on a thread or plays an existing copy at once.
     */
    public void PlaySong(int songIndex) {
        AppPath = audioModelList.get(songIndex).getFolderLockAudioLocation();
        final File AppFile = new File(AppPath);
        String AudioPath = StorageOptionsUtils.STORAGEPATH + "/" + StorageOptionsUtils.AUDIOS_TEMP_FOLDER + audioModelList.get(songIndex).getAudioName();
        final File AudioFile = new File(AudioPath);
        File AudioAppDir = new File(AudioFile.getParent());


        if (!AudioAppDir.exists()) {
            AudioAppDir.mkdirs();
        }

        if (!AppFile.exists()) {
            // Encrypted source file is missing
            return;
        }


        // An existing copy is reused as it is, so each track is decrypted only once while its copy
        // is kept.
        if (!AudioFile.exists()) {
            try {
                // The empty copy is made here, and the thread below fills it.
                AudioFile.createNewFile();

                showAudioDecryptionProgress();

                // Decryption runs off the main thread, and the result reaches the main thread only
                // through handle's message 1.
                Thread th = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // A failed copy is removed, so a later play does not take it as decrypted.
                            if (!DecodeEncodeUtils.decryptUsingCipherStreamAES128(AppFile, AudioFile)) {
                                AudioFile.delete();
                            }
                            // Sent whether decryption worked or not, so the dialog is always
                            // closed.
                            Message message = new Message();
                            message.what = 1;
                            handle.sendMessage(message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                th.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            playAudio(AudioFile);
        }

    }

    /**
     * Creates the player on first use only. Later calls reuse it and replace its data source.
     */
    private void playAudio(File AudioFile) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                // The tick would see the finished track at 100 and step once more.
                mHandler.removeCallbacks(mUpdateTimeTask);

                // The same forward wrap as the forward button: the last track goes on to index 0.
                if (CommonUtils.CurrentTrackIndex < (audioModelList.size() - 1)) {
                    CommonUtils.CurrentTrackIndex = CommonUtils.CurrentTrackIndex + 1;
                    PlaySong(CommonUtils.CurrentTrackIndex);
                } else {
                    CommonUtils.CurrentTrackIndex = 0;
                    PlaySong(CommonUtils.CurrentTrackIndex);
                }
            });
        }

        // Halts a track that is still playing before the player is reset to load the next one.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }

        try (FileInputStream fileInputStream = new FileInputStream(AudioFile)) {

            // Back to the idle state so a new data source can be set
            mediaPlayer.reset();
            // The player does not need the stream kept open after this call, so try-with-resources
            // may close it once prepare and start are done.
            mediaPlayer.setDataSource(fileInputStream.getFD());

            // Prepares synchronously on the main thread, so start can follow straight away.
            mediaPlayer.prepare();
            mediaPlayer.start();

            // Reads the shared index, not a parameter, so the title and CurrentTrackId follow
            // whatever PlaySong last chose.
            AudioModel audioModel = audioModelList.get(CommonUtils.CurrentTrackIndex);
            viewBinding.txtSongTitle.setText(audioModel.getAudioName());
            CommonUtils.CurrentTrackId = audioModel.getId();

            viewBinding.audioProgressbar.setProgress(0);
            // The bar runs from 0 to 100, so its value is read as a percentage of the track.
            viewBinding.audioProgressbar.setMax(100);

            updateProgressBar();

        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The first tick runs 100 ms after playback starts.
     */
    public void updateProgressBar() {
        // One tick at a time: a track change while a track plays would start a second one.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so ticks may touch views.
     */
    public Handler mHandler = new Handler();

    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Reads mediaPlayer without a null check, so it relies on onDestroy and the back
            // handler removing pending ticks before they null the player.
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();

            String songTotalDurationLabel = CommonUtils.milliSecondsToTimer(totalDuration);
            viewBinding.songTotalDurationLabel.setText(songTotalDurationLabel);

            String songCurrentDurationLabel = CommonUtils.milliSecondsToTimer(currentDuration);
            viewBinding.songCurrentDurationLabel.setText(songCurrentDurationLabel);

            int progress = CommonUtils.getProgressPercentage(currentDuration, totalDuration);

            viewBinding.audioProgressbar.setProgress(progress);

            // Reschedules itself every 100 ms until the progress reaches 100, the end of the
            // track.
            if (progress != 100) {
                mHandler.postDelayed(this, 100);
            } else {
                if (CommonUtils.CurrentTrackIndex < (audioModelList.size() - 1)) {
                    CommonUtils.CurrentTrackIndex = CommonUtils.CurrentTrackIndex + 1;
                    PlaySong(CommonUtils.CurrentTrackIndex);

                    // Names longer than 20 characters are cut to their first 19; a 25-character
                    // name shows 19. If the copy already existed, this replaces the full name that
                    // playAudio just set. If decryption runs, playAudio sets the full name over it
                    // later.
                    if (audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName().length() > 20) {
                        viewBinding.txtSongTitle.setText(audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName().substring(0, 19));
                    } else {
                        viewBinding.txtSongTitle.setText(audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName());
                    }

                } else {
                    CommonUtils.CurrentTrackIndex = 0;
                    PlaySong(CommonUtils.CurrentTrackIndex);
                    if (audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName().length() > 20) {
                        viewBinding.txtSongTitle.setText(audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName().substring(0, 19));
                    } else {
                        viewBinding.txtSongTitle.setText(audioModelList.get(CommonUtils.CurrentTrackIndex).getAudioName());
                    }
                }
            }
        }
    };

    /**
     * Nothing happens while dragging; the seek is applied when the finger lifts.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the tick so it does not move the thumb while the user drags it.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mediaPlayer == null) return;
        int totalDuration = mediaPlayer.getDuration();
        // Turns the bar's 0–100 value into a position in milliseconds within the track.
        int currentPosition = CommonUtils.progressToTimer(seekBar.getProgress(), totalDuration);
        mediaPlayer.seekTo(currentPosition);
        // Restarts the tick from the new position.
        updateProgressBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving this screen other than by back, for example going to the background, closes it.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    // A screen closed other than by back (onPause finishes it) stops its music too.
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        // The player is released and set to null, so the play/pause and seek handlers see null and
        // return early.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Registered with the dispatcher in onCreate, where it is enabled from the start.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mediaPlayer != null) {
                // The tick is removed before release so it never reads a released player.
                mHandler.removeCallbacks(mUpdateTimeTask);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Cleared so that onPause, which runs as this screen leaves for the list, skips its
            // own finish call.
            SecurityLocksCommonUtils.IsAppDeActive = false;
            startActivity(new Intent(AudioPlayerActivity.this, AudioFilesListActivity.class));
            finish();
        }
    };
}
