/*
 * Builds an A4-sized ECG report image from an EcgItem. addEcgReportToLayout inflates the report
 * layout, fills in patient and measurement fields, and draws the waveform into the ECG container.
 * It then adds the report inside an invisible ScrollView so Android lays it out without showing
 * it. A convertThread then draws the view into a bitmap, saves it as a JPEG, and posts an
 * ecg_report_complete event carrying the bitmap, path and share type. The 1239 × 1754 pixel size
 * is used both for the report root and for the capture.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BeanAIResult;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.view.ECGReportWave;

import java.util.HashMap;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.EventBus;

public class ECGReportUtils {
    /**绘制心电曲线*/
    public static void drawEcgWave(Context context,RelativeLayout relLayoutEcg, EcgItem ecgItem){
        // Returns without drawing when the context, the container or the lead data is missing.
        if (context == null || relLayoutEcg == null||ecgItem.getLeadData() == null)
            return;

        //心电波算法
        float waveRate ;
        // Rate and gain fall back to 250 and 2000 when the stored strings are empty; a non-empty,
        // non-numeric string makes parseFloat throw.
        if(StringUtils.isEmpty(ecgItem.getCurrentWaveRate())){
            waveRate = 250f;
        }else{
            waveRate =Float.parseFloat(ecgItem.getCurrentWaveRate());
        }
        float waveGain ;

        if(StringUtils.isEmpty(ecgItem.getCurrentWaveGain())){
            waveGain = 2000f;
        }else{
            waveGain = Float.parseFloat(ecgItem.getCurrentWaveGain());
        }

        // Each row holds 7 seconds, so rowCount is the sample count divided by 7 × rate,
        // truncated, plus one. For example, 7500 samples at 250 give 4.28, so 5 rows and a
        // 1180-pixel canvas; exactly 1750 samples still give 2 rows.
        int ecgDataCount = ecgItem.getLeadData().length;

        // 每行显示 7 秒数据
        int rowCount = (int) (ecgDataCount / (7f * waveRate)) + 1;
        LogUtils.i("EcgDataCount:" + ecgDataCount + " rowCount:" + rowCount);
        // Fixed width in pixels; the height grows by 236 per row.
        float canvasWidth = 1032.5f;

       float  canvasHeight = 236f * rowCount ;
        // With dirtySecond at 0, dirtyLength is 0 and the copy below is the full lead data;
        // raising it drops waveRate × dirtySecond leading samples.
        int dirtySecond = 0;//开头跳过的秒数
        int dirtyLength = (int)waveRate * dirtySecond;

        // An empty lead array fails this test, so nothing is drawn and only a log line is written.
        if (ecgItem.getLeadData().length > dirtyLength) {
            float[] leadData = new float[ecgItem.getLeadData().length - dirtyLength];
            System.arraycopy(ecgItem.getLeadData(), dirtyLength, leadData, 0, ecgItem.getLeadData().length - dirtyLength);

            // The wave view is added first; then the container's height is set to the canvas
            // height so the report grows with the row count.
            relLayoutEcg.addView(new ECGReportWave(context, leadData, ecgItem.mvHeight,ecgItem.speed, canvasWidth, canvasHeight, waveRate, waveGain));
             ViewGroup.LayoutParams layoutParams = relLayoutEcg.getLayoutParams();
            // This cast needs the container's layout params to be RelativeLayout.LayoutParams, or
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
            layoutParams1.height = (int) canvasHeight;

        } else{
            LogUtils.d("ecgItem.getLeadData().length  <=  dirtyDataLength");
        }

    }

    /**
     * Returns null for a null view. The view is drawn at its current layout, so it must already be
     * measured and laid out. RGB_565 has no alpha channel and takes half the memory of ARGB_8888.
     */
    public static Bitmap captureA4Bitmap(View view) {
        if (view == null) return null;
        // 获取 A4 纸的宽度和高度，单位为像素
        int a4Width = 1239; // A4 纸的宽度（像素）
        // The height is the view's own height but at least 1754; for example, a 2400-pixel view
        // gives 1239 × 2400 and a 900-pixel view gives 1239 × 1754.
        int a4Height = view.getHeight() > 1754 ? view.getHeight() : 1754; // A4 纸的高度（像素）
        Bitmap bitmap = Bitmap.createBitmap(a4Width, a4Height,Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 将 View 绘制到 Bitmap 上
        view.draw(canvas);
        return bitmap;
    }

    /**截长图*/
    public static Bitmap captureViewBitmap(View view) {
        // Uses the view's laid-out size; Bitmap.createBitmap throws IllegalArgumentException if
        // the width or height is 0, so call this only after layout.
        if (view == null) return null;
            Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(viewBitmap);
            view.draw(canvas);
            return viewBitmap;
    }

 /**
  * Chooses who the report is about. S1 fat-scale records copy name, birth date, height, weight and
  * sex from the family member stored under the record's family id into a new User. All other
  * records use the logged-in user from LoginUtil.
  */
 public static User getEcgUser(EcgItem ecgItem){
        User user;
     if (EcgDataTypeEnum.S1_FAT_SCALE.getType().equals(ecgItem.getEcgDataType())){
         BodyFatUserBean userBean = BodyFatDataParser.loadUserBeanByFamilyId(ecgItem.getFamilyID());
         user = new User();
         user.NickName = userBean.memberName;
         user.DateBirth = userBean.DateBirth;
         user.Height = userBean.Height;
         user.Weight = userBean.Weight;
         user.Gender = userBean.Sex;
     }else{
         user = LoginUtil.getUser();
     }
     return user;
  }
    // 创建并配置报告视图
    public static View createEcgReportView(Context context, EcgItem ecgItem ) {
        // Returns null without a context; otherwise inflates view_ecg_report with no parent and
        // fills the patient header from getEcgUser.
        if (context == null) return null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_ecg_report, null);
        TextView tvName = rootView.findViewById(R.id.tv_patient_name);
        TextView tvGender = rootView.findViewById(R.id.tv_gender);
        TextView tvHeight = rootView.findViewById(R.id.tv_height);
        TextView tvWeight = rootView.findViewById(R.id.tv_weight);
        TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
        User  user = getEcgUser( ecgItem );
        tvName.setText(user.NickName);
        String gender = "--";
        // Gender "1" shows male, "2" shows female, and any other number shows "--"; a non-numeric
        // value makes parseInt throw.
        if (!TextUtils.isEmpty(user.Gender)) {
            int genderCode = Integer.parseInt(user.Gender);
            if (genderCode == 1) {
                gender = context.getString(R.string.public_male);
            } else if (genderCode == 2) {
                gender = context.getString(R.string.public_female);
            }
        }
        tvGender.setText(gender);
        String height = "--";
        // Height and weight show "--" when empty or numerically 0, such as "0.0"; otherwise the
        // raw text is shown with a unit, so "170" becomes "170cm".
        if(!TextUtils.isEmpty(user.Height)&&Float.parseFloat(user.Height)!=0){
            height = user.Height+"cm";
        }
        tvHeight.setText(height);
        String weight = "--";
        if(!TextUtils.isEmpty(user.Weight)&&Float.parseFloat(user.Weight)!=0){
            weight = user.Weight+"kg";
        }
        tvWeight.setText(weight);
        String birthday;
        // A missing birth date shows the unset string; longer values are cut to their first 10
        // characters, and shorter ones are shown whole.
        if(TextUtils.isEmpty(user.DateBirth)){
            birthday = context.getString(R.string.public_unset);
        }else{
            String str = user.DateBirth;
            if(str.length()>10){
                //兼容带时分秒
                birthday = str.substring(0,10);
            }else{
                birthday = user.DateBirth;
            }
        }
        tvBirthday.setText(birthday);
        // Fixes the root at 1239 × 1754 pixels, the same width and minimum height that
        // captureA4Bitmap uses.
        RelativeLayout.LayoutParams rootViewParams = new RelativeLayout.LayoutParams(1239, 1754);
        rootView.setLayoutParams(rootViewParams);
        return rootView;
    }

    /**在不可见的 ScrollView 中生成报告视图，绘制完成后转成图片*/
    public static void addEcgReportToLayout(Context context, LinearLayout layoutContent, EcgItem ecgItem, int shareType) {
        if (context == null || ecgItem == null || layoutContent == null) {
            LogUtils.e("context或rootView或ecgItem为空");
            return;
        }

        // For every record type, when CustomUtils reports the family data as not downloaded, a
        // downLoadFatFamilys event is posted and nothing is built; the report must be requested
        // again afterwards.
        if(!CustomUtils.isFamilyDownloaded()){
            EventBus.getDefault().post(new Event("downLoadFatFamilys"));
            return;
        }
        // 创建报告视图
        View rootView = createEcgReportView(context, ecgItem);
        fillEcgReportView(context, rootView, ecgItem);
        // 绘制心电图
        drawEcgWave(context,rootView.findViewById(R.id.rel_layout_ecg), ecgItem);
        // The wrapper is INVISIBLE rather than GONE, so it still takes part in measurement and
        // layout, which the capture depends on.
        layoutContent.addView(wrapInScrollView(context, rootView));

        // post queues the capture on the UI thread's message queue instead of running it now,
        // while the just-added views are still unmeasured. The bitmap drawing and file save then
        // run on the new thread.
        rootView.findViewById(R.id.rel_layout_ecg).post(new Runnable() {
            @Override
            public void run() {
                new convertThread(rootView, shareType).start();
            }
        });

    }
    /**滚动布局*/
    public static View wrapInScrollView(Context context, View rootView) {
        // Returns null if either argument is null. ScrollView measures its child with unlimited
        // height, so a report taller than the screen is laid out at full length. The wrapper is
        // hidden and tagged "TAG_SCROLL_VIEW" so it can be found by that tag.
        if(rootView == null||context == null) return null;
        //添加ScrollView
        ScrollView scrollView = new ScrollView(context);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.addView(rootView);
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setTag("TAG_SCROLL_VIEW");
        return scrollView;
    }


    /**
     * Fills in the record-specific fields: title, time, symptoms, AI results, heart rate and
     * scale. Does nothing when ecgItem or the view is null, but context must be non-null for the
     * final tip string.
     */
    public static void fillEcgReportView(Context context, View mRootView, EcgItem ecgItem) {
        if(ecgItem == null||mRootView == null){
            return;
        }

        TextView tvTitle = mRootView.findViewById(R.id.tv_ecg_title);
        ImageView mIvEcgIcon =   mRootView.findViewById(R.id.iv_ecg_icon);
        // Both fat-scale record types use the PWV variant of the report icon.
        if(EcgDataTypeEnum.FAT_SCALE.getType().equals(ecgItem.getEcgDataType())||EcgDataTypeEnum.S1_FAT_SCALE.getType().equals(ecgItem.getEcgDataType())){
            mIvEcgIcon.setImageResource(R.drawable.ic_ecg_report_black_pwv);
        }else{
            mIvEcgIcon.setImageResource(R.drawable.ic_ecg_report_black);
        }

        TextView tvTitleContent = mRootView.findViewById(R.id.tv_ecg_title_content);
        tvTitle.setText(R.string.public_ecg);
        tvTitleContent.setText(ecgItem.MeasureTime);

        TextView tvSymptom = mRootView.findViewById(R.id.tv_symptom_report);

        // Tags are stored separated by '|': "a|b|" becomes "a, b, ", and the trailing ", " is then
        // cut off, giving "a, b".
        String symptom = TextUtils.isEmpty(ecgItem.TagsName)? "":ecgItem.TagsName.replaceAll("\\|", ", ");
        // 去掉最后的", "
        if (symptom.endsWith(", ")) {
            symptom = symptom.substring(0, symptom.lastIndexOf(", "));
        }
        tvSymptom.setText(symptom);

        //显示AI诊断
        if(ecgItem.AiResultList!=null){
            LinearLayout llAi  = (LinearLayout) mRootView.findViewById(R.id.ll_ai);
            // Inflates one row per AI result and appends it to ll_ai in list order; a null list
            // leaves the section empty.
            for (int j = 0; j < ecgItem.AiResultList.size(); j++) {
                BeanAIResult aiResult = ecgItem.AiResultList.get(j);

                View aiItem = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.adapter_ai_diagnose, null);
                TextView tvDiagnose = aiItem.findViewById(R.id.tv_diagnose);
                tvDiagnose.setText(aiResult.getAiDiagnosis());
                TextView tvPrompt = aiItem.findViewById(R.id.tv_prompt);
                String phoneContent = aiResult.getPhoneContent();
                // phoneContent holds literal backslash-n pairs rather than newlines. The Chinese
                // and English suggestion headings, with the backslash-n after them, are removed
                // first, because once the pairs are turned into real newlines below, these
                // patterns would no longer match.
                if (phoneContent.contains("建议")) {
                    phoneContent = phoneContent.replace("建议：\\n", "").replace("建议:\\n", "");
                }
                if (phoneContent.contains("Suggestion")) {
                    phoneContent = phoneContent.replace("Suggestion：\\n", "").replace("Suggestion:\\n", "");
                }
                if (phoneContent.contains("\\n")) {
                    phoneContent = phoneContent.replace("\\n", "\n");
                }
                tvPrompt.setText(phoneContent);

                llAi.addView(aiItem);
            }
        }
        TextView tvHr = mRootView.findViewById(R.id.tv_hr_content);
        String hr ;
        // An empty heart rate shows as "-- bpm".
        if(TextUtils.isEmpty(ecgItem.HR)){
            hr = "--";
        }else {
            hr = ecgItem.HR;
        }
        tvHr.setText(hr+" bpm");

        TextView tvSpeed = mRootView.findViewById(R.id.tv_speed_content);
        // Shows the record's mV scale next to a fixed 25mm/s text; ecgItem.speed, which is passed
        // to the wave view, is not shown here.
        tvSpeed.setText(ecgItem.mvHeight+"mm/mv"+ "   " +"25mm/s");

        TextView tvTip = mRootView.findViewById(R.id.tv_ecg_tip);
        tvTip.setText(context.getString(R.string.ai_report_diagnosis));
    }

    /**
     * Runs the A4 capture and JPEG save off the UI thread. Any exception is caught and only
     * printed, so a thrown error or a false save result posts no event, and ecg_report_complete
     * listeners get nothing.
     */
    public static class convertThread extends Thread {
        public View view;
        public int shareType;

        public convertThread(View rootview, int shareType) {
            this.view = rootview;
            this.shareType = shareType;
        }

        @Override
        public void run() {
            super.run();
            try {
                Bitmap bitmap = captureA4Bitmap(view);
                // A millisecond timestamp gives each call its own file name in the image
                // directory. The false argument stops ImageUtils.save from recycling the bitmap,
                // which is needed because the same bitmap goes out in the event.
                String file_path = Constants.PATH.IMAGE_DIR + "wx_temp" + System.currentTimeMillis() + ".jpg";
                boolean isSave = ImageUtils.save(bitmap, file_path, Bitmap.CompressFormat.JPEG, false);
                LogUtils.d("save -> " + isSave);
                if (isSave) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("bitmap", bitmap);
                    map.put("path", file_path);
                    // Subscribers read the keys bitmap, path and share_type from this map.
                    map.put("share_type", shareType);
                    EventBus.getDefault().post(new Event("ecg_report_complete", map));
                } else {
                    LogUtils.e(file_path + " 保存失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
