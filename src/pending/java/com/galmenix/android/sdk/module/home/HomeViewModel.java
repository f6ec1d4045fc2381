/*
 * Keeps the home screen's card list and user data. A user info request starts a card sync through
 * CardLoader, and the loader's callbacks build, append to or replace the CardAdapter, reporting
 * through the single OnHomeVMListener. Cards are parsed with this class as their delete listener,
 * so closing a card comes back through onDelete, is deleted on the server through
 * cardLoader.deleteCard, and is then removed from the adapter. The class also loads members for
 * the call dialog, builds function items from the user's product rights, and on resume syncs new
 * cards and reports auth state. release() detaches both listeners.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.card.CardAdapter;
import com.galmenix.android.sdk.module.card.CardLoader;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.Filter;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.viewModel.ICardViewModel;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面视图模型
 */
final class HomeViewModel implements ICardViewModel.CardDelListener {
    public final Context context;
    public final HHTips tips = new HHTips();
    /**
     * Only one listener is held: addListener replaces any earlier one, release sets it to null,
     * and every callback checks for null first.
     */
    public OnHomeVMListener listener;
    public final CardLoader cardLoader = new CardLoader();
    public HHUserPro user;
    public HHMembersDC membersDc;
    /**
     * Null until the first loadCards call; the methods below treat null as meaning no cards have
     * been loaded yet.
     */
    public CardAdapter adapter;

    public interface OnHomeVMListener {
        // 加载就诊人成功
        void onMembersLoaded(Members members);

        // 认证信息更新
        void onAuthChanged(boolean auth);

        // 适配器
        void onAdapterReady(CardAdapter adapter);

        // 列表信息更新
        void onCardsChanged();
    }

