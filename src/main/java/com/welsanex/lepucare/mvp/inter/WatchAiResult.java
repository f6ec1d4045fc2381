package com.welsanex.lepucare.mvp.inter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;

/**
 * Applies a server AI-analysis result to one watch EcgItem and saves it.
 */
public class WatchAiResult extends BaseAiResult {
	public EcgItem ecgItem;
	
	public WatchAiResult(int anInt, Object o) {
		super(anInt);
		ecgItem = (EcgItem) o;
	}
	
	public void applyAiResultJson(String json, Gson gson) {
		AiResultAndPdfBean aiResultAndPdfBean = gson.fromJson(json, new TypeToken<AiResultAndPdfBean>(){}.getType());
		
		ecgItem.setAutoAnalysisState(aiResultAndPdfBean.getState());
		// The int becomes a string, e.g. 1 is stored as "1".
		ecgItem.setIsShowAiResult(aiResultAndPdfBean.getIsShowAiResult() + "");
		ecgItem.setIsUploadService(Const.UPLOAD_DONE);

		EcgItem.saveOrUpdate(ecgItem);
		
		LiveEventBus.get("sync_data").post(true);
	}
}
