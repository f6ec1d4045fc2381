/*
 * Screen for changing how many units of a drug order to buy before the Ele browser opens. start
 * passes the RxData as an intent extra, and initData reads it back and binds the button. A button
 * click posts the count, order id and message id to the update path. The response card's JSON
 * becomes new EleData on drugData and is opened in the browser, while errors show a toast, with a
 * progress indicator covering the request.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateCountAct extends HHActivity {
    /**
     * The request, success and error paths all use this one instance, so the same progress
     * indicator is shown and then dismissed.
     */
    public HHTips tipsView = new HHTips();
    public RxData drugData;

    public static void start(Context context, RxData data) {
        Intent intent = new Intent(context, UpdateCountAct.class);
        // A null data still starts the screen. initData then returns early, and the button gets no
        // text or listener.
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_drug_update_count_layout;
    }

    public final void handleCardInfo(CardMessageInfo cardInfo) {
        // Progress is dismissed first, so it closes even when the card or data is null and nothing
        // is opened.
        tipsView.dismissProgress(this);
        if (cardInfo != null && drugData != null) {
            String json = cardInfo.content;
            Gson gson = new Gson();
            // The card's content is itself a JSON string, so it is parsed a second time into the
            // drug payload.
            CardParser.DrugJson drugJson = gson.fromJson(json, CardParser.DrugJson.class);
            // This replaces the Ele data that came in with the intent, so the browser opens with
            // the server's updated data.
            drugData.mEleData = EleData.getEleUrl(drugJson);
            Ele.openEleBrowser(UpdateCountAct.this, drugData.mEleData);
        }
    }

    public final void requestUpdate() {
        tipsView.showProgress(this);
        // Success goes to handleCardInfo and failure to onRequestError, and both close the
        // progress shown just above. Each tap sends a new request.
        HHNetFetch.fetch(this, new UpdateCountConfig(buildParams()), (CardMessageInfo info) -> handleCardInfo(info),
                (error) -> onRequestError(error));
    }

    public final void onRequestError(VolleyError error) {
        tipsView.dismissProgress(this);
        // The Volley error is turned into a message and shown as a toast.
        String errorMsg = HHNetErrorHelper.getErrorMessage(this, error);
        tipsView.showToastMessage(this, errorMsg);
    }

    public final HashMap<String, Object> buildParams() {
        if (drugData == null) return Maps.ofOne("", "");
        // The count is boxed into an Integer for the map. For example, a count of 3 sends
        // drugCount=3 together with the order id and message id.
        return Maps.ofThree("drugCount", Integer.valueOf(drugData.mDrugCount),
                "drugOrderId", drugData.mDrugOrderId,
                "informationId", drugData.mMessageId);
    }

    public final void initData() {
        Serializable s = getIntent().getSerializableExtra("data");
        // A missing extra, or one of another type, leaves drugData null and the button unbound.
        if (!(s instanceof RxData)) return;
        drugData = (RxData) s;
        Button button = findViewById(R.id.add_btn);
        // The label comes from a string resource that takes the count and mBtnStr as format
        // arguments.
        button.setText(this.getString(R.string.hh_drug_add_count_btn_title, drugData.mDrugCount, drugData.mBtnStr));
        button.setOnClickListener((v) -> requestUpdate());
    }

    /**
     * Request config for the count update. The params go to the superclass with a null second
     * argument, the response is read as HHModel<CardMessageInfo>, and the request goes to the path
     * below.
     */
    public static class UpdateCountConfig extends SDKNetConfig {

        public UpdateCountConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic argument, which a plain class
            // literal would lose to erasure.
            return new TypeToken<HHModel<CardMessageInfo>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/drug/order/updateDrugCount";
        }
    }
}
