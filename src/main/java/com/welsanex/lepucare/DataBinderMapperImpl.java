/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding for this
 * module's layouts. getDataBinder maps the resource id through layoutCodes to a local code from 1
 * to 43, checks the root view's tag against one exact string, and then calls the matching binding
 * constructor. getLayoutId runs the other way: it turns a tag string into a resource id through
 * InnerLayoutIdLookup. convertBrIdToString names bindable ids through InnerBrLookup. All three
 * tables are static, are filled once in static initializers when their class loads, and are only
 * read after that.
 */
package com.welsanex.lepucare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.databinding.ActivityAiReportBindingImpl;
import com.welsanex.lepucare.databinding.ActivityAiResultErrorBindingImpl;
import com.welsanex.lepucare.databinding.ActivityBindNewDeviceBindingImpl;
import com.welsanex.lepucare.databinding.ActivityBp2InfoBindingImpl;
import com.welsanex.lepucare.databinding.ActivityBpmEr2SettingsBindingImpl;
import com.welsanex.lepucare.databinding.ActivityCustomEcgDetailBindingImpl;
import com.welsanex.lepucare.databinding.ActivityDealDetailBindingImpl;
import com.welsanex.lepucare.databinding.ActivityEr1EcgListBindingImpl;
import com.welsanex.lepucare.databinding.ActivityEr1HrAlertBindingImpl;
import com.welsanex.lepucare.databinding.ActivityEr1InfoBindingImpl;
import com.welsanex.lepucare.databinding.ActivityEr2EcgDetailBindingImpl;
import com.welsanex.lepucare.databinding.ActivityMedicalOrganizationBindingImpl;
import com.welsanex.lepucare.databinding.ActivityMemberAiReportBindingImpl;
import com.welsanex.lepucare.databinding.ActivityNotifiAiResultBindingImpl;
import com.welsanex.lepucare.databinding.ActivityScaleEcgDetailBindingImpl;
import com.welsanex.lepucare.databinding.ActivitySeekDoctorBindingImpl;
import com.welsanex.lepucare.databinding.ActivityVideoPlayLayoutBindingImpl;
import com.welsanex.lepucare.databinding.ActivityZxEcgDetailBindingImpl;
import com.welsanex.lepucare.databinding.ActivityZxEcgGetAiBindingImpl;
import com.welsanex.lepucare.databinding.CustomAnalyseMenuBindingImpl;
import com.welsanex.lepucare.databinding.CustomDetailProgressBindingImpl;
import com.welsanex.lepucare.databinding.CustomScaleLayoutBindingImpl;
import com.welsanex.lepucare.databinding.CustomSetSpeedMenuBindingImpl;
import com.welsanex.lepucare.databinding.DialogEr1DownloadBindingImpl;
import com.welsanex.lepucare.databinding.DuoekActivityHistoryDetailBindingImpl;
import com.welsanex.lepucare.databinding.DuoekContentHistoryDetailBindingImpl;
import com.welsanex.lepucare.databinding.EcgDetailCustomContentBindingImpl;
import com.welsanex.lepucare.databinding.Er1AnalyseMenuBindingImpl;
import com.welsanex.lepucare.databinding.Er1SetSpeedMenuBindingImpl;
import com.welsanex.lepucare.databinding.Er2AnalyseMenuBindingImpl;
import com.welsanex.lepucare.databinding.Er2EcgDetailContentBindingImpl;
import com.welsanex.lepucare.databinding.Er2ScaleLayoutBindingImpl;
import com.welsanex.lepucare.databinding.Er2SetSpeedMenuBindingImpl;
import com.welsanex.lepucare.databinding.LayoutBindNewDeviceBindingImpl;
import com.welsanex.lepucare.databinding.LayoutBpmEr2SettingsBindingImpl;
import com.welsanex.lepucare.databinding.ScaleAnalyseMenuBindingImpl;
import com.welsanex.lepucare.databinding.ScaleLayoutBindingImpl;
import com.welsanex.lepucare.databinding.ScaleSetSpeedMenuBindingImpl;
import com.welsanex.lepucare.databinding.SleepDescriptionLayoutBindingImpl;
import com.welsanex.lepucare.databinding.ZxAnalyseMenuBindingImpl;
import com.welsanex.lepucare.databinding.ZxContentHistoryDetailBindingImpl;
import com.welsanex.lepucare.databinding.ZxScaleLayoutBindingImpl;
import com.welsanex.lepucare.databinding.ZxSetSpeedMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and tag strings to binding classes for 43 layouts. Each layout appears in four
 * places that must agree: a LAYOUT_ constant, a layoutCodes entry, a case in getDataBinder, and an
 * InnerLayoutIdLookup entry whose value equals the layoutCodes key. Leaving one out makes that
 * layout resolve to a null binder or a tag lookup of 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run densely from 1 to 43, so 0 is free to mean "not found": SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder treats a code that is not above 0 as unknown. A
   * new layout needs a positive code that no other constant uses; a duplicate value would also
   * fail to compile as two case labels in getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYAIREPORT = 1;

  private static final int LAYOUT_ACTIVITYAIRESULTERROR = 2;

  private static final int LAYOUT_ACTIVITYBINDNEWDEVICE = 3;

  private static final int LAYOUT_ACTIVITYBP2INFO = 4;

  private static final int LAYOUT_ACTIVITYBPMER2SETTINGS = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMECGDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDEALDETAIL = 7;

  private static final int LAYOUT_ACTIVITYER1HRALERT = 8;

  private static final int LAYOUT_ACTIVITYER1INFO = 9;

  private static final int LAYOUT_ACTIVITYER2ECGDETAIL = 10;

  private static final int LAYOUT_ACTIVITYMEDICALORGANIZATION = 11;

  private static final int LAYOUT_ACTIVITYMEMBERAIREPORT = 12;

  private static final int LAYOUT_ACTIVITYNOTIFIAIRESULT = 13;

  private static final int LAYOUT_ACTIVITYSCALEECGDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSEEKDOCTOR = 15;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYZXECGDETAIL = 17;

  private static final int LAYOUT_ACTIVITYZXECGGETAI = 18;

  private static final int LAYOUT_CUSTOMANALYSEMENU = 19;

  private static final int LAYOUT_CUSTOMDETAILPROGRESS = 20;

  private static final int LAYOUT_CUSTOMSCALELAYOUT = 21;

  private static final int LAYOUT_CUSTOMSETSPEEDMENU = 22;

  private static final int LAYOUT_DIALOGER1DOWNLOAD = 23;

  private static final int LAYOUT_DUOEKACTIVITYHISTORYDETAIL = 24;

  private static final int LAYOUT_DUOEKCONTENTHISTORYDETAIL = 25;

  private static final int LAYOUT_ECGDETAILCUSTOMCONTENT = 26;

  private static final int LAYOUT_ER1ANALYSEMENU = 27;

  private static final int LAYOUT_ER1SETSPEEDMENU = 28;

  private static final int LAYOUT_ER2ANALYSEMENU = 29;

  private static final int LAYOUT_ER2ECGDETAILCONTENT = 30;

  private static final int LAYOUT_ER2SCALELAYOUT = 31;

  private static final int LAYOUT_ER2SETSPEEDMENU = 32;

  private static final int LAYOUT_LAYOUTBINDNEWDEVICE = 33;

  private static final int LAYOUT_LAYOUTBPMER2SETTINGS = 34;

  private static final int LAYOUT_SCALEANALYSEMENU = 35;

  private static final int LAYOUT_SCALELAYOUT = 36;

  private static final int LAYOUT_SCALESETSPEEDMENU = 37;

  private static final int LAYOUT_SLEEPDESCRIPTIONLAYOUT = 38;

  private static final int LAYOUT_ZXANALYSEMENU = 39;

  private static final int LAYOUT_ZXCONTENTHISTORYDETAIL = 40;

  private static final int LAYOUT_ZXSCALELAYOUT = 41;

  private static final int LAYOUT_ZXSETSPEEDMENU = 42;

  /**
   * Code 43 sorts out of name order, and its layoutCodes put, switch case and lookup entry all
   * come last as well. Only uniqueness and a value above 0 matter; the position of a code in the
   * sequence has no effect on any lookup.
   */
  private static final int LAYOUT_ACTIVITYER1ECGLIST = 43;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above. The constructor
   * argument is only an initial capacity; SparseIntArray grows as entries are added, so the table
   * holds all 43 puts below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(42);

  static {
    // Runs once when the class is first loaded, before any method here can read layoutCodes. A
    // second put for the same resource id would quietly replace the earlier code.
    layoutCodes.put(R.layout.activity_ai_report, LAYOUT_ACTIVITYAIREPORT);
    layoutCodes.put(R.layout.activity_ai_result_error, LAYOUT_ACTIVITYAIRESULTERROR);
    layoutCodes.put(R.layout.activity_bind_new_device, LAYOUT_ACTIVITYBINDNEWDEVICE);
    layoutCodes.put(R.layout.activity_bp2_info, LAYOUT_ACTIVITYBP2INFO);
    layoutCodes.put(R.layout.activity_bpm_er2_settings, LAYOUT_ACTIVITYBPMER2SETTINGS);
    layoutCodes.put(R.layout.activity_custom_ecg_detail, LAYOUT_ACTIVITYCUSTOMECGDETAIL);
    layoutCodes.put(R.layout.activity_deal_detail, LAYOUT_ACTIVITYDEALDETAIL);
    layoutCodes.put(R.layout.activity_er1_hr_alert, LAYOUT_ACTIVITYER1HRALERT);
    layoutCodes.put(R.layout.activity_er1_info, LAYOUT_ACTIVITYER1INFO);
    layoutCodes.put(R.layout.activity_er2_ecg_detail, LAYOUT_ACTIVITYER2ECGDETAIL);
    layoutCodes.put(R.layout.activity_medical_organization, LAYOUT_ACTIVITYMEDICALORGANIZATION);
    layoutCodes.put(R.layout.activity_member_ai_report, LAYOUT_ACTIVITYMEMBERAIREPORT);
    layoutCodes.put(R.layout.activity_notifi_ai_result, LAYOUT_ACTIVITYNOTIFIAIRESULT);
    layoutCodes.put(R.layout.activity_scale_ecg_detail, LAYOUT_ACTIVITYSCALEECGDETAIL);
    layoutCodes.put(R.layout.activity_seek_doctor, LAYOUT_ACTIVITYSEEKDOCTOR);
    layoutCodes.put(R.layout.activity_video_play_layout, LAYOUT_ACTIVITYVIDEOPLAYLAYOUT);
    layoutCodes.put(R.layout.activity_zx_ecg_detail, LAYOUT_ACTIVITYZXECGDETAIL);
    layoutCodes.put(R.layout.activity_zx_ecg_get_ai, LAYOUT_ACTIVITYZXECGGETAI);
    layoutCodes.put(R.layout.custom_analyse_menu, LAYOUT_CUSTOMANALYSEMENU);
    layoutCodes.put(R.layout.custom_detail_progress, LAYOUT_CUSTOMDETAILPROGRESS);
    layoutCodes.put(R.layout.custom_scale_layout, LAYOUT_CUSTOMSCALELAYOUT);
    layoutCodes.put(R.layout.custom_set_speed_menu, LAYOUT_CUSTOMSETSPEEDMENU);
    layoutCodes.put(R.layout.dialog_er1_download, LAYOUT_DIALOGER1DOWNLOAD);
    layoutCodes.put(R.layout.duoek_activity_history_detail, LAYOUT_DUOEKACTIVITYHISTORYDETAIL);
    layoutCodes.put(R.layout.duoek_content_history_detail, LAYOUT_DUOEKCONTENTHISTORYDETAIL);
    layoutCodes.put(R.layout.ecg_detail_custom_content, LAYOUT_ECGDETAILCUSTOMCONTENT);
    layoutCodes.put(R.layout.er1_analyse_menu, LAYOUT_ER1ANALYSEMENU);
    layoutCodes.put(R.layout.er1_set_speed_menu, LAYOUT_ER1SETSPEEDMENU);
    layoutCodes.put(R.layout.er2_analyse_menu, LAYOUT_ER2ANALYSEMENU);
    layoutCodes.put(R.layout.er2_ecg_detail_content, LAYOUT_ER2ECGDETAILCONTENT);
    layoutCodes.put(R.layout.er2_scale_layout, LAYOUT_ER2SCALELAYOUT);
    layoutCodes.put(R.layout.er2_set_speed_menu, LAYOUT_ER2SETSPEEDMENU);
    layoutCodes.put(R.layout.layout_bind_new_device, LAYOUT_LAYOUTBINDNEWDEVICE);
    layoutCodes.put(R.layout.layout_bpm_er2_settings, LAYOUT_LAYOUTBPMER2SETTINGS);
    layoutCodes.put(R.layout.scale_analyse_menu, LAYOUT_SCALEANALYSEMENU);
    layoutCodes.put(R.layout.scale_layout, LAYOUT_SCALELAYOUT);
    layoutCodes.put(R.layout.scale_set_speed_menu, LAYOUT_SCALESETSPEEDMENU);
    layoutCodes.put(R.layout.sleep_description_layout, LAYOUT_SLEEPDESCRIPTIONLAYOUT);
    layoutCodes.put(R.layout.zx_analyse_menu, LAYOUT_ZXANALYSEMENU);
    layoutCodes.put(R.layout.zx_content_history_detail, LAYOUT_ZXCONTENTHISTORYDETAIL);
    layoutCodes.put(R.layout.zx_scale_layout, LAYOUT_ZXSCALELAYOUT);
    layoutCodes.put(R.layout.zx_set_speed_menu, LAYOUT_ZXSETSPEEDMENU);
    // SparseIntArray keeps its keys sorted by resource id, so appending this entry after the zx_
    // entries changes nothing for lookups.
    layoutCodes.put(R.layout.activity_er1_ecg_list, LAYOUT_ACTIVITYER1ECGLIST);
  }

  /**
   * Resolution goes from resource id to local code, then a tag check, then exactly one
   * constructor. For a layout listed here, a missing or mismatched tag throws. The method returns
   * null only for layouts this mapper does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_ai_report yields 1 (LAYOUT_ACTIVITYAIREPORT). The id of a
    // layout that is not listed yields the SparseIntArray default of 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Unknown layouts skip the tag check and fall through to the null at the end, so view.getTag
    // is never called for them and nothing is thrown for them here.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which variant of the layout was inflated. Each layout
      // listed here accepts only one tag string.
      Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root carries no tag cannot be matched to a binding. This is raised
        // before the switch instead of returning null, so the caller sees the problem at once.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and then either builds the binding or
      // throws. No case falls through into the next, because every block ends in a return or a
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIREPORT: {
          // Worked case: R.layout.activity_ai_report gives code 1, the tag must be exactly
          // "layout/activity_ai_report_0", and the view then goes with the component to
          // ActivityAiReportBindingImpl. The string literal is the receiver of equals, so a tag of
          // another type, such as an Integer, simply compares false and reaches the throw.
          if("layout/activity_ai_report_0".equals(tag)) {
            return new ActivityAiReportBindingImpl(component, view);
          }
          // The message carries the tag actually received. That shows which other layout's tag, or
          // which other value, reached this case.
          throw new IllegalArgumentException("The tag for activity_ai_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRESULTERROR: {
          if("layout/activity_ai_result_error_0".equals(tag)) {
            return new ActivityAiResultErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_result_error is invalid. Received: " + tag);
        }
        // activity_bind_new_device (code 3) and layout_bind_new_device (code 33) have separate
        // cases and binding classes. The layoutId picks the case, and each case then accepts only
        // its own tag.
        case  LAYOUT_ACTIVITYBINDNEWDEVICE: {
          if("layout/activity_bind_new_device_0".equals(tag)) {
            return new ActivityBindNewDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_new_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBP2INFO: {
          // The component argument is passed unchanged to every binding constructor. This method
          // neither reads nor checks it, so a null component goes through as given.
          if("layout/activity_bp2_info_0".equals(tag)) {
            return new ActivityBp2InfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bp2_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBPMER2SETTINGS: {
          if("layout/activity_bpm_er2_settings_0".equals(tag)) {
            return new ActivityBpmEr2SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bpm_er2_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMECGDETAIL: {
          if("layout/activity_custom_ecg_detail_0".equals(tag)) {
            return new ActivityCustomEcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALDETAIL: {
          if("layout/activity_deal_detail_0".equals(tag)) {
            return new ActivityDealDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYER1HRALERT: {
          // Each matching call constructs a new binding object, and nothing here caches bindings
          // by view. Calling twice for the same view therefore yields two distinct objects.
          if("layout/activity_er1_hr_alert_0".equals(tag)) {
            return new ActivityEr1HrAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_er1_hr_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYER1INFO: {
          if("layout/activity_er1_info_0".equals(tag)) {
            return new ActivityEr1InfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_er1_info is invalid. Received: " + tag);
        }
        // activity_er2_ecg_detail (10) and er2_ecg_detail_content (30) are separate layouts with
        // separate tags. The activity's tag is rejected in the content case, and the content's tag
        // is rejected here.
        case  LAYOUT_ACTIVITYER2ECGDETAIL: {
          if("layout/activity_er2_ecg_detail_0".equals(tag)) {
            return new ActivityEr2EcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_er2_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALORGANIZATION: {
          if("layout/activity_medical_organization_0".equals(tag)) {
            return new ActivityMedicalOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERAIREPORT: {
          if("layout/activity_member_ai_report_0".equals(tag)) {
            return new ActivityMemberAiReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_ai_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFIAIRESULT: {
          if("layout/activity_notifi_ai_result_0".equals(tag)) {
            return new ActivityNotifiAiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifi_ai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCALEECGDETAIL: {
          if("layout/activity_scale_ecg_detail_0".equals(tag)) {
            return new ActivityScaleEcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scale_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEKDOCTOR: {
          if("layout/activity_seek_doctor_0".equals(tag)) {
            return new ActivitySeekDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seek_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYLAYOUT: {
          if("layout/activity_video_play_layout_0".equals(tag)) {
            return new ActivityVideoPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZXECGDETAIL: {
          if("layout/activity_zx_ecg_detail_0".equals(tag)) {
            return new ActivityZxEcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zx_ecg_detail is invalid. Received: " + tag);
        }
        // The tag keeps the resource name's underscores, as in "activity_zx_ecg_get_ai", while the
        // constant name drops them. The tag string, not the constant name, must match the key in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYZXECGGETAI: {
          if("layout/activity_zx_ecg_get_ai_0".equals(tag)) {
            return new ActivityZxEcgGetAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zx_ecg_get_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMANALYSEMENU: {
          if("layout/custom_analyse_menu_0".equals(tag)) {
            return new CustomAnalyseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_analyse_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDETAILPROGRESS: {
          if("layout/custom_detail_progress_0".equals(tag)) {
            return new CustomDetailProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSCALELAYOUT: {
          if("layout/custom_scale_layout_0".equals(tag)) {
            return new CustomScaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_scale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSETSPEEDMENU: {
          if("layout/custom_set_speed_menu_0".equals(tag)) {
            return new CustomSetSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_set_speed_menu is invalid. Received: " + tag);
        }
        // A layout used by a dialog goes through the same path as the activity layouts. Nothing in
        // this method depends on what kind of screen inflated the view.
        case  LAYOUT_DIALOGER1DOWNLOAD: {
          if("layout/dialog_er1_download_0".equals(tag)) {
            return new DialogEr1DownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_er1_download is invalid. Received: " + tag);
        }
        // The activity and content layouts with the duoek_ prefix have separate codes, 24 and 25,
        // and separate binding classes, so each one checks only its own tag.
        case  LAYOUT_DUOEKACTIVITYHISTORYDETAIL: {
          if("layout/duoek_activity_history_detail_0".equals(tag)) {
            return new DuoekActivityHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duoek_activity_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DUOEKCONTENTHISTORYDETAIL: {
          if("layout/duoek_content_history_detail_0".equals(tag)) {
            return new DuoekContentHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duoek_content_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ECGDETAILCUSTOMCONTENT: {
          if("layout/ecg_detail_custom_content_0".equals(tag)) {
            return new EcgDetailCustomContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_detail_custom_content is invalid. Received: " + tag);
        }
        // The er1_, er2_, zx_, scale_ and custom_ menu layouts share name patterns but have
        // distinct codes and binding classes. A tag from one family is rejected in another
        // family's case.
        case  LAYOUT_ER1ANALYSEMENU: {
          if("layout/er1_analyse_menu_0".equals(tag)) {
            return new Er1AnalyseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er1_analyse_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ER1SETSPEEDMENU: {
          if("layout/er1_set_speed_menu_0".equals(tag)) {
            return new Er1SetSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er1_set_speed_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ER2ANALYSEMENU: {
          if("layout/er2_analyse_menu_0".equals(tag)) {
            return new Er2AnalyseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er2_analyse_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ER2ECGDETAILCONTENT: {
          if("layout/er2_ecg_detail_content_0".equals(tag)) {
            return new Er2EcgDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er2_ecg_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ER2SCALELAYOUT: {
          if("layout/er2_scale_layout_0".equals(tag)) {
            return new Er2ScaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er2_scale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ER2SETSPEEDMENU: {
          if("layout/er2_set_speed_menu_0".equals(tag)) {
            return new Er2SetSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er2_set_speed_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBINDNEWDEVICE: {
          if("layout/layout_bind_new_device_0".equals(tag)) {
            return new LayoutBindNewDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bind_new_device is invalid. Received: " + tag);
        }
        // In the same way as codes 3 and 33, codes 5 and 34 keep activity_bpm_er2_settings apart
        // from layout_bpm_er2_settings, and each case checks only its own tag.
        case  LAYOUT_LAYOUTBPMER2SETTINGS: {
          if("layout/layout_bpm_er2_settings_0".equals(tag)) {
            return new LayoutBpmEr2SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bpm_er2_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SCALEANALYSEMENU: {
          if("layout/scale_analyse_menu_0".equals(tag)) {
            return new ScaleAnalyseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scale_analyse_menu is invalid. Received: " + tag);
        }
        // scale_layout (36) is a different layout from custom_scale_layout (21), er2_scale_layout
        // (31) and zx_scale_layout (41). A view tagged "layout/custom_scale_layout_0" but passed
        // with R.layout.scale_layout lands in this case and throws.
        case  LAYOUT_SCALELAYOUT: {
          if("layout/scale_layout_0".equals(tag)) {
            return new ScaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCALESETSPEEDMENU: {
          if("layout/scale_set_speed_menu_0".equals(tag)) {
            return new ScaleSetSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scale_set_speed_menu is invalid. Received: " + tag);
        }
        // The switch does not depend on the order of its cases. A new layout can be added at any
        // position, as long as its code is unique and its put and lookup entry carry the same
        // resource id.
        case  LAYOUT_SLEEPDESCRIPTIONLAYOUT: {
          if("layout/sleep_description_layout_0".equals(tag)) {
            return new SleepDescriptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_description_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXANALYSEMENU: {
          if("layout/zx_analyse_menu_0".equals(tag)) {
            return new ZxAnalyseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zx_analyse_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXCONTENTHISTORYDETAIL: {
          if("layout/zx_content_history_detail_0".equals(tag)) {
            return new ZxContentHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zx_content_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXSCALELAYOUT: {
          if("layout/zx_scale_layout_0".equals(tag)) {
            return new ZxScaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zx_scale_layout is invalid. Received: " + tag);
        }
        // The throw path reports the layout's resource name and the tag received. For example, a
        // zx_scale_layout view passed with R.layout.zx_set_speed_menu fails with "The tag for
        // zx_set_speed_menu is invalid. Received: layout/zx_scale_layout_0".
        case  LAYOUT_ZXSETSPEEDMENU: {
          if("layout/zx_set_speed_menu_0".equals(tag)) {
            return new ZxSetSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zx_set_speed_menu is invalid. Received: " + tag);
        }
        // Code 43 is handled like the others, although it comes last: exact tag match, then the
        // binding for activity_er1_ecg_list.
        case  LAYOUT_ACTIVITYER1ECGLIST: {
          if("layout/activity_er1_ecg_list_0".equals(tag)) {
            return new ActivityEr1EcgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_er1_ecg_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes. For a code from 1 to 43 the switch never
    // completes normally, because each of those cases returns or throws.
    return null;
  }

  /**
   * This overload takes several root views. A null or empty array returns null. For a listed
   * layout it only requires the first view to carry a tag, and since no case follows that check,
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] has its tag read; the tags of the remaining views are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // The same missing-tag rule as the single-view overload, applied only to layouts listed in
        // layoutCodes.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is also the result for unknown layouts, so a null alone does not tell the caller
    // whether the layout was listed.
    return null;
  }

  /**
   * Returns the R.layout id for a tag such as "layout/scale_layout_0", or 0 for a null or unlisted
   * tag. Callers must read 0 as "no layout here", not as a real id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag not listed, including one that differs only in its
    // suffix or in letter case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch; unboxing a null Integer directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * An id other than 0, 1 or 2 returns null, because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding five newly constructed mappers, one for each other
   * package named below. This mapper itself is not part of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    result.add(new com.evvelor.lib.duoek.DataBinderMapperImpl());
    result.add(new me.jessyan.armscomponent.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for bindable ids 0 to 2, read only by convertBrIdToString. Id 0 is the library's "_all"
   * id, which stands for a change to every property.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // An id not put here, such as 3, makes convertBrIdToString return null.
      sKeys.put(0, "_all");
      sKeys.put(1, "ctx");
      sKeys.put(2, "pop");
    }
  }

  /**
   * Reverse of layoutCodes' keys. Each value here must also be a key in layoutCodes, or
   * getLayoutId returns an id that getDataBinder then resolves to null. There are 43 entries, one
   * per LAYOUT_ constant.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, so a tag changed in one
     * place must be changed in the other. Values are R.layout ids, not the LAYOUT_ codes.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // For example, "layout/activity_ai_report_0" maps to R.layout.activity_ai_report.
      // layoutCodes turns that id into 1, and getDataBinder's first case accepts the same tag, so
      // the round trip closes.
      sKeys.put("layout/activity_ai_report_0", R.layout.activity_ai_report);
      sKeys.put("layout/activity_ai_result_error_0", R.layout.activity_ai_result_error);
      sKeys.put("layout/activity_bind_new_device_0", R.layout.activity_bind_new_device);
      sKeys.put("layout/activity_bp2_info_0", R.layout.activity_bp2_info);
      sKeys.put("layout/activity_bpm_er2_settings_0", R.layout.activity_bpm_er2_settings);
      sKeys.put("layout/activity_custom_ecg_detail_0", R.layout.activity_custom_ecg_detail);
      sKeys.put("layout/activity_deal_detail_0", R.layout.activity_deal_detail);
      sKeys.put("layout/activity_er1_hr_alert_0", R.layout.activity_er1_hr_alert);
      sKeys.put("layout/activity_er1_info_0", R.layout.activity_er1_info);
      sKeys.put("layout/activity_er2_ecg_detail_0", R.layout.activity_er2_ecg_detail);
      sKeys.put("layout/activity_medical_organization_0", R.layout.activity_medical_organization);
      sKeys.put("layout/activity_member_ai_report_0", R.layout.activity_member_ai_report);
      sKeys.put("layout/activity_notifi_ai_result_0", R.layout.activity_notifi_ai_result);
      sKeys.put("layout/activity_scale_ecg_detail_0", R.layout.activity_scale_ecg_detail);
      sKeys.put("layout/activity_seek_doctor_0", R.layout.activity_seek_doctor);
      sKeys.put("layout/activity_video_play_layout_0", R.layout.activity_video_play_layout);
      sKeys.put("layout/activity_zx_ecg_detail_0", R.layout.activity_zx_ecg_detail);
      sKeys.put("layout/activity_zx_ecg_get_ai_0", R.layout.activity_zx_ecg_get_ai);
      sKeys.put("layout/custom_analyse_menu_0", R.layout.custom_analyse_menu);
      sKeys.put("layout/custom_detail_progress_0", R.layout.custom_detail_progress);
      sKeys.put("layout/custom_scale_layout_0", R.layout.custom_scale_layout);
      sKeys.put("layout/custom_set_speed_menu_0", R.layout.custom_set_speed_menu);
      sKeys.put("layout/dialog_er1_download_0", R.layout.dialog_er1_download);
      sKeys.put("layout/duoek_activity_history_detail_0", R.layout.duoek_activity_history_detail);
      sKeys.put("layout/duoek_content_history_detail_0", R.layout.duoek_content_history_detail);
      sKeys.put("layout/ecg_detail_custom_content_0", R.layout.ecg_detail_custom_content);
      sKeys.put("layout/er1_analyse_menu_0", R.layout.er1_analyse_menu);
      sKeys.put("layout/er1_set_speed_menu_0", R.layout.er1_set_speed_menu);
      sKeys.put("layout/er2_analyse_menu_0", R.layout.er2_analyse_menu);
      sKeys.put("layout/er2_ecg_detail_content_0", R.layout.er2_ecg_detail_content);
      sKeys.put("layout/er2_scale_layout_0", R.layout.er2_scale_layout);
      sKeys.put("layout/er2_set_speed_menu_0", R.layout.er2_set_speed_menu);
      sKeys.put("layout/layout_bind_new_device_0", R.layout.layout_bind_new_device);
      sKeys.put("layout/layout_bpm_er2_settings_0", R.layout.layout_bpm_er2_settings);
      sKeys.put("layout/scale_analyse_menu_0", R.layout.scale_analyse_menu);
      sKeys.put("layout/scale_layout_0", R.layout.scale_layout);
      sKeys.put("layout/scale_set_speed_menu_0", R.layout.scale_set_speed_menu);
      sKeys.put("layout/sleep_description_layout_0", R.layout.sleep_description_layout);
      sKeys.put("layout/zx_analyse_menu_0", R.layout.zx_analyse_menu);
      sKeys.put("layout/zx_content_history_detail_0", R.layout.zx_content_history_detail);
      sKeys.put("layout/zx_scale_layout_0", R.layout.zx_scale_layout);
      sKeys.put("layout/zx_set_speed_menu_0", R.layout.zx_set_speed_menu);
      // This last entry matches the last put in layoutCodes and the last case in getDataBinder.
      // HashMap order does not matter here; only the key string must match exactly.
      sKeys.put("layout/activity_er1_ecg_list_0", R.layout.activity_er1_ecg_list);
    }
  }
}
