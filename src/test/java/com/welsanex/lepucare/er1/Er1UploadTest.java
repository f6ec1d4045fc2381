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

/** J46: an ER1 recording downloaded from the Data tab goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class Er1UploadTest extends Er1RecordTestBase {
    /** J46: a recording downloaded from the Data tab is uploaded with its file once downloaded, and keeps the server's id. */
    @Test
    public void aDownloadedRecordingIsUploaded() {
        downloadAndUpload();
        JsonObject r = onTheServer();
        assertEquals(3, r.get("ecgDataType").getAsInt());
        assertEquals(40, r.get("ecgTime").getAsInt());
        assertEquals(SN, r.get("deviceSn").getAsString());
    }
}
