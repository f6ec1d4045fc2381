package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.google.gson.JsonObject;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.EcgMarkHandler;
import com.welsanex.standin.server.StandInServer;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J48: tagging an ER1 record on the Data tab. */
@RunWith(RobolectricTestRunner.class)
public class Er1TagTest extends Er1RecordTestBase {
    /** J48: a symptom chosen with an uploaded record's tag icon on the Data tab reaches the server. */
    @Test
    public void aTagChosenOnTheDataTabReachesTheServer() {
        RecyclerView rv = downloadAndUpload();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_tag).performClick();
        android.app.Dialog tags = ShadowDialog.getLatestDialog();
        TextView symptom = (TextView) ((ViewGroup) tags.findViewById(R.id.all_tag_fl)).getChildAt(0);
        symptom.performClick();
        tags.findViewById(R.id.edit_confirm_btn).performClick();
        Er1TestSupport.waitUntil(() -> onTheServer().get("symptoms").getAsString().startsWith(symptom.getText().toString()));
    }
}
