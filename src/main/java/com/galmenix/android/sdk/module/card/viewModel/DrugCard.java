/*
 * Defines the drug prescription card, card type 1001. Its button leads either to an ele-source
 * ordering flow or to a generic drug cart, and checkUser can start real-name verification.
 * bindClick installs clickListener with a check code, which onButtonClick reads: -1 does nothing,
 * 0 first asks for confirmation, and any other value dispatches at once. The constructor does not
 * set drugJson, rx, patientId, messageId or buttonText. They must be assigned before buildRxData,
 * checkUser or a click reads them.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.config.NetEnvironmental;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.CardDrugView;
import com.galmenix.android.sdk.module.drug.Source;
import com.galmenix.android.sdk.module.drug.UpdateCountAct;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.otherCp.CommonCp;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class DrugCard extends ICardViewModel<CardDrugView> {
    /**
     * viewed decides the button colours. highlighted only matters while viewed is false. finished
     * turns off hasLink.
     */
    public boolean rx, viewed, finished, expanded = false, highlighted;
    public final HHTips tips = new HHTips();
    public Context context;
    /**
     * True only when the card is not finished and matchText is non-empty. For example,
     * finished=false with matchText "abc" gives true, and finished=true always gives false.
     */
    public boolean hasLink() {
        return !finished && !TextUtils.isEmpty(matchText);
    }

    /**
     * matchText is compared with a message id in CardAdapterEntity.activateDrugCard to find which
     * card to mark viewed.
     */
    public String matchText, title, note;
    public String buttonText;
    public List<DrugInfo> drugs;
    public long messageId, patientId;
    public CardParser.DrugJson drugJson;
    public SpannableString styledText ;

    public DrugCard(Context context, String title, List<DrugInfo> drugs, boolean viewed, String matchText) {
        this.title = title;
        this.drugs = drugs;
        this.viewed = viewed;
        this.matchText = matchText;
        this.context = context;
    }

    public View.OnClickListener clickListener, secondaryClickListener;

    /**
     * Holds one drug row. Each getter replaces a null or empty field with "" and stores it back,
     * so after the first call that field is never null.
     */
    public static class DrugInfo implements Serializable {
        private String mName, mCount, mDes;
        private boolean mRx;

        public DrugInfo(String name, String count, String des, boolean rx) {
            mName = name;
            mCount = count;
            mDes = des;
            mRx = rx;
        }

        public String getCount() {
            mCount = (TextUtils.isEmpty(mCount) ? "" : mCount);
            return mCount;
        }

        public String getDes() {
            mDes = (TextUtils.isEmpty(mDes) ? "" : mDes);
            return mDes;
        }

        public String getName() {
            mName = TextUtils.isEmpty(mName) ? "" : mName;
            return mName;
        }

        public boolean isRx() {
            return mRx;
        }
    }

    @Override
    public int getLayoutId() {
        return R.id.drug;
    }

    @Override
    public int getCardType() {
        return 1001;
    }

    /**
     * A viewed card gets blue text; any other card gets white text.
     */
    public int getButtonColor() {
        if (viewed) {
            return R.color.hp_sdk_blue;
        } else {
            return android.R.color.white;
        }
    }

    /**
     * viewed takes priority over highlighted. viewed=true gives the white background even when
     * highlighted is true. viewed=false with highlighted=true gives blue. Both false give orange.
     */
    public int getButtonBackground() {
        if (viewed) {
            return R.drawable.hh_sdk_btn_white_bg;
        } else if (highlighted) {
            return R.drawable.hh_sdk_btn_blue_bg;
        } else {
            return R.drawable.hh_sdk_btn_org_bg;
        }
    }

    /**
     * For check 0, the dialog's cancel button returns to messages, and its confirm button
     * dispatches with check 0. Exceptions thrown while building the dialog or dispatching are
     * logged and swallowed. The dialog's listeners run later, outside this try.
     */
    private void onButtonClick(final int check, final Context context, final CardParser.DrugJson json, View v) {
        if (check == -1) {
            return;
        }
        try {
            if (check == 0) {
                HHAuthDialog dialog = new HHAuthDialog.HHAuthDialogBuilder(context)
                        .setCancelListener(v1 -> backToMessages(context, v1))
                        .setConfirmListener(v1 -> dispatchClick(context, json, check, v1))
                        .build();
                dialog.show();
            } else {
                dispatchAction(context, json, check);
            }
        } catch (Exception e) {
            Logger.d("drug click error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Matches the dialog listener's shape and forwards to dispatchAction; the view argument is not
     * used.
     */
    private void dispatchClick(Context context, CardParser.DrugJson json, int check, View v) {
        dispatchAction(context, json, check);
    }

    public static void backToMessages(Context context, View v) {
        SDKRoute.backMessage(context);
    }

    /**
     * Copies the card's state and the json's order fields into a fresh RxData, and json must be
     * non-null. The ele URL and the isEle flag are both derived from json.
     */
    public final RxData buildRxData(CardParser.DrugJson json) {
        RxData data = new RxData();
        data.patientUUID = patientId;
        data.mDrugCount = json.drugCount;
        data.rx = rx;
        data.mDrugOrderId = json.drugOrderId;
        data.mRecordId = json.medicRecordId;
        data.mEleData = EleData.getEleUrl(json);
        data.mBtnStr = buttonText;
        data.mMessageId = messageId;
        data.cartUrl = json.cartUrl;
        data.isEle = Source.isEleme(json.source);
        return data;
    }

    public final void openEle(Context context, CardParser.DrugJson json) {
        // More than one drug opens the count-update screen with the RxData. For example, drugCount
        // 2 starts UpdateCountAct, while 0 or 1 opens the ele browser directly.
        if (json.drugCount > 1) {
            RxData data = buildRxData(json);
            UpdateCountAct.start(context, data);
        } else {
            Ele.openEleBrowser(context, EleData.getEleUrl(json));
        }
    }

    public final void openCart(Context context, CardParser.DrugJson json) {
        CommonCp.openDrugCp(context, json.drugOrderId, json.cartUrl, false);
    }


    /**
     * For an ele source, check 0 opens the ele flow and every other check opens the ele order
     * page. Any other source opens the drug cart, whatever the check is. From a click, check 0
     * arrives here only after the dialog is confirmed.
     */
    public final void dispatchAction(final Context context, final CardParser.DrugJson json, int check) {
        if (Source.isEleme(json.source)) {
            switch (check) {
                case 0:
                    openEle(context, json);
                    break;
                default:
                    Ele.openEleOrderPage(context);
                    break;
            }
        } else {
            openCart(context, json);
        }
    }

    public void checkUser() {
        tips.showProgress(context);
        // Checks the user by patientId. The progress shown before the fetch is dismissed in both
        // callbacks.
        HHNetFetch.fetch(context, new RxBuy.CheckUserConfig(patientId),
                (HHUserPro pro) -> handleUserInfo(pro),
                error -> handleError(error));
    }

    private void handleUserInfo(HHUserPro pro) {
        tips.dismissProgress(context);
        // A null result or a user without auth starts real-name verification. It passes RxData
        // built from drugJson, so drugJson must be set, and the negated rx flag. A user who is
        // already verified only gets a toast.
        if (pro == null || !pro.auth) {
            RxData data = buildRxData(drugJson);
            RealUserAct.startForRx(context, pro, data, !this.rx);
        } else {
            tips.showToastRes(context, R.string.hh_drug_card_has_real_name_tips);
        }
    }

    private void handleError(VolleyError error) {
        tips.dismissProgress(context);
        tips.showToastMessage(context, HHNetErrorHelper.getErrorMessage(context, error));
    }

    public void bindClick(final Context context, final CardParser.DrugJson json, final int check) {
        this.clickListener = v -> onButtonClick(check, context, json, v);
    }

    public void openVisitInfo() {
        String visitInfoUrl;
        // The host is picked by NetEnvironmental.isTest().
        if (NetEnvironmental.isTest()) {
            visitInfoUrl = "https://test.health-service.example/familyapph5/visit-information/home.html";
        } else {
            visitInfoUrl = "https://sec.health-service.example/familyapph5/visit-information/home.html";
        }
        // Uses the context stored at construction, not a view's context.
        SDKRoute.browser(context, visitInfoUrl);
    }

    /**
     * After this call the button shows the white background with blue text, and buttonText is
     * replaced by a fixed order-viewing label.
     */
    public void markViewed() {
        this.viewed = true;
        this.buttonText = "查看订单";
    }
}
