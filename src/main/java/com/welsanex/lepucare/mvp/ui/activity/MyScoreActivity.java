/*
 * Shows a score total and a paged list of score records. initData sets pull-to-refresh to reload
 * the first page and load-more to fetch the next one, builds the list and asks the presenter for
 * data. dataComplete takes each result, updates the total, stops the refresh indicators and either
 * replaces or appends rows. The toolbar's right area opens a web page, the total launches a WeChat
 * mini program, and a menu view lets the user pick which mini program type to launch.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerMyScoreComponent;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsDetail;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;
import com.welsanex.lepucare.mvp.presenter.MyScorePresenter;
import com.welsanex.lepucare.mvp.ui.adapter.MyScoreAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.wxapi.LingyuWeChat;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/MyScoreActivity")
public class MyScoreActivity extends BaseActivity<MyScorePresenter> implements MyScoreContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.tvCount)
    TextView mTvCount;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    MyScoreAdapter mAdapter;
    /**
     * Menu labels for onClick1; the tapped row's position (0, 1 or 2) is sent unchanged as the
     * mini program type, so this order has to match the SDK's numbering for release, test and
     * preview.
     */
    String[] items = {"Release", "Test", "Preview"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.mine_score);
        mTvRight.setText(R.string.mine_gift);

        // false asks for the first page, which replaces the list; the load-more listener passes
        // true to append.
        mPresenter.requestScoreList(false);

        // The typeface is read from the app component's extras map under Const.TYPEFACE_KEY and
        // cast directly; the subpixel flag is OR'd into the current paint flags so the other flags
        // stay set.
        Typeface face = (Typeface) ArmsUtils.obtainAppComponentFromContext(this).extras().get(Const.TYPEFACE_KEY);
        mTvCount.setTypeface(face);
        mTvCount.setPaintFlags(mTvCount.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // A refresh always asks for the first page again, and dataComplete then replaces the
        // adapter data.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.requestScoreList(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.requestScoreList(true);
            }
        });
        initRecycler();
        mPresenter.requestScoreList(false);

    }

    @OnClick(R.id.public_toolbar_right)
    public void onClickRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Opens the web screen through the router, passing Const.SCORE_WEB_URL as the "url" extra.
        ARouter.getInstance().build("/app/WebActivity")
                .withString("url", Const.SCORE_WEB_URL)
                .navigation(this);
    }

    private void initRecycler() {
        mAdapter = new MyScoreAdapter(R.layout.item_my_score);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration divider = new DividerItemDecoration();
        // Reuses the divider lookup class from EcgListActivity with the line color resource, and
        // passes it to the decoration through setDividerLookup.
        EcgListActivity.MyDividerLookup myDividerLookup
                = new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.line_color), 2, false, true);
        divider.setDividerLookup(myDividerLookup);

        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects this
        // activity, which supplies the mPresenter used in initData.
        DaggerMyScoreComponent.builder().setAppComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R.id.amt)
    public void onClick1(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The menu dialog lists items; picking a row launches the mini program of that type with
        // an empty path.
        QMUIDialog.MenuDialogBuilder menuDialogBuilder = new QMUIDialog.MenuDialogBuilder(this);
        menuDialogBuilder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.i("拉起小程序：" + which);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Const.WX_MINI_PROGRAM_ID; // 填小程序原始id
                req.path = "";
                req.miniprogramType = which;
                // The request goes through the WeChat API object held by LingyuWeChat; nothing
                // here checks whether sending worked.
                LingyuWeChat.getInstance().getWxApi().sendReq(req);
            }
        });
        QMUIDialog menuDialog = menuDialogBuilder.create();
        menuDialog.show();
    }

    @OnClick(R.id.tvCount)
    public void onClickCount(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Same launch as the menu, but fixed to the release type and with no path set.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Const.WX_MINI_PROGRAM_ID; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        LingyuWeChat.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Takes each page result, and isLoadMore chooses between append and replace. The total string
     * goes straight into mTvCount, and both indicators are stopped whichever one started. A short
     * page ends paging: with a page size of 20, a 7-row response calls
     * finishLoadMoreWithNoMoreData, while a 20-row one leaves load-more on.
     */
    public void dataComplete(boolean isLoadMore, BaseResponse<List<BeanCreditsList>, BeanCreditsDetail> bean) {
        String calk = bean.getResult().getDetailInfo().TotalScore;
        mTvCount.setText(calk);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        List<BeanCreditsList> data = bean.getResult().getListInfo();
        if (isLoadMore) {
            mAdapter.addData(data);
        } else {
            mAdapter.setNewData(data);
        }
        // A full page leaves load-more on even if it is the last one; the next request then
        // returns 0 rows, and since 0 is below the page size, paging stops.
        if (data.size() < Const.PAGE_SIZE) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
