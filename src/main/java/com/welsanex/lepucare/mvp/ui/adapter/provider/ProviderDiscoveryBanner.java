/*
 * Shows row type 100 as an auto-scrolling ConvenientBanner of BeanArticle pages taken from the
 * entity's "list" entry. convert sets the row height from the screen width and stores the app
 * image loader in a field. It then gives the banner a holder creator and the list. Each
 * LocalImageHolderView page reads that field in updateUI to load its cover. A page click opens the
 * matching article through ArticleUtil.openArticle.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanArticle;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ArticleUtil;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class ProviderDiscoveryBanner extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader; //用来加载网络图片

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_convenientbanner;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        // Must be set before the banner binds pages, because updateUI reads it from the enclosing
        // provider.
        imageLoader = appComponent.imageLoader();

        // Unchecked cast: the entity must hold a List<BeanArticle> under "list". Without it the
        // row keeps its previous banner state.
        List<BeanArticle> list = (List<BeanArticle>) item.get("list");
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        // widthPixels * 9 is int math before the float division. On a 1080 px wide screen that is
        // 9720 / 16f = 607.5, cast down to 607 px. The value is written into the row's existing
        // layout params.
        int imageHeight = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 9 / 16f);
        //设置宽高比16:9
        helper.itemView.getLayoutParams().height = imageHeight;
        ConvenientBanner<BeanArticle> banner = helper.getView(R.id.convenientbanner);
        // The creator pairs every page with the lay_image layout and a LocalImageHolderView. The
        // chain then puts the page indicator on the right and starts auto-turning every 3000 ms.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View view) {
                return new LocalImageHolderView(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.lay_image;
            }
        }, list)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The banner's position indexes list directly. mContext must be a
                        // BaseActivity for the cast, and LinkTargetType must hold a decimal
                        // integer, since Integer.parseInt throws on anything else.
                        BeanArticle beanArticle = list.get(position);
                        ArticleUtil.openArticle((BaseActivity) mContext, false, Integer.parseInt(beanArticle.LinkTargetType), beanArticle.ArticleID, beanArticle.LinkURL, beanArticle.LinkTargetID, beanArticle.ViewCount, beanArticle.FavourCount, beanArticle.Cover, beanArticle.ArticleDescription, beanArticle.ACID);
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(3000);
    }

    /**
     * One banner page. initView looks up the ImageView once, and updateUI rebinds it for each
     * article the page shows.
     */
    public class LocalImageHolderView extends Holder<BeanArticle> {
        public ImageView image;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.id_087f);
        }

        @Override
        public void updateUI(final BeanArticle beanArticle) {
            // Without a cover, the method returns before loading and before the image's click
            // handler is set.
            if (TextUtils.isEmpty(beanArticle.Cover))
                return;

            // Guards the context handed to the image loader.
            if (itemView == null || itemView.getContext() == null) {
                return;
            }
            // Loads with the page view's own context rather than the provider's mContext, and
            // falls back to the news background drawable on error.
            imageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl
                    .newBuilder()
                    .setUrl(beanArticle.Cover)
                    .setImageView(image)
                    .setErrorResId(R.drawable.layerdrawable_bg_home_news)
                    .build());
            // Every tap on the image goes through the anti-shake check. Taps that pass are handed to
            // the page, whose carousel item listener handles navigation.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AntiShakeUtil.isRepeatedClick(v)) {
                        itemView.performClick();
                    }
                }
            });
        }
    }
}
