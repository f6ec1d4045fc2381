// Stand-in for BaseRecyclerViewAdapterHelper 2.9 BaseQuickAdapter (app-relocated package com.chad.library2944).
package com.chad.library2944.adapter.base2944;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;
    private boolean mOpenAnimationEnable = false;
    private RecyclerView mRecyclerView;
    private SpanSizeLookup mSpanSizeLookup;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    private final android.util.SparseIntArray layouts = new android.util.SparseIntArray();

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemLongClickListener { boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildLongClickListener { boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position); }
    public interface SpanSizeLookup { int getSpanSize(GridLayoutManager gridLayoutManager, int position); }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }
    public BaseQuickAdapter(List<T> data) { this(0, data); }
    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    // --- data ---
    public List<T> getData() { return mData; }
    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }
    public void setNewData(List<T> data) { mData = data == null ? new ArrayList<T>() : data; notifyDataSetChanged(); }
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) { mData.clear(); mData.addAll(data); }
        notifyDataSetChanged();
    }
    public void setData(int index, T data) { mData.set(index, data); notifyItemChanged(index + getHeaderLayoutCount()); }
    public void addData(T data) { mData.add(data); notifyItemInserted(mData.size() + getHeaderLayoutCount()); compatibilityDataSizeChanged(1); }
    public void addData(int position, T data) { mData.add(position, data); notifyItemInserted(position + getHeaderLayoutCount()); compatibilityDataSizeChanged(1); }
    public void addData(Collection<? extends T> newData) { mData.addAll(newData); notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size()); compatibilityDataSizeChanged(newData.size()); }
    public void addData(int position, Collection<? extends T> newData) { mData.addAll(position, newData); notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size()); compatibilityDataSizeChanged(newData.size()); }
    public void remove(int position) {
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internal, mData.size() - internal);
    }
    private void compatibilityDataSizeChanged(int size) {
        if ((mData == null ? 0 : mData.size()) == size) notifyDataSetChanged();
    }

    // --- header / footer / empty ---
    public int getHeaderLayoutCount() { return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1; }
    public int getFooterLayoutCount() { return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1; }
    public int getEmptyViewCount() { return mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty || !mData.isEmpty() ? 0 : 1; }
    public LinearLayout getHeaderLayout() { return mHeaderLayout; }
    public LinearLayout getFooterLayout() { return mFooterLayout; }
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newLinear(header.getContext());
        detach(header);
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) notifyItemInserted(0);
        return mHeaderLayout.getChildCount() - 1;
    }
    public int setHeaderView(View header) {
        if (mHeaderLayout != null) mHeaderLayout.removeAllViews();
        return addHeaderView(header);
    }
    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newLinear(footer.getContext());
        detach(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }
    public int setFooterView(View footer) {
        if (mFooterLayout != null) mFooterLayout.removeAllViews();
        return addFooterView(footer);
    }
    public void removeAllHeaderView() { if (mHeaderLayout != null) { mHeaderLayout.removeAllViews(); notifyDataSetChanged(); } }
    public void removeAllFooterView() { if (mFooterLayout != null) { mFooterLayout.removeAllViews(); notifyDataSetChanged(); } }
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        notifyDataSetChanged();
    }
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }
    public void setEmptyView(int layoutResId) {
        if (mRecyclerView == null) throw new IllegalStateException("please bind recyclerView first!");
        setEmptyView(layoutResId, mRecyclerView);
    }
    public View getEmptyView() { return mEmptyLayout; }
    public void isUseEmpty(boolean isUseEmpty) { mIsUseEmpty = isUseEmpty; }

    private static LinearLayout newLinear(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    // --- recycler plumbing ---
    public void bindToRecyclerView(RecyclerView recyclerView) { mRecyclerView = recyclerView; recyclerView.setAdapter(this); }
    public RecyclerView getRecyclerView() { return mRecyclerView; }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1 + getHeaderLayoutCount() + getFooterLayoutCount();
        // With an empty view showing, the header and footer are always counted here, unlike
        // BaseRecyclerViewAdapterHelper, which counts them beside the empty view only after
        // setHeaderAndEmpty or setHeaderFooterEmpty turns that on, and has it off by default.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = getHeaderLayoutCount() != 0;
            if (position == 0) return header ? HEADER_VIEW : EMPTY_VIEW;
            if (position == 1) return header ? EMPTY_VIEW : FOOTER_VIEW;
            return FOOTER_VIEW;
        }
        // No load-more item is ever counted here, and LOADING_VIEW is never returned, unlike the
        // library, which adds a load-more view at the end once load-more is enabled.
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) return HEADER_VIEW;
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) return getDefItemViewType(adjPosition);
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) { return super.getItemViewType(position); }

    protected void addItemType(int type, int layoutResId) { layouts.put(type, layoutResId); }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW: detach(mHeaderLayout); holder = createBaseViewHolder(mHeaderLayout); break;
            case FOOTER_VIEW: detach(mFooterLayout); holder = createBaseViewHolder(mFooterLayout); break;
            case EMPTY_VIEW: detach(mEmptyLayout); holder = createBaseViewHolder(mEmptyLayout); break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = layouts.get(viewType, mLayoutResId);
        return createBaseViewHolder(parent, layoutId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // This stub always builds a plain BaseViewHolder and casts it to K, so an adapter typed
        // with a BaseViewHolder subclass fails with ClassCastException where the holder is used as
        // K. The library instead creates the K subclass by reflection.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        final View view = holder.itemView;
        // This stub sets click and long-click handlers on every item view, even when no listener
        // is set. The library sets each handler only when its listener already exists as the
        // holder is created.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            setOnItemClick(v, position - getHeaderLayoutCount());
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return false;
            return setOnItemLongClick(v, position - getHeaderLayoutCount());
        });
    }

    public void setOnItemClick(View v, int position) { if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, v, position); }
    public boolean setOnItemLongClick(View v, int position) { return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(this, v, position); }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (isFixedViewType(viewType)) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) return grid.getSpanCount();
                    if (mSpanSizeLookup != null) return mSpanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Here this only sets the flag and no item animation ever runs, unlike the library, which
     * animates items as they attach while the flag is on.
     */
    public void openLoadAnimation() { mOpenAnimationEnable = true; }
    public void closeLoadAnimation() { mOpenAnimationEnable = false; }
    public boolean isLoadAnimationOpen() { return mOpenAnimationEnable; }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) { mSpanSizeLookup = spanSizeLookup; }

    // --- listeners ---
    public void setOnItemClickListener(OnItemClickListener listener) { mOnItemClickListener = listener; }
    public void setOnItemLongClickListener(OnItemLongClickListener listener) { mOnItemLongClickListener = listener; }
    public void setOnItemChildClickListener(OnItemChildClickListener listener) { mOnItemChildClickListener = listener; }
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) { mOnItemChildLongClickListener = listener; }
    public final OnItemClickListener getOnItemClickListener() { return mOnItemClickListener; }
    public final OnItemLongClickListener getOnItemLongClickListener() { return mOnItemLongClickListener; }
    public final OnItemChildClickListener getOnItemChildClickListener() { return mOnItemChildClickListener; }
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() { return mOnItemChildLongClickListener; }
}
