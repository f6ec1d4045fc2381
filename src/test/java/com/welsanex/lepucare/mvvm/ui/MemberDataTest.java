package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static com.welsanex.lepucare.mvvm.ui.FamilySpaceTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.google.gson.JsonObject;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AiResultErrorActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBpListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberHrListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberOxyListFragment;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.BpHandler;
import com.welsanex.standin.server.O2Handler;
import com.welsanex.standin.server.SpaceHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.WatchHandler;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J129, J130 a family member's data from their page in the space: the ECG, BP, SpO2 and heart-rate lists the member shares, a record's AI result and report. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
    }

    @Test
    public void aMembersSharedEcgListsItsReadRecordsAndAPoorRecordingOpensTheErrorPage() {
        Store.Account me = signIn("13800001291");
        Store.Account grandma = StandInServer.store().createAccount("13800001292", "secret12", null);
        grandma.profile.nickName = "Grandma";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandma, "Grandma's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, grandma.id, "-1", 1);  // Grandma shares her ECG only
        byte[] pdf = "%PDF-1.4 report".getBytes();  // the report is not opened here
        String read = AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 72, "2026-12-01 08:00:00");
        AiHandler.aiResult(grandma, read, "Sinus rhythm", "Keep a regular routine", pdf);
        String poor = AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 0, "2026-12-02 08:00:00");
        AiHandler.aiResult(grandma, poor, "\u6570\u636e\u8d28\u91cf\u5dee", "Measure again", pdf);  // the AI's "poor data quality"
        AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 70, "2026-12-03 08:00:00");  // not read yet: not listed

        MemberAllDataActivity data = openData("Grandma");
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        assertEquals(1, pager.getAdapter().getItemCount());

        com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment ecg = find(data.getSupportFragmentManager(),
                com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment.class);
        RecyclerView list = ecg.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        java.util.List<EcgCustomBean> shown = ecg.mEcgAdapter.getData();
        assertEquals(poor, shown.get(0).getFileId());
        assertEquals(read, shown.get(1).getFileId());
        layOut(list);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent error = started();
        assertEquals(AiResultErrorActivity.class.getName(), error.getComponent().getClassName());
        AiResultErrorActivity page = Robolectric.buildActivity(AiResultErrorActivity.class, error).setup().get();
        assertEquals(page.getString(R.string.ecg_detail_ai_result), page.getTitle().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = started();
        assertEquals(AiCustomEcgResultActivity.class.getName(), result.getComponent().getClassName());
        // J130: the record's AI result, whose report card opens the AI report the server keeps
        AiCustomEcgResultActivity shownResult = Robolectric.buildActivity(AiCustomEcgResultActivity.class, result).setup().get();
        assertEquals(1, ((RecyclerView) shownResult.findViewById(R.id.recycler_ai_result)).getAdapter().getItemCount());
        shownResult.findViewById(R.id.cv_check_ai_report).performClick();
        Intent report = started();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.AiReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(com.welsanex.standin.server.EcgHandler.records(grandma.id).stream()
                .filter(r -> read.equals(r.get("id").getAsString())).findFirst().get().get("aiReportPath").getAsString(), report.getStringExtra("pdfUrl"));
    }

    @Test
    public void aMembersSharedBloodPressureSpo2NightAndHeartRateShowInTheirTabs() {
        Store.Account me = signIn("13800001293");
        Store.Account grandpa = StandInServer.store().createAccount("13800001294", "secret12", null);
        grandpa.profile.nickName = "Grandpa";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandpa, "Grandpa's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, grandpa.id, "-1", 2, 3, 4);  // BP, SpO2 and heart rate
        BpHandler.Reading bp = new BpHandler.Reading();
        bp.accountId = grandpa.id;
        bp.memberId = "-1";
        bp.sys = 135;
        bp.dia = 88;
        bp.pr = 70;
        bp.measureTime = "2026-12-05 07:30:00";
        BpHandler.keep(bp);
        JsonObject night = new JsonObject();  // as an O2Ring's night is uploaded
        night.addProperty("memberId", "-1");
        night.addProperty("serialNumber", "2345");
        night.addProperty("measureTime", "2026-12-04 23:00:00");
        night.addProperty("recordDuration", "28800");
        night.addProperty("minOc", 88);
        night.addProperty("oxygenScore", "87");
        night.addProperty("ocDropGtFourPercent", 3);
        night.addProperty("oxygenDataType", 0);
        O2Handler.keep(grandpa.id, night, "oxygen/" + grandpa.id + "/20261204230000.dat");
        JsonObject hour = new JsonObject();  // as a watch uploads an hour's heart rate
        hour.addProperty("testTime", "2026-12-05 10:00:00");
        hour.addProperty("avgBpm", 66);
        hour.addProperty("minBpm", 58);
        hour.addProperty("maxBpm", 81);
        WatchHandler.keep(grandpa, "watchHeart", hour);

        MemberAllDataActivity data = openData("Grandpa");
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        MemberBpListFragment bpTab = find(data.getSupportFragmentManager(), MemberBpListFragment.class);
        RecyclerView bpList = bpTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> bpList.getAdapter().getItemCount() == 1);
        layOut(bpList);
        View reading = bpList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("135/88", ((TextView) reading.findViewById(R.id.tv_blood_pressure)).getText().toString());
        assertEquals(data.getString(R.string.Home012), ((TextView) reading.findViewById(R.id.tv_level)).getText().toString());

        pager.setCurrentItem(1, false);
        waitUntil(() -> find(data.getSupportFragmentManager(), MemberOxyListFragment.class) != null);
        MemberOxyListFragment oxyTab = find(data.getSupportFragmentManager(), MemberOxyListFragment.class);
        waitUntil(() -> oxyTab.getView() != null);
        RecyclerView oxyList = oxyTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> oxyList.getAdapter().getItemCount() == 1);
        layOut(oxyList);
        View shown = oxyList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("88 %", ((TextView) shown.findViewById(R.id.tvHRValue)).getText().toString());
        assertEquals("8.7", ((TextView) shown.findViewById(R.id.tvGlucoseValue)).getText().toString());

        pager.setCurrentItem(2, false);
        waitUntil(() -> find(data.getSupportFragmentManager(), MemberHrListFragment.class) != null);
        MemberHrListFragment hrTab = find(data.getSupportFragmentManager(), MemberHrListFragment.class);
        waitUntil(() -> hrTab.getView() != null);
        RecyclerView hrList = hrTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> hrList.getAdapter().getItemCount() == 1);
        layOut(hrList);
        View heart = hrList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-05 10:00:00", ((TextView) heart.findViewById(R.id.tvHrTime)).getText().toString());
        assertTrue(((TextView) heart.findViewById(R.id.tvHrRange)).getText().toString().startsWith("58-81"));
    }

    /** My tab -> family spaces -> the space's one member, named name -> the member's data. */
    private static MemberAllDataActivity openData(String name) {
        FamilySpaceActivity spaces = openFamilySpaces();
        waitUntil(() -> spaces(spaces).getAdapter().getItemCount() == 1);
        MemberInfoActivity member = FamilyMemberInfoTest.openMember(spaces, 0);
        waitUntil(() -> name.equals(FamilyMemberInfoTest.name(member)));
        member.findViewById(R.id.tv_member_state).performClick();
        Intent all = started();
        assertEquals(MemberAllDataActivity.class.getName(), all.getComponent().getClassName());
        MemberAllDataActivity data = Robolectric.buildActivity(MemberAllDataActivity.class, all).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        return data;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
