/*
 * Copies a server AI-analysis result, given as JSON, onto the ECG record passed in at
 * construction, then persists it and announces the change. applyAiResultJson parses the JSON and
 * runs applyAiResult inside a transaction on the shared Realm. It then hands the updated bean to
 * RealmDataManager and posts true on "sync_data" so listeners refresh.
 */
package com.welsanex.lepucare.mvp.inter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.manager.RealmDataManager;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

public class Th12AiResult extends BaseAiResult {
	public EcgCustomBean ecgCustomBean;
	
	/**
	 * The second argument must be an EcgCustomBean, or the cast throws ClassCastException; the int
	 * goes to the base class.
	 */
	public Th12AiResult(int anInt, Object o) {
		super(anInt);
		ecgCustomBean = (EcgCustomBean) o;

	}
	
	/**
	 * Handles two shapes of result. With a PDF URL, only the URL, state and diagnosis are copied,
	 * and the AI result is marked shown only when state is 0. Without one, the show flag, result
	 * text, suggestion and heart rate are copied too. Both paths mark the record uploaded.
	 */
	private void applyAiResult(AiResultAndPdfBean result, Realm realm) {
		LogUtils.i("ai result 24 detail===" + result.toString());

		if (!TextUtils.isEmpty(result.getPdfUrl())) {
			ecgCustomBean.setPdfUrl(result.getPdfUrl());
			if (result.getState() == 0) {
				ecgCustomBean.setIsShowAiResult("1");
			}
			ecgCustomBean.setAutoAnalysisState(result.getState());
			ecgCustomBean.setAiDiagnosis(result.getDiagnoseInfos());
			ecgCustomBean.setIsUploadService(Const.TH12_UPLOAD_DONE);
		} else {
			ecgCustomBean.setAutoAnalysisState(result.getState());
			ecgCustomBean.setAiDiagnosis(result.getDiagnoseInfos());
			// Numeric values become strings by appending "", so 1 becomes "1".
			ecgCustomBean.setIsShowAiResult(result.getIsShowAiResult() + "");
			ecgCustomBean.setAiResult(result.getAiResult() + "");
			ecgCustomBean.setAiSuggestion(result.getAiSuggestion());
			ecgCustomBean.setHR(result.getHeartRate());
			ecgCustomBean.setIsUploadService(Const.TH12_UPLOAD_DONE);
		}
	}
	
	public void applyAiResultJson(String json, Gson gson) {
		AiResultAndPdfBean aiResultAndPdfBean = gson.fromJson(json, new TypeToken<AiResultAndPdfBean>(){}.getType());
		
		Constant.getRealm().executeTransaction(realm -> applyAiResult(aiResultAndPdfBean, realm));
		RealmDataManager.Companion.updateTh12FromCustom(ecgCustomBean);
		LiveEventBus.get("sync_data").post(true);
	}


}
