/*
 * Shows stored records in a swipeable list sorted by file name in descending order, and writes to
 * Realm when a record is clicked or deleted. BaseFragment calls initView after binding. initView
 * queries the live results, builds the adapter, subscribes to throttled item clicks and attaches
 * swipe handling. A click sets the record's status to 1. deleteItem sets status 2 and empties the
 * record's wave data and the matching file data. Both run in async transactions. The swipe button
 * itself only posts a message to the host's Handler.
 */
package com.evvelor.lib.duoek.fragment;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemActions;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemCallback;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.model.FileRealm;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.TimeUnit;

public class HistoryFragment extends BaseFragment {

    /**
     * Filled by HistoryFragment_ViewBinding and nulled again in onDestroyView.
     */
    @BindView(R.id.rv_history_list)
    NoSwipeRecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public BaseRealmRecyclerViewAdapter adapter;
    /**
     * Live query results. Realm refreshes them after a transaction commits, so status changes can
     * reach the adapter without running the query again.
     */
    public RealmResults<Record> records;
    public Observable<Record> recordsObservable;

    public Disposable subscription;

    public ViewGroup parentContainer;
    public Handler handler;

    public SwipeItemCallback swipeCallback;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_fragment_history_list;
    }

    /**
     * Scrolls to the top only when items are inserted at position 0, so a record that sorts first
     * becomes visible. Inserts further down leave the scroll position alone. The null check covers
     * callbacks that arrive after unbind has cleared recyclerView.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (recyclerView != null) {
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(positionStart);
                }
            }
        }
    };

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Replaces the helper made in onCreate with one built from the application context.
        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        // Sorts on the fileName string, so a name beginning "2" comes before one beginning "10".
        records = realm.where(Record.class).sort("fileName", Sort.DESCENDING).findAll();

        // parentContainer is read only here. setParentContainer must therefore be called before
        // the view is created, because a later call never reaches the list.
        recyclerView.setParent(parentContainer);

        adapter = new BaseRealmRecyclerViewAdapter<Record>(records, R.layout.duoek_list_item_record) {
            @Override
            public void bindItem(VH vh, int i, Record record, int i1) {
                TextView dateView = (TextView) vh.getView(R.id.tv_record_date);
                dateView.setText(record.getDateStr("yyyy年MM月dd日"));
                TextView timeView = (TextView) vh.getView(R.id.tv_record_time);
                timeView.setText(record.getTime());
                TextView durationView = (TextView) vh.getView(R.id.tv_record_length);
                durationView.setText(record.getRecordTime());

                // Status 0 is drawn in bold black. Any other status, including the 1 set on click,
                // is drawn grey and regular. The duration only switches typeface and keeps its
                // color.
                if (record.getStatus() == 0) {
                    dateView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    dateView.setTypeface(Typeface.DEFAULT_BOLD);
                    timeView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    timeView.setTypeface(Typeface.DEFAULT_BOLD);
                    durationView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    dateView.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                    dateView.setTypeface(Typeface.DEFAULT);
                    timeView.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                    timeView.setTypeface(Typeface.DEFAULT);
                    durationView.setTypeface(Typeface.DEFAULT);
                }

                RelativeLayout container = (RelativeLayout) vh.getView(R.id.rl_item_container);
                // Chooses a level of the background drawable. Results 0, 1 and 2 map to the same
                // level, and any other value, for example -1 or 7, maps to level 3.
                if (record.getResult() == 0) {
                    container.getBackground().setLevel(0);
                } else if (record.getResult() == 1) {
                    container.getBackground().setLevel(1);
                } else if (record.getResult() == 2) {
                    container.getBackground().setLevel(2);
                } else {
                    container.getBackground().setLevel(3);
                }

                ImageView imageView = (ImageView) vh.getView(R.id.iv_note_record_duoek);
                // The note icon shows only when note equals exactly 1.
                if (record.getNote() == 1) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i, Record o) {

            }
        };
        recyclerView.setAdapter(adapter);
        // Registered after setAdapter so the top-scroll observer follows this adapter's inserts.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        recordsObservable = adapter.getItemClicks();
        // When getItemClicks returns null, no click subscription is made.
        if (recordsObservable != null) {
            // throttleFirst passes the first click of each one-second window and drops the rest.
            // For example, taps at 0.0 s, 0.4 s and 1.2 s yield the first and third taps.
            // observeOn moves delivery to the main thread, where handleRecordEvent can use realm,
            // which was opened on the lifecycle thread.
            subscription = recordsObservable.throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleRecordEvent);
        }

        swipeCallback = new SwipeItemCallback(context, new SwipeItemActions() {
            @Override
            public void onRightButtonClick(int position) {
                // With no handler set, the button press is ignored. Otherwise the adapter position
                // travels in arg1 under message code 0x15.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 0x15;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });
        // ItemTouchHelper turns swipe gestures into calls on swipeCallback.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // onDraw paints before the item views, so the revealed buttons are drawn beneath
                // the swiped rows on every frame.
                swipeCallback.drawCurrentButtons(c);
            }
        });
    }

    /**
     * index is an adapter position. Only the id leaves this thread, because a managed Record
     * cannot be used inside the background transaction.
     */
    public void deleteItem(int index) {
        Record record = (Record) adapter.getItem(index);
        if (record != null) {
            int recordId = record.getId();
            // The lambda's realm parameter is the transaction's background instance, not the
            // fragment's field.
            realm.executeTransactionAsync(realm -> discardRecord(recordId, realm));
        }
    }

    /**
     * Rather than deleting rows, sets the record's status to 2 and replaces its wave data with an
     * empty array. It then empties the data of the FileRealm that has the same file name and
     * belongs to the current device id from shared preferences. If no record has this id, nothing
     * changes.
     */
    private void discardRecord(int recordId, Realm realm1) {
        Record recordToRemove = realm1.where(Record.class).equalTo("id", recordId).findFirst();
        if (recordToRemove != null) {
            recordToRemove.setStatus(2);
            recordToRemove.setWaveData(new byte[0]);
        }
        if (recordToRemove != null) {
            String fileName = recordToRemove.getFileName();
            FileRealm fileRealm = realm1.where(FileRealm.class).equalTo("fileName", fileName).and()
                    .equalTo("info.id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();
            if (fileRealm != null) {
                fileRealm.setData(new byte[0]);
            }
        }
    }

    /**
     * Runs on the main thread once for each throttled click, passing only the id into the async
     * transaction.
     */
    public final void handleRecordEvent(Record record) {
        int recordId = record.getId();
        realm.executeTransactionAsync(realm -> markRecordReady(recordId, realm));
    }

    /**
     * Because it is static, the lambda that calls it captures only recordId. An id with no
     * matching record is ignored.
     */
    public static void markRecordReady(int recordId, Realm realm1) {
        Record record = realm1.where(Record.class).equalTo("id", recordId).findFirst();
        if (record != null) {
            record.setStatus(1);
        }
    }

    public void setParentContainer(ViewGroup parentContainer) {
        this.parentContainer = parentContainer;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
