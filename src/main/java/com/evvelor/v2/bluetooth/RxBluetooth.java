package com.evvelor.v2.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

/**
 * Utility class that offer an {@link Observable} interface for bluetooth actions.
 */
public final class RxBluetooth {

    /**
     * Always the application context, so receivers registered through it are not tied to an
     * activity.
     */
    public Context context;
    public BluetoothAdapter adapter;

    public RxBluetooth(Context context) {
        // getDefaultAdapter returns null on hardware without Bluetooth, and every adapter call
        // here would then throw.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.context = context.getApplicationContext();
    }

    /**
     * @return {@code true} if the bluetooth device is currently discovering devices, {@code false} otherwise.
     */
    public boolean isDiscovering() {
        return adapter.isDiscovering();
    }

    /**
     * Observe the bluetooth interface state via {@link BluetoothAdapter#getState()}.
     *
     * @return {@code Observable<Integer>} with the state events.
     */
    public Observable<Integer> observeBluetoothState() {
        // Built once per call and shared by every subscriber of the returned observable.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // defer with create gives each subscriber its own receiver, registered only on
        // subscription.
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() {
                return Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<Integer> emitter) {
                        final BroadcastReceiver receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Reports the adapter's state read when the broadcast arrives, not
                                // the value carried in the intent.
                                emitter.onNext(getAdapter(RxBluetooth.this).getState());
                            }
                        };

                        getContext(RxBluetooth.this).registerReceiver(receiver, filter);
                        // MainThreadDisposable runs onDispose on the main thread, so the receiver
                        // is unregistered there wherever disposal happens.
                        emitter.setDisposable(new MainThreadDisposable() {
                            @Override
                            public void onDispose() {
                                getContext(RxBluetooth.this).unregisterReceiver(receiver);
                                // The stream never completes on its own. Subscribers must dispose
                                // it, or the receiver stays registered.
                                dispose();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Allow to cancel a discovery started with the current bluetooth interface.
     * <p>
     * Method part of the native bluetooth interface, this is an accessor to {@link
     * BluetoothAdapter#cancelDiscovery()}.
     *
     * @return {@code true} on success, {@code false} otherwise.
     */
    public boolean cancelDiscovery() {
        return adapter.cancelDiscovery();
    }

    /**
     * Observe the discovery events of devices around (started and finished) from the bluetooth interface.
     *
     * @return {@code Observable<String>} with the discovery events.
     */
    public Observable<String> observeDiscovery() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<String> emitter) {
                        final BroadcastReceiver receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Emits the raw action string, either ACTION_DISCOVERY_STARTED or
                                // ACTION_DISCOVERY_FINISHED.
                                emitter.onNext(intent.getAction());
                            }
                        };

                        getContext(RxBluetooth.this).registerReceiver(receiver, filter);
                        emitter.setDisposable(new MainThreadDisposable() {
                            @Override
                            public void onDispose() {
                                getContext(RxBluetooth.this).unregisterReceiver(receiver);
                                dispose();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Static accessors used by the anonymous inner classes above.
     */
    public static Context getContext(RxBluetooth o) {
        return o.context;
    }

    public static BluetoothAdapter getAdapter(RxBluetooth o) {
        return o.adapter;
    }

}
