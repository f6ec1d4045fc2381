/*
 * Shows one stored blood-pressure record, lets the user edit its note and shares the page as an
 * image. initView loads the record by the "recordId" extra from LitePal and fills the views; if no
 * row is found the activity finishes. The note is written back to the row and posted on
 * "bpm_watch_remark_sync" when the user goes back. To share, onDetailShare fills a separate report
 * layout and hands it to makeWatchRecordReport on an xUtils task. That method saves a bitmap of
 * the layout and sends its content Uri as message 234 to the main-thread handler built in
 * onCreate, which opens a send chooser.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.view.BeBpResultView;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.utils.BpmReportUtils;
import com.evvelor.lib.duoek.utils.Constant;

import java.io.File;

import org.litepal.LitePal;
import org.xutils.x;

@Route(path = "/app/Er2EcgDetailActivity")
public class BpmWatchRecordDetailActivity extends BaseActivity {

  /**
   * Record shown on screen; stays null until initView finds the row, which is why onBackPressed
   * and onDetailShare check it.
   */
  BeanBp bpmRecord;

  @BindView(R.id.tv_record_title)
  TextView tvRecordTitle;

  /**
   * Created in onCreate on the main looper; it receives the file Uri that makeWatchRecordReport
   * posts from its background task.
   */
  Handler handler;

  private String shareFileName;

  //时间
  @BindView(R.id.tv_record_time) TextView tvItemRecordTime;

  @BindView(R.id.detail_bp_values) TextView tvDetailBpValues;
  @BindView(R.id.detail_pr_values) TextView tvDetailPrValues;
  @BindView(R.id.detail_pp_values) TextView tvDetailPpValues;
  @BindView(R.id.tv_bpm_record_result) TextView tvBpmRecordResult;

  //血压仪表
  @BindView(R.id.bp_result_view) BeBpResultView bpResultView;

  @BindView(R.id.et_bpm_detail_note) EditText etBpmDetailNote;
  @BindView(R.id.et_bpm_detail_note_hint) CheckedTextView etBpmDetailNoteHint;

  @OnClick(R.id.iv_back) public void back() {
    onBackPressed();
  }

  @Override public int getContentViewId() {
    return R.layout.activity_detail_bpm_watch;
  }

  /**
   * Id of the row being shown; onBackPressed also uses it as the target of update.
   */
  long recordId;

  @Override public void initView() {
    // Defaults to 0 when the extra is absent, and 0 is treated as no record.
    recordId = getIntent().getLongExtra("recordId", 0);
    if (recordId == 0) {
      finish();
    }
    // The id is passed as a string argument to the "id=?" clause; findFirst gives null when no row
    // matches.
    BeanBp bpmData = LitePal.where("id=?", recordId + "").findFirst(BeanBp.class);
    if (bpmData != null) {
      bpmRecord = bpmData;
      setToolbar();

      initViewData();
      initBpmResultView();
    } else {
      finish();
    }
  }

  private void initBpmResultView() {
    int systolicValue = Integer.valueOf(bpmRecord.getSp());
    int diastolicValue = Integer.valueOf(bpmRecord.getDp());
    bpResultView.setBPValue(systolicValue, diastolicValue);
    bpResultView.invalidate();
  }

  private void initViewData() {
    String creatTime = bpmRecord.RecordCreateTime;
    tvItemRecordTime.setText(creatTime);

    String bpSting = bpmRecord.getSp() + " / " + bpmRecord.getDp();
    tvDetailBpValues.setText(bpSting);

    int systolicValue = Integer.valueOf(bpmRecord.getSp());
    int diastolicValue = Integer.valueOf(bpmRecord.getDp());
    // Shown value is systolic minus diastolic, e.g. 120 and 80 give 40.
    tvDetailPpValues.setText((systolicValue - diastolicValue) + "");

    int result;

    // Bands are tested from lowest to highest, and one band matches only when both values are
    // under its bounds, so the higher value decides. E.g. 125/70 fails the second band (125 is not
    // under 120) and matches the third. 118/88 fails the second band on 88 and the third on 88
    // against 85, and lands in the fourth.
    if (systolicValue < 90 && diastolicValue < 60) {
      result = R.string.bpm_result_taste;
    } else if (systolicValue < 120 && diastolicValue < 80) {
      result = R.string.bpm_result_optimal;
    } else if (systolicValue < 130 && diastolicValue < 85) {
      result = R.string.bpm_result_general;
    } else if (systolicValue < 140 && diastolicValue < 90) {
      result = R.string.bpm_result_high;
    } else if (systolicValue < 160 && diastolicValue < 100) {
      result = R.string.bpm_result_moderately;
    } else if (systolicValue < 180 && diastolicValue < 110) {
      result = R.string.bpm_result_severity;
    } else {
      result = R.string.bpm_result_dangerous;
    }

    // The int overload of setText looks up the string resource.
    tvBpmRecordResult.setText(result);

    if (!TextUtils.isEmpty(bpmRecord.getRemark())) {
      etBpmDetailNote.setText(bpmRecord.getRemark());
    }

    // The counter counts the trimmed text and is checked from 100 characters up. The listener is
    // added after the note is prefilled, so the counter starts updating at the first edit.
    etBpmDetailNote.addTextChangedListener(new TextWatcher() {
      // 注意这里是虚函数，需要重写
      @Override
      public void afterTextChanged(Editable edit) {

        String tem = edit.toString().trim();
        int len = tem.length();
        etBpmDetailNoteHint.setText(len + " / 100");
        etBpmDetailNoteHint.setChecked(len >= 100);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
  }

  private void setToolbar() {
    tvRecordTitle.setText(getString(R.string.bpm_pipe_title, MemberUtil.getSavedFamilyId()));
  }

  /**
   * Returns without doing anything when context is null. Otherwise it captures shareView, saves
   * the bitmap under Constant.picsDir as "Bpm-" plus the record time, and turns the file into a
   * content Uri. FileProvider needs the authority string to match a provider declared in the
   * manifest.
   */
  public static void makeWatchRecordReport(Context context, View shareView, Handler handler,
      BeanBp record) {
    if (context == null) return;
    Bitmap bitmap = BpmReportUtils.captureView(shareView);
    String formatTime = record.getRecordCreateTime();
    File file = BpmReportUtils.saveBitmapToFile(context, Constant.picsDir, "Bpm-" + formatTime, bitmap);
    Uri fileUri = FileProvider.getUriForFile(context,
        context.getPackageName() + ".com.evvelor.lib.duoek.fileprovider", file);
    Message message = handler.obtainMessage();
    // 234 is the code the handler in onCreate checks before reading obj as a Uri.
    message.what = 234;
    message.obj = fileUri;
    handler.sendMessage(message);
  }

  /**
   * Stores the trimmed note on every back press, even when it is unchanged. update(recordId)
   * writes it to the row with that id, and the bus post passes the updated record to any
   * observers.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    String remarks = etBpmDetailNote.getText().toString().trim();
    if (bpmRecord != null) {
      bpmRecord.setRemark(remarks);
      bpmRecord.update(recordId);
      LiveEventBus.get("bpm_watch_remark_sync").post(bpmRecord);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.detail_share) public void onDetailShare() {
    // Inflated with no parent, so this report view never joins the window and is only used to be
    // captured.
    View shareView =
        ((LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
            R.layout.be_pdf_report, null, false);
    if (bpmRecord != null) {
      TextView reoπrt = shareView.findViewById(R.id.tv_pdf_title);
      reoπrt.setText(getString(R.string.bpm_pipe_title, MemberUtil.getSavedFamilyId()));

      TextView reportTime = shareView.findViewById(R.id.tv_record_time);
      reportTime.setText(bpmRecord.RecordCreateTime);

      // record data
      TextView tvSysBp = shareView.findViewById(R.id.detail_bp_values);
      String bp = bpmRecord.getSp() + " / " + bpmRecord.getDp();
      tvSysBp.setText(bp);

      TextView prValues = shareView.findViewById(R.id.detail_pr_values);

      int sysBp = Integer.valueOf(bpmRecord.getSp());
      int diaBp = Integer.valueOf(bpmRecord.getDp());

      TextView ppValues = shareView.findViewById(R.id.detail_pp_values);
      ppValues.setText((sysBp - diaBp) + "");

      BeBpResultView reportBpResultView = shareView.findViewById(R.id.bp_result_view);
      reportBpResultView.setBPValue(sysBp, diaBp);
      reportBpResultView.invalidate();

      TextView getTextView = shareView.findViewById(R.id.et_bpm_detail_note);
      if (!TextUtils.isEmpty(bpmRecord.getRemark())) {
        getTextView.setVisibility(View.VISIBLE);
        getTextView.setText(bpmRecord.getRemark());
      } else {
        getTextView.setVisibility(View.GONE);
      }

      TextView tvReportBpRet = shareView.findViewById(R.id.tv_bpm_record_result);
      // Copies the category text already worked out by initViewData, so the report and the screen
      // show the same result.
      tvReportBpRet.setText(tvBpmRecordResult.getText().toString());

      shareFileName = "Bpm-" + bpmRecord.getRecordCreateTime() + ".jpg";
      View tempShareView = shareView;
      // Capture and saving run as an xUtils task, and the result comes back through handler.
      x.task().run(() -> makeWatchRecordReport(this, tempShareView, handler, bpmRecord));
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bound to the main looper so shareUri and startActivity run on the UI thread whatever thread
    // sends the message.
    handler = new Handler(Looper.getMainLooper()) {
      @Override public void handleMessage(@NonNull Message msg) {
        if (msg.what == 234) {
          Uri fileUri = (Uri) msg.obj;
          shareUri(fileUri);
        }
      }
    };
  }

  private void shareUri(Uri fileUri) {
    // Sends the image as EXTRA_STREAM and grants URI permissions so the receiving app can open the
    // FileProvider content.
    Intent it = new Intent(Intent.ACTION_SEND);
    it.setType("image/*");
    it.putExtra(Intent.EXTRA_SUBJECT, "");
    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    it.putExtra(Intent.EXTRA_STREAM, fileUri);
    startActivity(Intent.createChooser(it, "Email:"));
  }
}