    public HomeViewModel(Context c) {
        this.context = c;
        // A full card list goes to loadCards, which merges it with the existing cards. New cards
        // go to updateCards, which replaces the data. Errors are shown as a toast.
        cardLoader.addListener(
                new CardLoader.OnCardLoaderListener() {
                    @Override
                    public void onCardsReceived(List<CardMessageInfo> list) {
                        loadCards(list);
                    }

                    @Override
                    public void onNewCardsReceived(List<CardMessageInfo> cards) {
                        if (null != cards) {
                            updateCards(cards);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        tips.showToastMessage(context, msg);
                    }
                }
        );
    }

    public void addListener(OnHomeVMListener l) {
        this.listener = l;
    }

    // 获取用户信息
    public void fetchUserInfo() {
        // Cards are synced whether the request succeeds or fails, so the list still loads without
        // user info; only success stores the user, and this path does not report auth state.
        HHNetFetch.request(context, new UserInfoConfig(),
                (HHUserPro userInfo) -> {
                    onUserInfoRefreshed(userInfo);
                },
                error -> {
                    onUserInfoFailed(error);
                }
        );
    }

    private void onUserInfoRefreshed(HHUserPro userInfo) {
        this.user = userInfo;
        cardLoader.syncCards(context);
    }

    private void onUserInfoFailed(VolleyError error) {
        String errorMsg = HHNetErrorHelper.getErrorMessage(context, error);
        Logger.d("UserInfo onErrorResponse error:" + errorMsg);
        cardLoader.syncCards(context);
    }

    private void onUserInfoLoaded(HHUserPro info) {
        this.user = info;
        // Auth state is reported only through the onResume request, and only when both a listener
        // and a non-null response exist.
        if (null != listener && null != user) listener.onAuthChanged(user.auth);
    }

    private void onUserInfoError(VolleyError error) {
        String errorMsg = HHNetErrorHelper.getErrorMessage(context, error);
        Logger.d("UserInfo onErrorResponse error:" + errorMsg);
    }

    // 处理online消息消息
    public void onMessage(Body body, String data) {
        try {
            // Only card commands are handled; malformed JSON in data throws inside the try and is
            // only logged.
            if (TextUtils.isEmpty(body.command)) return;
            if (Filter.isCardMessage(body.command)) {
                CardMessageInfo entity = new Gson().fromJson(data, CardMessageInfo.class);
                // A card whose id already matches an existing entity is skipped; otherwise it is
                // appended as a one-element list.
                if (null != entity && !hasCard(entity.id)) {
                    List<CardMessageInfo> list = new ArrayList<>();
                    list.add(entity);
                    appendCards(list);
                }
            }
        } catch (Exception e) {
            Logger.d("HomeVm onMessage error:" + e.getLocalizedMessage());
        }
    }

    // 处理购买消息
    public void refreshBuy(String orderNo) {
        try {
            // Does nothing without an adapter or when orderNo is empty; otherwise it scans the
            // entities of item type 1001.
            if (null != adapter && !TextUtils.isEmpty(orderNo)) {
                List<CardAdapterEntity> data = adapter.getData();
                if (null == data || data.isEmpty()) return;
                for (CardAdapterEntity entity : data) {
                    if (entity.getItemType() == 1001) {
                        // Stops at the first entity whose activateDrugCard accepts the order
                        // number, then redraws the whole list.
                        if (entity.activateDrugCard(orderNo)) {
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger.d("refreshBuy error:" + e.getLocalizedMessage());
        }
    }

    public void release() {
        listener = null;
        cardLoader.removeListener();
    }

    /**
     * Returns true when any entity's timestamp equals id, and false when there is no adapter or
     * its data is empty.
     */
    public final boolean hasCard(long id) {
        if (null != adapter && null != adapter.getData() && !adapter.getData().isEmpty()) {
            for (CardAdapterEntity entity : adapter.getData()) {
                if (id == entity.getTimestamp()) return true;
            }
        }
        return false;
    }

    /**
     * Builds a new adapter holding the existing entities followed by the newly parsed ones,
     * dropping cards that parse to null. For example, 3 existing cards plus 2 incoming, one of
     * them unparsable, give an adapter of 4; the listener receives each new adapter.
     */
    public final void loadCards(List<CardMessageInfo> cards) {
        if (null != cards) {
            List<CardAdapterEntity> list = new ArrayList<>();
            if (null != adapter && null != adapter.getData()) {
                list.addAll(adapter.getData());
            }
            for (CardMessageInfo card : cards) {
                CardAdapterEntity entity = CardParser.parse(context, card, this);
                if (null != entity) list.add(entity);
            }
            adapter = new CardAdapter(list);
            if (null != listener) listener.onAdapterReady(adapter);
        }
    }

    public final void appendCards(List<CardMessageInfo> cards) {
        if (null != cards && !cards.isEmpty()) {
            // With no adapter yet, delegates to loadCards so the listener receives onAdapterReady;
            // otherwise it adds the parsed entities in place and signals onCardsChanged.
            if (null == adapter) {
                loadCards(cards);
            } else {
                List<CardAdapterEntity> list = new ArrayList<>();
                for (CardMessageInfo card : cards) {
                    CardAdapterEntity entity = CardParser.parse(context, card, HomeViewModel.this);
                    if (null != entity) list.add(entity);
                }
                adapter.addData(list);
                if (null != listener) listener.onCardsChanged();
            }
        }
    }

    /**
     * Replaces the whole list with the parsed cards; when the adapter is still null, the parsed
     * list is discarded.
     */
    public final void updateCards(List<CardMessageInfo> cards) {
        try {
            List<CardAdapterEntity> list = new ArrayList<>();
            for (CardMessageInfo card : cards) {
                CardAdapterEntity entity = CardParser.parse(context, card, HomeViewModel.this);
                if (null != entity) list.add(entity);
            }
            boolean hasNew = false;
            if (null != adapter) {
                // Changes are signalled only when the new list is longer: 4 cards replacing 3
                // notifies, while 3 replacing 3 only swaps the data.
                hasNew = adapter.getData() != null && list.size() > adapter.getData().size();
                adapter.replaceData(list);
                if (hasNew && null != listener) listener.onCardsChanged();
            }
        } catch (Exception e) {
            Logger.d("updateCardList error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Removes the entity by position and notifies that single position, so the adapter updates
     * just the removed row.
     */
    private void removeEntity(List list, CardAdapterEntity entity, Object data) {
        int index = list.indexOf(entity);
        list.remove(index);
        adapter.notifyItemRemoved(index);
    }

    // 关闭卡片
    @Override
    public void onDelete(long card) {
        removeCard(card);
    }

    public final void removeCard(long id) {
        if (null != adapter) {
            List<CardAdapterEntity> list = adapter.getData();
            for (CardAdapterEntity entity : list) {
                // Cards whose id is zero or negative never match, and the loop stops at the first
                // matching entity.
                if (null != entity.getViewModel()
                        && entity.getViewModel().getCardId() > 0
                        && entity.getViewModel().getCardId() == id) {
                    // The local entity is removed only in the success callback, after the server
                    // deletion succeeds.
                    cardLoader.deleteCard(context, id,
                            o -> { // 关闭成功
                                removeEntity(list, entity, o);
                            });
                    break;
                }
            }
        }
    }

    public void loadMembers() {
        // The progress indicator shown here is dismissed in onMembersResult for both success and
        // failure.
        tips.showProgress(context);
        getMembersDc().getMembers(
                (success, info) -> {
                    onMembersResult(success, info);
                }
        );
    }

    public final void onMembersResult(boolean success, String info) {
        try {
            tips.dismissProgress(context);
            if (success) {
                // On success the listener gets the data cached on the members data controller, not
                // a value passed in the callback.
                if (null != listener) listener.onMembersLoaded(getMembersDc().mData);
            } else {
                tips.showToastMessage(context, info);
            }
        } catch (Exception e) {
            Logger.d("doGetMembersResult error:" + e.getMessage());
        }
    }

    // 页面恢复时，与后台进行一次验证
    public void onResume() {
        try {
            // New cards are synced only after the first adapter exists; the user info request that
            // follows reports auth state through onUserInfoLoaded.
            if (null != adapter) cardLoader.syncNewCards(context);
            new InitUserDC(context).refreshUserInfo(null);
            HHNetFetch.request(context, new UserInfoConfig(),
                    this::onUserInfoLoaded,
                    this::onUserInfoError
            );
        } catch (Exception e) {
            Logger.d("doResume error:" + e.getMessage());
        }
    }

    // 是否显示更多功能按钮
    public boolean hasMoreFunction() {
        // True only when the user, their product and that product's more-function flag are all
        // present and set.
        return user != null
                && null != user.product
                && user.product.containMoreFunction();
    }

    // 查看用户信息
    public void openRealName() {
        if (null != user) RealUserAct.startForHome(context, user);
    }

    // 获取当前用户可用功能按钮
    public List<FuncItemInfo> getFuncItems() {
        // Never returns null: the list is empty when the user, product or rights list is missing,
        // and otherwise holds one item for each right that canShowInMoreFunction allows.
        List<FuncItemInfo> infos = new ArrayList<>();
        if (null != user && null != user.product && null != user.product.productRightsList) {
            for (VipRight vipRight : user.product.productRightsList) {
                if (vipRight.canShowInMoreFunction()) {
                    infos.add(FuncItemInfo.fromVipRight(vipRight, user));
                }
            }
        }
        return infos;
    }

    /**
     * Created once and reused, so mData keeps the result of the most recent getMembers call.
     */
    public final HHMembersDC getMembersDc() {
        if (null == membersDc) {
            membersDc = new HHMembersDC(context);
        }
        return membersDc;
    }
}
