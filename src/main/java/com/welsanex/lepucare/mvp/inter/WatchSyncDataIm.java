/*
 * Brings watch ECG records of one data type from server JSON into the LitePal database, then
 * downloads and parses their waveform files. syncEcgItems normalises and deduplicates the items,
 * keeps new ones of the wanted type and saves them as not yet downloaded. It then downloads each
 * file on io threads, and a single-thread executor parses and saves the files one at a time. A
 * shared countdown posts true on "sync_data" once every queued item has finished. updateEcgItems
 * copies analysis fields from server items onto local rows that have the same original file name.
 */
package com.welsanex.lepucare.mvp.inter;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;
import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class WatchSyncDataIm extends SyncEcgBaseIm {
	public int dataType;
	/**
	 * A single worker thread, so parsing and ecgItem.save calls from concurrent download callbacks
	 * run one after another.
	 */
	public ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
	
	public WatchSyncDataIm(int dataType) {
		this.dataType = dataType;
	}
	
	/**
	 * Compares canonical paths and requires the directory path plus a separator as prefix, so ".."
	 * segments and sibling names with the same prefix are rejected. An IOException counts as
	 * outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	public void syncEcgItems(String json, Gson gson) {
		List<EcgItem> items = gson.fromJson(json, new TypeToken<List<EcgItem>>() {
		}.getType());
		
		// Every item is stamped uploaded and given the current user. The show flag is rounded up,
		// so "0.5" becomes 1 and then "1". A null or non-numeric flag makes Double.valueOf throw.
		for (int i = 0; i < items.size(); i++) {
			EcgItem ecgItem = items.get(i);
			ecgItem.IsUploadService = Const.UPLOAD_DONE;
			ecgItem.setUserID(LoginUtil.getUserId());
			ecgItem.setIsShowAiResult(((int) Math.ceil(Double.valueOf(ecgItem.getIsShowAiResult()))) + "");
		}
		
		List<EcgItem> itemToDownload = new ArrayList<>();
		List<EcgItem> filterItems = HealthPresenter.deduplicateEcgItems(items);
		for (EcgItem ecgItem : filterItems) {
			
			//只保留当前类型的数据
			if (!String.valueOf(dataType).equals(StringUtils.isEmpty(ecgItem.getEcgDataType()) ? "1" : ecgItem.getEcgDataType())){
				continue;
			}
			
			List<EcgItem> ecgLocalItem = LitePal
					.where("OriginalFileName=?", ecgItem.OriginalFileName)
					.find(EcgItem.class);
			
			// Skips an item already queued, judged by EcgItem.equals.
			if (itemToDownload.contains(ecgItem)){
				continue;
			}
			
			if (ecgItem.getRecordIsDeleted() == 1) {
				LogUtils.e("已经删除的数据：" + ecgItem.toString());
				continue;
			}
			
			String ecgDataType = ecgItem.getEcgDataType();
			//跳过类型大于9的数据
			if (!StringUtils.isEmpty(ecgDataType) && (Integer.parseInt(ecgDataType) > 9)) {
				continue;
			}
			
			if (StringUtils.isEmpty(ecgItem.getEcgDataType())) {
				ecgItem.setEcgDataType("1");
			}
			
			// Stored as not downloaded until the parse step sets the flag and saves again.
			ecgItem.fileDownloaded = false;
			itemToDownload.add(ecgItem);
			LogUtils.json(new Gson().toJson(itemToDownload));
			
			LitePal.saveAllAsync(itemToDownload).listen(WatchSyncDataIm::onSaveComplete);
		}
		
		// Countdown of pending downloads, kept in an array so the callbacks can change it.
		// "sync_data" posts only when it reaches 0. Every item decrements it once, whether it is
		// parsed, skipped or fails.
		final int[] waitItems = {itemToDownload.size()};
		
		// An empty list emits nothing, so the countdown starts at 0, no callback decrements it and
		// nothing is posted.
		Observable.fromIterable(itemToDownload)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Observer<EcgItem>() {
					@Override
					public void onSubscribe(@NotNull Disposable d) {
					
					}
					
					@Override
					public void onNext(@NotNull EcgItem ecgItem) {
						
						OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
								.connectTimeout(120, TimeUnit.SECONDS)
								.readTimeout(120, TimeUnit.SECONDS)
								.writeTimeout(120, TimeUnit.SECONDS).build();
						
						// Items without a URL are not fetched, but they still count down.
						if (ecgItem.getFileUrl() == null) {
							if (--waitItems[0] == 0) {
								LiveEventBus.get("sync_data").post(true);
							}
							return;
						}
						
						// The file name derived from the item must resolve inside ECG_FILE_DIR;
						// otherwise the item is skipped and counted down.
						if (!isInsideDir(new File(Constants.PATH.ECG_FILE_DIR),
								new File(Constants.PATH.ECG_FILE_DIR, EcgItem.getEcgFileName(ecgItem)))) {
							if (--waitItems[0] == 0) {
								LiveEventBus.get("sync_data").post(true);
							}
							return;
						}
						
						AndroidNetworking.download(ecgItem.getFileUrl(), Constants.PATH.ECG_FILE_DIR,
								EcgItem.getEcgFileName(ecgItem))
								.setTag("downloadDat")
								.setOkHttpClient(okHttpClient)
								.setPriority(Priority.MEDIUM)
								.build()
								.setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
								})
								.startDownload(new DownloadListener() {
									@Override
									public void onDownloadComplete() {
										// Reading and parsing move off the networking callback
										// onto downloadExecutor.
										downloadExecutor.execute(() -> {
											// The path is joined by plain string concatenation,
											// unlike the download target, which gets the directory
											// and name as separate arguments.
											String filePath = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
											File destinationFile = new File(filePath);
											
											if (destinationFile.exists()) {
												String[] perItemArray = null;
												// The file is comma-separated: header fields, then
												// samples. A file containing "F-" has four header
												// fields, any other has three. For example,
												// a,b,c,1.2,"3.4" gives perSize 3 and samples 1.2
												// and 3.4.
												int perSize = 3;             // 波形数据前的表头字段数
												try {
													String perItem = FileIOUtils.readFile2String(destinationFile);
													if (perItem.contains("F-")) {
														perSize = 4;
													} else {
														perSize = 3;
													}
													perItemArray = perItem.split(",");
												} catch (Exception e) {
													LogUtils.e("文件读取错误！！！");
													e.printStackTrace();
												}
												
												// At least one sample must follow the header.
												// Otherwise the item is not saved, though it is
												// still counted down.
												if (perItemArray != null && perItemArray.length > perSize) {
													float[] ecgList = new float[perItemArray.length - perSize];
													for (int j = perSize; j < perItemArray.length; j++) {
														// Quotes are stripped first. A sample that still
														// fails to parse becomes 0, so the array length
														// always equals the field count minus the header.
														perItemArray[j] = perItemArray[j].replaceAll("\"", "");
														try {
															ecgList[j - perSize] = Float.parseFloat(perItemArray[j]);
														} catch (NumberFormatException e) {
															ecgList[j - perSize] = 0;
														}
													}
													
													// Wave parameters come from the first and third
													// header fields in the three-field layout, and from
													// the second and fourth in the four-field layout.
													if (perSize == 4) {
														ecgItem.setWaveParams(perItemArray[1], perItemArray[3]);
													} else {
														ecgItem.setWaveParams(perItemArray[0], perItemArray[2]);
													}
													
													ecgItem.setLeadData(ecgList);
													
													ecgItem.fileDownloaded = true;
													
													ecgItem.save();
												}
											}
											
											// Decremented whether the file was missing,
											// unparseable or saved, so every downloaded item
											// counts exactly once.
											if (--waitItems[0] == 0) {
												LiveEventBus.get("sync_data").post(true);
											}
										});
									}
									
									@Override
									public void onError(ANError anError) {
										// A failed download also counts down, so errors cannot
										// hold back the final post.
										if (--waitItems[0] == 0) {
											LiveEventBus.get("sync_data").post(true);
										}
										LogUtils.i("下载出错", ecgItem.getOriginalFileName() + "====" + ecgItem.getFileUrl());
									}
								});
					}
					
					@Override
					public void onError(@NotNull Throwable e) {
					
					}
					
					@Override
					public void onComplete() {
					
					}
				});
	}
	
	//保存数据库异步操作完成
	public static void onSaveComplete(boolean done) {
	}
	
	/**
	 * Only rows already stored locally are updated; server items with no row of the same
	 * OriginalFileName change nothing. Unlike syncEcgItems, an empty type is not read as "1" here,
	 * so such items never match.
	 */
	public void updateEcgItems(String json, Gson gson) {
		List<EcgItem> items = gson.fromJson(json, new TypeToken<List<EcgItem>>() {
		}.getType());
		
		for (int i = 0; i < items.size(); i++) {
			EcgItem ecgItem = items.get(i);
			ecgItem.IsUploadService = Const.UPLOAD_DONE;
			ecgItem.setUserID(LoginUtil.getUserId());
			ecgItem.setIsShowAiResult(((int) Math.ceil(Double.valueOf(ecgItem.getIsShowAiResult()))) + "");
		}
		
		List<EcgItem> filterItems = HealthPresenter.deduplicateEcgItems(items);
		
		for (EcgItem item : filterItems) {
			if (!item.getEcgDataType().equals(String.valueOf(dataType))){
				continue;
			}
			
			List<EcgItem> ecgLocalItem = LitePal
					.where("OriginalFileName=?", item.OriginalFileName)
					.find(EcgItem.class);
			
			// Each local row with that file name takes the server's analysis fields and is marked
			// uploaded.
			for (EcgItem ecgItem : ecgLocalItem) {
				ecgItem.setAutoAnalysisState(item.getAutoAnalysisState());
				ecgItem.setState(item.getState());
				ecgItem.setAiResult(item.getAiResult());
				ecgItem.setYocalyReport(item.getYocalyReport());
				ecgItem.setIsShowAiResult(item.getIsShowAiResult());
				ecgItem.setAiDiagnosis(item.getAiDiagnosis());
				ecgItem.setPdfUrl(item.getPdfUrl());
				ecgItem.setDagnosis_Content(item.getDagnosis_Content());
				ecgItem.setHR(item.getHR());
				ecgItem.setAiSuggestion(item.getAiSuggestion());
				ecgItem.setIsUploadService(Const.UPLOAD_DONE);
				EcgItem.saveOrUpdate(ecgItem);
			}
		}
	}
}
