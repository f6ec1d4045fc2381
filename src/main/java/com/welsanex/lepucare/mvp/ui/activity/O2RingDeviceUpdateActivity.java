/*
 * Runs the O2 ring device update screen. ARouter fills mUpdateInfo from the launching intent.
 * initView then stores the external files directories in Constant and, only when an update bean
 * arrived, places O2RingDfuUpdateFragment into frame_update, handing it a main-looper Handler. The
 * fragment reports outcomes back through that handler as numeric message codes: failure opens a
 * blocking dialog that ends the process, completion clears Constant.isUpdating and relaunches the
 * app, and the offline code shows a toast. The back key is refused while the fragment reports an
 * update in progress.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDfuUpdateFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ToastUtils;

import java.io.File;

@Route(path = "/app/O2RingDeviceUpdateActivity")
public class O2RingDeviceUpdateActivity extends BaseActivity {
    private static final String mTag = O2RingDeviceUpdateActivity.class.getSimpleName();

    /**
     * Filled by the ARouter injector from the intent extra named "bean". It stays null when the
     * extra is absent, and then no update fragment is created.
     */
    @Autowired(name = "bean")
    Er1UpdateBean mUpdateInfo;

    private Handler handler;
    /**
     * Stays null unless initO2UpdateFragment ran with a non-null mUpdateInfo, so every use checks
     * it first.
     */
    O2RingDfuUpdateFragment dfuUpdateFragment;
    @Override
    public int getContentViewId() {
        return R.layout.activity_o2_ring_device_update;
    }

    @Override
    public void onBackPressed() {
        // Leaving mid-update is blocked with a toast; with no fragment, or with one that is not
        // updating, back behaves normally.
        if (dfuUpdateFragment != null && dfuUpdateFragment.isUpdating()){
            ToastHelper.show(R.string.str_0c1d);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mUpdateInfo is already set when the
        // superclass's creation code runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        // Bound to the main looper, so messages sent from any thread are handled on the UI thread,
        // where the dialog and toasts below may be shown.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int msgCode = msg.what;
                switch (msgCode){
                    // update failed
                    case 1020:
                        showUpdateFailedDialog();
                        break;
                    // update finished
                    case 1007:
                        ToastHelper.show(R.string.public_update_over);
                        // The shared update flag is cleared before the relaunch, so it is already
                        // false even if restartApp finds no launch intent and does nothing.
                        Constant.isUpdating = false;
                        restartApp();
                        break;
                    // no network
                    case 1006:
                        showCantUpdateInOffline();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initView() {
        // The shared directory state in Constant is set before the fragment that runs the update
        // is created.
        initDir();
        initO2UpdateFragment();
    }

    private void initDir() {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        Constant.externalFilesDir = getExternalFilesDir(null);
        // With no current device, the current directory in Constant keeps whatever value it held
        // before; only externalFilesDir is refreshed.
        if(device != null) Constant.setCurrentDir(new File(Constant.externalFilesDir, device.getDeviceName()));
    }

    private void initO2UpdateFragment() {
        LogUtils.i(mTag, "mUpdateInfo===", mUpdateInfo);
        if (mUpdateInfo == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        dfuUpdateFragment = O2RingDfuUpdateFragment.newInstance(getApplicationContext());
        // The fragment receives the handler, and through it sends the 1020, 1007 and 1006 codes
        // handled in initParam.
        dfuUpdateFragment.setArgument(handler, mUpdateInfo);
        // replace() drops any fragment already in frame_update, so at most one update fragment is
        // hosted there.
        fragmentTransaction.replace(R.id.frame_update, dfuUpdateFragment);
        fragmentTransaction.commit();
    }

    private void restartApp() {
        PackageManager pkm = getPackageManager();
        final Intent intent;
        intent = pkm.getLaunchIntentForPackage(getPackageName());
        // If the package has no launch intent, nothing is started and this activity stays open.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            startActivity(intent);
            // finishAffinity closes this activity and the ones below it in the task, so the
            // relaunched entry screen starts a fresh stack.
            finishAffinity();
        }
    }

    private void showCantUpdateInOffline() {
        ToastUtils.show(getApplicationContext(),getResources().getString(R.string.update_in_offline));
    }
    private void showUpdateFailedDialog() {
        SweetAlertDialog mPDialog = new SweetAlertDialog(this, 1);
        mPDialog.setTitleText(getResources().getString(R.string.update_failed));
        // Neither an outside touch nor the back key dismisses the dialog, so confirming it is the
        // only way out, and that ends the process.
        mPDialog.setCanceledOnTouchOutside(false);
        mPDialog.setCancelable(false);
        mPDialog.setConfirmText(getResources().getString(R.string.ok));
        mPDialog.setConfirmClickListener(sweetAlertDialog -> System.exit(0));
        mPDialog.show();

    }
}
