/*
 * Turns a stored ECG record and its AI analysis into a PDF report, and loads those records from
 * Realm or from the server. Each report method inflates a column of views inside an Rx map: a
 * header, one block per AI result, one block per distinct fragment with its waveform, then a
 * footer. A second map hands the views to makeRecordReport, which renders every view to a bitmap
 * 1260 px wide and writes the bitmaps as images into an A4 document. Rendering rewrites the static
 * A4_HEIGHT for each view, and addImage overwrites the image field, so after a report both hold
 * only the last page's values.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.db.R;
import com.welsanex.lepucare.er1.ReportUtil;
import com.welsanex.lepucare.mvp.contract.AiReportContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.OldResponseUtil;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ItextPdfHeaderFooter;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.widget.FilterECGReportWave;
import com.evvelor.lib.duoek.widget.FilterEcgView;
import com.evvelor.lib.duoek.widget.FilterEr2ECGReportWave;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;

@ActivityScope
public class AiReportModel extends BaseModel implements AiReportContract.Model {
    private final static int GRAPH_WIDTH = 1050;
    public static final int GRAPH_HEIGHT = 593;
    private static final int ITEM_HEIGHT = 200;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    private static final String TAG_SCROLL_VIEW = "TAG_SCROLL_VIEW";

    public static final int SHARE_TYPE_NET = 0xe9;

    /**
     * Not final: convertView2Bitmap overwrites it for each view with the height that view takes at
     * A4_WIDTH. After a report it holds the last view's height, and that value is shared by every
     * instance.
     */
    public static int A4_HEIGHT = 1782;
    public static final int A4_WIDTH = 1260;

    /**
     * Set only by addImage; after a PDF is written it refers to the last image added.
     */
    private Image image;

    /**
     * ER1 reports go to Constants.PATH.REPORT_DIR; saveBitmap2Pdf derives the PDF name from the
     * record's file name through RecordUtil.getAiPdfName.
     */
    private File makeRecordReport(Context context, Record record, ArrayList<View> views) {
        ArrayList<Bitmap> bitmaps = convertView2Bitmap(views);
        File dir = new File(Constants.PATH.REPORT_DIR);
        return saveBitmap2Pdf(context, dir, record.getFileName(), bitmaps);

    }
    /**
     * Same rendering as the ER1 form, but the PDF lands in Constants.PATH.ER2_REPORT_DIR.
     */
    private File makeRecordReport(Context context, Er2Record record, ArrayList<View> views) {

        ArrayList<Bitmap> bitmaps = convertView2Bitmap(views);
        File dir = new File(Constants.PATH.ER2_REPORT_DIR);
        return saveBitmap2Pdf(context, dir, record.getFileName(), bitmaps);

    }

    @Inject
    public AiReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Scaling to 47% fits the 1260 px page bitmaps to the page: 1260 × 0.47 = 592.2 points,
     * against the 595-point width of PageSize.A4, whose side margins are set to 0 in
     * saveBitmap2Pdf.
     */
    private void addImage(Document document, byte[] byteArray) throws DocumentException, IOException {
        image = Image.getInstance(byteArray);
        image.scalePercent(47);
        document.add(image);
    }

    /**
     * Produces one ARGB_8888 bitmap per view, in list order, each exactly A4_WIDTH wide.
     */
    private ArrayList<Bitmap> convertView2Bitmap(ArrayList<View> views) {
        ArrayList<Bitmap> resList = new ArrayList<>();
        for (View view : views) {
            // This first, unconstrained pass only finds the view's natural proportions. Width is a
            // float so the ratio below is not truncated; for example, a natural 630 × 400 view
            // gets 400 × 1260 / 630 = 800.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            float width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            LogUtils.i("view report", width, height);
            A4_HEIGHT = (int) (height * 1260 / width);
            // The second pass forces exactly 1260 × A4_HEIGHT, and layout must follow it before
            // draw, because these views are never attached to a window.
            view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY));
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // A drawing failure is only logged. The bitmap, possibly blank or partly drawn, is
            // still added, so the list keeps one entry per view.
            try {
                view.draw(c);
            } catch (Exception e) {
                Log.e("Exception e", "" + e.getMessage());
            }
            resList.add(returnedBitmap);
        }

        return resList;
    }

    /**
     * Builds the ER2 report views inside the first map, and a second map renders them into a PDF
     * in the ER2 report folder. val is forwarded both to the header filler and to every waveform
     * view.
     */
    public Observable<File> inflateEr2ReportView(final Context context,
                                               Er2Record record, int val) {
        return RxUtil.emptyStringObservable().map(o -> {
            final ArrayList<View> views = new ArrayList<>();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View headerView = layoutInflater.inflate(R.layout.er2_report_header_info, null);
            // Width 1260 matches A4_WIDTH; this one params object is shared by the header, every
            // AI block and the footer.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1260, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            String userId = record.getFamilyID();
            // Called with the record's family id before the header is filled.
            ReportUtil.fillReportInfo(context, userId);
            // The record start is passed in whole seconds, so 5999 ms becomes 5.
            RecordReportUtils.fillEr2ReportView(context, headerView, record,
                    TimeUnit.MILLISECONDS.toSeconds(record
                            .getStartTimeInMillis()), 0, val);
            views.add(headerView);


            List<BeanAIResult> aiResults = record.getAiResultList();
            for (BeanAIResult result : aiResults) {
                View aiInfoView = layoutInflater.inflate(R.layout.ecg_ai_info, null);
                aiInfoView.setLayoutParams(params);
                TextView mAiResultName = (TextView) aiInfoView.findViewById(R.id.ai_result_name);
                mAiResultName.setText(result.getAiDiagnosis());
                TextView mAiResultSuggest = (TextView) aiInfoView.findViewById(R.id.ai_result_content);
                // The phone text may carry the two characters backslash and n; they are replaced
                // by real line breaks so the TextView wraps there.
                mAiResultSuggest.setText(result.getPhoneContent().replace("\\n", "\n"));

                views.add(aiInfoView);
            }
            // Collections.sort below reorders the list returned by getFragmentList in place.
            List<FragmentListItem> itemsList = record.getFragmentList();

            // Start positions are strings compared as integers, so "900" sorts before "1200". A
            // non-numeric value throws NumberFormatException and the observable errors.
            Collections.sort(itemsList, (o1, o2) -> Integer.valueOf(o1.getStartPose()).compareTo(Integer.valueOf(o2.getStartPose())));

            List<FragmentListItem> itemsListWithoutRepeat = new ArrayList<>();
            for (int i = 0; i < itemsList.size(); i++) {

                FragmentListItem item = itemsList.get(i);

                // Items equal (by FragmentListItem.equals) to one already shown are skipped. i
                // still counts the skipped items, so the waveform gets the item's index in the
                // full sorted list.
                if (!itemsListWithoutRepeat.contains(item)) {
                    itemsListWithoutRepeat.add(item);
                    View itemView = layoutInflater.inflate(R.layout.ecg_report_fragment_item, null, false);
                    TextView textView = (TextView) itemView.findViewById(R.id.report_item_state);
                    textView.setText(item.getName());

                    TextView posDate = (TextView) itemView.findViewById(R.id.report_item_pos_time);

                    // The stored position is halved, and the halved value both dates the fragment
                    // and is passed to the waveform. For example, "25000" gives 12500, then 12500
                    // / 125 = 100, so the label shows the record start plus 100 s. Integer
                    // division drops the remainder, so 12499 gives 99 s.
                    int startPose = Integer.parseInt(item.getStartPose()) / 2;


                    long fileStartTime = TimeUnit.MILLISECONDS.toSeconds(
                            record.getStartTimeInMillis());
                    fileStartTime = fileStartTime + startPose / 125;
                    Date date = new Date(TimeUnit.SECONDS.toMillis(fileStartTime));
                    Logger.debug(FilterEcgView.class, "time " + fileStartTime);
                    // Formatted with the device locale and default time zone, to the whole second.
                    posDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
                    // 加入波形展示
                    ViewGroup itemLayout = (RelativeLayout) itemView
                            .findViewById(R.id.report_item_layout);
                    // Each fragment block is 1260 × 390, and the 1170 × 360 waveform inside it is
                    // centred horizontally. The same rParams object is applied to both the block
                    // and the waveform.
                    int itemWidth = 1260;
                    int itemHeight = 390;
                    RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    rParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    itemView.setLayoutParams(rParams);
                    FilterEr2ECGReportWave newItemView = new FilterEr2ECGReportWave(context, record, 1170, 360, 0, i, startPose, val);
                    newItemView.setLayoutParams(rParams);
                    newItemView.invalidate();

                    itemLayout.addView(newItemView);


                    views.add(itemView);
                }
            }
            // Closes a Realm obtained from Constant.getRealm once all waveform views have been
            // built.
            Constant.getRealm().close();
            View footerView = layoutInflater.inflate(R.layout.ecg_report_footer, null);
            footerView.setLayoutParams(params);
            views.add(footerView);

            return views;
        }).map(views -> makeRecordReport(context, record, views));

    }

    /**
     * Contract form without an ER2 type; the header then shows the default (0) device icon.
     */
    @Override
    public Observable<File> inflateEr2ReportView(final Context context, Er2Record record) {
        return inflateEr2ReportView(context, record, 0);
    }

    /**
     * The stored ER1 record whose id is index, detached from Realm; emits nothing when there is none.
     */
    @Override
    public Observable<Record> getRecordData(int index) {
        // copyFromRealm runs before close because a managed Realm object cannot be read once its
        // Realm is closed; the detached copy stays usable afterwards.
        return Observable.create(emitter -> {
            Realm realm = Constant.getRealm();
            Record item = realm.where(Record.class).equalTo("id", index).findFirst();
            Record result = item == null ? null : realm.copyFromRealm(item);
            realm.close();
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        });
    }

    /**
     * ER2 counterpart of getRecordData: emits a detached copy of the Er2Record with that id, or
     * just completes when none exists.
     */
    @Override
    public Observable<Er2Record> getEr2RecordData(int index) {
        return Observable.create(emitter -> {
            Realm realm = Constant.getRealm();
            Er2Record item = realm.where(Er2Record.class).equalTo("id", index).findFirst();
            Er2Record result = item == null ? null : realm.copyFromRealm(item);
            realm.close();
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        });
    }

    /**
     * The server's analysis of the uploaded file uuid, carried on the stored record with that file
     * id (or a new one when it is not stored here).
     */
    @Override
    public Observable<BaseResponse<Object, Record>> getAIDetail(String uuid) {
        // Only a response with code 1 is searched for the item matching uuid. Any other code, or
        // no match, leaves record null, and the response is converted with that null record.
        return EcgAiResultUtil.query(mRepositoryManager, uuid).map(response -> {
            Record record = null;
            EcgListResponse.Record item = response.getCode() == 1 ? EcgAiResultUtil.find(response, uuid) : null;
            if (item != null) {
                Realm realm = Constant.getRealm();
                // Matching is on the FileID field, not on the numeric id used by getRecordData.
                Record stored = realm.where(Record.class).equalTo("FileID", uuid).findFirst();
                record = stored == null ? new Record() : realm.copyFromRealm(stored);
                realm.close();
                record.setOriginalFileName(item.getOriginalFileName());
                EcgAiResultUtil.apply(record, item);
            }
            return OldResponseUtil.toOld(response, record);
        });
    }

    /**
     * Same view sequence as the ER2 form, with three differences: fillRecordFields fills the
     * header, the waveforms use FilterECGReportWave without an ER2 type, and the PDF goes to the
     * ER1 report folder.
     */
    @Override
    public Observable<File> inflateReportView(final Context context,
                                               Record record) {
        return RxUtil.emptyStringObservable().map(o -> {
            final ArrayList<View> views = new ArrayList<>();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The ER1 report reuses the ER2 header layout.
            View headerView = layoutInflater.inflate(R.layout.er2_report_header_info, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1260, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            String userId = record.getFamilyID();
            ReportUtil.fillReportInfo(context, userId);

            RecordReportUtils.fillRecordFields(context, headerView, record,
                    TimeUnit.MILLISECONDS.toSeconds(record.getStartTimeInMillis()), 0);
            views.add(headerView);

            List<BeanAIResult> aiResults = record.getAiResultList();
            for (BeanAIResult result : aiResults) {
                View aiInfoView = layoutInflater.inflate(R.layout.ecg_ai_info, null);
                aiInfoView.setLayoutParams(params);
                TextView mAiResultName = (TextView) aiInfoView.findViewById(R.id.ai_result_name);
                mAiResultName.setText(result.getAiDiagnosis());
                TextView mAiResultSuggest = (TextView) aiInfoView.findViewById(R.id.ai_result_content);
                mAiResultSuggest.setText(result.getPhoneContent().replace("\\n", "\n"));

                views.add(aiInfoView);
            }
            List<FragmentListItem> itemsList = record.getFragmentList();

            Collections.sort(itemsList, (o1, o2) -> Integer.valueOf(o1.getStartPose()).compareTo(Integer.valueOf(o2.getStartPose())));

            List<FragmentListItem> itemsListWithoutRepeat = new ArrayList<>();
            for (int i = 0; i < itemsList.size(); i++) {

                FragmentListItem item = itemsList.get(i);

                if (!itemsListWithoutRepeat.contains(item)) {
                    itemsListWithoutRepeat.add(item);
                    View itemView = layoutInflater.inflate(R.layout.ecg_report_fragment_item, null, false);
                    TextView textView = (TextView) itemView.findViewById(R.id.report_item_state);
                    textView.setText(item.getName());

                    TextView posDate = (TextView) itemView.findViewById(R.id.report_item_pos_time);

                    // As in the ER2 form, "25000" is halved to 12500. That dates the fragment at
                    // start + 12500 / 125 = 100 s and also offsets its waveform.
                    int startPose = Integer.parseInt(item.getStartPose()) / 2;


                    long fileStartTime = TimeUnit.MILLISECONDS.toSeconds(
                            record.getStartTimeInMillis());
                    fileStartTime = fileStartTime + startPose / 125;
                    Date date = new Date(TimeUnit.SECONDS.toMillis(fileStartTime));
                    Logger.debug(FilterEcgView.class, "time " + fileStartTime);
                    posDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
                    record.getRecordingTime();
                    // 加入波形展示
                    ViewGroup itemLayout = (RelativeLayout) itemView
                            .findViewById(R.id.report_item_layout);
                    int itemWidth = 1260;
                    int itemHeight = 390;
                    RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    rParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    itemView.setLayoutParams(rParams);
                    FilterECGReportWave newItemView = new FilterECGReportWave(context, record, 1170, 360, 0, i, startPose);
                    newItemView.setLayoutParams(rParams);
                    newItemView.invalidate();

                    itemLayout.addView(newItemView);


                    views.add(itemView);
                }
            }
            Constant.getRealm().close();
            View footerView = layoutInflater.inflate(R.layout.ecg_report_footer, null);
            footerView.setLayoutParams(params);
            views.add(footerView);

            return views;
        }).map(views -> makeRecordReport(context, record, views));

    }

    /**
     * Writes the bitmaps as consecutive images into one A4 PDF; an ItextPdfHeaderFooter page event
     * carrying the app logo draws each page's header and footer. iText and file errors are only
     * printed and the File is returned anyway, so a caller may receive an incomplete or empty
     * file.
     */
    private File saveBitmap2Pdf(Context context, final File outputDir,
                                final String outputFileName, ArrayList<Bitmap> bitmaps) {
        // An empty list is only logged; the document is still opened and closed with no images.
        if (bitmaps.isEmpty()) {
            LogUtils.i("bitmap为空");
        }

        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // An existing file of the same name is not removed; the FileOutputStream below truncates
        // it and writes over it.
        File outputFile = new File(outputDir, RecordUtil.getAiPdfName(outputFileName));
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Side margins of 0 let the 592-point images span the page width, and the 45-point top and
        // bottom margins leave room for the header and footer.
        Document document = new Document(PageSize.A4, 0, 0, 45, 45);
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, fos);


            // The logo is encoded to PNG bytes and handed, with iText's default font, to the page
            // event.
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.public_ic_report_logo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            logo.compress(Bitmap.CompressFormat.PNG, 100, baos);


            pdfWriter.setPageEvent(new ItextPdfHeaderFooter(BaseFont.createFont(),
                    baos.toByteArray()));
            document.open();
            for (Bitmap bitmap : bitmaps) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect; each page bitmap is
                // encoded into a fresh buffer.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                addImage(document, bitmapData);
                baos.close();
            }

            document.newPage();
            document.close();
            fos.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
        return outputFile;
    }


    /**
     * Drops the injected Gson and Application references when the framework ends this model's
     * lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
