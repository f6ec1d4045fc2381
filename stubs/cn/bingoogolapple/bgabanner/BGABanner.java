// Stand-in for BGABanner 2.2 (cn.bingoogolapple.bgabanner.BGABanner) on androidx ViewPager: pages views or local images, auto-play, dot indicator.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<View> views = new ArrayList<>();
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean autoPlayAble;
    /**
     * The interval is fixed at 3000 ms in this stub, whereas the library's BGABanner lets it be
     * set from an XML attribute.
     */
    private final int autoPlayInterval = 3000;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!autoPlayAble || views.size() < 2) return;
            // After the last page, this stub scrolls back to page 0. The library's banner, while
            // auto-playing, keeps moving forward through a very large virtual page count instead.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            postDelayed(this, autoPlayInterval);
        }
    };

    public BGABanner(Context context) { this(context, null); }

    public BGABanner(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * Apart from passing them to RelativeLayout, this stub ignores attrs and defStyleAttr. The
     * library's BGABanner reads its own XML attributes, such as the auto-play switch and interval,
     * from them.
     */
    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = 10;
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setData(List<View> views) {
        this.views = views == null ? new ArrayList<View>() : new ArrayList<>(views);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return BGABanner.this.views.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = BGABanner.this.views.get(position);
                if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        startAutoPlay();
    }

    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        List<View> pages = new ArrayList<>();
        for (int resId : resIds) {
            ImageView imageView = new ImageView(getContext());
            if (scaleType != null) imageView.setScaleType(scaleType);
            Bitmap bitmap = localImageSize == null ? null : decode(resId, localImageSize.getMaxWidth(), localImageSize.getMaxHeight());
            if (bitmap != null) imageView.setImageBitmap(bitmap);
            else imageView.setImageResource(resId);
            pages.add(imageView);
        }
        setData(pages);
    }

    private Bitmap decode(int resId, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (views.size() < 2) return;
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    public void setIndicatorVisibility(boolean visible) { indicator.setVisibility(visible ? VISIBLE : GONE); }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1) postDelayed(autoPlayTask, autoPlayInterval);
    }

    public void stopAutoPlay() { removeCallbacks(autoPlayTask); }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { this.onPageChangeListener = listener; }

    public int getCurrentItem() { return viewPager.getCurrentItem(); }

    public ViewPager getViewPager() { return viewPager; }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
