/*
 * Declares the Dagger component tree for the app, which Hilt uses to inject activities, fragments,
 * views, services and ViewModels. SingletonC is the root and the only Component; every other type
 * is a Subcomponent, tied to its parent by a builder module whose subcomponents attribute names
 * it. That parent must list the builder module among its modules. The tree is SingletonC over
 * ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and ViewModelC, ActivityC over
 * FragmentC and ViewC, and FragmentC over ViewWithFragmentC. A child sees its ancestors' bindings,
 * never the reverse, and each scope annotation keeps one instance of a scoped binding per
 * component instance.
 */
package com.welsanex.lepucare.app;

import com.welsanex.lepucare.mvp.ui.activity.BodyF2ProScaleTestActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.ConnectWatchW20Activity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.Pod1wSettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.SettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.activity.TestActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.base.BaseActivityNew_GeneratedInjector;
import com.welsanex.lepucare.mvvm.base.BaseActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.AccountsSecurityActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.AddMedicationTakingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.AddMemberActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.AllScanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.BloodGluDetailActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.BloodGluMonitorSettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentMeasureActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentOneActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.ChangeDeviceListActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.CheckMeProDetailActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.CreateDataUtilActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.CreateExerciseExerciseActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.CreatePlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.DataSharWebViewActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.DataSharedConfigActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EcgWatchW20SettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditExercisePlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditMeasurementRemindersPlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditNoticePlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditPharmaceuticalsPlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditSleepPlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditStepPlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.EditW20PlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.Er3LandscapeDashboardActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.FamilySpaceActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.FeedBackActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.FileTransformActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HealthAssessmentQuestionnaireActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HealthReportListActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartAiReportActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultTypeActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartHealthAssessmentReportActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartHealthConsentFormActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartHealthManagementProgramActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.HeartHealthResearchActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.InformedConsentPageActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.JoinHealthServiceActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MedicationTakingRecordsActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MemberAiReportActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MemberAllDataActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MemberInfoActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MemberQrCodeActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MessageActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.MyHealthServiceActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.OrderActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.OrderDetailsActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.OxyReportActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.PhoneConsultActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.PhoneConsultListActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.Pod1wOxySettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.PpgBpConsentFormActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.PrimaryUserInfoActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.ResearchParameterConfigurationActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.ScanQrAddMemberActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureMeasureActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureReportActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.SleepNewActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.SpaceDetailActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.TempDetailActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.TempDetailListActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.UserMatchActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.W20HealthPlanActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.W20LocalActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.W20RealNameSettingActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.W20ServicePackActivity_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.WebNewActivity_GeneratedInjector;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.Module;
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BpViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.*;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel_HiltModules;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp2pFragment_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment_GeneratedInjector;
import com.welsanex.lepucare.mvp.ui.fragment.WLBodyFatDashboardFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.CheckMeProFileOxyDetailFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.CheckMeProOxyDetailFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MallMeaasgeFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBodyFatWeightListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBpListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberFatigueListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberHrListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberOxyListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberSleepListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.ReportListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AboutSettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AddEmergencyFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AlbumDialSettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20EmergencySettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireEndFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireFiveFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireFourFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireOneFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireThreeFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireTwoFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthStudySettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrDetailFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrMonitorSettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20OxyDetailFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SettingHomeFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportDetailFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportHrRangeSettingFragment_GeneratedInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.W20StepDetailFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import com.welsanex.lepucare.mvvm.di.HttpModule;
import com.welsanex.lepucare.mvvm.di.RealmModule;
import com.welsanex.lepucare.mvvm.di.ServicesModule;
import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;
import dagger.hilt.android.scopes.ViewScoped;
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.BpViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel_HiltModules;
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel_HiltModules;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;

/**
 * Only a holder for the nested components and builder modules, with no state or methods of its
 * own. Dagger reads the annotations on the nested types to generate the implementations. Renaming
 * or moving a nested builder module means updating the parent's modules list that refers to it by
 * its qualified name here, or the child component is no longer installed. The parent-child links
 * live only in those modules lists, so the order in which the types appear in this class has no
 * effect.
 */
