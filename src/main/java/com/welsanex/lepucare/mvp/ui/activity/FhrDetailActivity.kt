/*
 * Shows one stored fetal heart rate record. initData reads the record id from the intent, copies
 * the record out of Realm in a background transaction, and on success passes it to updateUi, which
 * fills in the date, day count, week text, size figures and heart-rate verdict, then loads the
 * trace through readImage. Play, download and share all use a .wav file that sits beside the
 * record's .dat file in the audio directory; when the .wav is missing, convertWav builds it first.
 * mRecord stays null until that load succeeds, so actions that need it do nothing before then.
 * mIsPlayingState links the play button, seek bar and player callbacks, and every Rx subscription
 * goes into disposables, which onDestroy clears before releasing the player.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.data.FhrBleFile
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.util.player.MediaPlayerHelper
import com.welsanex.lepucare.view.FhrRealTimeView
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant
import com.melsavia.blemidautumn.utils.ByteUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Date

import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

import org.apache.commons.lang3.time.DateFormatUtils
import org.xutils.common.util.FileUtil

/**
 * Registered under this route path; callers pass the record id as an int extra under
 * KEY_RECORD_ID.
 */
@Route(path = "/app/FhrDetailActivity")
class FhrDetailActivity : BaseActivity<IPresenter>() {

    companion object {
        /**
         * Intent extra key for the FhrRecord id; a missing extra reads as -1, and then no record
         * is loaded.
         */
        const val KEY_RECORD_ID = "key_record_id"
    }

