/*
 * Adapts a Realm ordered collection to a RecyclerView: the subclass draws each row in bindItem,
 * receiving a select state derived from selectedPosition, and each click goes first to onItemClick
 * and then, for a non-null item, to the itemClicks subject. Passing true to the Realm base turns
 * on auto-update, so the base adapter listens to the collection and notifies the list itself.
 * Selection is the only state kept here, and nothing here shifts it when rows are inserted or
 * removed.
 */
package com.evvelor.lib.duoek.adapter.recyclerview.realm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.adapter.recyclerview.OnItemClickListener;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

public abstract class BaseRealmRecyclerViewAdapter<T extends RealmModel>
    extends RealmRecyclerViewAdapter<T, VH>
    implements OnItemClickListener<T> {

    /**
     * Read only by the constructor, so setting it later leaves selectedPosition unchanged.
     */
    public int initialPosition = 0;
    public int selectedPosition;
    public int layoutRes;
    /**
     * A PublishSubject replays nothing: subscribers see only clicks made after they subscribe.
     */
    public final PublishSubject<T> itemClicks = PublishSubject.create();

    public BaseRealmRecyclerViewAdapter(@Nullable final OrderedRealmCollection<T> data, @LayoutRes final int layoutRes) {
        super(data, true);
        this.layoutRes = layoutRes;
        this.selectedPosition = initialPosition;
    }

    private void handleItemClick(final VH holder, final int position, final RealmModel el, final View v) {
        onItemClick(holder, position, (T) el);
        // RxJava 2 subjects reject null, hence the check; getItem yields null when the Realm data
        // is no longer valid.
        if (el != null) itemClicks.onNext((T) el);
    }

    public abstract void bindItem(final VH holder, final int position, final T el, final int selectState);

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the new select state the next time they are bound.
     */
    public void setSelectedPosition(final int pos) {
        selectedPosition = pos;
    }

    public Observable<T> getItemClicks() {
        return itemClicks;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        final T el = getItem(position);

        // selectState: 0 for the selected item, 1 for any other
        if (selectedPosition == position) {
            bindItem(holder, position, el, 0);
        } else {
            bindItem(holder, position, el, 1);
        }

        // The listener reads the position and item at click time, since rows may move without a
        // rebind.
        holder.getItemView().setOnClickListener(v -> {
            final int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            handleItemClick(holder, pos, getItem(pos), v);
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // The view type is ignored, so every row is built from the single layoutRes.
        return VH.create(viewGroup, layoutRes);
    }
}