public final class BaseContext_HiltComponents {

    /**
     * Activity-level component. ActivityScoped bindings get one instance per activity. Each
     * GeneratedInjector interface it extends supplies an inject method for one activity class. An
     * injected activity whose interface is missing from this list has no inject method for Dagger
     * to generate. Installing FragmentCBuilderModule and ViewCBuilderModule makes FragmentC and
     * ViewC its children. FragmentComponentBuilderEntryPoint is the entry point through which
     * FragmentComponentManager gets the FragmentC builder, and ActivityEntryPoint exposes the
     * activity's default ViewModel factories. Because ActivityCBuilderModule is installed in
     * ActivityRetainedC, an activity sees retained and singleton bindings, but not
     * ViewModel-scoped ones.
     */
    @Subcomponent(modules = {BaseContext_HiltComponents.FragmentCBuilderModule.class, BaseContext_HiltComponents.ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public static abstract class ActivityC implements BodyF2ProScaleTestActivity_GeneratedInjector, ConnectWatchW20Activity_GeneratedInjector, MainActivity_GeneratedInjector, O2RingSettingActivity_GeneratedInjector, Pod1wSettingActivity_GeneratedInjector, ScanActivity_GeneratedInjector, SettingActivity_GeneratedInjector, TestActivity_GeneratedInjector, BaseActivityNew_GeneratedInjector, BaseActivity_GeneratedInjector, AccountsSecurityActivity_GeneratedInjector, AddMedicationTakingActivity_GeneratedInjector, AddMemberActivity_GeneratedInjector, AllScanActivity_GeneratedInjector, BloodGluDetailActivity_GeneratedInjector, BloodGluMonitorSettingActivity_GeneratedInjector, BloodPressureAlignmentMeasureActivity_GeneratedInjector, BloodPressureAlignmentOneActivity_GeneratedInjector, ChangeDeviceListActivity_GeneratedInjector, CheckMeProDetailActivity_GeneratedInjector, CreateDataUtilActivity_GeneratedInjector, CreateExerciseExerciseActivity_GeneratedInjector, CreatePlanActivity_GeneratedInjector, DataSharWebViewActivity_GeneratedInjector, DataSharedConfigActivity_GeneratedInjector, EcgWatchW20SettingActivity_GeneratedInjector, EditExercisePlanActivity_GeneratedInjector, EditMeasurementRemindersPlanActivity_GeneratedInjector, EditNoticePlanActivity_GeneratedInjector, EditPharmaceuticalsPlanActivity_GeneratedInjector, EditSleepPlanActivity_GeneratedInjector, EditStepPlanActivity_GeneratedInjector, EditW20PlanActivity_GeneratedInjector, Er3LandscapeDashboardActivity_GeneratedInjector, FamilySpaceActivity_GeneratedInjector, FeedBackActivity_GeneratedInjector, FileTransformActivity_GeneratedInjector, HealthAssessmentQuestionnaireActivity_GeneratedInjector, HealthReportListActivity_GeneratedInjector, HeartAiReportActivity_GeneratedInjector, HeartAiResultActivity_GeneratedInjector, HeartAiResultTypeActivity_GeneratedInjector, HeartHealthAssessmentReportActivity_GeneratedInjector, HeartHealthConsentFormActivity_GeneratedInjector, HeartHealthManagementProgramActivity_GeneratedInjector, HeartHealthResearchActivity_GeneratedInjector, InformedConsentPageActivity_GeneratedInjector, JoinHealthServiceActivity_GeneratedInjector, MedicationTakingRecordsActivity_GeneratedInjector, MemberAiReportActivity_GeneratedInjector, MemberAllDataActivity_GeneratedInjector, MemberInfoActivity_GeneratedInjector, MemberQrCodeActivity_GeneratedInjector, MessageActivity_GeneratedInjector, MyHealthServiceActivity_GeneratedInjector, OrderActivity_GeneratedInjector, OrderDetailsActivity_GeneratedInjector, OxyReportActivity_GeneratedInjector, PhoneConsultActivity_GeneratedInjector, PhoneConsultListActivity_GeneratedInjector, Pod1wOxySettingActivity_GeneratedInjector, PpgBpConsentFormActivity_GeneratedInjector, PrimaryUserInfoActivity_GeneratedInjector, ResearchParameterConfigurationActivity_GeneratedInjector, ScanQrAddMemberActivity_GeneratedInjector, SleepBloodPressureMeasureActivity_GeneratedInjector, SleepBloodPressureReportActivity_GeneratedInjector, SleepNewActivity_GeneratedInjector, SpaceDetailActivity_GeneratedInjector, TempDetailActivity_GeneratedInjector, TempDetailListActivity_GeneratedInjector, UserInfoMangerActivity_GeneratedInjector, UserMatchActivity_GeneratedInjector, W20DetailActivity_GeneratedInjector, W20HealthPlanActivity_GeneratedInjector, W20LocalActivity_GeneratedInjector, W20RealNameSettingActivity_GeneratedInjector, W20ServicePackActivity_GeneratedInjector, WebNewActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ActivityC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ActivityC.class
    )
    interface ActivityCBuilderModule {
    }

    /**
     * Activity-retained component, shared by an activity and its ViewModels. It installs every
     * ViewModel's KeyModule, so their IntoSet KeySet strings merge into one set here. The same 49
     * ViewModels have a BindsModule in ViewModelC, and a ViewModel added to one list has to be
     * added to the other. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and
     * ViewModelC its children. The two Hilt wrapper types pair a lifecycle module with a lifecycle
     * entry point, and ActivityComponentBuilderEntryPoint lets ActivityComponentManager build
     * ActivityC. ActivityRetainedScoped bindings get one instance per ActivityRetainedC instance.
     */
    @Subcomponent(modules = {AppUpdateViewModel_HiltModules.KeyModule.class, BaseContext_HiltComponents.ActivityCBuilderModule.class, BaseContext_HiltComponents.ViewModelCBuilderModule.class, BloodGluViewModel_HiltModules.KeyModule.class, BodyFatViewModel_HiltModules.KeyModule.class, BpViewModel_HiltModules.KeyModule.class, ConnectViewModel_HiltModules.KeyModule.class, DashboardRecordViewModel_HiltModules.KeyModule.class, DashboardViewModel_HiltModules.KeyModule.class, DeviceDataViewModel_HiltModules.KeyModule.class, DeviceShopUrlViewModel_HiltModules.KeyModule.class, EcgDataViewModel_HiltModules.KeyModule.class, EcgUpdateStateViewModel_HiltModules.KeyModule.class, FamilySpaceViewModel_HiltModules.KeyModule.class, FatigueViewModel_HiltModules.KeyModule.class, FeedBackViewModel_HiltModules.KeyModule.class, FhrDataViewModel_HiltModules.KeyModule.class, FirmwareUpgradeViewModel_HiltModules.KeyModule.class, HealthReportViewModel_HiltModules.KeyModule.class, HealthUploadViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HrViewModel_HiltModules.KeyModule.class, JoinServiceViewModel_HiltModules.KeyModule.class, MainViewModel_HiltModules.KeyModule.class, MemberDataListViewModel_HiltModules.KeyModule.class, MemberEcgListViewModel_HiltModules.KeyModule.class, MemberInformationViewModel_HiltModules.KeyModule.class, MemberOldAiResultViewModel_HiltModules.KeyModule.class, MessageViewModel_HiltModules.KeyModule.class, MyHealthServiceViewModel_HiltModules.KeyModule.class, OrderViewModel_HiltModules.KeyModule.class, OxyDetailViewModel_HiltModules.KeyModule.class, OxyViewModel_HiltModules.KeyModule.class, PhoneConsultViewModel_HiltModules.KeyModule.class, PpgViewModel_HiltModules.KeyModule.class, ReportViewModel_HiltModules.KeyModule.class, ScanCodeViewModel_HiltModules.KeyModule.class, SleepNewDetailViewModel_HiltModules.KeyModule.class, SleepViewModel_HiltModules.KeyModule.class, SpaceDetailViewModel_HiltModules.KeyModule.class, SportViewModel_HiltModules.KeyModule.class, TempDataViewModel_HiltModules.KeyModule.class, TemperatureViewModel_HiltModules.KeyModule.class, UserInfoViewModel_HiltModules.KeyModule.class, W20DetailViewModel_HiltModules.KeyModule.class, W20LocalViewModel_HiltModules.KeyModule.class, W20PlanViewModel_HiltModules.KeyModule.class, W20SettingViewModel_HiltModules.KeyModule.class, Watch20SportViewModel_HiltModules.KeyModule.class, WeatherViewModel_HiltModules.KeyModule.class, WebNewViewModel_HiltModules.KeyModule.class, WlbLEViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ActivityRetainedC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ActivityRetainedC.class
    )
    interface ActivityRetainedCBuilderModule {
    }

    /**
     * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. It therefore
     * sees activity, activity-retained and singleton bindings. It extends one GeneratedInjector
     * per injected fragment; there are 40 here. A new injected fragment has to be added to that
     * list in the same way as an activity in ActivityC. Its only module,
     * ViewWithFragmentCBuilderModule, makes ViewWithFragmentC its child. FragmentEntryPoint
     * exposes the fragment's default ViewModel factories. FragmentScoped bindings get one instance
     * per FragmentC instance.
     */
    @Subcomponent(modules = BaseContext_HiltComponents.ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public static abstract class FragmentC implements ConnectBp2pFragment_GeneratedInjector, Er3DashboardFragment_GeneratedInjector, MainBaseFragment_GeneratedInjector, WLBodyFatDashboardFragment_GeneratedInjector, AllBloodGluListFragment_GeneratedInjector, CheckMeProFileOxyDetailFragment_GeneratedInjector, CheckMeProOxyDetailFragment_GeneratedInjector, MallMeaasgeFragment_GeneratedInjector, MemberBodyFatWeightListFragment_GeneratedInjector, MemberBpListFragment_GeneratedInjector, MemberEcgListFragment_GeneratedInjector, MemberFatigueListFragment_GeneratedInjector, MemberHrListFragment_GeneratedInjector, MemberOxyListFragment_GeneratedInjector, MemberSleepListFragment_GeneratedInjector, NumberStepListFragment_GeneratedInjector, PpgListFragment_GeneratedInjector, RemindMeaasgeFragment_GeneratedInjector, ReportListFragment_GeneratedInjector, ServiceMeaasgeFragment_GeneratedInjector, W20AboutSettingFragment_GeneratedInjector, W20AddEmergencyFragment_GeneratedInjector, W20AlbumDialSettingFragment_GeneratedInjector, W20DashboardFragment_GeneratedInjector, W20EmergencySettingFragment_GeneratedInjector, W20HealthSmallQuestionnaireEndFragment_GeneratedInjector, W20HealthSmallQuestionnaireFiveFragment_GeneratedInjector, W20HealthSmallQuestionnaireFourFragment_GeneratedInjector, W20HealthSmallQuestionnaireOneFragment_GeneratedInjector, W20HealthSmallQuestionnaireThreeFragment_GeneratedInjector, W20HealthSmallQuestionnaireTwoFragment_GeneratedInjector, W20HealthStudySettingFragment_GeneratedInjector, W20HrDetailFragment_GeneratedInjector, W20HrMonitorSettingFragment_GeneratedInjector, W20OxyDetailFragment_GeneratedInjector, W20SettingHomeFragment_GeneratedInjector, W20SportAllListFragment_GeneratedInjector, W20SportDetailFragment_GeneratedInjector, W20SportHrRangeSettingFragment_GeneratedInjector, W20StepDetailFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.FragmentC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.FragmentC.class
    )
    interface FragmentCBuilderModule {
    }

    /**
     * Service component with no entry points or modules of its own; services here get only bindings
     * inherited from SingletonC.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ServiceC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ServiceC.class
    )
    interface ServiceCBuilderModule {
    }

    /**
     * Root component and the single graph all the others hang from. ApplicationContextModule
     * supplies the application context it is built with. HttpModule, RealmModule and
     * ServicesModule contribute bindings that every descendant can inject, and Singleton bindings
     * get one instance per SingletonC instance. BaseContext_GeneratedInjector supplies the inject
     * method for the application class. The ActivityRetainedComponentBuilderEntryPoint is what the
     * activity-retained manager calls to build ActivityRetainedC. Bindings declared only in a
     * child are invisible here, so a module needed by the application class itself must be
     * installed in this list.
     */
    @Component(modules = {ApplicationContextModule.class, BaseContext_HiltComponents.ActivityRetainedCBuilderModule.class, BaseContext_HiltComponents.ServiceCBuilderModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HttpModule.class, RealmModule.class, ServicesModule.class})
    @Singleton
    public static abstract class SingletonC implements BaseContext_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * View component below ActivityC for views hosted directly by an activity; it declares no
     * injectors, so views get only inherited bindings.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ViewC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ViewC.class
    )
    interface ViewCBuilderModule {
    }

    /**
     * ViewModel component, a child of ActivityRetainedC through ViewModelCBuilderModule. A
     * ViewModel can therefore inject retained and singleton bindings, but not activity, fragment
     * or view ones. ViewModelScoped bindings get one instance per ViewModelC instance. It installs
     * each ViewModel's BindsModule plus the HiltViewModelFactory wrapper module.
     * ViewModelFactoriesEntryPoint is how HiltViewModelFactory reaches those bindings from a new
     * ViewModelC. Together with the key set gathered in ActivityRetainedC, this determines which
     * ViewModel classes the factory can create.
     */
    @Subcomponent(modules = {AppUpdateViewModel_HiltModules.BindsModule.class, BloodGluViewModel_HiltModules.BindsModule.class, BodyFatViewModel_HiltModules.BindsModule.class, BpViewModel_HiltModules.BindsModule.class, ConnectViewModel_HiltModules.BindsModule.class, DashboardRecordViewModel_HiltModules.BindsModule.class, DashboardViewModel_HiltModules.BindsModule.class, DeviceDataViewModel_HiltModules.BindsModule.class, DeviceShopUrlViewModel_HiltModules.BindsModule.class, EcgDataViewModel_HiltModules.BindsModule.class, EcgUpdateStateViewModel_HiltModules.BindsModule.class, FamilySpaceViewModel_HiltModules.BindsModule.class, FatigueViewModel_HiltModules.BindsModule.class, FeedBackViewModel_HiltModules.BindsModule.class, FhrDataViewModel_HiltModules.BindsModule.class, FirmwareUpgradeViewModel_HiltModules.BindsModule.class, HealthReportViewModel_HiltModules.BindsModule.class, HealthUploadViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HrViewModel_HiltModules.BindsModule.class, JoinServiceViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class, MemberDataListViewModel_HiltModules.BindsModule.class, MemberEcgListViewModel_HiltModules.BindsModule.class, MemberInformationViewModel_HiltModules.BindsModule.class, MemberOldAiResultViewModel_HiltModules.BindsModule.class, MessageViewModel_HiltModules.BindsModule.class, MyHealthServiceViewModel_HiltModules.BindsModule.class, OrderViewModel_HiltModules.BindsModule.class, OxyDetailViewModel_HiltModules.BindsModule.class, OxyViewModel_HiltModules.BindsModule.class, PhoneConsultViewModel_HiltModules.BindsModule.class, PpgViewModel_HiltModules.BindsModule.class, ReportViewModel_HiltModules.BindsModule.class, ScanCodeViewModel_HiltModules.BindsModule.class, SleepNewDetailViewModel_HiltModules.BindsModule.class, SleepViewModel_HiltModules.BindsModule.class, SpaceDetailViewModel_HiltModules.BindsModule.class, SportViewModel_HiltModules.BindsModule.class, TempDataViewModel_HiltModules.BindsModule.class, TemperatureViewModel_HiltModules.BindsModule.class, UserInfoViewModel_HiltModules.BindsModule.class, W20DetailViewModel_HiltModules.BindsModule.class, W20LocalViewModel_HiltModules.BindsModule.class, W20PlanViewModel_HiltModules.BindsModule.class, W20SettingViewModel_HiltModules.BindsModule.class, Watch20SportViewModel_HiltModules.BindsModule.class, WeatherViewModel_HiltModules.BindsModule.class, WebNewViewModel_HiltModules.BindsModule.class, WlbLEViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ViewModelC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ViewModelC.class
    )
    interface ViewModelCBuilderModule {
    }

    /**
     * View component for views whose context is a fragment; it is a child of FragmentC and, like
     * ViewC, declares no injectors.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements GeneratedComponent {
    }

    /** This module declares the bindings needed to install {@link BaseContext_HiltComponents.ViewWithFragmentC}. */
    @Module(
        subcomponents =
            BaseContext_HiltComponents.ViewWithFragmentC.class
    )
    interface ViewWithFragmentCBuilderModule {
    }
}