    private lateinit var mTvTitle: TextView
    private lateinit var mTvDay: TextView
    private lateinit var mTvFetalWeek: TextView
    /**
     * Unmanaged copy of the record, null until the async Realm lookup in initData succeeds; the
     * download, share and start-play handlers skip their work while it is null.
     */
    private var mRecord: FhrRecord? = null
    private lateinit var mTvFetalWeekDesc: TextView
    private lateinit var mTvFetalWeekImg: ImageView
    private lateinit var mTvLength: TextView
    private lateinit var mTvWeight: TextView
    private lateinit var mTvAvgHr: TextView
    private lateinit var mTvEstimate: TextView
    private lateinit var mRt: FhrRealTimeView
    private lateinit var mBtnPlay: ImageView
    private lateinit var mTvTotalTime: TextView
    private lateinit var mIvVoice: ImageView
    private lateinit var mPlayer: MediaPlayerHelper
    private lateinit var mSeekBar: AppCompatSeekBar
    private lateinit var mSeekBarGroup: Group
    private lateinit var mTvCurrentProgress: TextView
    private lateinit var mTvTotalProgress: TextView
    private lateinit var mDayString: TextView
    private lateinit var mDownload: ImageView
    private lateinit var mShare: ImageView
    /**
     * Set by play() and cleared by the completion listener; chooses pause/resume over a fresh
     * start on the play button, and gates seeking and the pause in onPause.
     */
    private var mIsPlayingState: Boolean = false
    /**
     * Collects the conversion, copy, share and trace-loading subscriptions so onDestroy can cancel
     * any still pending.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * These labels are bound only so large-size mode can shrink their text.
     */
    private lateinit var textView38: TextView
    private lateinit var textView39: TextView
    private lateinit var textView44: TextView
    private lateinit var textView45: TextView
    private lateinit var textView46: TextView
    private lateinit var textView41: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    /**
     * Supplies the layout id; views are looked up later in the private initView, which initData
     * calls.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_fhr_detail

    /**
     * initView must run before the private initData, because the player listeners and updateUi
     * write to lateinit views that only initView assigns.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.colorFhrBackground)
        WindowHelper.setLightStatusBar(this.window, false)
        initView()
        initData()
    }

    private fun initData() {
        mPlayer = MediaPlayerHelper()
        // Player progress is in milliseconds; e.g. 125000 gives minute 2 and seconds 5, each
        // passed through Utils.padZero and joined with a colon.
        mPlayer.setProgressListener { time ->
            mSeekBar.progress = time
            val minute = time / 60 / 1000
            val seconds = time / 1000 % 60
            mTvCurrentProgress.text = Utils.padZero(minute) + ":" + Utils.padZero(seconds)
        }

        // On completion the screen returns to its idle look, and clearing mIsPlayingState makes
        // the next tap call play() again instead of resume.
        mPlayer.setCompletionListener {
            mIsPlayingState = false
            mTvTotalTime.visibility = View.VISIBLE
            mIvVoice.visibility = View.VISIBLE
            mSeekBarGroup.visibility = View.GONE
            mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_play)
        }

        // The seek bar range is set to the duration in milliseconds, so the progress listener, the
        // seek bar and seekTo all use the same unit; the current label resets to 00:00.
        mPlayer.setPreparedListener {
            val duration = mPlayer.getDuration()
            mSeekBar.max = duration
            mSeekBar.progress = 0
            val minute = duration / 60 / 1000
            val seconds = duration / 1000 % 60
            mTvTotalProgress.text = String.format(getString(R.string.format_minute_second), Utils.padZero(minute), Utils.padZero(seconds))
            mTvCurrentProgress.text = String.format(getString(R.string.format_minute_second), "00", "00")
        }

        intent?.let {
            // With -1 no lookup starts and the views keep their layout defaults.
            val id = it.getIntExtra(KEY_RECORD_ID, -1)
            if (id != -1) {
                val realm = Constant.getRealm()
                // The query runs on Realm's background transaction thread, and copyFromRealm
                // yields a copy that stays usable after the Realm closes. The success and error
                // callbacks both close the Realm, and only success updates the UI.
                realm.executeTransactionAsync({
                    it.where(FhrRecord::class.java).equalTo("id", id).findFirst()?.let { b ->
                        mRecord = it.copyFromRealm(b)
                    }
                }, {
                    realm.close()
                    // If no record matched, mRecord stays null and updateUi is not called.
                    mRecord?.let { it1 -> updateUi(it1) }
                }, {
                    realm.close()
                })
            }
        }
    }

    // Converts the recorded .dat file to a .wav file; emits the .wav path, or "" when there is no recording
    private fun convertWav(it: FhrRecord): Single<String> {
        // Single.just(1) only starts the chain; the file work runs inside map on whatever
        // scheduler the caller subscribes on. The .dat bytes pass through decodeFile, decodeAudio
        // and toWav in that order, and the result is written to the .wav path that the play,
        // download and share handlers check.
        return Single.just(1).map { _ ->
            val path = Constants.PATH.FHR_AUDIO_DIR + "${it.fileName}.dat"
            val path1 = Constants.PATH.FHR_AUDIO_DIR + "${it.fileName}.wav"
            val file = File(path)
            if (file.exists()) {
                val datBytes = FileIOUtils.readFile2BytesByStream(file)
                val byteArray = FhrBleFile.toWav(FhrBleFile.decodeAudio(FhrBleFile.decodeFile(datBytes)))
                FileIOUtils.writeFileFromBytesByChannel(path1, byteArray, true)
                path1
            } else {
                ""
            }
        }
    }

    /**
     * Binds views and click handlers; it runs before the player exists, but the handlers that use
     * mPlayer only fire on user input, after initData has set it.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_fhr_detail_back)
                ?.setOnClickListener {
                    finish()
                }
        findViewById<ImageView>(R.id.tv_fhr_detail_title_two)
                ?.setOnClickListener {
                    startActivity(Intent(this@FhrDetailActivity, FhrBirthCalendarActivity::class.java))
                }
        textView38 = findViewById(R.id.textView38)
        textView39 = findViewById(R.id.textView39)
        textView41 = findViewById(R.id.textView41)
        textView44 = findViewById(R.id.textView44)
        textView45 = findViewById(R.id.textView45)
        textView46 = findViewById(R.id.textView46)
        mTvTitle = findViewById(R.id.tv_fhr_detail_title)
        mTvDay = findViewById(R.id.tv_fhr_detail_left_day)
        mTvFetalWeek = findViewById(R.id.tv_fhr_fetal_week)
        mTvFetalWeekDesc = findViewById(R.id.tv_fhr_fetal_week_desc)
        mTvFetalWeekImg = findViewById(R.id.iv_fhr_fetal_week_img)
        mTvLength = findViewById(R.id.tv_fhr_detail_length)
        mTvWeight = findViewById(R.id.tv_fhr_detail_weight)
        mTvAvgHr = findViewById(R.id.tv_fhr_detail_avg_hr)
        mTvEstimate = findViewById(R.id.tv_fhr_detail_estimate)
        // Large-size mode comes from the shared preference key big_size_model, default false; when
        // it is on, the labels get 12, the three values 16 and the estimate 10.
        val isLarge = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (isLarge) {
            textView38.textSize = 12f
            textView39.textSize = 12f
            textView44.textSize = 12f
            mTvEstimate.textSize = 10f
            textView41.textSize = 12f
            textView45.textSize = 12f
            textView46.textSize = 12f
            mTvAvgHr.textSize = 16f
            mTvLength.textSize = 16f
            mTvWeight.textSize = 16f
        }
        mRt = findViewById(R.id.fhrRealTimeView)
        // Drag and time display are turned on before readImage supplies the data.
        mRt.setSupportDrag(true)
        mRt.setShowTime(true)

        mBtnPlay = findViewById(R.id.iv_fhr_voice_play)
        // Three cases: playing pauses, paused resumes, and idle starts playback. If
        // mIsPlayingState is true but the player is neither playing nor paused, the tap does
        // nothing.
        mBtnPlay.setOnClickListener {
            if (mIsPlayingState) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause()
                    mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_play)
                } else if (mPlayer.isPaused()) {
                    mPlayer.resume()
                    mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_pause)
                }
            } else {
                mRecord?.let { it ->
                    val path1 = Constants.PATH.FHR_AUDIO_DIR + "${it.fileName}.wav"
                    val file = File(path1)
                    // An existing .wav plays directly; otherwise convertWav builds it on the IO
                    // scheduler, and play runs on the main thread only when a non-empty path comes
                    // back.
                    if (file.exists()) {
                        play(file.absolutePath)
                    } else {
                        val dispos = convertWav(it)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { res ->
                                    if (!TextUtils.isEmpty(res)) {
                                        play(res)
                                    }
                                }
                        disposables.add(dispos)
                    }
                }
            }
        }

        mTvTotalTime = findViewById(R.id.tv_fhr_voice_total_time)
        mIvVoice = findViewById(R.id.iv_fhr_voice_wave)

        mSeekBarGroup = findViewById(R.id.fhr_progress_group)
        mSeekBar = findViewById(R.id.fhr_voice_seek_bar)
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the label here; during playback the progress listener
                // sets the label itself.
                if (fromUser) {
                    val minute = progress / 60 / 1000
                    val seconds = progress / 1000 % 60
                    mTvCurrentProgress.text = String.format(getString(R.string.format_minute_second), Utils.padZero(minute), Utils.padZero(seconds))
                }
            }

            // An active playback is paused while the user drags to a new position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (mIsPlayingState) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause()
                        mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_play)
                    }
                }
            }

            // A seek happens only when the player is paused, which covers both a pause from
            // onStartTrackingTouch and a pause from the button; playback then resumes either way.
            // When idle, a drag changes only the label.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mIsPlayingState) {
                    if (mPlayer.isPaused()) {
                        mPlayer.seekTo(seekBar.progress)
                        mPlayer.resume()
                        mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_pause)
                    }
                }
            }
        })
        mTvCurrentProgress = findViewById(R.id.fhr_progress_current)
        mTvTotalProgress = findViewById(R.id.fhr_progress_end_total)

        mDownload = findViewById(R.id.iv_fhr_detail_voice_download)
        // Copies the .wav into the external music folder and adds it to MediaStore; a missing .wav
        // is converted first.
        mDownload.setOnClickListener {
            mRecord?.let { record ->
                val path = Constants.PATH.FHR_AUDIO_DIR + "${record.fileName}.wav"
                val file = File(path)
                if (file.exists()) {
                    // When the file is present, the copy and insert run on IO and the success
                    // toast shows on the main thread.
                    val dispose = Single.just(1)
                            .map {
                                insertToSystemFile(file, record)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ ->
                                ToastHelper.show("保存成功：我的手机/Music/")
                            }
                    disposables.add(dispose)
                } else {
                    // Here the conversion and the follow-up copy both run on the IO scheduler;
                    // file is the same path convertWav writes, so the copy reads the freshly
                    // written .wav once res is non-empty.
                    val dispose = convertWav(record)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe { res ->
                                if (!TextUtils.isEmpty(res)) {
                                    insertToSystemFile(file, record)
                                    ToastHelper.show("保存成功：我的手机/Music/")
                                }
                            }
                    disposables.add(dispose)
                }
            }
        }

        mShare = findViewById(R.id.iv_fhr_detail_voice_share)
        mShare.setOnClickListener {
            shareUri()
        }

        mDayString = findViewById(R.id.tv_fhr_detail_day_string)
    }

    /**
     * Copies the file to the external music path under the record's fileName, then inserts a
     * MediaStore audio row whose DATA column holds the copy's path and whose DATE_ADDED holds the
     * current time.
     */
    private fun insertToSystemFile(file: File, it: FhrRecord) {
        val path = PathUtils.getExternalMusicPath() + "/" + it.fileName + ".wav"
        FileUtil.copy(file.absolutePath, path)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
        values.put(MediaStore.MediaColumns.DATA, path)
        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Hands the path to the player and switches the UI into playing mode; the prepared listener
     * later sets the seek bar range. Once mIsPlayingState is set, play-button taps pause or resume
     * until completion.
     */
    private fun play(absolutePath: String) {
        mPlayer.prepare(absolutePath)
        mTvTotalTime.visibility = View.GONE
        mIvVoice.visibility = View.GONE
        mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_pause)
        mSeekBarGroup.visibility = View.VISIBLE
        mIsPlayingState = true
    }

