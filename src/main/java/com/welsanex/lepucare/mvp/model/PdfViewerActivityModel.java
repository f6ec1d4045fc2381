/*
 * Supplies the PDF viewer screen with two operations. getEcgItemInfo wraps one file id in a JSON
 * body, signs that text and sends both to CommonService.analysisResult. saveFileToUri copies a
 * local file into a content Uri inside an Observable. It needs mApplication, which onDestroy
 * clears.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.RxUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

@ActivityScope
public class PdfViewerActivityModel extends BaseModel implements PdfViewerActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PdfViewerActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<List<EcgListResponse.Record>>> getEcgItemInfo(String id) {
        JSONObject json = new JSONObject();
        List<String> ids = new ArrayList<>();
        ids.add(id);
        // For id "abc" the body is {"fileIds":["abc"]}, a one-element list.
        json.put("fileIds", ids);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        // The signature and the request body both come from the same json.toString() text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .analysisResult(PasmUtil.sign(json.toString()),requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Boolean> saveFileToUri(String path, Uri uri) {
        // The copy runs inside map, once for each item the source emits and only after
        // subscription. Every failure comes out as false rather than as an error on the stream.
        return RxUtil.emptyStringObservable().map(s -> {
            try (
                    InputStream fileInputStream = new FileInputStream(path);
                    OutputStream outputStream = mApplication.getContentResolver().openOutputStream(uri)) {
                // openOutputStream can return null. try-with-resources skips closing a null
                // resource, so this exit still closes the input file.
                if (outputStream == null) {
                    return false;
                }
                IOUtils.copy(fileInputStream, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        });
    }
}
