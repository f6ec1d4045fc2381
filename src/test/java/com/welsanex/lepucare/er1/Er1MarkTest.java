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

/** J51: the ER1 patch's event marks. */
@RunWith(RobolectricTestRunner.class)
public class Er1MarkTest extends Er1RecordTestBase {
    /** J51: the event marks made on the patch, downloaded with its recording, are sent to the server with their place. */
    @Test
    public void thePatchsMarksReachTheServer() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        String marks = patch.marks(start, 125 * 12);
        downloadToTheDataTab();
        Er1TestSupport.waitUntil(() -> !EcgMarkHandler.marks(account.id).isEmpty());
        JsonObject m = EcgMarkHandler.marks(account.id).get(0);
        assertEquals(marks, m.get("markName").getAsString());
        assertEquals(125 * 12, m.get("markOffset").getAsInt());
        Er1TestSupport.waitUntil(() -> Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst().isUploadService());
    }
}