    /**
     * Reads the .dat file of the same name in the heart-rate directory, turns each byte into an
     * int through ByteUtil.byteToInt, and gives the list to the trace view on the main thread. A
     * missing file still yields an empty list, which is passed to setData.
     */
    private fun readImage(it: FhrRecord) {
        val dispososable = Single.just(1).map { _ ->
            val path = Constants.PATH.FHR_HR_DIR + "${it.fileName}.dat"
            val file = File(path)
            val bic = ArrayList<Int>()
            if (file.exists()) {
                val bis = BufferedInputStream(FileInputStream(path))
                var bt = bis.readBytes()
                // Each readBytes call returns what is left in the stream, and the loop stops once
                // a read comes back empty.
                while (bt.isNotEmpty()) {
                    bt.forEach { b ->
                        val toInt = ByteUtil.byteToInt(b)
                        bic.add(toInt)
                    }
                    bt = bis.readBytes()
                }
                bis.close()
            }
            bic
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer {
                    mRt.setData(it)
                })
        disposables.add(dispososable)
    }

    /**
     * Sends the .wav with ACTION_SEND as a FileProvider content URI and grants read permission, so
     * the receiving app can open the file. The authority is the package name plus a fixed suffix,
     * and getUriForFile needs a provider with that authority declared in the manifest.
     */
    @Suppress("DEPRECATION")
    fun shareUri() {
        mRecord?.let {
            val path = Constants.PATH.FHR_AUDIO_DIR + "${it.fileName}.wav"
            val file = File(path)
            if (file.exists()) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "application/*"
                // 由文件得到uri
                val iUri = FileProvider.getUriForFile(this, this.packageName + ".com.evvelor.lib.duoek.fileprovider", file)
                shareIntent.putExtra(Intent.EXTRA_STREAM, iUri)
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(shareIntent)
            } else {
                // When the .wav is missing it is converted first; the intent then uses the
                // original file, which is where convertWav writes.
                disposables.add(convertWav(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe { res ->
                            if (!TextUtils.isEmpty(res)) {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.type = "application/*"
                                // 由文件得到uri
                                val iUri = FileProvider.getUriForFile(this, this.packageName + ".com.evvelor.lib.duoek.fileprovider", file)
                                shareIntent.putExtra(Intent.EXTRA_STREAM, iUri)
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(shareIntent)
                            }
                        })
            }
        }
    }

