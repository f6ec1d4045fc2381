/*
 * Syncs records of one ECG data type from server JSON into the local Realm store and downloads
 * their archived waveform files. updateRecordsFromJson updates stored records from a list of
 * Er2Record, matched by a name cut out of each file name. downloadEcgFiles keeps only entries
 * RealmDataManager reports as new, and downloads each archive into the record root directory on io
 * threads. It then unzips the archive there and marks the record downloaded. Both path checks
 * compare canonical paths, so a server-supplied file name or zip entry name cannot place files
 * outside that directory.
 */
package com.welsanex.lepucare.mvp.inter;

import com.alibaba.fastjson.JSON;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.manager.RealmDataManager;
import com.evvelor.lib.duoek.model.EcgSyncCustomBean;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public class Th12SyncDataIm extends SyncEcgBaseIm {
	/**
	 * Data type code that downloadEcgFiles passes to the filter; updateRecordsFromJson filters by
	 * its own parameter instead.
	 */
	public int dataType;

	/**
	 * Only written to the log after a successful download.
	 */
	public String syncName;
	
	public Th12SyncDataIm(int dataType){
		this.dataType=dataType;
	}
	
	/**
	 * Resolves both paths canonically, so ".." segments and links are followed first. The file's
	 * path must then start with the directory's path plus a separator, which stops a sibling such
	 * as "records2" matching "records". Any IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Every entry name is checked before extraction, and one entry resolving outside dir, such as
	 * "../x.dat", rejects the whole archive. Try-with-resources closes the ZipFile even on the
	 * early return.
	 */
	private static boolean zipEntriesInsideDir(File zip, File dir) throws IOException {
		try (ZipFile zipFile = new ZipFile(zip)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				if (!isInsideDir(dir, new File(dir, entries.nextElement().getName()))) {
					return false;
				}
			}
		}
		return true;
	}
	
	
	@Override
	public void updateRecordsFromJson(String json, Gson gson, int dataType) {
		List<Er2Record> recordList = gson.fromJson(json, new TypeToken<List<Er2Record>>() {
		}.getType());
		for (Er2Record record : recordList) {

			LogUtils.i("返回列表数据",record.getOriginalFileName());
			//过滤不是本页面的数据
			if (!record.getEcgDataType().equals(String.valueOf(dataType))){
				continue;
			}
			
			// Keeps the text before the first dot, then the part between the first and second
			// underscore, so "dev_123_x.dat" gives "dev_123_x" and then "123".
			String name = record.getOriginalFileName().split("\\.")[0];

			if (name.contains("_")) {
				name = name.split("_")[1];
			}

			LogUtils.i("name=====" + name);
			RealmDataManager.Companion.updateTh12FromEr2(record, name);
		}
		
	}
	
	public void downloadEcgFiles(String json, Gson gson) {
		List<EcgSyncCustomBean> ecgCustomList = JSON.parseArray(json, EcgSyncCustomBean.class);
		Observable.fromIterable(RealmDataManager.Companion.filterNewTh12SyncData(ecgCustomList, dataType))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Observer<EcgSyncCustomBean>() {

					@Override
					public void onSubscribe(@NotNull Disposable d) {

					}

					@Override
					public void onNext(@NotNull EcgSyncCustomBean ecgCustomBean) {
						LogUtils.i("ecgCustomList====" + ecgCustomBean.toString());

						OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
								.connectTimeout(120, TimeUnit.SECONDS)
								.readTimeout(30000, TimeUnit.SECONDS)
								.writeTimeout(30000, TimeUnit.SECONDS).build();

						File destinationFile = new File(RecordUtil.getRootDirectoryForContext(BaseContext.getContext()),
								ecgCustomBean.getOriginalFileName().split("\\.")[0] + ".dat");

						LogUtils.i("file====" + destinationFile.getAbsolutePath());

						//已经下载过的数据，无需重复下载
						if (RealmDataManager.Companion.queryTh12FileDownloaded(ecgCustomBean.getMeasureTime())){
							RealmDataManager.Companion.markTh12FileDownloaded(ecgCustomBean.getOriginalFileName());
							return;
						}

						//已刪除的數據不下載
						if (ecgCustomBean.isDeleted() == 1){
							return;
						}
						
						File wavDir = RecordUtil.getRootDirectoryForContext(BaseContext.getContext());
						if (!wavDir.exists()) {
							wavDir.mkdirs();
						}

						// The server's file name must resolve inside the record directory before
						// it is used as a download target.
						if (!isInsideDir(wavDir, new File(wavDir, ecgCustomBean.getOriginalFileName()))) {
							return;
						}

						AndroidNetworking.download(ecgCustomBean.getOriginalFilePath(), wavDir.getAbsolutePath(),
								ecgCustomBean.getOriginalFileName())
								.setTag("downloadDat")
								.setOkHttpClient(okHttpClient)
								.setPriority(Priority.MEDIUM)
								.build()
								.setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
								})
								.startDownload(new DownloadListener() {
									@Override
									public void onDownloadComplete() {
										LogUtils.i("advertiseResult===onDownloadComplete");

										File dest = new File(RecordUtil.getRootDirectoryForContext(BaseContext.getContext()).getAbsolutePath(),
												ecgCustomBean.getOriginalFileName());

										try {
											File recordDir = RecordUtil.getRootDirectoryForContext(BaseContext.getContext());
											// When an entry escapes, extraction is skipped, but
											// the code below still marks the record downloaded.
											if (zipEntriesInsideDir(dest, recordDir)) {
												ZipUtils.unzipFile(dest.getAbsolutePath(), recordDir.getAbsolutePath());
											}
										} catch (IOException e) {
											e.printStackTrace();
											return;
										}

										String measureTime = ecgCustomBean.getMeasureTime();

										//保存下载数据成功
										RealmDataManager.Companion.markTh12FileDownloaded(measureTime);
										LogUtils.e("保存下载数据成功", syncName, dataType);
										LiveEventBus.get("sync_data").post(true);
									}

									@Override
									public void onError(ANError anError) {

									}
								});
					}

					@Override
					public void onError(@NotNull Throwable e) {

					}

					@Override
					public void onComplete() {
						// onNext only starts downloads, so this post can come before they finish;
						// each finished download posts again.
						LiveEventBus.get("sync_data").post(true);
					}
				});
	}
	
}
