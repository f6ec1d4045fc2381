/*
 * Handles taps, child-view taps and long presses on rows in the list of ZX ECG records. A child
 * tap opens the detail screen or the AI analysis screen. On the upload label it opens the PDF
 * viewer or the AI screen, does nothing, or starts an upload through the presenter, depending on
 * upload and report state. A long press asks for confirmation, then deletes the record locally if
 * it never reached the server, or through the presenter if it did. A row tap can open the PDF only
 * when the report is ready.
 */
package com.welsanex.lepucare.mvp.inter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.realm.Realm;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;

//ZX列表item点击事件处理
public class ZXItemClickInterImpl extends BaseItemClickImpl implements AllEcgListFragment.OnclickItemLinstent {
	
	public ZxEcgRecordPresenter presenter;
	public Context context;
	/**
	 * Set on each child click, not by the constructor.
	 */
	public AllEcgRecordListAdapter adapter;
	public int listType;
	
	public ZXItemClickInterImpl(Context context, int listType, ZxEcgRecordPresenter presenter) {
		this.presenter = presenter;
		this.context = context;
		this.listType = listType;
	}
	
	@Override
	public void itemChildClick(BaseEcgRecord record, Context context, int viewId,
	                           AllEcgRecordListAdapter adapter, int position) {
		this.adapter = adapter;
		ZxRecord zxRecord = (ZxRecord) record.getData();
		if (zxRecord == null) {
			return;
		}
		
		// When the base class filter returns true, the click stops here.
		if (super.itemChildClickFilter(viewId, context)) return;
		
		switch (viewId) {
			
			case R.id.ecg_detail:
				Intent intent = new Intent(context, ZxEcgDetailActivity.class);
				intent.putExtra("recordId", zxRecord.getId()).putExtra("item_position", position);
				context.startActivity(intent);
				LogUtils.i("record_id: ", zxRecord.getId());
				break;
			case R.id.ll_anaysis_label:
				ARouter.getInstance().build("/app/ZxEcgGetAiActivity").withInt("recordId", zxRecord.getId())
						.withString("serialNumber", zxRecord.getSerialNumber()).navigation();
				break;
			case R.id.ll_upload_label:
				// For uploaded records: a ready report opens the PDF, a pending one does nothing,
				// and any other state opens the AI screen. Records not uploaded start an upload
				// unless one is already running, so a repeated tap does not start a second upload.
				if (TextUtils.equals(Const.UPLOAD_DONE, zxRecord.getIsUploadService())) {
					if (Const.STATE_REPORT_READY.equals(zxRecord.getState())) {
						ARouter.getInstance().build("/app/PdfViewerActivity").withInt("recordId", zxRecord.getId()).withBoolean("isZx", true).navigation();
					} else if (Const.STATE_PENDING.equals(zxRecord.getState())) {
						return;
					} else {
						ARouter.getInstance().build("/app/ZxEcgGetAiActivity").withInt("recordId", zxRecord.getId())
								.withString("serialNumber", zxRecord.getSerialNumber()).navigation();
					}
				} else {
					if (zxRecord.isUploading()) {
						return;
					}
					presenter.uploadEcgFile(zxRecord);
				}
				break;
			
			
			default:
				break;
		}
	}
	
	/**
	 * A record never uploaded exists only locally and is removed here; an uploaded one is deleted
	 * through the presenter.
	 */
	private void confirmDelete(ZxRecord zxRecord, MaterialDialog dialog, DialogAction which) {
		if (!TextUtils.equals(Const.UPLOAD_DONE, zxRecord.getIsUploadService())) {
			deleteRecordLocally(zxRecord);
		} else {
			presenter.deleteRecord(zxRecord);
		}
	}
	
	public final void showDeleteDialog(ZxRecord zxRecord) {
		new MaterialDialog.Builder(context).title(R.string.delete_record).positiveText(R.string.sure_delete_record)
				.onPositive((dialog, which) -> confirmDelete(zxRecord, dialog, which)).negativeText(R.string.cancel).show();
	}
	
	
	public final void openPdf(ZxRecord zxRecord) {
		if (Const.STATE_REPORT_READY.equals(zxRecord.getState())) {
			ARouter.getInstance().build("/app/PdfViewerActivity").withInt("recordId", zxRecord.getId()).withBoolean("isZx", true).navigation();
		}
	}
	
	
	@Override
	public void itemclick(BaseEcgRecord record) {
		if (record == null) {
			return;
		}
		
		ZxRecord bean = (ZxRecord) record.getData();
		
		// The state must be numeric, or parseInt throws. If the helper recognises the number, the
		// tap does nothing; otherwise openPdf still requires the ready state.
		int anInt = Integer.parseInt(bean.getState());
		if (EcgUIHelper.getInstance().isKnownDeviceType(anInt)) {
			return;
		}
		openPdf(bean);
	}
	
	public void deleteRecordLocally(ZxRecord zxRecord) {
		// doDelete runs inside a Realm transaction because Realm only allows changes to managed
		// objects during a write transaction. The post afterwards lets the list refresh.
		Constant.getRealm().executeTransaction(realm -> doDelete(zxRecord, realm));
		LiveEventBus.get("sync_data").post(true);
	}
	
	public static void doDelete(ZxRecord record, Realm realm) {
		if (record == null) {
			return;
		}
		
		// The record is flagged deleted rather than removed. Its raw file under ZX_DIR/<serial
		// number>/ is deleted, and whether that worked is only logged.
		record.setRecordIsDeleted(1);
		
		File file = RecordUtil.getRawZxFile(record, PATH.ZX_DIR.concat(record.getSerialNumber()).concat("/"));
		boolean delete = file.delete();
		LogUtils.i("本地文件删除", delete ? "成功" : "不成功");
	}
	
	@Override
	public void updateTag(Object record, String state) {
		
	}
	
	@Override
	public void longClickListener(Object o) {
		if (o == null) {
			return;
		}
		// The long-pressed object must be a BaseEcgRecord wrapping a ZxRecord, or the casts throw.
		ZxRecord zxRecord = (ZxRecord) ((BaseEcgRecord) o).getData();
		showDeleteDialog(zxRecord);
	}
}
