/*
 * Wires the app's dependency graph for Hilt as nested component implementations: a singleton root,
 * an activity-retained level, an activity level, a fragment level and a view-model level, each
 * holding references to the levels above it. The root lazily builds and caches one OkHttpClient,
 * Retrofit, RequestService, ServiceManager, Gson and TransferManager, and every lower level
 * reaches them through its singletonCImpl field. A few activities and one fragment get Gson or
 * TransferManager set on their fields, while every other inject method does nothing. View models
 * are built on demand from a string-keyed map whose providers assemble a fresh repository and data
 * sources for each request. Components must be created top-down through the builders, because each
 * child constructor is private and takes its parent instances.
 */
package com.welsanex.lepucare.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager;
import com.welsanex.lepucare.mvp.ui.activity.BodyF2ProScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectWatchW20Activity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.Pod1wSettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.activity.SettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.TestActivity;
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp2pFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment;
import com.welsanex.lepucare.mvp.ui.fragment.WLBodyFatDashboardFragment;
import com.welsanex.lepucare.mvvm.base.BaseActivity;
import com.welsanex.lepucare.mvvm.base.BaseActivityNew;
import com.welsanex.lepucare.mvvm.di.HttpModule_ProvideGsonFactory;
import com.welsanex.lepucare.mvvm.di.HttpModule_ProvideOkHttpClientFactory;
import com.welsanex.lepucare.mvvm.di.HttpModule_ProvideRetrofitFactory;
import com.welsanex.lepucare.mvvm.di.ServicesModule_ProvideServiceManagerFactory;
import com.welsanex.lepucare.mvvm.di.ServicesModule_ProvideTransferManagerFactory;
import com.welsanex.lepucare.mvvm.di.ServicesModule_ProvideUserServiceFactory;
import com.welsanex.lepucare.mvvm.http.RequestService;
import com.welsanex.lepucare.mvvm.repository.AiResultDataSource;
import com.welsanex.lepucare.mvvm.repository.AiResultRepository;
import com.welsanex.lepucare.mvvm.repository.AppUpdateDataSource;
import com.welsanex.lepucare.mvvm.repository.AppUpdateRepository;
import com.welsanex.lepucare.mvvm.repository.BloodGluDataRepository;
import com.welsanex.lepucare.mvvm.repository.BloodGluLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.BloodGluRemoteDataSource;
import com.welsanex.lepucare.mvvm.repository.BodyDataRepository;
import com.welsanex.lepucare.mvvm.repository.BodyDataSource;
import com.welsanex.lepucare.mvvm.repository.BpDataRepository;
import com.welsanex.lepucare.mvvm.repository.BpDataSource;
import com.welsanex.lepucare.mvvm.repository.ConnectDataRepository;
import com.welsanex.lepucare.mvvm.repository.ConnectRemoteDataSource;
import com.welsanex.lepucare.mvvm.repository.DeviceDataRepository;
import com.welsanex.lepucare.mvvm.repository.DeviceDataSource;
import com.welsanex.lepucare.mvvm.repository.DeviceShopUrlRepository;
import com.welsanex.lepucare.mvvm.repository.DeviceShopUrlSource;
import com.welsanex.lepucare.mvvm.repository.EcgDataRepository;
import com.welsanex.lepucare.mvvm.repository.EcgDataSource;
import com.welsanex.lepucare.mvvm.repository.EcgUpdateStateRepository;
import com.welsanex.lepucare.mvvm.repository.EcgUpdateStateSource;
import com.welsanex.lepucare.mvvm.repository.FamilyRemoteDataSource;
import com.welsanex.lepucare.mvvm.repository.FamilySpaceRepository;
import com.welsanex.lepucare.mvvm.repository.FatigueDataSource;
import com.welsanex.lepucare.mvvm.repository.FatigueLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.FatigueUpdataRepository;
import com.welsanex.lepucare.mvvm.repository.FeedBackDataSource;
import com.welsanex.lepucare.mvvm.repository.FeedBackRepository;
import com.welsanex.lepucare.mvvm.repository.FhrDataRepository;
import com.welsanex.lepucare.mvvm.repository.FhrDataSource;
import com.welsanex.lepucare.mvvm.repository.FirmwareUpgradeDataSource;
import com.welsanex.lepucare.mvvm.repository.FirmwareUpgradeRepository;
import com.welsanex.lepucare.mvvm.repository.HealthReportRepository;
import com.welsanex.lepucare.mvvm.repository.HealthUploadDataRepository;
import com.welsanex.lepucare.mvvm.repository.HealthUploadDataSource;
import com.welsanex.lepucare.mvvm.repository.HrDataSource;
import com.welsanex.lepucare.mvvm.repository.HrLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.HrUpdataRepository;
import com.welsanex.lepucare.mvvm.repository.JoinServiceRepository;
import com.welsanex.lepucare.mvvm.repository.LocalBodyDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalBpDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalEcgDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalEcgUpdateStateSource;
import com.welsanex.lepucare.mvvm.repository.LocalFhrDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalHealthUploadDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalMemberInfoDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalRecordDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalRecordRepository;
import com.welsanex.lepucare.mvvm.repository.LocalTempDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalTemperatureDataSource;
import com.welsanex.lepucare.mvvm.repository.LocalWatch20DataSource;
import com.welsanex.lepucare.mvvm.repository.LocalWatch20DataSource_Factory;
import com.welsanex.lepucare.mvvm.repository.LocalWatch20DataSource_MembersInjector;
import com.welsanex.lepucare.mvvm.repository.MemberAllDataRepository;
import com.welsanex.lepucare.mvvm.repository.MemberInfoDataSource;
import com.welsanex.lepucare.mvvm.repository.MemberInfoRepository;
import com.welsanex.lepucare.mvvm.repository.MessageDataSource;
import com.welsanex.lepucare.mvvm.repository.MessageRepository;
import com.welsanex.lepucare.mvvm.repository.MyHealthServiceRepository;
import com.welsanex.lepucare.mvvm.repository.OrderRepository;
import com.welsanex.lepucare.mvvm.repository.OxyDataRepository;
import com.welsanex.lepucare.mvvm.repository.OxyDataSource;
import com.welsanex.lepucare.mvvm.repository.PhoneConsultRepository;
import com.welsanex.lepucare.mvvm.repository.PpgDataRepository;
import com.welsanex.lepucare.mvvm.repository.PpgDataSource;
import com.welsanex.lepucare.mvvm.repository.PpgLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.RemoteTemperatureDataSource;
import com.welsanex.lepucare.mvvm.repository.ReportDataRepository;
import com.welsanex.lepucare.mvvm.repository.ReportDataSource;
import com.welsanex.lepucare.mvvm.repository.ReportLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.SleepDataSource;
import com.welsanex.lepucare.mvvm.repository.SleepLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.SleepNewDetailRepository;
import com.welsanex.lepucare.mvvm.repository.SleepUpdateRepository;
import com.welsanex.lepucare.mvvm.repository.SpaceMemberDataRepository;
import com.welsanex.lepucare.mvvm.repository.SportDataSource;
import com.welsanex.lepucare.mvvm.repository.TempDataRepository;
import com.welsanex.lepucare.mvvm.repository.TempDataSource;
import com.welsanex.lepucare.mvvm.repository.TemperatureRepository;
import com.welsanex.lepucare.mvvm.repository.UserInfoLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.UserInfoRemoteDataSource;
import com.welsanex.lepucare.mvvm.repository.UserInfoRepository;
import com.welsanex.lepucare.mvvm.repository.W20DetailRepository;
import com.welsanex.lepucare.mvvm.repository.W20LocationRepository;
import com.welsanex.lepucare.mvvm.repository.W20PlanRemoteDataSource;
import com.welsanex.lepucare.mvvm.repository.W20PlanSpaceRepository;
import com.welsanex.lepucare.mvvm.repository.W20SettingRepository;
import com.welsanex.lepucare.mvvm.repository.Watch20SportDataSource;
import com.welsanex.lepucare.mvvm.repository.Watch20SportRepository;
import com.welsanex.lepucare.mvvm.repository.WatchSportRepository;
import com.welsanex.lepucare.mvvm.repository.WeatherDataSource;
import com.welsanex.lepucare.mvvm.repository.WeatherLocalDataSource;
import com.welsanex.lepucare.mvvm.repository.WeatherRepository;
import com.welsanex.lepucare.mvvm.repository.WebNewRepository;
import com.welsanex.lepucare.mvvm.ui.AccountsSecurityActivity;
import com.welsanex.lepucare.mvvm.ui.AddMedicationTakingActivity;
import com.welsanex.lepucare.mvvm.ui.AddMemberActivity;
import com.welsanex.lepucare.mvvm.ui.AllScanActivity;
import com.welsanex.lepucare.mvvm.ui.BloodGluDetailActivity;
import com.welsanex.lepucare.mvvm.ui.BloodGluMonitorSettingActivity;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentMeasureActivity;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentOneActivity;
import com.welsanex.lepucare.mvvm.ui.ChangeDeviceListActivity;
import com.welsanex.lepucare.mvvm.ui.CheckMeProDetailActivity;
import com.welsanex.lepucare.mvvm.ui.CreateDataUtilActivity;
import com.welsanex.lepucare.mvvm.ui.CreateExerciseExerciseActivity;
import com.welsanex.lepucare.mvvm.ui.CreatePlanActivity;
import com.welsanex.lepucare.mvvm.ui.DataSharWebViewActivity;
import com.welsanex.lepucare.mvvm.ui.DataSharedConfigActivity;
import com.welsanex.lepucare.mvvm.ui.EcgWatchW20SettingActivity;
import com.welsanex.lepucare.mvvm.ui.EditExercisePlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditMeasurementRemindersPlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditNoticePlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditPharmaceuticalsPlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditSleepPlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditStepPlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditW20PlanActivity;
import com.welsanex.lepucare.mvvm.ui.Er3LandscapeDashboardActivity;
import com.welsanex.lepucare.mvvm.ui.FamilySpaceActivity;
import com.welsanex.lepucare.mvvm.ui.FeedBackActivity;
import com.welsanex.lepucare.mvvm.ui.FileTransformActivity;
import com.welsanex.lepucare.mvvm.ui.HealthAssessmentQuestionnaireActivity;
import com.welsanex.lepucare.mvvm.ui.HealthReportListActivity;
import com.welsanex.lepucare.mvvm.ui.HeartAiReportActivity;
import com.welsanex.lepucare.mvvm.ui.HeartAiReportActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultActivity;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultTypeActivity;
import com.welsanex.lepucare.mvvm.ui.HeartAiResultTypeActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.HeartHealthAssessmentReportActivity;
import com.welsanex.lepucare.mvvm.ui.HeartHealthConsentFormActivity;
import com.welsanex.lepucare.mvvm.ui.HeartHealthManagementProgramActivity;
import com.welsanex.lepucare.mvvm.ui.HeartHealthResearchActivity;
import com.welsanex.lepucare.mvvm.ui.HeartHealthResearchActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.InformedConsentPageActivity;
import com.welsanex.lepucare.mvvm.ui.JoinHealthServiceActivity;
import com.welsanex.lepucare.mvvm.ui.MedicationTakingRecordsActivity;
import com.welsanex.lepucare.mvvm.ui.MemberAiReportActivity;
import com.welsanex.lepucare.mvvm.ui.MemberAllDataActivity;
import com.welsanex.lepucare.mvvm.ui.MemberInfoActivity;
import com.welsanex.lepucare.mvvm.ui.MemberQrCodeActivity;
import com.welsanex.lepucare.mvvm.ui.MessageActivity;
import com.welsanex.lepucare.mvvm.ui.MyHealthServiceActivity;
import com.welsanex.lepucare.mvvm.ui.OrderActivity;
import com.welsanex.lepucare.mvvm.ui.OrderDetailsActivity;
import com.welsanex.lepucare.mvvm.ui.OxyReportActivity;
import com.welsanex.lepucare.mvvm.ui.PhoneConsultActivity;
import com.welsanex.lepucare.mvvm.ui.PhoneConsultListActivity;
import com.welsanex.lepucare.mvvm.ui.Pod1wOxySettingActivity;
import com.welsanex.lepucare.mvvm.ui.PpgBpConsentFormActivity;
import com.welsanex.lepucare.mvvm.ui.PrimaryUserInfoActivity;
import com.welsanex.lepucare.mvvm.ui.PrimaryUserInfoActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.ResearchParameterConfigurationActivity;
import com.welsanex.lepucare.mvvm.ui.ResearchParameterConfigurationActivity_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.ScanQrAddMemberActivity;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureMeasureActivity;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureReportActivity;
import com.welsanex.lepucare.mvvm.ui.SleepNewActivity;
import com.welsanex.lepucare.mvvm.ui.SpaceDetailActivity;
import com.welsanex.lepucare.mvvm.ui.TempDetailActivity;
import com.welsanex.lepucare.mvvm.ui.TempDetailListActivity;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.mvvm.ui.UserMatchActivity;
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity;
import com.welsanex.lepucare.mvvm.ui.W20HealthPlanActivity;
import com.welsanex.lepucare.mvvm.ui.W20LocalActivity;
import com.welsanex.lepucare.mvvm.ui.W20RealNameSettingActivity;
import com.welsanex.lepucare.mvvm.ui.W20ServicePackActivity;
import com.welsanex.lepucare.mvvm.ui.WebNewActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.CheckMeProFileOxyDetailFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.CheckMeProOxyDetailFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MallMeaasgeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBodyFatWeightListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBpListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberFatigueListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberHrListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberOxyListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberSleepListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment_MembersInjector;
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.ReportListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AboutSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AddEmergencyFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AlbumDialSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20EmergencySettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireEndFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireFiveFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireFourFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireOneFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireThreeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthSmallQuestionnaireTwoFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthStudySettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrDetailFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrMonitorSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20OxyDetailFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SettingHomeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportDetailFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportHrRangeSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20StepDetailFragment;
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.BpViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.BpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.EcgUpdateStateViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.EcgUpdateStateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.FamilySpaceViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.FamilySpaceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.FatigueViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.FatigueViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.FeedBackViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.FeedBackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.HealthReportViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.HealthReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.HealthUploadViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.HealthUploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.HrViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.HrViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.JoinServiceViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.JoinServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MainViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MemberEcgListViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MemberEcgListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MemberOldAiResultViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MemberOldAiResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.MyHealthServiceViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.MyHealthServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.OxyDetailViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.OxyDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.ScanCodeViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.ScanCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.SleepNewDetailViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.SleepNewDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.SleepViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.SleepViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.SpaceDetailViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.SpaceDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.SportViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.SportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.TempDataViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.TempDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.Watch20SportViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.Watch20SportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel;
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tencent.cos.xml.transfer.TransferManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static builder() entry point and the nested component classes; it has no instance
 * state of its own. The suppressed warnings cover the raw Provider casts in getHiltViewModelMap()
 * and the unchecked (T) casts in every SwitchingProvider.get().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerBaseContext_HiltComponents_SingletonC {
  // Entry point for the root graph. Each call returns a new Builder, and each SingletonCImpl it
  // builds owns its own cached singletons, so two roots would not share one Gson, OkHttpClient or
  // ServiceManager.
  public static Builder builder() {
    return new Builder();
  }

  // The builder carries no state. build() ignores anything passed earlier and always constructs a
  // SingletonCImpl with no arguments; the private constructor leaves builder() as the only way to
  // get one.
  public static final class Builder {
    private Builder() {
    }

    /**
     * Kept only so callers can still pass the module. After the null check the argument is
     * dropped, because no binding in this graph reads it. A null argument throws
     * NullPointerException from Preconditions.checkNotNull instead of being ignored.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Constructing SingletonCImpl runs its initialize() at once, but that only installs lazy
     * providers. No HTTP client, Gson or TransferManager exists until something first calls get()
     * on its provider.
     */
    public BaseContext_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  // Builds the activity-retained level. It needs only the root, which is fixed at construction, so
  // build() works without any setter being called.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Private, so the only way to get this builder is SingletonCImpl.retainedComponentBuilder(),
     * which always passes the owning root.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each build() returns a distinct ActivityRetainedCImpl with its own lifecycle provider;
     * nothing here reuses an earlier one.
     */
    @Override
    public BaseContext_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Gathers the one required input of the activity level. The singleton and retained parents are
  // fixed by ActivityRetainedCImpl.activityComponentBuilder(), so only activity() has to be called
  // before build().
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity() is called; build() checks it, which makes it the builder's
     * single required value.
     */
    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null right away with NullPointerException, so a missing activity fails at the setter
     * rather than later. Returns this so calls can be chained.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseContext_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when activity() was never called. The
      // activity is then passed on, but ActivityCImpl keeps no reference to it, because none of
      // its injections depend on the particular activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds the fragment level beneath one specific ActivityCImpl, which supplies itself through
  // fragmentComponentBuilder(). The fragment is the only value the caller must set.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() runs; build() refuses to continue while it is still null.
     */
    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected here with NullPointerException; a valid fragment is stored and the builder
     * returned for chaining.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseContext_HiltComponents.FragmentC build() {
      // A skipped fragment() call raises IllegalStateException here. FragmentCImpl receives the
      // fragment but does not store it, since its single injection draws only on the singleton
      // level.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the view-model level from the root and the retained level, never from an activity, so
  // view models made through it have no path to ActivityCImpl or FragmentCImpl. ActivityCImpl
  // hands a fresh instance of this builder to the view-model factory each time the factory is
  // requested.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by savedStateHandle(); this field and viewModelLifecycle must both be non-null before
     * build() succeeds.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle is rejected here with NullPointerException, so build() only has to catch the
     * case where the setter was never called.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same rule as savedStateHandle(): null fails immediately, and a valid value is kept for
     * build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseContext_HiltComponents.ViewModelC build() {
      // Both inputs are checked before construction. A skipped setter throws IllegalStateException
      // for the first missing value in this order, the handle first and then the lifecycle. The
      // values go on to ViewModelCImpl.initialize(), which does not read them, because no view
      // model here takes either one as a constructor argument.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Produces view models on request. Each of the 49 provider fields is a plain SwitchingProvider
  // with no DoubleCheck wrapper, so every get() builds a new view model with its own repository
  // and data sources. Only the ServiceManager, TransferManager and Gson they pull from
  // singletonCImpl are shared. The create methods below are the building blocks those providers
  // call, and several of them serve more than one view model.
  public static final class ViewModelCImpl extends BaseContext_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference set by the field initializer. Field initializers run after super() and before
     * the constructor body, so this is already non-null when initialize() passes viewModelCImpl to
     * each SwitchingProvider.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are public and non-final because initialize() assigns them after
     * construction begins. They stay null only until the constructor's initialize() call returns,
     * so nothing may read them from inside that call.
     */
    public Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    public Provider<BloodGluViewModel> bloodGluViewModelProvider;

    public Provider<BodyFatViewModel> bodyFatViewModelProvider;

    public Provider<BpViewModel> bpViewModelProvider;

    public Provider<ConnectViewModel> connectViewModelProvider;

    public Provider<DashboardRecordViewModel> dashboardRecordViewModelProvider;

    public Provider<DashboardViewModel> dashboardViewModelProvider;

    public Provider<DeviceDataViewModel> deviceDataViewModelProvider;

    public Provider<DeviceShopUrlViewModel> deviceShopUrlViewModelProvider;

    public Provider<EcgDataViewModel> ecgDataViewModelProvider;

    public Provider<EcgUpdateStateViewModel> ecgUpdateStateViewModelProvider;

    public Provider<FamilySpaceViewModel> familySpaceViewModelProvider;

    public Provider<FatigueViewModel> fatigueViewModelProvider;

    public Provider<FeedBackViewModel> feedBackViewModelProvider;

    public Provider<FhrDataViewModel> fhrDataViewModelProvider;

    public Provider<FirmwareUpgradeViewModel> firmwareUpgradeViewModelProvider;

    public Provider<HealthReportViewModel> healthReportViewModelProvider;

    public Provider<HealthUploadViewModel> healthUploadViewModelProvider;

    public Provider<HrViewModel> hrViewModelProvider;

    public Provider<JoinServiceViewModel> joinServiceViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MemberDataListViewModel> memberDataListViewModelProvider;

    public Provider<MemberEcgListViewModel> memberEcgListViewModelProvider;

    public Provider<MemberInformationViewModel> memberInformationViewModelProvider;

    public Provider<MemberOldAiResultViewModel> memberOldAiResultViewModelProvider;

    public Provider<MessageViewModel> messageViewModelProvider;

    public Provider<MyHealthServiceViewModel> myHealthServiceViewModelProvider;

    public Provider<OrderViewModel> orderViewModelProvider;

    public Provider<OxyDetailViewModel> oxyDetailViewModelProvider;

    public Provider<OxyViewModel> oxyViewModelProvider;

    public Provider<PhoneConsultViewModel> phoneConsultViewModelProvider;

    public Provider<PpgViewModel> ppgViewModelProvider;

    public Provider<ReportViewModel> reportViewModelProvider;

    public Provider<ScanCodeViewModel> scanCodeViewModelProvider;

    public Provider<SleepNewDetailViewModel> sleepNewDetailViewModelProvider;

    public Provider<SleepViewModel> sleepViewModelProvider;

    public Provider<SpaceDetailViewModel> spaceDetailViewModelProvider;

    public Provider<SportViewModel> sportViewModelProvider;

    public Provider<TempDataViewModel> tempDataViewModelProvider;

    public Provider<TemperatureViewModel> temperatureViewModelProvider;

    public Provider<UserInfoViewModel> userInfoViewModelProvider;

    public Provider<W20DetailViewModel> w20DetailViewModelProvider;

    public Provider<W20LocalViewModel> w20LocalViewModelProvider;

    public Provider<W20PlanViewModel> w20PlanViewModelProvider;

    public Provider<W20SettingViewModel> w20SettingViewModelProvider;

    public Provider<Watch20SportViewModel> watch20SportViewModelProvider;

    public Provider<WeatherViewModel> weatherViewModelProvider;

    public Provider<WebNewViewModel> webNewViewModelProvider;

    public Provider<WlbLEViewModel> wlbLEViewModelProvider;

    /**
     * Stores the two parents and then installs all providers. The handle and lifecycle arguments
     * only travel as far as initialize(); this class keeps no field for them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor. getHiltViewModelMap() reads every provider field, and a field
      // still null at that point would make the ImmutableMap builder throw NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Combines the remote HrDataSource, which holds the shared ServiceManager, with a new
     * HrLocalDataSource that needs no dependencies. Each call returns a new repository; nothing
     * caches it.
     */
    public final HrUpdataRepository createHrUpdataRepository() {
      return new HrUpdataRepository(createHrDataSource(), new HrLocalDataSource());
    }

    /**
     * The first serviceManagerProvider.get() anywhere also builds the whole network chain, that is
     * the OkHttpClient, Retrofit, RequestService and ServiceManager. Later calls return the cached
     * ServiceManager at once.
     */
    public final WeatherDataSource createWeatherDataSource() {
      return new WeatherDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Here the local source comes first and the remote second, following the WeatherRepository
     * constructor. BloodGlu, Body, Temp, Temperature and Fhr repositories use the same order,
     * while the rest take remote first.
     */
    public final WeatherRepository createWeatherRepository() {
      return new WeatherRepository(new WeatherLocalDataSource(), createWeatherDataSource());
    }

    /**
     * Sets the singleton Gson on an instance that has already been built and returns that same
     * instance, so callers can chain it or drop the result, as the annotation allows.
     */
    @CanIgnoreReturnValue
    public final LocalWatch20DataSource injectLocalWatch20DataSource(LocalWatch20DataSource instance) {
      LocalWatch20DataSource_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    /**
     * WebNewRepository wraps only its nested RemoteDataSource; see createWebNewRemoteDataSource().
     */
    public final WebNewRepository createWebNewRepository() {
      return new WebNewRepository(createWebNewRemoteDataSource());
    }

    public final JoinServiceRepository createJoinServiceRepository() {
      return new JoinServiceRepository(createJoinServiceRemoteDataSource());
    }

    /**
     * Built purely from a new LocalRecordDataSource, so creating this repository never touches the
     * network chain or any singleton.
     */
    public final LocalRecordRepository createLocalRecordRepository() {
      return new LocalRecordRepository(new LocalRecordDataSource());
    }

    /**
     * Two steps in a fixed order: the factory creates the object, and then
     * injectLocalWatch20DataSource sets its Gson. Returning the factory result directly would hand
     * out an object with no Gson.
     */
    public final LocalWatch20DataSource createLocalWatch20DataSource() {
      return injectLocalWatch20DataSource(LocalWatch20DataSource_Factory.newInstance());
    }

    /**
     * Pairs the remote MemberAllDataSource with a nested LocalMemberAllDataSource that takes no
     * arguments. MemberDataListViewModel and MemberEcgListViewModel both call this, and each gets
     * its own repository.
     */
    public final MemberAllDataRepository createMemberAllDataRepository() {
      return new MemberAllDataRepository(createMemberAllDataSource(), new MemberAllDataRepository.LocalMemberAllDataSource());
    }

    public final MemberAllDataRepository.MemberAllDataSource createMemberAllDataSource() {
      return new MemberAllDataRepository.MemberAllDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Builds the remote source nested inside SpaceMemberDataRepository;
     * createSpaceMemberDataRepository() is its only caller.
     */
    public final SpaceMemberDataRepository.MemberDataSource createMemberDataSource() {
      return new SpaceMemberDataRepository.MemberDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final MemberInfoDataSource createMemberInfoDataSource() {
      return new MemberInfoDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * MemberInformationViewModel and SpaceDetailViewModel each get their own MemberInfoRepository.
     * A new LocalMemberInfoDataSource is made for each call, and another one separately for
     * SpaceMemberDataRepository.
     */
    public final MemberInfoRepository createMemberInfoRepository() {
      return new MemberInfoRepository(createMemberInfoDataSource(), new LocalMemberInfoDataSource());
    }

    public final MessageDataSource createMessageDataSource() {
      return new MessageDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final MessageRepository createMessageRepository() {
      return new MessageRepository(createMessageDataSource());
    }

    /**
     * MyHealthServiceRepository takes its nested RemoteDataSource from createRemoteDataSource2().
     * The numeric suffixes keep apart three different nested RemoteDataSource types that would
     * otherwise need the same method name.
     */
    public final MyHealthServiceRepository createMyHealthServiceRepository() {
      return new MyHealthServiceRepository(createRemoteDataSource2());
    }

    public final OrderRepository.OrderDataSource createOrderDataSource() {
      return new OrderRepository.OrderDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * OrderRepository wraps its own nested OrderDataSource, which holds only the ServiceManager.
     */
    public final OrderRepository createOrderRepository() {
      return new OrderRepository(createOrderDataSource());
    }

    /**
     * The local half is the plain LocalDataSource type, created fresh each time. The remote half
     * needs both the ServiceManager and the TransferManager.
     */
    public final OxyDataRepository createOxyDataRepository() {
      return new OxyDataRepository(createOxyDataSource(), new LocalDataSource());
    }

    /**
     * Both arguments come from DoubleCheck providers, so every OxyDataSource built here shares the
     * same TransferManager and ServiceManager objects.
     */
    public final OxyDataSource createOxyDataSource() {
      return new OxyDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    public final AiResultDataSource createAiResultDataSource() {
      return new AiResultDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * PhoneConsultRepository is built on createRemoteDataSource3(), the third of the suffixed
     * nested sources.
     */
    public final PhoneConsultRepository createPhoneConsultRepository() {
      return new PhoneConsultRepository(createRemoteDataSource3());
    }

    /**
     * AiResultRepository is built for MemberOldAiResultViewModel only, over an AiResultDataSource
     * holding the ServiceManager.
     */
    public final AiResultRepository createAiResultRepository() {
      return new AiResultRepository(createAiResultDataSource());
    }

    public final PpgDataRepository createPpgDataRepository() {
      return new PpgDataRepository(createPpgDataSource(), new PpgLocalDataSource());
    }

    public final AppUpdateDataSource createAppUpdateDataSource() {
      return new AppUpdateDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Like OxyDataSource, the PPG source takes both shared singletons; PpgDataRepository pairs it
     * with a fresh PpgLocalDataSource.
     */
    public final PpgDataSource createPpgDataSource() {
      return new PpgDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    public final AppUpdateRepository createAppUpdateRepository() {
      return new AppUpdateRepository(createAppUpdateDataSource());
    }

    /**
     * The unsuffixed name builds HealthReportRepository.RemoteDataSource;
     * createRemoteDataSource2() and createRemoteDataSource3() build the MyHealthService and
     * PhoneConsult variants. Each of the three has exactly one caller, so renaming one means
     * changing that single call.
     */
    public final HealthReportRepository.RemoteDataSource createRemoteDataSource() {
      return new HealthReportRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final BloodGluDataRepository createBloodGluDataRepository() {
      return new BloodGluDataRepository(new BloodGluLocalDataSource(), createBloodGluRemoteDataSource());
    }

    /**
     * JoinServiceRepository's nested source has its own descriptive name rather than a numeric
     * suffix, so it does not clash with createRemoteDataSource().
     */
    public final JoinServiceRepository.RemoteDataSource createJoinServiceRemoteDataSource() {
      return new JoinServiceRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final BloodGluRemoteDataSource createBloodGluRemoteDataSource() {
      return new BloodGluRemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Second nested RemoteDataSource, from MyHealthServiceRepository; its only caller is
     * createMyHealthServiceRepository().
     */
    public final MyHealthServiceRepository.RemoteDataSource createRemoteDataSource2() {
      return new MyHealthServiceRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final BodyDataRepository createBodyDataRepository() {
      return new BodyDataRepository(new LocalBodyDataSource(), createBodyDataSource());
    }

    /**
     * Remote half of W20DetailRepository; the local half is the dependency-free nested
     * LocalDataSource created in createW20DetailRepository().
     */
    public final W20DetailRepository.RemoteDataSource createW20DetailRemoteDataSource() {
      return new W20DetailRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final BodyDataSource createBodyDataSource() {
      return new BodyDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Third nested RemoteDataSource, from PhoneConsultRepository; the naming scheme is the same as
     * for createRemoteDataSource().
     */
    public final PhoneConsultRepository.RemoteDataSource createRemoteDataSource3() {
      return new PhoneConsultRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Remote first and local second here, the reverse of createBodyDataRepository() above; each
     * call follows its repository's own constructor.
     */
    public final BpDataRepository createBpDataRepository() {
      return new BpDataRepository(createBpDataSource(), new LocalBpDataSource());
    }

    public final WebNewRepository.RemoteDataSource createWebNewRemoteDataSource() {
      return new WebNewRepository.RemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final BpDataSource createBpDataSource() {
      return new BpDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final RemoteTemperatureDataSource createRemoteTemperatureDataSource() {
      return new RemoteTemperatureDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Three view models build on this: ConnectViewModel, ScanCodeViewModel and W20LocalViewModel.
     * Each receives a separate repository over the shared ServiceManager.
     */
    public final ConnectDataRepository createConnectDataRepository() {
      return new ConnectDataRepository(createConnectRemoteDataSource());
    }

    public final ReportDataRepository createReportDataRepository() {
      return new ReportDataRepository(createReportDataSource(), new ReportLocalDataSource());
    }

    public final ConnectRemoteDataSource createConnectRemoteDataSource() {
      return new ConnectRemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final ReportDataSource createReportDataSource() {
      return new ReportDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final DeviceDataRepository createDeviceDataRepository() {
      return new DeviceDataRepository(createDeviceDataSource());
    }

    /**
     * The sleep remote source also receives the TransferManager. It is paired in
     * createSleepUpdateRepository() with the top-level SleepLocalDataSource, which is created with
     * no arguments.
     */
    public final SleepDataSource createSleepDataSource() {
      return new SleepDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    public final DeviceDataSource createDeviceDataSource() {
      return new DeviceDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * The suffix 2 keeps SleepNewDetailRepository.SleepLocalDataSource apart from the top-level
     * SleepLocalDataSource type. Unlike most local sources in this class, which are created with
     * no constructor arguments, this nested one is given the ServiceManager.
     */
    public final SleepNewDetailRepository.SleepLocalDataSource createSleepLocalDataSource2() {
      return new SleepNewDetailRepository.SleepLocalDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * DashboardViewModel and DeviceShopUrlViewModel both use this builder, each getting a separate
     * repository and DeviceShopUrlSource.
     */
    public final DeviceShopUrlRepository createDeviceShopUrlRepository() {
      return new DeviceShopUrlRepository(createDeviceShopUrlSource());
    }

    /**
     * Each call builds a new pair of nested local and remote sources, both holding the same
     * singleton ServiceManager.
     */
    public final SleepNewDetailRepository createSleepNewDetailRepository() {
      return new SleepNewDetailRepository(createSleepLocalDataSource2(), createSleepRemoteDataSource());
    }

    public final DeviceShopUrlSource createDeviceShopUrlSource() {
      return new DeviceShopUrlSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final SleepNewDetailRepository.SleepRemoteDataSource createSleepRemoteDataSource() {
      return new SleepNewDetailRepository.SleepRemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final EcgDataRepository createEcgDataRepository() {
      return new EcgDataRepository(createEcgDataSource(), new LocalEcgDataSource());
    }

    public final SleepUpdateRepository createSleepUpdateRepository() {
      return new SleepUpdateRepository(createSleepDataSource(), new SleepLocalDataSource());
    }

    /**
     * ECG data goes through a source that holds both singletons; EcgDataRepository pairs it with a
     * fresh LocalEcgDataSource.
     */
    public final EcgDataSource createEcgDataSource() {
      return new EcgDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    /**
     * Shares the LocalMemberInfoDataSource type with MemberInfoRepository but not the instance;
     * each repository gets its own new one.
     */
    public final SpaceMemberDataRepository createSpaceMemberDataRepository() {
      return new SpaceMemberDataRepository(createMemberDataSource(), new LocalMemberInfoDataSource());
    }

    public final EcgUpdateStateRepository createEcgUpdateStateRepository() {
      return new EcgUpdateStateRepository(createEcgUpdateStateSource(), new LocalEcgUpdateStateSource());
    }

    public final SportDataSource createSportDataSource() {
      return new SportDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final EcgUpdateStateSource createEcgUpdateStateSource() {
      return new EcgUpdateStateSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final TempDataRepository createTempDataRepository() {
      return new TempDataRepository(new LocalTempDataSource(), createTempDataSource());
    }

    public final FamilyRemoteDataSource createFamilyRemoteDataSource() {
      return new FamilyRemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final TempDataSource createTempDataSource() {
      return new TempDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * FamilySpaceRepository has no local half; it only wraps the remote FamilyRemoteDataSource.
     */
    public final FamilySpaceRepository createFamilySpaceRepository() {
      return new FamilySpaceRepository(createFamilyRemoteDataSource());
    }

    public final TemperatureRepository createTemperatureRepository() {
      return new TemperatureRepository(new LocalTemperatureDataSource(), createRemoteTemperatureDataSource());
    }

    public final FatigueDataSource createFatigueDataSource() {
      return new FatigueDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * The user-info remote source holds both singletons; UserInfoRepository adds a fresh
     * UserInfoLocalDataSource.
     */
    public final UserInfoRemoteDataSource createUserInfoRemoteDataSource() {
      return new UserInfoRemoteDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    public final FatigueUpdataRepository createFatigueUpdataRepository() {
      return new FatigueUpdataRepository(createFatigueDataSource(), new FatigueLocalDataSource());
    }

    public final UserInfoRepository createUserInfoRepository() {
      return new UserInfoRepository(createUserInfoRemoteDataSource(), new UserInfoLocalDataSource());
    }

    public final FeedBackDataSource createFeedBackDataSource() {
      return new FeedBackDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * OxyDetailViewModel and W20DetailViewModel are both built on this repository, each with its
     * own instance and its own nested LocalDataSource.
     */
    public final W20DetailRepository createW20DetailRepository() {
      return new W20DetailRepository(createW20DetailRemoteDataSource(), new W20DetailRepository.LocalDataSource());
    }

    public final FeedBackRepository createFeedBackRepository() {
      return new FeedBackRepository(createFeedBackDataSource());
    }

    public final W20LocationRepository.W20LocationDataSource createW20LocationDataSource() {
      return new W20LocationRepository.W20LocationDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final FhrDataRepository createFhrDataRepository() {
      return new FhrDataRepository(new LocalFhrDataSource(), createFhrDataSource());
    }

    public final W20LocationRepository createW20LocationRepository() {
      return new W20LocationRepository(createW20LocationDataSource());
    }

    public final FhrDataSource createFhrDataSource() {
      return new FhrDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    public final W20PlanRemoteDataSource createW20PlanRemoteDataSource() {
      return new W20PlanRemoteDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final FirmwareUpgradeDataSource createFirmwareUpgradeDataSource() {
      return new FirmwareUpgradeDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * W20PlanViewModel's repository; it wraps only the remote W20PlanRemoteDataSource.
     */
    public final W20PlanSpaceRepository createW20PlanSpaceRepository() {
      return new W20PlanSpaceRepository(createW20PlanRemoteDataSource());
    }

    public final FirmwareUpgradeRepository createFirmwareUpgradeRepository() {
      return new FirmwareUpgradeRepository(createFirmwareUpgradeDataSource());
    }

    /**
     * W20SettingRepository's remote source uses the TransferManager as well as the ServiceManager.
     * The repository is built for JoinServiceViewModel and for W20SettingViewModel.
     */
    public final W20SettingRepository.W20SettingRemoteDataSource createW20SettingRemoteDataSource() {
      return new W20SettingRepository.W20SettingRemoteDataSource(singletonCImpl.serviceManagerProvider.get(), singletonCImpl.transferManagerProvider.get());
    }

    /**
     * HealthReportViewModel and WebNewViewModel each get their own HealthReportRepository from
     * this method.
     */
    public final HealthReportRepository createHealthReportRepository() {
      return new HealthReportRepository(createRemoteDataSource());
    }

    public final W20SettingRepository createW20SettingRepository() {
      return new W20SettingRepository(createW20SettingRemoteDataSource());
    }

    public final HealthUploadDataRepository createHealthUploadDataRepository() {
      return new HealthUploadDataRepository(createHealthUploadDataSource(), new LocalHealthUploadDataSource());
    }

    public final Watch20SportDataSource createWatch20SportDataSource() {
      return new Watch20SportDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final HealthUploadDataSource createHealthUploadDataSource() {
      return new HealthUploadDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    public final Watch20SportRepository createWatch20SportRepository() {
      return new Watch20SportRepository(createWatch20SportDataSource());
    }

    public final HrDataSource createHrDataSource() {
      return new HrDataSource(singletonCImpl.serviceManagerProvider.get());
    }

    /**
     * Mixes a remote SportDataSource with a LocalWatch20DataSource that carries the injected Gson.
     * This is the only repository here whose local half goes through member injection, so building
     * it reads provideGsonProvider as well as the ServiceManager.
     */
    public final WatchSportRepository createWatchSportRepository() {
      return new WatchSportRepository(createSportDataSource(), createLocalWatch20DataSource());
    }

    /**
     * Installs one SwitchingProvider per view model, numbered 0 to 48 in the same alphabetical
     * order as getHiltViewModelMap() and the switch in SwitchingProvider.get(). The two parameters
     * are accepted but not used. Adding a view model means a new field, a new id here, a new case
     * in get(), a new map entry and a new key in ActivityCImpl.getViewModelKeys(), all kept in
     * step.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These providers are not wrapped in DoubleCheck, so they do not cache: two get() calls on
      // appUpdateViewModelProvider return two different AppUpdateViewModel objects.
      this.appUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bloodGluViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bodyFatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.connectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dashboardRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.deviceDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.deviceShopUrlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.ecgDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.ecgUpdateStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.familySpaceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.fatigueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.feedBackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.fhrDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.firmwareUpgradeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.healthReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.healthUploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.hrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.joinServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.memberDataListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.memberEcgListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.memberInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.memberOldAiResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.myHealthServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.oxyDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.oxyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.phoneConsultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.ppgViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.scanCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.sleepNewDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.sleepViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.spaceDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.sportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.tempDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.temperatureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.w20DetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.w20LocalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.w20PlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.w20SettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.watch20SportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.weatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.webNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.wlbLEViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
    }

    /**
     * Maps each view model's fully qualified class name to its provider. For example, the key
     * ending in BpViewModel leads to bpViewModelProvider, whose id 3 builds a BpViewModel over
     * createBpDataRepository(), which in turn builds a BpDataSource on the shared ServiceManager
     * plus a new LocalBpDataSource. A new map is built on every call.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The builder is sized for the 49 entries it receives. The raw Provider casts let a
      // Provider<BpViewModel> stand where Provider<ViewModel> is required, which the generic types
      // alone would refuse. ImmutableMap throws IllegalArgumentException on a duplicate key, so
      // each class name must appear exactly once.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(49).put("com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel", ((Provider) appUpdateViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel", ((Provider) bloodGluViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel", ((Provider) bodyFatViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.BpViewModel", ((Provider) bpViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel", ((Provider) connectViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel", ((Provider) dashboardRecordViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel", ((Provider) deviceDataViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel", ((Provider) deviceShopUrlViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel", ((Provider) ecgDataViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.EcgUpdateStateViewModel", ((Provider) ecgUpdateStateViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.FamilySpaceViewModel", ((Provider) familySpaceViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.FatigueViewModel", ((Provider) fatigueViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.FeedBackViewModel", ((Provider) feedBackViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel", ((Provider) fhrDataViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel", ((Provider) firmwareUpgradeViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.HealthReportViewModel", ((Provider) healthReportViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.HealthUploadViewModel", ((Provider) healthUploadViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.HrViewModel", ((Provider) hrViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.JoinServiceViewModel", ((Provider) joinServiceViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel", ((Provider) memberDataListViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MemberEcgListViewModel", ((Provider) memberEcgListViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel", ((Provider) memberInformationViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MemberOldAiResultViewModel", ((Provider) memberOldAiResultViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel", ((Provider) messageViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.MyHealthServiceViewModel", ((Provider) myHealthServiceViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel", ((Provider) orderViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.OxyDetailViewModel", ((Provider) oxyDetailViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel", ((Provider) oxyViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel", ((Provider) phoneConsultViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel", ((Provider) ppgViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.ScanCodeViewModel", ((Provider) scanCodeViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.SleepNewDetailViewModel", ((Provider) sleepNewDetailViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.SleepViewModel", ((Provider) sleepViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.SpaceDetailViewModel", ((Provider) spaceDetailViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.SportViewModel", ((Provider) sportViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.TempDataViewModel", ((Provider) tempDataViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel", ((Provider) temperatureViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel", ((Provider) w20DetailViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel", ((Provider) w20LocalViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel", ((Provider) w20PlanViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel", ((Provider) w20SettingViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.Watch20SportViewModel", ((Provider) watch20SportViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel", ((Provider) weatherViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel", ((Provider) webNewViewModelProvider)).put("com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel", ((Provider) wlbLEViewModelProvider)).build();
    }

    /**
     * Resolves a view model by an integer id, so a single provider class serves all 49 types. It
     * keeps references to all three levels, although get() only uses viewModelCImpl, to reach its
     * create methods.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and used to choose the case in get(). Valid ids are 0 to 48; any
       * other value is only caught when get() runs.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Unchecked by design: the (T) cast is correct only because initialize() pairs each provider
       * field with the id of its own type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case calls its create method anew, so a view model's repository and data sources
        // are never shared with another view model or with a later get() on the same provider.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel
          return (T) new AppUpdateViewModel(viewModelCImpl.createAppUpdateRepository());

          case 1: // com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel
          return (T) new BloodGluViewModel(viewModelCImpl.createBloodGluDataRepository());

          case 2: // com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel
          return (T) new BodyFatViewModel(viewModelCImpl.createBodyDataRepository());

          case 3: // com.welsanex.lepucare.mvvm.viewmodel.BpViewModel
          return (T) new BpViewModel(viewModelCImpl.createBpDataRepository());

          case 4: // com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
          return (T) new ConnectViewModel(viewModelCImpl.createConnectDataRepository());

          case 5: // com.welsanex.lepucare.mvvm.viewmodel.DashboardRecordViewModel
          return (T) new DashboardRecordViewModel(viewModelCImpl.createLocalRecordRepository());

          case 6: // com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel
          return (T) new DashboardViewModel(viewModelCImpl.createDeviceShopUrlRepository());

          case 7: // com.welsanex.lepucare.mvvm.viewmodel.DeviceDataViewModel
          return (T) new DeviceDataViewModel(viewModelCImpl.createDeviceDataRepository());

          case 8: // com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel
          return (T) new DeviceShopUrlViewModel(viewModelCImpl.createDeviceShopUrlRepository());

          case 9: // com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel
          return (T) new EcgDataViewModel(viewModelCImpl.createEcgDataRepository());

          case 10: // com.welsanex.lepucare.mvvm.viewmodel.EcgUpdateStateViewModel
          return (T) new EcgUpdateStateViewModel(viewModelCImpl.createEcgUpdateStateRepository());

          case 11: // com.welsanex.lepucare.mvvm.viewmodel.FamilySpaceViewModel
          return (T) new FamilySpaceViewModel(viewModelCImpl.createFamilySpaceRepository());

          case 12: // com.welsanex.lepucare.mvvm.viewmodel.FatigueViewModel
          return (T) new FatigueViewModel(viewModelCImpl.createFatigueUpdataRepository());

          case 13: // com.welsanex.lepucare.mvvm.viewmodel.FeedBackViewModel
          return (T) new FeedBackViewModel(viewModelCImpl.createFeedBackRepository());

          case 14: // com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel
          return (T) new FhrDataViewModel(viewModelCImpl.createFhrDataRepository());

          case 15: // com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel
          return (T) new FirmwareUpgradeViewModel(viewModelCImpl.createFirmwareUpgradeRepository());

          case 16: // com.welsanex.lepucare.mvvm.viewmodel.HealthReportViewModel
          return (T) new HealthReportViewModel(viewModelCImpl.createHealthReportRepository());

          case 17: // com.welsanex.lepucare.mvvm.viewmodel.HealthUploadViewModel
          return (T) new HealthUploadViewModel(viewModelCImpl.createHealthUploadDataRepository());

          case 18: // com.welsanex.lepucare.mvvm.viewmodel.HrViewModel
          return (T) new HrViewModel(viewModelCImpl.createHrUpdataRepository());

          case 19: // com.welsanex.lepucare.mvvm.viewmodel.JoinServiceViewModel
          // JoinServiceViewModel takes two repositories, both built fresh for this instance; its
          // W20SettingRepository is separate from the one a W20SettingViewModel would hold.
          return (T) new JoinServiceViewModel(viewModelCImpl.createJoinServiceRepository(), viewModelCImpl.createW20SettingRepository());

          case 20: // com.welsanex.lepucare.mvvm.viewmodel.MainViewModel
          // MainViewModel has no constructor dependencies, so creating it touches nothing in the
          // graph; WlbLEViewModel at id 48 is the same.
          return (T) new MainViewModel();

          case 21: // com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
          return (T) new MemberDataListViewModel(viewModelCImpl.createMemberAllDataRepository());

          case 22: // com.welsanex.lepucare.mvvm.viewmodel.MemberEcgListViewModel
          // Reuses createMemberAllDataRepository(), the same builder as id 21; the two view models
          // still get separate repository objects.
          return (T) new MemberEcgListViewModel(viewModelCImpl.createMemberAllDataRepository());

          case 23: // com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
          return (T) new MemberInformationViewModel(viewModelCImpl.createMemberInfoRepository());

          case 24: // com.welsanex.lepucare.mvvm.viewmodel.MemberOldAiResultViewModel
          return (T) new MemberOldAiResultViewModel(viewModelCImpl.createAiResultRepository());

          case 25: // com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel
          return (T) new MessageViewModel(viewModelCImpl.createMessageRepository());

          case 26: // com.welsanex.lepucare.mvvm.viewmodel.MyHealthServiceViewModel
          return (T) new MyHealthServiceViewModel(viewModelCImpl.createMyHealthServiceRepository());

          case 27: // com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel
          return (T) new OrderViewModel(viewModelCImpl.createOrderRepository());

          case 28: // com.welsanex.lepucare.mvvm.viewmodel.OxyDetailViewModel
          // OxyDetailViewModel is built on the W20 detail repository, not on the oxygen repository
          // that OxyViewModel at id 29 uses.
          return (T) new OxyDetailViewModel(viewModelCImpl.createW20DetailRepository());

          case 29: // com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
          return (T) new OxyViewModel(viewModelCImpl.createOxyDataRepository());

          case 30: // com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel
          return (T) new PhoneConsultViewModel(viewModelCImpl.createPhoneConsultRepository());

          case 31: // com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel
          return (T) new PpgViewModel(viewModelCImpl.createPpgDataRepository());

          case 32: // com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
          return (T) new ReportViewModel(viewModelCImpl.createReportDataRepository());

          case 33: // com.welsanex.lepucare.mvvm.viewmodel.ScanCodeViewModel
          // ScanCodeViewModel uses the same repository type as ConnectViewModel at id 4, but gets
          // its own instance.
          return (T) new ScanCodeViewModel(viewModelCImpl.createConnectDataRepository());

          case 34: // com.welsanex.lepucare.mvvm.viewmodel.SleepNewDetailViewModel
          return (T) new SleepNewDetailViewModel(viewModelCImpl.createSleepNewDetailRepository());

          case 35: // com.welsanex.lepucare.mvvm.viewmodel.SleepViewModel
          return (T) new SleepViewModel(viewModelCImpl.createSleepUpdateRepository());

          case 36: // com.welsanex.lepucare.mvvm.viewmodel.SpaceDetailViewModel
          // Two repositories are built here, each creating its own LocalMemberInfoDataSource and
          // its own remote source.
          return (T) new SpaceDetailViewModel(viewModelCImpl.createMemberInfoRepository(), viewModelCImpl.createSpaceMemberDataRepository());

          case 37: // com.welsanex.lepucare.mvvm.viewmodel.SportViewModel
          // SportViewModel's repository is the one that member-injects Gson into
          // LocalWatch20DataSource, so this case reads the Gson singleton.
          return (T) new SportViewModel(viewModelCImpl.createWatchSportRepository());

          case 38: // com.welsanex.lepucare.mvvm.viewmodel.TempDataViewModel
          return (T) new TempDataViewModel(viewModelCImpl.createTempDataRepository());

          case 39: // com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel
          return (T) new TemperatureViewModel(viewModelCImpl.createTemperatureRepository());

          case 40: // com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
          return (T) new UserInfoViewModel(viewModelCImpl.createUserInfoRepository());

          case 41: // com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
          return (T) new W20DetailViewModel(viewModelCImpl.createW20DetailRepository());

          case 42: // com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel
          // W20LocalViewModel combines the location repository with a ConnectDataRepository, so
          // creating it also builds a ConnectRemoteDataSource.
          return (T) new W20LocalViewModel(viewModelCImpl.createW20LocationRepository(), viewModelCImpl.createConnectDataRepository());

          case 43: // com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
          return (T) new W20PlanViewModel(viewModelCImpl.createW20PlanSpaceRepository());

          case 44: // com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
          return (T) new W20SettingViewModel(viewModelCImpl.createW20SettingRepository());

          case 45: // com.welsanex.lepucare.mvvm.viewmodel.Watch20SportViewModel
          return (T) new Watch20SportViewModel(viewModelCImpl.createWatch20SportRepository());

          case 46: // com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel
          return (T) new WeatherViewModel(viewModelCImpl.createWeatherRepository());

          case 47: // com.welsanex.lepucare.mvvm.viewmodel.WebNewViewModel
          // WebNewViewModel also receives a HealthReportRepository, separate from the one
          // HealthReportViewModel at id 16 would hold.
          return (T) new WebNewViewModel(viewModelCImpl.createWebNewRepository(), viewModelCImpl.createHealthReportRepository());

          case 48: // com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel
          return (T) new WlbLEViewModel();

          // Reached only if a provider was made with an id outside 0 to 48; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Fragment-level component. Nearly every inject method has an empty body, so calling it leaves
  // the fragment unchanged; only PpgListFragment is given a value, the singleton Gson. View models
  // for fragments come from the activity's factory through getHiltInternalFactoryFactory().
  public static final class FragmentCImpl extends BaseContext_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Self-reference, set by the field initializer before the constructor body runs.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is accepted but not stored; no field of this class depends on the
     * particular fragment.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectMainBaseFragment(MainBaseFragment mainBaseFragment) {
    }

    @Override
    public void injectWLBodyFatDashboardFragment(
        WLBodyFatDashboardFragment wLBodyFatDashboardFragment) {
    }

    @Override
    public void injectConnectBp2pFragment(ConnectBp2pFragment connectBp2pFragment) {
    }

    @Override
    public void injectEr3DashboardFragment(Er3DashboardFragment er3DashboardFragment) {
    }

    /**
     * Delegates to the owning activity, so a fragment's view models use the same key set and the
     * same kind of ViewModelCBuilder as its activity's. Each call still builds a new factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectMemberOxyListFragment(MemberOxyListFragment fragment) {
    }

    @Override
    public void injectW20HealthStudySettingFragment(W20HealthStudySettingFragment fragment) {
    }

    @Override
    public void injectMemberFatigueListFragment(MemberFatigueListFragment fragment) {
    }

    @Override
    public void injectW20EmergencySettingFragment(W20EmergencySettingFragment fragment) {
    }

    @Override
    public void injectMemberSleepListFragment(MemberSleepListFragment fragment) {
    }

    @Override
    public void injectW20HealthSmallQuestionnaireThreeFragment(
        W20HealthSmallQuestionnaireThreeFragment fragment) {
    }

    @Override
    public void injectMallMeaasgeFragment(MallMeaasgeFragment fragment) {
    }

    @Override
    public void injectMemberHrListFragment(MemberHrListFragment fragment) {
    }

    @Override
    public void injectW20HealthSmallQuestionnaireTwoFragment(
        W20HealthSmallQuestionnaireTwoFragment fragment) {
    }

    @Override
    public void injectNumberStepListFragment(NumberStepListFragment fragment) {
    }

    @Override
    public void injectW20AboutSettingFragment(W20AboutSettingFragment fragment) {
    }

    @Override
    public void injectW20HealthSmallQuestionnaireEndFragment(
        W20HealthSmallQuestionnaireEndFragment fragment) {
    }

    @Override
    public void injectAllBloodGluListFragment(AllBloodGluListFragment fragment) {
    }

    @Override
    public void injectW20AlbumDialSettingFragment(W20AlbumDialSettingFragment fragment) {
    }

    @Override
    public void injectServiceMeaasgeFragment(ServiceMeaasgeFragment fragment) {
    }

    @Override
    public void injectMemberBodyFatWeightListFragment(MemberBodyFatWeightListFragment fragment) {
    }

    @Override
    public void injectW20OxyDetailFragment(W20OxyDetailFragment fragment) {
    }

    @Override
    public void injectW20AddEmergencyFragment(W20AddEmergencyFragment fragment) {
    }

    @Override
    public void injectW20SettingHomeFragment(W20SettingHomeFragment fragment) {
    }

    @Override
    public void injectCheckMeProOxyDetailFragment(CheckMeProOxyDetailFragment fragment) {
    }

    @Override
    public void injectW20HrDetailFragment(W20HrDetailFragment fragment) {
    }

    @Override
    public void injectCheckMeProFileOxyDetailFragment(CheckMeProFileOxyDetailFragment fragment) {
    }

    @Override
    public void injectRemindMeaasgeFragment(RemindMeaasgeFragment fragment) {
    }

    @Override
    public void injectW20HealthSmallQuestionnaireFiveFragment(
        W20HealthSmallQuestionnaireFiveFragment fragment) {
    }

    @Override
    public void injectReportListFragment(ReportListFragment fragment) {
    }

    @Override
    public void injectW20SportHrRangeSettingFragment(W20SportHrRangeSettingFragment fragment) {
    }

    @Override
    public void injectW20SportAllListFragment(W20SportAllListFragment fragment) {
    }

    @Override
    public void injectW20StepDetailFragment(W20StepDetailFragment fragment) {
    }

    @Override
    public void injectMemberEcgListFragment(MemberEcgListFragment fragment) {
    }

    @Override
    public void injectW20HrMonitorSettingFragment(W20HrMonitorSettingFragment fragment) {
    }

    @Override
    public void injectW20DashboardFragment(W20DashboardFragment fragment) {
    }

    @Override
    public void injectW20SportDetailFragment(W20SportDetailFragment fragment) {
    }

    /**
     * Forwards to injectPpgListFragment2, which sets the Gson field. A separate name is needed
     * because Java does not allow a second method with the same PpgListFragment parameter that
     * differs only in its return type.
     */
    @Override
    public void injectPpgListFragment(PpgListFragment fragment) {
      injectPpgListFragment2(fragment);
    }

    @Override
    public void injectW20HealthSmallQuestionnaireFourFragment(
        W20HealthSmallQuestionnaireFourFragment fragment) {
    }

    @Override
    public void injectW20HealthSmallQuestionnaireOneFragment(
        W20HealthSmallQuestionnaireOneFragment fragment) {
    }

    @Override
    public void injectMemberBpListFragment(MemberBpListFragment fragment) {
    }

    /**
     * Sets the singleton Gson on the fragment and returns that same fragment. The first Gson
     * request anywhere creates the object; later calls get the cached one.
     */
    @CanIgnoreReturnValue
    public final PpgListFragment injectPpgListFragment2(PpgListFragment instance) {
      PpgListFragment_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }
  }

  // Activity-level component. It sets Gson, and for one activity also TransferManager, on six
  // activity types, leaves every other activity untouched, and supplies view-model factories for
  // itself and its fragments. It keeps no reference to the activity it was built for.
  public static final class ActivityCImpl extends BaseContext_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, non-null before the constructor body; fragmentComponentBuilder() passes it
     * as the fragment's parent.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is dropped; all injected values come from singletonCImpl.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Forwards to the suffixed helper that does the work. The public method must return void to
     * match its overridden declaration, while the helper returns the instance.
     */
    @Override
    public void injectResearchParameterConfigurationActivity(
        ResearchParameterConfigurationActivity researchParameterConfigurationActivity) {
      injectResearchParameterConfigurationActivity2(researchParameterConfigurationActivity);
    }

    @Override
    public void injectHeartAiReportActivity(HeartAiReportActivity heartAiReportActivity) {
      injectHeartAiReportActivity2(heartAiReportActivity);
    }

    @Override
    public void injectPrimaryUserInfoActivity(PrimaryUserInfoActivity primaryUserInfoActivity) {
      injectPrimaryUserInfoActivity2(primaryUserInfoActivity);
    }

    @Override
    public void injectHeartHealthResearchActivity(
        HeartHealthResearchActivity heartHealthResearchActivity) {
      injectHeartHealthResearchActivity2(heartHealthResearchActivity);
    }

    @Override
    public void injectHeartAiResultActivity(HeartAiResultActivity heartAiResultActivity) {
      injectHeartAiResultActivity2(heartAiResultActivity);
    }

    @Override
    public void injectHeartAiResultTypeActivity(
        HeartAiResultTypeActivity heartAiResultTypeActivity) {
      injectHeartAiResultTypeActivity2(heartAiResultTypeActivity);
    }

    /**
     * Builds a new factory object on every call, pairing the set of allowed view-model keys with a
     * new ViewModelCBuilder bound to this activity's singleton and retained parents. The key set
     * is rebuilt each time through getViewModelKeys().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Collects each view model's key from its KeyModule factory. ImmutableSet.of keeps the first
     * copy of a repeated value and drops later ones, so a key listed twice would not fail here.
     * This set and the map keys in ViewModelCImpl.getHiltViewModelMap() cover the same 49
     * view-model classes in the same order, and adding a view model means updating both.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BloodGluViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BodyFatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceShopUrlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EcgDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EcgUpdateStateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FamilySpaceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FatigueViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedBackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FhrDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirmwareUpgradeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HealthReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HealthUploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HrViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JoinServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MemberDataListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MemberEcgListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MemberInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MemberOldAiResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyHealthServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OxyDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OxyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhoneConsultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PpgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScanCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SleepNewDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SleepViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpaceDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TempDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TemperatureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), W20DetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), W20LocalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), W20PlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), W20SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Watch20SportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WeatherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebNewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WlbLEViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call returns a new builder tied to this activity; the fragment is supplied afterwards
     * through fragment().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty body: no field is set on this activity. The same applies to the other empty activity
     * inject methods below; only the six that forward to a suffixed helper receive values.
     */
    @Override
    public void injectCreateExerciseExerciseActivity(CreateExerciseExerciseActivity activity) {
    }

    @Override
    public void injectMyHealthServiceActivity(MyHealthServiceActivity activity) {
    }

    @Override
    public void injectEditPharmaceuticalsPlanActivity(EditPharmaceuticalsPlanActivity activity) {
    }

    @Override
    public void injectWebNewActivity(WebNewActivity activity) {
    }

    @Override
    public void injectEr3LandscapeDashboardActivity(Er3LandscapeDashboardActivity activity) {
    }

    @Override
    public void injectInformedConsentPageActivity(InformedConsentPageActivity activity) {
    }

    @Override
    public void injectTestActivity(TestActivity activity) {
    }

    @Override
    public void injectEditW20PlanActivity(EditW20PlanActivity activity) {
    }

    @Override
    public void injectW20ServicePackActivity(W20ServicePackActivity activity) {
    }

    @Override
    public void injectHealthAssessmentQuestionnaireActivity(
        HealthAssessmentQuestionnaireActivity activity) {
    }

    @Override
    public void injectHeartHealthAssessmentReportActivity(
        HeartHealthAssessmentReportActivity activity) {
    }

    @Override
    public void injectEcgWatchW20SettingActivity(EcgWatchW20SettingActivity activity) {
    }

    @Override
    public void injectSleepBloodPressureReportActivity(SleepBloodPressureReportActivity activity) {
    }

    @Override
    public void injectEditSleepPlanActivity(EditSleepPlanActivity activity) {
    }

    @Override
    public void injectTempDetailActivity(TempDetailActivity activity) {
    }

    @Override
    public void injectHealthReportListActivity(HealthReportListActivity activity) {
    }

    @Override
    public void injectMemberQrCodeActivity(MemberQrCodeActivity activity) {
    }

    @Override
    public void injectSleepNewActivity(SleepNewActivity activity) {
    }

    @Override
    public void injectFileTransformActivity(FileTransformActivity activity) {
    }

    @Override
    public void injectSleepBloodPressureMeasureActivity(SleepBloodPressureMeasureActivity activity) {
    }

    @Override
    public void injectAddMemberActivity(AddMemberActivity activity) {
    }

    @Override
    public void injectBloodPressureAlignmentOneActivity(BloodPressureAlignmentOneActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void injectEditMeasurementRemindersPlanActivity(
        EditMeasurementRemindersPlanActivity activity) {
    }

    @Override
    public void injectAllScanActivity(AllScanActivity activity) {
    }

    @Override
    public void injectW20DetailActivity(W20DetailActivity activity) {
    }

    @Override
    public void injectTempDetailListActivity(TempDetailListActivity activity) {
    }

    @Override
    public void injectOrderActivity(OrderActivity activity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {
    }

    @Override
    public void injectOrderDetailsActivity(OrderDetailsActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectBodyF2ProScaleTestActivity(BodyF2ProScaleTestActivity activity) {
    }

    @Override
    public void injectOxyReportActivity(OxyReportActivity activity) {
    }

    @Override
    public void injectDataSharedConfigActivity(DataSharedConfigActivity activity) {
    }

    @Override
    public void injectAddMedicationTakingActivity(AddMedicationTakingActivity activity) {
    }

    @Override
    public void injectW20RealNameSettingActivity(W20RealNameSettingActivity activity) {
    }

    @Override
    public void injectMemberAllDataActivity(MemberAllDataActivity activity) {
    }

    @Override
    public void injectPod1wOxySettingActivity(Pod1wOxySettingActivity activity) {
    }

    @Override
    public void injectCreateDataUtilActivity(CreateDataUtilActivity activity) {
    }

    @Override
    public void injectHeartHealthConsentFormActivity(HeartHealthConsentFormActivity activity) {
    }

    @Override
    public void injectFamilySpaceActivity(FamilySpaceActivity activity) {
    }

    @Override
    public void injectAccountsSecurityActivity(AccountsSecurityActivity activity) {
    }

    @Override
    public void injectSpaceDetailActivity(SpaceDetailActivity activity) {
    }

    @Override
    public void injectUserMatchActivity(UserMatchActivity activity) {
    }

    @Override
    public void injectBloodPressureAlignmentMeasureActivity(
        BloodPressureAlignmentMeasureActivity activity) {
    }

    @Override
    public void injectEditStepPlanActivity(EditStepPlanActivity activity) {
    }

    @Override
    public void injectO2RingSettingActivity(O2RingSettingActivity activity) {
    }

    @Override
    public void injectW20LocalActivity(W20LocalActivity activity) {
    }

    @Override
    public void injectScanQrAddMemberActivity(ScanQrAddMemberActivity activity) {
    }

    @Override
    public void injectMemberInfoActivity(MemberInfoActivity activity) {
    }

    @Override
    public void injectBloodGluMonitorSettingActivity(BloodGluMonitorSettingActivity activity) {
    }

    @Override
    public void injectConnectWatchW20Activity(ConnectWatchW20Activity activity) {
    }

    @Override
    public void injectUserInfoMangerActivity(UserInfoMangerActivity activity) {
    }

    @Override
    public void injectPod1wSettingActivity(Pod1wSettingActivity activity) {
    }

    @Override
    public void injectW20HealthPlanActivity(W20HealthPlanActivity activity) {
    }

    @Override
    public void injectEditNoticePlanActivity(EditNoticePlanActivity activity) {
    }

    @Override
    public void injectPhoneConsultActivity(PhoneConsultActivity activity) {
    }

    @Override
    public void injectBaseActivityNew(BaseActivityNew activity) {
    }

    @Override
    public void injectHeartHealthManagementProgramActivity(
        HeartHealthManagementProgramActivity activity) {
    }

    @Override
    public void injectEditExercisePlanActivity(EditExercisePlanActivity activity) {
    }

    @Override
    public void injectPpgBpConsentFormActivity(PpgBpConsentFormActivity activity) {
    }

    @Override
    public void injectCheckMeProDetailActivity(CheckMeProDetailActivity activity) {
    }

    @Override
    public void injectChangeDeviceListActivity(ChangeDeviceListActivity activity) {
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity activity) {
    }

    @Override
    public void injectDataSharWebViewActivity(DataSharWebViewActivity activity) {
    }

    @Override
    public void injectPhoneConsultListActivity(PhoneConsultListActivity activity) {
    }

    @Override
    public void injectJoinHealthServiceActivity(JoinHealthServiceActivity activity) {
    }

    @Override
    public void injectCreatePlanActivity(CreatePlanActivity activity) {
    }

    @Override
    public void injectBloodGluDetailActivity(BloodGluDetailActivity activity) {
    }

    @Override
    public void injectMedicationTakingRecordsActivity(MedicationTakingRecordsActivity activity) {
    }

    @Override
    public void injectMemberAiReportActivity(MemberAiReportActivity activity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity activity) {
    }

    @Override
    public void injectScanActivity(ScanActivity activity) {
    }

    /**
     * Sets the singleton Gson on the activity and returns it; the return value is for chaining and
     * may be ignored.
     */
    @CanIgnoreReturnValue
    public final ResearchParameterConfigurationActivity injectResearchParameterConfigurationActivity2(
        ResearchParameterConfigurationActivity instance) {
      ResearchParameterConfigurationActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HeartAiReportActivity injectHeartAiReportActivity2(HeartAiReportActivity instance) {
      // Sets two fields in sequence, the shared TransferManager first and then the shared Gson.
      // Each get() creates its singleton on first use, so this may be where either object is first
      // built.
      HeartAiReportActivity_MembersInjector.injectTransferManager(instance, singletonCImpl.transferManagerProvider.get());
      HeartAiReportActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PrimaryUserInfoActivity injectPrimaryUserInfoActivity2(
        PrimaryUserInfoActivity instance) {
      PrimaryUserInfoActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HeartHealthResearchActivity injectHeartHealthResearchActivity2(
        HeartHealthResearchActivity instance) {
      HeartHealthResearchActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HeartAiResultActivity injectHeartAiResultActivity2(HeartAiResultActivity instance) {
      HeartAiResultActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HeartAiResultTypeActivity injectHeartAiResultTypeActivity2(
        HeartAiResultTypeActivity instance) {
      HeartAiResultTypeActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }
  }

  // Root component. Its six providers are each wrapped in DoubleCheck, so each dependency is
  // created at most once per SingletonCImpl, on first demand, and then returned from the cache.
  // Lower levels reach these objects through their singletonCImpl field.
  public static final class SingletonCImpl extends BaseContext_HiltComponents.SingletonC {
    /**
     * Self-reference, set before the constructor calls initialize(), so the SwitchingProviders
     * created there never receive null.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the Oxy, Ppg, Sleep, Ecg and Fhr data sources, UserInfoRemoteDataSource,
     * W20SettingRemoteDataSource and HeartAiReportActivity.
     */
    public Provider<TransferManager> transferManagerProvider;

    /**
     * Read by LocalWatch20DataSource, PpgListFragment and the six injected activities. The network
     * chain here does not use it, since provideRetrofit is given only the OkHttpClient.
     */
    public Provider<Gson> provideGsonProvider;

    public Provider<OkHttpClient> provideOkHttpClientProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    /**
     * RequestService built from Retrofit; ServiceManager wraps it, and the ServiceManager is what
     * the data sources receive.
     */
    public Provider<RequestService> provideUserServiceProvider;

    /**
     * Most data sources in ViewModelCImpl take this. Its first get() pulls in RequestService,
     * Retrofit and OkHttpClient in turn.
     */
    public Provider<ServiceManager> serviceManagerProvider;

    /**
     * Runs initialize() immediately, so all six provider fields are set before anyone can reach
     * this component.
     */
    private SingletonCImpl() {

      initialize();

    }

    /**
     * Assigns every provider before any is read. The order of these lines does not matter for
     * dependencies, because each SwitchingProvider looks up its inputs only when get() runs. The
     * ids are switch labels, not a creation order, which is why they go 0, 1, 5, 4, 3, 2.
     */
    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck caches the first result and can be called from several threads; without it,
      // each get() would create another TransferManager.
      this.transferManagerProvider = DoubleCheck.provider(new SwitchingProvider<TransferManager>(singletonCImpl, 0));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 1));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<RequestService>(singletonCImpl, 3));
      // Trace of the first serviceManagerProvider.get(): id 2 asks provideUserServiceProvider (id
      // 3), which asks provideRetrofitProvider (id 4), which asks provideOkHttpClientProvider (id
      // 5). The client is built first, then Retrofit, then RequestService, then ServiceManager,
      // and all four are cached for later requests.
      this.serviceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ServiceManager>(singletonCImpl, 2));
    }

    /**
     * Empty body: injecting the application object sets nothing on it.
     */
    @Override
    public void injectBaseContext(BaseContext baseContext) {
    }

    /**
     * Returns an empty immutable set, so no Boolean value is supplied for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Every call creates a new builder, and each retained component built from it has its own
     * lifecycle object.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Resolves the six singleton bindings by id 0 to 5. A case that depends on another binding
     * goes through that binding's DoubleCheck provider rather than its factory, so the cached
     * instance is reused instead of a second one being built.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.tencent.cos.xml.transfer.TransferManager
          // Takes no input from the graph; the module's static provider builds the
          // TransferManager.
          return (T) ServicesModule_ProvideTransferManagerFactory.provideTransferManager();

          case 1: // com.google.gson.Gson
          return (T) HttpModule_ProvideGsonFactory.provideGson();

          case 2: // com.welsanex.lepucare.mvp.model.api.service.ServiceManager
          // Takes the cached RequestService; this is the top of the Retrofit chain.
          return (T) ServicesModule_ProvideServiceManagerFactory.provideServiceManager(singletonCImpl.provideUserServiceProvider.get());

          case 3: // com.welsanex.lepucare.mvvm.http.RequestService
          // Creating RequestService needs the cached Retrofit, so the first call here also builds
          // Retrofit and the client beneath it.
          return (T) ServicesModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit
          // Retrofit is given only the OkHttpClient; the Gson from id 1 is not passed in.
          return (T) HttpModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 5: // okhttp3.OkHttpClient
          // Bottom of the chain, with no inputs from the graph; it is built once and then served
          // from the DoubleCheck cache.
          return (T) HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Only reached if initialize() used an id outside 0 to 5.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-retained level. It holds one cached ActivityRetainedLifecycle and creates activity
  // components; ViewModelCBuilder also takes it as a parent.
  public static final class ActivityRetainedCImpl extends BaseContext_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck makes the lifecycle a single object per retained component, so every
     * getActivityRetainedLifecycle() call on one instance returns the same object.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The self-reference activityRetainedCImpl is set by its field initializer before initialize()
     * runs, so the SwitchingProvider never receives null.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity component created here shares this retained component and the root singleton.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the module's provider; later calls return the
     * cached object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is valid at this level; any other id raises AssertionError carrying that id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