    /**
     * Day and week figures compare the measure start time with the start of the birthday's day. A
     * day start of 0 takes the no-birthday branch; a measurement before that day counts down; on
     * the day or after it, fixed figures are shown.
     */
    private fun updateUi(it: FhrRecord) {
        val startTime = it.measureStartTime
        val instance = Calendar.getInstance()
        instance.time = Date(startTime)
        mTvTitle.text = DateFormatUtils.format(startTime, "yyyy-MM-dd HH:mm:ss")
        val birthDay = DateUtil.getDayStartMillis(it.birthday)
        if (birthDay != 0L) {
            if (startTime < birthDay) {
                // time is the number of whole days from measurement to the birthday's day start,
                // truncated, and the count shown is one more: 10.5 days before gives time 10 and
                // shows 11.
                val diff = birthDay - startTime
                val time = diff / 86400000
                val day = time + 1
                mTvDay.text = day.toString()

                // dueDay is 279 minus time; e.g. time 100 gives 179, which is 25 weeks 4 days. A
                // remainder of 0 shows as day 7 of the previous week: 182 becomes week 25 day 7,
                // and week drops to 25 for the description and size.
                val dueDay = 279 - time
                if (dueDay > 0) {
                    var week = (dueDay / 7).toInt()
                    val day1 = (dueDay % 7).toInt()
                    if (day1 == 0) {
                        val s = String.format(getString(R.string.birth_week_day), week - 1, 7)
                        mTvFetalWeek.text = s
                        week -= 1
                    } else {
                        val s = String.format(getString(R.string.birth_week_day), week, day1)
                        mTvFetalWeek.text = s
                    }
                    when {
                        // time is at least 0 here, so week runs from 0 to 39 and one of these
                        // branches always matches, setting both the description and the image.
                        week == 0 || week == 1 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L1)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_1)
                        }
                        week == 2 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L2)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_1)
                        }
                        week == 3 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L3)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_1)
                        }
                        week == 4 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L4)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_2)
                        }
                        week == 5 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L5)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_2)
                        }
                        week == 6 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L6)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_3)
                        }
                        week == 7 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L7)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_3)
                        }
                        week == 8 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L8)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_4)
                        }
                        week == 9 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L9)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_4)
                        }
                        week == 10 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L10)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_4)
                        }
                        week == 11 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L11)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_4)
                        }
                        week in 12..22 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L12)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_5)
                        }
                        week == 23 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L13)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_5)
                        }
                        week in 24..38 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L14)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_6)
                        }
                        week == 39 -> {
                            mTvFetalWeekDesc.text = getString(R.string.the_L15)
                            mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_6)
                        }
                    }

                    // Length and weight grow with q = week / 4 + 1. Up to week 19, length is q²
                    // and weight 2q³: week 10 gives q 3, length 9, weight 54. From week 20, length
                    // is 5q and weight 3q³: week 30 gives q 8, length 40, weight 1536.
                    if (week in 0..19) {
                        val length = (week / 4 + 1) * (week / 4 + 1)
                        mTvLength.text = length.toString()
                        mTvWeight.text = (length * 2 * (week / 4 + 1)).toString()
                    } else {
                        mTvLength.text = ((week / 4 + 1) * 5).toString()
                        mTvWeight.text = (3 * (week / 4 + 1) * (week / 4 + 1) * (week / 4 + 1)).toString()
                    }
                } else {
                    // dueDay at or below 0 means time is 279 days or more; the birth_0 text and a
                    // day count of 0 are shown.
                    mTvFetalWeek.text = getString(R.string.birth_0)
                    mTvDay.text = "0"
                }
            } else if (startTime < birthDay + 86400000) {
                mTvDay.text = getString(R.string.birthed)
                mTvDay.textSize = 24f
                mDayString.visibility = View.GONE
                mTvFetalWeek.text = getString(R.string.birthed)
                mTvLength.text = "50"
                mTvWeight.text = "3000"
                mTvFetalWeekDesc.text = getString(R.string.the_L16)
                mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_7)
            } else {
                // A measurement after the birthday's day uses the same layout as the previous
                // branch with different fixed figures.
                mTvDay.text = getString(R.string.birthed)
                mTvDay.textSize = 24f
                mDayString.visibility = View.GONE
                mTvFetalWeek.text = getString(R.string.birthed)
                mTvLength.text = "55"
                mTvWeight.text = "3993"
                mTvFetalWeekDesc.text = getString(R.string.the_L16)
                mTvFetalWeekImg.setBackgroundResource(R.drawable.ic_week_7)
            }
        } else {
            // With no birthday, only the day and week texts change; size, description and image
            // keep their defaults.
            mTvDay.text = getString(R.string.birthd)
            mTvFetalWeek.text = getString(R.string.birth_0)
        }
        val avgHr = it.avgHr
        mTvAvgHr.text = avgHr.toString()
        // 0 to 109 reads as slow and 110 to 159 as normal; everything else, including negative
        // values and 160 or more, reads as fast.
        when {
            avgHr in 0..109 -> {
                mTvEstimate.text = getString(R.string.res_hr_slow)
                mTvEstimate.setTextColor(getColor(R.color.colorOrangeRr))
            }
            avgHr in 110..159 -> {
                mTvEstimate.text = getString(R.string.res_hr_normal)
                mTvEstimate.setTextColor(getColor(R.color.colorBlue1ABDFD))
            }
            else -> {
                mTvEstimate.text = getString(R.string.res_hr_fast)
                mTvEstimate.setTextColor(getColor(R.color.colorOrangeRr))
            }
        }
        // The trace load starts here, so it only runs once a record has been found.
        readImage(it)
        // measureDuration is split as seconds into minutes and remainder: 125 gives 2 and 5, each
        // padded by Utils.padZero.
        val total = it.measureDuration
        val status = total / 60
        val statusT = total % 60
        mTvTotalTime.text =
                String.format(getString(R.string.format_minute_second), Utils.padZero(status), Utils.padZero(statusT))
    }

    /**
     * Disposing the composite cancels pending conversions, copies and trace loads, so their
     * callbacks stop; the player is released afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        mPlayer.release()
    }

    /**
     * Leaving the screen pauses active playback but keeps mIsPlayingState true, so the play button
     * offers resume afterwards.
     */
    override fun onPause() {
        super.onPause()
        if (mIsPlayingState) {
            mPlayer.pause()
            mBtnPlay.setBackgroundResource(R.drawable.bg_fhr_detail_play)
        }
    }
}
