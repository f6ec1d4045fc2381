/*
 * Shows the screen for paying for an AI analysis of one ECG record. initData first fills recordId
 * through ARouter. It then writes a note with the masked phone number, followed by a tappable
 * agreement link, loads the record through refreshUI, and fills in the recording duration and time
 * range. refreshUI also runs on every onResume. It copies the record out of Realm, closes Realm,
 * and switches between the member card and the unselected view. The pay button requires a bound
 * family member, then compares the balance stored by getBalanceComplete with 98 to choose between
 * a recharge dialog and a payment dialog.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.di.component.DaggerEr1AiAnalysisComponent;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;
import com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * @ClassName Er1AiAnalysisActivity
 **/
@Route(path = "/app/Er1AiAnalysisActivity")
public class Er1AiAnalysisActivity extends BaseActivity<Er1AiAnalysisPresenter> implements Er1AiAnalysisContract.View {

  /**
   * Set by ARouter.getInstance().inject in initData from the "recordId" extra. It stays 0 when the
   * extra is missing.
   */
  @Autowired int recordId;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.selected) Group selected;
  @BindView(R.id.none) Group none;
  @BindView(R.id.click_img) ImageView clickImg;
  @BindView(R.id.analysis_note) TextView analysisNote;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.img) ImageView img;
  @BindView(R.id.gender) TextView gender;
  @BindView(R.id.birth_date) TextView birthDate;
  @BindView(R.id.height) TextView height;
  @BindView(R.id.weight) TextView weight;
  @BindView(R.id.time) TextView time;
  @BindView(R.id.rec_duration) TextView recDuration;
  @BindView(R.id.un_layout) View unLayout;
  @BindView(R.id.done_layout) View doneLayout;
  @BindView(R.id.done_text) TextView doneText;

  /**
   * Opened in initData and reopened by refreshUI whenever it is found closed. refreshUI closes it
   * right after copying the record.
   */
  Realm realm;
  /**
   * A detached copy from copyFromRealm, so it stays readable after realm is closed. It is null
   * until refreshUI has queried it.
   */
  Record record;
  private QMUITipDialog tipDialog;

  /**
   * Stays 0 until getBalanceComplete parses the account balance. pay compares it with 98 to pick a
   * dialog.
   */
  private float myBalance = 0;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerEr1AiAnalysisComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_er1_ai_analysis;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitle(R.string.ecg_ai_analysis);
    // Must run before refreshUI so that recordId is set when the record is queried by id.
    ARouter.getInstance().inject(this);
    tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

    // Masks the middle of an 11-character phone number, keeping the first three characters and
    // everything from index 7. For example, "12345678901" becomes "123****8901". Other lengths are
    // shown unchanged.
    String phone = LoginUtil.getUser().MobilePhone;
    if(phone !=null && phone.length() == 11){
      phone= phone.substring(0,3)+"****"+phone.substring(7);
    }

    // 分析报告发送至
    String strAnalysisNote = getString(R.string.note_pay_ai_analysis);
    // The note_pay_ai_analysis format string takes the masked phone as its single argument.
    strAnalysisNote = String.format(strAnalysisNote, phone);
    analysisNote.setText(strAnalysisNote);

    // 用户协议
    String text = getString(R.string.user_protocol_pay_service);
    // The whole agreement string, from 0 to its length, becomes one clickable span.
    SpannableString spannable = new SpannableString(text);
    //点击事件对象
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        //设置文字的颜色
        ds.setColor(getResources().getColor(R.color.colorPrimary));
        // 显示下划线
        ds.setUnderlineText(true);
      }

      @Override
      public void onClick(View widget) {
          //用户协议
          ARouter.getInstance().build("/app/PdfViewerActivity").withBoolean("isSample",true).navigation();
      }
    };
    spannable.setSpan(clickableSpan,0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    analysisNote.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
    // append keeps the formatted note and adds the link after it. Taps reach onClick only because
    // of the LinkMovementMethod set next.
    analysisNote.append(spannable);
    //开始响应点击事件
    analysisNote.setMovementMethod(LinkMovementMethod.getInstance());

    realm = Constant.getRealm();
    refreshUI();
    // When refreshUI returned before loading a record, the duration and time range are left empty.
    if(record == null) return;

    // 记录时长
    int duration = record.getRecordingTime();
    // Splits seconds into hours, minutes and seconds. For example, 3725 gives hh = 1, mm = (3725 %
    // 3600) / 60 = 2 and ss = 125 % 60 = 5.
    int hh = duration / (60 * 60);
    int mm = (duration % (60 * 60)) / 60;
    int ss = (duration % (60 * 60)) % 60;
    recDuration.setText(String.format("%1$d小时%2$d分%3$d秒（测量时长）", hh, mm, ss));

    // 测量时间范围
    String start = record.getDateStr("yyyy-MM-dd HH:mm:ss");
    String end = record.getEndTimeStr("yyyy-MM-dd HH:mm:ss");
    // Joins the start time, the localized "to" string and the end time, in that order.
    String timeRange = start.concat(getString(R.string.to)).concat(end);
    time.setText(timeRange);
  }

  /**
   * Reloads the record by recordId and redraws the member card. Because it runs in both initData
   * and onResume, a member bound on another screen appears when the user comes back.
   */
  private void refreshUI() {
    if(realm == null) return;
    // An earlier call closes realm, so each later call must reopen it before querying.
    if(realm.isClosed()) {
      realm = Constant.getRealm();
      if(realm == null) return;
    }
    // 记录
    record = realm.copyFromRealm(realm.where(Record.class).equalTo("id", recordId).findFirst());
    realm.close();

    // 当前记录是否绑定家庭成员
    boolean isSelected = record.hasFamilyID();
    selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    none.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    clickImg.setVisibility(isSelected ? View.VISIBLE : View.GONE);

    if(isSelected) {
      // 从本地获取家庭成员
      BodyFatUserBean user = MemberUtil.findMemberById(record.getFamilyID());
      // A family ID with no matching local member leaves the card fields as they were.
      if(user == null) return;

      // 用户信息
      if (!TextUtils.isEmpty(user.FileUrl)) {
        // The avatar is loaded only when a URL exists, with the logo as a placeholder while it
        // loads.
        Glide.with(this).load(user.FileUrl).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_logo)).into(img);
      }
      name.setText(user.memberName);

      // Sex "1" maps to male. Every other value, null included, maps to female.
      String strSex = "1".equals(user.Sex) ? getString(R.string.general_male)
          : getString(R.string.general_female);
      gender.setText(strSex);

      // Keeps at most the first 10 characters of the birth date. A null date shows an empty
      // string.
      birthDate.setText(user.DateBirth == null ? "" : setSpan(user.DateBirth.substring(0, Math.min(10, user.DateBirth.length()))));
      height.setText(setSpan(user.Height.concat(" cm")));
      weight.setText(setSpan(user.Weight.concat(" kg")));
    } else {
      img.setImageResource(R.mipmap.icon_logo);
    }
  }

  /**
   * Prefixes "|  " to s and colours only the bar with main_color. For example, "170 cm" becomes "|
   * 170 cm" with only the "|" coloured.
   */
  private SpannableString setSpan(String s) {
    SpannableString ss = new SpannableString("|  ".concat(s));
    ForegroundColorSpan fcc = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
    ss.setSpan(fcc, 0, "|".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void showLoading() {
    // tipDialog is created in initData, so this expects initData to have already run.
    tipDialog.show();
  }

  @Override
  public void hideLoading() {
    if(tipDialog != null) tipDialog.dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Picks up changes made while another screen was in front, such as a newly bound family
    // member.
    refreshUI();
  }

  // 选择家庭成员
  @OnClick(R.id.choose_member)
  public void chooseMember(View view) {
    // isRepeatedClick drops rapid repeated taps on the same view.
    if(AntiShakeUtil.isRepeatedClick(view)) return;
    // Hands the current record to the shared record-actions UI, with both boolean options false.
    EcgUIHelper.getInstance().showRecordActions(record, false, false);
  }

  /**
   * 支付前校验
   */
  @OnClick(R.id.btn_pay)
  public void pay(View view) {
    if(AntiShakeUtil.isRepeatedClick(view)) return;
    // Payment is refused until the record is bound to a family member.
    if(!record.hasFamilyID()) {
      ToastHelper.showToast(getString(R.string.tip_unselected_member));
      return;
    }

    // The balance is shown with two decimals; for example, 12.5 becomes "12.50".
    String desc = String.format(getString(R.string.note_current_balance), String.format("%.2f", myBalance));

    // A balance below 98 opens a dialog that only offers recharge, via
    // /app/BalanceRechargeActivity. A balance of 98 or more opens the payment confirmation.
    if (myBalance < 98f) { // 余额不足
      new MaterialDialog.Builder(this)
          .title(R.string.note_insufficient_balance)
          .content(desc)
          .positiveText(R.string.recharge)
          .onPositive((dialog, which) -> Utils.startActivityByPath(this, "/app/BalanceRechargeActivity"))
          .negativeText(R.string.general_cancel) // 取消
          .onNegative((dialog, which) -> dialog.dismiss())
          .show();
    } else {
      new MaterialDialog.Builder(this)
          .title(R.string.tip_pay_now_ai)
          .content(desc)
          .positiveText(R.string.general_pay)
          .onPositive((dialog, which) -> {
            // Shows the loading dialog before starting the analysis. If there is no record, a
            // message is shown instead.
            if(record != null) {
              showLoading();
              goAiAnalysis();
            } else showMessage(getString(R.string.no_data_to_upload));

          })
          .negativeText(R.string.general_cancel) // 取消
          .onNegative((dialog, which) -> dialog.dismiss())
          .show();
    }
  }

  private void goAiAnalysis() {

  }

  //获取余额
  public void getBalanceComplete(MyBalance b) {
    LogUtils.i("获取余额: " + b.toString());
    // An empty AccountBalance counts as 0. Otherwise the string goes through Float.parseFloat,
    // which throws on non-numeric text.
    myBalance = b.AccountBalance.isEmpty() ? 0 : Float.parseFloat(b.AccountBalance);
  }

}
