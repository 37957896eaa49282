/*
 * Maps this module's Android layout resources to the data binding classes that wrap their inflated
 * views. A static SparseIntArray turns each R.layout id into a dense internal number from 1 to
 * 121. getDataBinder then reads the root view's tag and picks one of three switch methods by
 * splitting that number into blocks of 50. Each case builds the matching BindingImpl only when the
 * tag equals the expected "layout/<name>_0" string, and throws otherwise. getLayoutId goes the
 * other way, from tag string to R.layout id, through a lazily loaded HashMap holder;
 * convertBrIdToString turns a small variable index into its name, and collectDependencies returns
 * two further mappers.
 */
package com.renvivo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.databinding.ActivityAccountLogoutBindingImpl;
import com.renvivo.app.databinding.ActivityAddHotModuleBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineFullScreenVideoPlayBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineOpenBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineOpenChooseParentsBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineParentsWatchListBindingImpl;
import com.renvivo.app.databinding.ActivityBabyOnlineVideoManagerBindingImpl;
import com.renvivo.app.databinding.ActivityBabyonlinePlaybackHistoryBindingImpl;
import com.renvivo.app.databinding.ActivityBabyonlineWatchAllParentinfoBindingImpl;
import com.renvivo.app.databinding.ActivityBabyonlineWatchParentinfoBindingImpl;
import com.renvivo.app.databinding.ActivityBabyonlineWatchPlaybackBindingImpl;
import com.renvivo.app.databinding.ActivityBabyonlineWatchStatisticsBindingImpl;
import com.renvivo.app.databinding.ActivityBindOtherPhoneBindingImpl;
import com.renvivo.app.databinding.ActivityChangePasswordBindingImpl;
import com.renvivo.app.databinding.ActivityChatSettingBindingImpl;
import com.renvivo.app.databinding.ActivityCheckCameraOpeningHoursBindingImpl;
import com.renvivo.app.databinding.ActivityChooseClassesBindingImpl;
import com.renvivo.app.databinding.ActivityChooseFileBindingImpl;
import com.renvivo.app.databinding.ActivityChoosePublishTeacherBindingImpl;
import com.renvivo.app.databinding.ActivityClassBroadcastBindingImpl;
import com.renvivo.app.databinding.ActivityClassBroadcastDetailsBindingImpl;
import com.renvivo.app.databinding.ActivityCloudCollectionBindingImpl;
import com.renvivo.app.databinding.ActivityCloudDatabaseBindingImpl;
import com.renvivo.app.databinding.ActivityCloudFileSearchBindingImpl;
import com.renvivo.app.databinding.ActivityCloudImageBrowseBindingImpl;
import com.renvivo.app.databinding.ActivityCloudMySpaceBindingImpl;
import com.renvivo.app.databinding.ActivityCloudSchoolDatabaseBindingImpl;
import com.renvivo.app.databinding.ActivityCloudSpaceDescriptionBindingImpl;
import com.renvivo.app.databinding.ActivityCommonEditTextBindingImpl;
import com.renvivo.app.databinding.ActivityCommonWebBindingImpl;
import com.renvivo.app.databinding.ActivityConversationBindingImpl;
import com.renvivo.app.databinding.ActivityDeviceManagerBindingImpl;
import com.renvivo.app.databinding.ActivityDiscoverVideoPlayDetailBindingImpl;
import com.renvivo.app.databinding.ActivityErrorBindingImpl;
import com.renvivo.app.databinding.ActivityForgotPasswordBindingImpl;
import com.renvivo.app.databinding.ActivityImChatSearchBindingImpl;
import com.renvivo.app.databinding.ActivityImSearchBindingImpl;
import com.renvivo.app.databinding.ActivityLoginBindingImpl;
import com.renvivo.app.databinding.ActivityMainBindingImpl;
import com.renvivo.app.databinding.ActivityMessageListBindingImpl;
import com.renvivo.app.databinding.ActivityModuleBadgeSetBindingImpl;
import com.renvivo.app.databinding.ActivityMomentAddTagBindingImpl;
import com.renvivo.app.databinding.ActivityMomentChooseStudentBindingImpl;
import com.renvivo.app.databinding.ActivityMomentDetailsBindingImpl;
import com.renvivo.app.databinding.ActivityMomentFilterBindingImpl;
import com.renvivo.app.databinding.ActivityMomentListBindingImpl;
import com.renvivo.app.databinding.ActivityMomentPhotoListBindingImpl;
import com.renvivo.app.databinding.ActivityMomentSearchBindingImpl;
import com.renvivo.app.databinding.ActivityMomentSetVisibleBindingImpl;
import com.renvivo.app.databinding.ActivityMomentTagListBindingImpl;
import com.renvivo.app.databinding.ActivityMomentTextTemplateListBindingImpl;
import com.renvivo.app.databinding.ActivityMomentVideoPlayBindingImpl;
import com.renvivo.app.databinding.ActivityMyAboutUsBindingImpl;
import com.renvivo.app.databinding.ActivityMyAccountSecurityBindingImpl;
import com.renvivo.app.databinding.ActivityMyChangePhoneBindingImpl;
import com.renvivo.app.databinding.ActivityMyClearCacheBindingImpl;
import com.renvivo.app.databinding.ActivityMyFaceEntryBindingImpl;
import com.renvivo.app.databinding.ActivityMyFeedbackBindingImpl;
import com.renvivo.app.databinding.ActivityMyFeedbackDetailBindingImpl;
import com.renvivo.app.databinding.ActivityMyFeedbackListBindingImpl;
import com.renvivo.app.databinding.ActivityMyMsgSubscribeBindingImpl;
import com.renvivo.app.databinding.ActivityMyPermissionSetBindingImpl;
import com.renvivo.app.databinding.ActivityMySetupBindingImpl;
import com.renvivo.app.databinding.ActivityOnePassLoginBindingImpl;
import com.renvivo.app.databinding.ActivityParentSelectContactBindingImpl;
import com.renvivo.app.databinding.ActivityParentsOpenBindingImpl;
import com.renvivo.app.databinding.ActivityPassLoginBindingImpl;
import com.renvivo.app.databinding.ActivityPromptSettingBindingImpl;
import com.renvivo.app.databinding.ActivityPromptSettingDetailsBindingImpl;
import com.renvivo.app.databinding.ActivityPublishMomentBindingImpl;
import com.renvivo.app.databinding.ActivityRecycleBindingImpl;
import com.renvivo.app.databinding.ActivitySchoolBusBindingImpl;
import com.renvivo.app.databinding.ActivitySchoolBusListBindingImpl;
import com.renvivo.app.databinding.ActivitySchoolBusStatisticsBindingImpl;
import com.renvivo.app.databinding.ActivitySchoolCloudBindingImpl;
import com.renvivo.app.databinding.ActivitySetNewPasswordBindingImpl;
import com.renvivo.app.databinding.ActivitySmsVerificationBindingImpl;
import com.renvivo.app.databinding.ActivitySwitchBabyBindingImpl;
import com.renvivo.app.databinding.ActivitySwitchSchoolBindingImpl;
import com.renvivo.app.databinding.ActivitySystemMessageBindingImpl;
import com.renvivo.app.databinding.ActivityTeacherSelectContactBindingImpl;
import com.renvivo.app.databinding.ActivityTeamMuteSettingBindingImpl;
import com.renvivo.app.databinding.ActivityTeamTransferBindingImpl;
import com.renvivo.app.databinding.ActivityTestBindingImpl;
import com.renvivo.app.databinding.ActivityTransferListBindingImpl;
import com.renvivo.app.databinding.ActivityVideoRecordBindingImpl;
import com.renvivo.app.databinding.ActivityVideoTrimBindingImpl;
import com.renvivo.app.databinding.ActivityWelcomeBindingImpl;
import com.renvivo.app.databinding.ActivityWorkbenchSetBindingImpl;
import com.renvivo.app.databinding.FragmentBabyOnlineClassCameraBindingImpl;
import com.renvivo.app.databinding.FragmentBabyOnlineFullScreenVideoPlayBindingImpl;
import com.renvivo.app.databinding.FragmentCateModuleListBindingImpl;
import com.renvivo.app.databinding.FragmentCloudFileDownloadBindingImpl;
import com.renvivo.app.databinding.FragmentCloudFileUploadBindingImpl;
import com.renvivo.app.databinding.FragmentMomentListBindingImpl;
import com.renvivo.app.databinding.FragmentMomentTextTemplateListBindingImpl;
import com.renvivo.app.databinding.FragmentMonthWatchStatisticsBindingImpl;
import com.renvivo.app.databinding.FragmentParentCampusBindingImpl;
import com.renvivo.app.databinding.FragmentParentMessageBindingImpl;
import com.renvivo.app.databinding.FragmentParentMyBindingImpl;
import com.renvivo.app.databinding.FragmentParentTimeBindingImpl;
import com.renvivo.app.databinding.FragmentSchoolBusStatisticsBindingImpl;
import com.renvivo.app.databinding.FragmentTeacherCampusBindingImpl;
import com.renvivo.app.databinding.FragmentTeacherMessageBindingImpl;
import com.renvivo.app.databinding.FragmentTeacherMyBindingImpl;
import com.renvivo.app.databinding.FragmentTeacherResourcesBindingImpl;
import com.renvivo.app.databinding.FragmentTodayWatchStatisticsBindingImpl;
import com.renvivo.app.databinding.FragmentWeekWatchStatisticsBindingImpl;
import com.renvivo.app.databinding.FragmentWorkbenchBindingImpl;
import com.renvivo.app.databinding.ItemBabyOnlineParentWatchBindingImpl;
import com.renvivo.app.databinding.ItemImSearchBindingImpl;
import com.renvivo.app.databinding.ItemMomentPhotoListBindingImpl;
import com.renvivo.app.databinding.ItemSchoolBusStatisticsBindingImpl;
import com.renvivo.app.databinding.PopupCloudFileMenuBindingImpl;
import com.renvivo.app.databinding.PopupCloudFolderMenuBindingImpl;
import com.renvivo.app.databinding.PopupDateWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupOptionWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupTimeWheelViewBindingImpl;
import com.renvivo.app.databinding.ViewEmptyBindingImpl;
import com.renvivo.app.databinding.ViewRecycleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, so one instance can serve any
 * number of binding requests. The layout set is fixed, and adding a layout means touching four
 * places that must agree: a new LAYOUT_ constant, its put in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * the internal method chosen by (number - 1) / 50, and its tag string in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of ours", so 0 must never be a real layout number.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 1;

  private static final int LAYOUT_ACTIVITYADDHOTMODULE = 2;

  private static final int LAYOUT_ACTIVITYBABYONLINE = 3;

  private static final int LAYOUT_ACTIVITYBABYONLINEFULLSCREENVIDEOPLAY = 4;

  private static final int LAYOUT_ACTIVITYBABYONLINEOPEN = 5;

  private static final int LAYOUT_ACTIVITYBABYONLINEOPENCHOOSEPARENTS = 6;

  private static final int LAYOUT_ACTIVITYBABYONLINEPARENTSWATCHLIST = 7;

  /**
   * The two playback-history and video-manager constants are declared out of numeric order, 9
   * before 8. The numbers follow the alphabetical order of the layout names in the static block
   * and in the switch cases, so the video manager layout gets 8 and the playback history layout
   * gets 9. Declaration order has no effect; only the values matter.
   */
  private static final int LAYOUT_ACTIVITYBABYONLINEPLAYBACKHISTORY = 9;

  private static final int LAYOUT_ACTIVITYBABYONLINEVIDEOMANAGER = 8;

  private static final int LAYOUT_ACTIVITYBABYONLINEWATCHALLPARENTINFO = 10;

  private static final int LAYOUT_ACTIVITYBABYONLINEWATCHPARENTINFO = 11;

  private static final int LAYOUT_ACTIVITYBABYONLINEWATCHPLAYBACK = 12;

  private static final int LAYOUT_ACTIVITYBABYONLINEWATCHSTATISTICS = 13;

  private static final int LAYOUT_ACTIVITYBINDOTHERPHONE = 14;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 16;

  private static final int LAYOUT_ACTIVITYCHECKCAMERAOPENINGHOURS = 17;

  private static final int LAYOUT_ACTIVITYCHOOSECLASSES = 18;

  private static final int LAYOUT_ACTIVITYCHOOSEFILE = 19;

  private static final int LAYOUT_ACTIVITYCHOOSEPUBLISHTEACHER = 20;

  private static final int LAYOUT_ACTIVITYCLASSBROADCAST = 21;

  private static final int LAYOUT_ACTIVITYCLASSBROADCASTDETAILS = 22;

  private static final int LAYOUT_ACTIVITYCLOUDCOLLECTION = 23;

  private static final int LAYOUT_ACTIVITYCLOUDDATABASE = 24;

  private static final int LAYOUT_ACTIVITYCLOUDFILESEARCH = 25;

  private static final int LAYOUT_ACTIVITYCLOUDIMAGEBROWSE = 26;

  private static final int LAYOUT_ACTIVITYCLOUDMYSPACE = 27;

  private static final int LAYOUT_ACTIVITYCLOUDSCHOOLDATABASE = 28;

  private static final int LAYOUT_ACTIVITYCLOUDSPACEDESCRIPTION = 29;

  private static final int LAYOUT_ACTIVITYCOMMONEDITTEXT = 30;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 31;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 32;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 33;

  private static final int LAYOUT_ACTIVITYDISCOVERVIDEOPLAYDETAIL = 34;

  private static final int LAYOUT_ACTIVITYERROR = 35;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYIMCHATSEARCH = 37;

  private static final int LAYOUT_ACTIVITYIMSEARCH = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYMAIN = 40;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 41;

  private static final int LAYOUT_ACTIVITYMODULEBADGESET = 42;

  private static final int LAYOUT_ACTIVITYMOMENTADDTAG = 43;

  private static final int LAYOUT_ACTIVITYMOMENTCHOOSESTUDENT = 44;

  private static final int LAYOUT_ACTIVITYMOMENTDETAILS = 45;

  private static final int LAYOUT_ACTIVITYMOMENTFILTER = 46;

  private static final int LAYOUT_ACTIVITYMOMENTLIST = 47;

  private static final int LAYOUT_ACTIVITYMOMENTPHOTOLIST = 48;

  private static final int LAYOUT_ACTIVITYMOMENTSEARCH = 49;

  /**
   * 50 is the last number of the first block. (50 - 1) / 50 = 0, so this layout is served by
   * internalGetViewDataBinding0, and its case has to stay in that method.
   */
  private static final int LAYOUT_ACTIVITYMOMENTSETVISIBLE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1. Moving
   * its case into any other method would make that method fall through to null for this layout.
   */
  private static final int LAYOUT_ACTIVITYMOMENTTAGLIST = 51;

  private static final int LAYOUT_ACTIVITYMOMENTTEXTTEMPLATELIST = 52;

  private static final int LAYOUT_ACTIVITYMOMENTVIDEOPLAY = 53;

  private static final int LAYOUT_ACTIVITYMYABOUTUS = 54;

  private static final int LAYOUT_ACTIVITYMYACCOUNTSECURITY = 55;

  private static final int LAYOUT_ACTIVITYMYCHANGEPHONE = 56;

  private static final int LAYOUT_ACTIVITYMYCLEARCACHE = 57;

  private static final int LAYOUT_ACTIVITYMYFACEENTRY = 58;

  private static final int LAYOUT_ACTIVITYMYFEEDBACK = 59;

  private static final int LAYOUT_ACTIVITYMYFEEDBACKDETAIL = 60;

  private static final int LAYOUT_ACTIVITYMYFEEDBACKLIST = 61;

  private static final int LAYOUT_ACTIVITYMYMSGSUBSCRIBE = 62;

  private static final int LAYOUT_ACTIVITYMYPERMISSIONSET = 63;

  private static final int LAYOUT_ACTIVITYMYSETUP = 64;

  private static final int LAYOUT_ACTIVITYONEPASSLOGIN = 65;

  private static final int LAYOUT_ACTIVITYPARENTSELECTCONTACT = 66;

  private static final int LAYOUT_ACTIVITYPARENTSOPEN = 67;

  private static final int LAYOUT_ACTIVITYPASSLOGIN = 68;

  private static final int LAYOUT_ACTIVITYPROMPTSETTING = 69;

  private static final int LAYOUT_ACTIVITYPROMPTSETTINGDETAILS = 70;

  private static final int LAYOUT_ACTIVITYPUBLISHMOMENT = 71;

  private static final int LAYOUT_ACTIVITYRECYCLE = 72;

  private static final int LAYOUT_ACTIVITYSCHOOLBUS = 73;

  private static final int LAYOUT_ACTIVITYSCHOOLBUSLIST = 74;

  private static final int LAYOUT_ACTIVITYSCHOOLBUSSTATISTICS = 75;

  private static final int LAYOUT_ACTIVITYSCHOOLCLOUD = 76;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 77;

  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 78;

  private static final int LAYOUT_ACTIVITYSWITCHBABY = 79;

  private static final int LAYOUT_ACTIVITYSWITCHSCHOOL = 80;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 81;

  private static final int LAYOUT_ACTIVITYTEACHERSELECTCONTACT = 82;

  private static final int LAYOUT_ACTIVITYTEAMMUTESETTING = 83;

  private static final int LAYOUT_ACTIVITYTEAMTRANSFER = 84;

  private static final int LAYOUT_ACTIVITYTEST = 85;

  private static final int LAYOUT_ACTIVITYTRANSFERLIST = 86;

  private static final int LAYOUT_ACTIVITYVIDEORECORD = 87;

  private static final int LAYOUT_ACTIVITYVIDEOTRIM = 88;

  private static final int LAYOUT_ACTIVITYWELCOME = 89;

  private static final int LAYOUT_ACTIVITYWORKBENCHSET = 90;

  /**
   * The fragment layouts continue the same numbering without a gap, so they share blocks with
   * activities. Numbers 91 to 100 fall in block 1 and 101 onward in block 2.
   */
  private static final int LAYOUT_FRAGMENTBABYONLINECLASSCAMERA = 91;

  private static final int LAYOUT_FRAGMENTBABYONLINEFULLSCREENVIDEOPLAY = 92;

  private static final int LAYOUT_FRAGMENTCATEMODULELIST = 93;

  private static final int LAYOUT_FRAGMENTCLOUDFILEDOWNLOAD = 94;

  private static final int LAYOUT_FRAGMENTCLOUDFILEUPLOAD = 95;

  private static final int LAYOUT_FRAGMENTMOMENTLIST = 96;

  private static final int LAYOUT_FRAGMENTMOMENTTEXTTEMPLATELIST = 97;

  private static final int LAYOUT_FRAGMENTMONTHWATCHSTATISTICS = 98;

  private static final int LAYOUT_FRAGMENTPARENTCAMPUS = 99;

  /**
   * 100 is the top of block 1, since (100 - 1) / 50 = 1. Its case therefore sits at the end of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPARENTMESSAGE = 100;

  /**
   * 101 is the first number of block 2: (101 - 1) / 50 = 2 sends it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTPARENTMY = 101;

  private static final int LAYOUT_FRAGMENTPARENTTIME = 102;

  private static final int LAYOUT_FRAGMENTSCHOOLBUSSTATISTICS = 103;

  private static final int LAYOUT_FRAGMENTTEACHERCAMPUS = 104;

  private static final int LAYOUT_FRAGMENTTEACHERMESSAGE = 105;

  private static final int LAYOUT_FRAGMENTTEACHERMY = 106;

  private static final int LAYOUT_FRAGMENTTEACHERRESOURCES = 107;

  private static final int LAYOUT_FRAGMENTTODAYWATCHSTATISTICS = 108;

  private static final int LAYOUT_FRAGMENTWEEKWATCHSTATISTICS = 109;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 110;

  /**
   * The item layouts take numbers 111 to 114. All of them are routed to block 2, because (111 - 1)
   * / 50 and (114 - 1) / 50 both give 2.
   */
  private static final int LAYOUT_ITEMBABYONLINEPARENTWATCH = 111;

  private static final int LAYOUT_ITEMIMSEARCH = 112;

  private static final int LAYOUT_ITEMMOMENTPHOTOLIST = 113;

  private static final int LAYOUT_ITEMSCHOOLBUSSTATISTICS = 114;

  /**
   * The popup layouts occupy 115 to 119, still inside block 2, which can hold numbers up to 150
   * before a fourth method and a case 3 would be needed.
   */
  private static final int LAYOUT_POPUPCLOUDFILEMENU = 115;

  private static final int LAYOUT_POPUPCLOUDFOLDERMENU = 116;

  private static final int LAYOUT_POPUPDATEWHEELVIEW = 117;

  private static final int LAYOUT_POPUPOPTIONWHEELVIEW = 118;

  private static final int LAYOUT_POPUPTIMEWHEELVIEW = 119;

  private static final int LAYOUT_VIEWEMPTY = 120;

  /**
   * 121 is the highest internal number, and it equals the entry count used as initial capacity for
   * both lookup tables. Any layout added with number 151 or more would need a new block method,
   * because (151 - 1) / 50 = 3 has no case in getDataBinder.
   */
  private static final int LAYOUT_VIEWRECYCLE = 121;

  /**
   * The key is the R.layout resource id, and the value is the dense internal number. Keeping the
   * ids compact lets the switch methods use small constant cases instead of resource ids. The
   * capacity of 121 matches the number of puts, so the array does not need to grow while the
   * static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs a resource id with its constant; a repeated resource id would silently
    // overwrite the earlier pair, leaving one internal number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_hot_module, LAYOUT_ACTIVITYADDHOTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online, LAYOUT_ACTIVITYBABYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online_full_screen_video_play, LAYOUT_ACTIVITYBABYONLINEFULLSCREENVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online_open, LAYOUT_ACTIVITYBABYONLINEOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online_open_choose_parents, LAYOUT_ACTIVITYBABYONLINEOPENCHOOSEPARENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online_parents_watch_list, LAYOUT_ACTIVITYBABYONLINEPARENTSWATCHLIST);
    // Inserted before the playback-history entry and given 8, matching the alphabetical position
    // of its layout name. Insertion order does not affect SparseIntArray lookups, which are keyed
    // by the resource id alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_online_video_manager, LAYOUT_ACTIVITYBABYONLINEVIDEOMANAGER);
    // Receives 9, one above the video-manager entry. A lookup of this resource id returns 9, so it
    // is dispatched to block 0 with (9 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_babyonline_playback_history, LAYOUT_ACTIVITYBABYONLINEPLAYBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_babyonline_watch_all_parentinfo, LAYOUT_ACTIVITYBABYONLINEWATCHALLPARENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_babyonline_watch_parentinfo, LAYOUT_ACTIVITYBABYONLINEWATCHPARENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_babyonline_watch_playback, LAYOUT_ACTIVITYBABYONLINEWATCHPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_babyonline_watch_statistics, LAYOUT_ACTIVITYBABYONLINEWATCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_other_phone, LAYOUT_ACTIVITYBINDOTHERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_camera_opening_hours, LAYOUT_ACTIVITYCHECKCAMERAOPENINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_classes, LAYOUT_ACTIVITYCHOOSECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_file, LAYOUT_ACTIVITYCHOOSEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_publish_teacher, LAYOUT_ACTIVITYCHOOSEPUBLISHTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_broadcast, LAYOUT_ACTIVITYCLASSBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_broadcast_details, LAYOUT_ACTIVITYCLASSBROADCASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_collection, LAYOUT_ACTIVITYCLOUDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_database, LAYOUT_ACTIVITYCLOUDDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_file_search, LAYOUT_ACTIVITYCLOUDFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_image_browse, LAYOUT_ACTIVITYCLOUDIMAGEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_my_space, LAYOUT_ACTIVITYCLOUDMYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_school_database, LAYOUT_ACTIVITYCLOUDSCHOOLDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_space_description, LAYOUT_ACTIVITYCLOUDSPACEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_edit_text, LAYOUT_ACTIVITYCOMMONEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_video_play_detail, LAYOUT_ACTIVITYDISCOVERVIDEOPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_chat_search, LAYOUT_ACTIVITYIMCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_search, LAYOUT_ACTIVITYIMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_badge_set, LAYOUT_ACTIVITYMODULEBADGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_add_tag, LAYOUT_ACTIVITYMOMENTADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_choose_student, LAYOUT_ACTIVITYMOMENTCHOOSESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_details, LAYOUT_ACTIVITYMOMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_filter, LAYOUT_ACTIVITYMOMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_list, LAYOUT_ACTIVITYMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_photo_list, LAYOUT_ACTIVITYMOMENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_search, LAYOUT_ACTIVITYMOMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_set_visible, LAYOUT_ACTIVITYMOMENTSETVISIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_tag_list, LAYOUT_ACTIVITYMOMENTTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_text_template_list, LAYOUT_ACTIVITYMOMENTTEXTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_video_play, LAYOUT_ACTIVITYMOMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_about_us, LAYOUT_ACTIVITYMYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account_security, LAYOUT_ACTIVITYMYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_change_phone, LAYOUT_ACTIVITYMYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_clear_cache, LAYOUT_ACTIVITYMYCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_face_entry, LAYOUT_ACTIVITYMYFACEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_feedback, LAYOUT_ACTIVITYMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_feedback_detail, LAYOUT_ACTIVITYMYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_feedback_list, LAYOUT_ACTIVITYMYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_msg_subscribe, LAYOUT_ACTIVITYMYMSGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_permission_set, LAYOUT_ACTIVITYMYPERMISSIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_setup, LAYOUT_ACTIVITYMYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_pass_login, LAYOUT_ACTIVITYONEPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent_select_contact, LAYOUT_ACTIVITYPARENTSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parents_open, LAYOUT_ACTIVITYPARENTSOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_login, LAYOUT_ACTIVITYPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prompt_setting, LAYOUT_ACTIVITYPROMPTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prompt_setting_details, LAYOUT_ACTIVITYPROMPTSETTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_moment, LAYOUT_ACTIVITYPUBLISHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle, LAYOUT_ACTIVITYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_bus, LAYOUT_ACTIVITYSCHOOLBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_bus_list, LAYOUT_ACTIVITYSCHOOLBUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_bus_statistics, LAYOUT_ACTIVITYSCHOOLBUSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_cloud, LAYOUT_ACTIVITYSCHOOLCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_baby, LAYOUT_ACTIVITYSWITCHBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_school, LAYOUT_ACTIVITYSWITCHSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_select_contact, LAYOUT_ACTIVITYTEACHERSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_mute_setting, LAYOUT_ACTIVITYTEAMMUTESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_transfer, LAYOUT_ACTIVITYTEAMTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_list, LAYOUT_ACTIVITYTRANSFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trim, LAYOUT_ACTIVITYVIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workbench_set, LAYOUT_ACTIVITYWORKBENCHSET);
    // The first fragment resource maps to 91. With (91 - 1) / 50 = 1, its binding is built in
    // internalGetViewDataBinding1, not in a separate fragment method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_online_class_camera, LAYOUT_FRAGMENTBABYONLINECLASSCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_online_full_screen_video_play, LAYOUT_FRAGMENTBABYONLINEFULLSCREENVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cate_module_list, LAYOUT_FRAGMENTCATEMODULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_file_download, LAYOUT_FRAGMENTCLOUDFILEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_file_upload, LAYOUT_FRAGMENTCLOUDFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_list, LAYOUT_FRAGMENTMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_text_template_list, LAYOUT_FRAGMENTMOMENTTEXTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_watch_statistics, LAYOUT_FRAGMENTMONTHWATCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_campus, LAYOUT_FRAGMENTPARENTCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_message, LAYOUT_FRAGMENTPARENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_my, LAYOUT_FRAGMENTPARENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_time, LAYOUT_FRAGMENTPARENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_bus_statistics, LAYOUT_FRAGMENTSCHOOLBUSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_campus, LAYOUT_FRAGMENTTEACHERCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_message, LAYOUT_FRAGMENTTEACHERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_my, LAYOUT_FRAGMENTTEACHERMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_resources, LAYOUT_FRAGMENTTEACHERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_watch_statistics, LAYOUT_FRAGMENTTODAYWATCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_watch_statistics, LAYOUT_FRAGMENTWEEKWATCHSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baby_online_parent_watch, LAYOUT_ITEMBABYONLINEPARENTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_search, LAYOUT_ITEMIMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_photo_list, LAYOUT_ITEMMOMENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_bus_statistics, LAYOUT_ITEMSCHOOLBUSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cloud_file_menu, LAYOUT_POPUPCLOUDFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cloud_folder_menu, LAYOUT_POPUPCLOUDFOLDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_date_wheel_view, LAYOUT_POPUPDATEWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_option_wheel_view, LAYOUT_POPUPOPTIONWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_time_wheel_view, LAYOUT_POPUPTIMEWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    // Last of the 121 puts; the resource id for the recycle view maps to 121, the highest number,
    // handled in block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycle, LAYOUT_VIEWRECYCLE);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case checks that the view's tag is exactly
   * the tag string of that layout and then constructs the binding class with the given component
   * and view. A number outside 1 to 50 matches no case and yields null; a matching number with the
   * wrong tag throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the dense internal number, not on the resource id. Only constants from the first
    // block appear here, so the caller must have chosen this method with (number - 1) / 50 == 0.
    switch(internalId) {
      // Example: the account-logout resource id looks up to 1. (1 - 1) / 50 = 0 selects this
      // method, and this case accepts only the tag string "layout/activity_account_logout_0".
      case  LAYOUT_ACTIVITYACCOUNTLOGOUT: {
        // Calling equals on the literal means a null or non-String tag compares false instead of
        // throwing a NullPointerException here. getDataBinder has already rejected null, so in
        // practice a false result comes from a different string or a non-String tag object.
        if ("layout/activity_account_logout_0".equals(tag)) {
          return new ActivityAccountLogoutBindingImpl(component, view);
        }
        // Reached when the number says "account logout" but the tag names something else. The
        // message includes the received tag, converted with String.valueOf through concatenation,
        // so a mismatched layout name is visible in the exception text.
        throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDHOTMODULE: {
        if ("layout/activity_add_hot_module_0".equals(tag)) {
          return new ActivityAddHotModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_hot_module is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINE: {
        if ("layout/activity_baby_online_0".equals(tag)) {
          return new ActivityBabyOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEFULLSCREENVIDEOPLAY: {
        if ("layout/activity_baby_online_full_screen_video_play_0".equals(tag)) {
          return new ActivityBabyOnlineFullScreenVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online_full_screen_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEOPEN: {
        if ("layout/activity_baby_online_open_0".equals(tag)) {
          return new ActivityBabyOnlineOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEOPENCHOOSEPARENTS: {
        if ("layout/activity_baby_online_open_choose_parents_0".equals(tag)) {
          return new ActivityBabyOnlineOpenChooseParentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online_open_choose_parents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEPARENTSWATCHLIST: {
        if ("layout/activity_baby_online_parents_watch_list_0".equals(tag)) {
          return new ActivityBabyOnlineParentsWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online_parents_watch_list is invalid. Received: " + tag);
      }
      // The case for number 8 appears before the case for 9, matching the alphabetical order of
      // layout names. Case order inside a switch does not change which branch runs.
      case  LAYOUT_ACTIVITYBABYONLINEVIDEOMANAGER: {
        if ("layout/activity_baby_online_video_manager_0".equals(tag)) {
          return new ActivityBabyOnlineVideoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_online_video_manager is invalid. Received: " + tag);
      }
      // Number 9 lands here; it accepts only the babyonline playback history tag and throws for
      // any other tag value.
      case  LAYOUT_ACTIVITYBABYONLINEPLAYBACKHISTORY: {
        if ("layout/activity_babyonline_playback_history_0".equals(tag)) {
          return new ActivityBabyonlinePlaybackHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_babyonline_playback_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEWATCHALLPARENTINFO: {
        if ("layout/activity_babyonline_watch_all_parentinfo_0".equals(tag)) {
          return new ActivityBabyonlineWatchAllParentinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_babyonline_watch_all_parentinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEWATCHPARENTINFO: {
        if ("layout/activity_babyonline_watch_parentinfo_0".equals(tag)) {
          return new ActivityBabyonlineWatchParentinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_babyonline_watch_parentinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEWATCHPLAYBACK: {
        if ("layout/activity_babyonline_watch_playback_0".equals(tag)) {
          return new ActivityBabyonlineWatchPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_babyonline_watch_playback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBABYONLINEWATCHSTATISTICS: {
        if ("layout/activity_babyonline_watch_statistics_0".equals(tag)) {
          return new ActivityBabyonlineWatchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_babyonline_watch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDOTHERPHONE: {
        if ("layout/activity_bind_other_phone_0".equals(tag)) {
          return new ActivityBindOtherPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_other_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSETTING: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCAMERAOPENINGHOURS: {
        if ("layout/activity_check_camera_opening_hours_0".equals(tag)) {
          return new ActivityCheckCameraOpeningHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_camera_opening_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECLASSES: {
        if ("layout/activity_choose_classes_0".equals(tag)) {
          return new ActivityChooseClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEFILE: {
        if ("layout/activity_choose_file_0".equals(tag)) {
          return new ActivityChooseFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPUBLISHTEACHER: {
        if ("layout/activity_choose_publish_teacher_0".equals(tag)) {
          return new ActivityChoosePublishTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_publish_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSBROADCAST: {
        if ("layout/activity_class_broadcast_0".equals(tag)) {
          return new ActivityClassBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSBROADCASTDETAILS: {
        if ("layout/activity_class_broadcast_details_0".equals(tag)) {
          return new ActivityClassBroadcastDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_broadcast_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDCOLLECTION: {
        if ("layout/activity_cloud_collection_0".equals(tag)) {
          return new ActivityCloudCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDDATABASE: {
        if ("layout/activity_cloud_database_0".equals(tag)) {
          return new ActivityCloudDatabaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_database is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDFILESEARCH: {
        if ("layout/activity_cloud_file_search_0".equals(tag)) {
          return new ActivityCloudFileSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_file_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDIMAGEBROWSE: {
        if ("layout/activity_cloud_image_browse_0".equals(tag)) {
          return new ActivityCloudImageBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_image_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDMYSPACE: {
        if ("layout/activity_cloud_my_space_0".equals(tag)) {
          return new ActivityCloudMySpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_my_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDSCHOOLDATABASE: {
        if ("layout/activity_cloud_school_database_0".equals(tag)) {
          return new ActivityCloudSchoolDatabaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_school_database is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDSPACEDESCRIPTION: {
        if ("layout/activity_cloud_space_description_0".equals(tag)) {
          return new ActivityCloudSpaceDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_space_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONEDITTEXT: {
        if ("layout/activity_common_edit_text_0".equals(tag)) {
          return new ActivityCommonEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGER: {
        if ("layout/activity_device_manager_0".equals(tag)) {
          return new ActivityDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERVIDEOPLAYDETAIL: {
        if ("layout/activity_discover_video_play_detail_0".equals(tag)) {
          return new ActivityDiscoverVideoPlayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_video_play_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERROR: {
        if ("layout/activity_error_0".equals(tag)) {
          return new ActivityErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMCHATSEARCH: {
        if ("layout/activity_im_chat_search_0".equals(tag)) {
          return new ActivityImChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMSEARCH: {
        if ("layout/activity_im_search_0".equals(tag)) {
          return new ActivityImSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODULEBADGESET: {
        if ("layout/activity_module_badge_set_0".equals(tag)) {
          return new ActivityModuleBadgeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_module_badge_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTADDTAG: {
        if ("layout/activity_moment_add_tag_0".equals(tag)) {
          return new ActivityMomentAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_add_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTCHOOSESTUDENT: {
        if ("layout/activity_moment_choose_student_0".equals(tag)) {
          return new ActivityMomentChooseStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_choose_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTDETAILS: {
        if ("layout/activity_moment_details_0".equals(tag)) {
          return new ActivityMomentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTFILTER: {
        if ("layout/activity_moment_filter_0".equals(tag)) {
          return new ActivityMomentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTLIST: {
        if ("layout/activity_moment_list_0".equals(tag)) {
          return new ActivityMomentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTPHOTOLIST: {
        if ("layout/activity_moment_photo_list_0".equals(tag)) {
          return new ActivityMomentPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTSEARCH: {
        if ("layout/activity_moment_search_0".equals(tag)) {
          return new ActivityMomentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_search is invalid. Received: " + tag);
      }
      // Case 50 is the final case of block 0. Numbers 51 and up are never routed here.
      case  LAYOUT_ACTIVITYMOMENTSETVISIBLE: {
        if ("layout/activity_moment_set_visible_0".equals(tag)) {
          return new ActivityMomentSetVisibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_set_visible is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case, for example a number from another block passed
    // in directly. Every matching case either returns a binding or throws, so null here always
    // means "number not in this block".
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, using the same tag check as the first block.
   * It covers the remaining activity layouts and the first ten fragment layouts.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: the moment-tag-list resource id maps to 51, and (51 - 1) / 50 = 1 sends it here.
      // The view must carry the tag "layout/activity_moment_tag_list_0" or an
      // IllegalArgumentException is thrown.
      case  LAYOUT_ACTIVITYMOMENTTAGLIST: {
        if ("layout/activity_moment_tag_list_0".equals(tag)) {
          return new ActivityMomentTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTTEXTTEMPLATELIST: {
        if ("layout/activity_moment_text_template_list_0".equals(tag)) {
          return new ActivityMomentTextTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_text_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTVIDEOPLAY: {
        if ("layout/activity_moment_video_play_0".equals(tag)) {
          return new ActivityMomentVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYABOUTUS: {
        if ("layout/activity_my_about_us_0".equals(tag)) {
          return new ActivityMyAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNTSECURITY: {
        if ("layout/activity_my_account_security_0".equals(tag)) {
          return new ActivityMyAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCHANGEPHONE: {
        if ("layout/activity_my_change_phone_0".equals(tag)) {
          return new ActivityMyChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCLEARCACHE: {
        if ("layout/activity_my_clear_cache_0".equals(tag)) {
          return new ActivityMyClearCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_clear_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFACEENTRY: {
        if ("layout/activity_my_face_entry_0".equals(tag)) {
          return new ActivityMyFaceEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_face_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFEEDBACK: {
        if ("layout/activity_my_feedback_0".equals(tag)) {
          return new ActivityMyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFEEDBACKDETAIL: {
        if ("layout/activity_my_feedback_detail_0".equals(tag)) {
          return new ActivityMyFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFEEDBACKLIST: {
        if ("layout/activity_my_feedback_list_0".equals(tag)) {
          return new ActivityMyFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMSGSUBSCRIBE: {
        if ("layout/activity_my_msg_subscribe_0".equals(tag)) {
          return new ActivityMyMsgSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_msg_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPERMISSIONSET: {
        if ("layout/activity_my_permission_set_0".equals(tag)) {
          return new ActivityMyPermissionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_permission_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSETUP: {
        if ("layout/activity_my_setup_0".equals(tag)) {
          return new ActivityMySetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEPASSLOGIN: {
        if ("layout/activity_one_pass_login_0".equals(tag)) {
          return new ActivityOnePassLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_pass_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSELECTCONTACT: {
        if ("layout/activity_parent_select_contact_0".equals(tag)) {
          return new ActivityParentSelectContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_select_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSOPEN: {
        if ("layout/activity_parents_open_0".equals(tag)) {
          return new ActivityParentsOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parents_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSLOGIN: {
        if ("layout/activity_pass_login_0".equals(tag)) {
          return new ActivityPassLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMPTSETTING: {
        if ("layout/activity_prompt_setting_0".equals(tag)) {
          return new ActivityPromptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prompt_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMPTSETTINGDETAILS: {
        if ("layout/activity_prompt_setting_details_0".equals(tag)) {
          return new ActivityPromptSettingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prompt_setting_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHMOMENT: {
        if ("layout/activity_publish_moment_0".equals(tag)) {
          return new ActivityPublishMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLE: {
        if ("layout/activity_recycle_0".equals(tag)) {
          return new ActivityRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLBUS: {
        if ("layout/activity_school_bus_0".equals(tag)) {
          return new ActivitySchoolBusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_bus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLBUSLIST: {
        if ("layout/activity_school_bus_list_0".equals(tag)) {
          return new ActivitySchoolBusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_bus_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLBUSSTATISTICS: {
        if ("layout/activity_school_bus_statistics_0".equals(tag)) {
          return new ActivitySchoolBusStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_bus_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLCLOUD: {
        if ("layout/activity_school_cloud_0".equals(tag)) {
          return new ActivitySchoolCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          return new ActivitySetNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSVERIFICATION: {
        if ("layout/activity_sms_verification_0".equals(tag)) {
          return new ActivitySmsVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHBABY: {
        if ("layout/activity_switch_baby_0".equals(tag)) {
          return new ActivitySwitchBabyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_baby is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHSCHOOL: {
        if ("layout/activity_switch_school_0".equals(tag)) {
          return new ActivitySwitchSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERSELECTCONTACT: {
        if ("layout/activity_teacher_select_contact_0".equals(tag)) {
          return new ActivityTeacherSelectContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_select_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEAMMUTESETTING: {
        if ("layout/activity_team_mute_setting_0".equals(tag)) {
          return new ActivityTeamMuteSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_mute_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEAMTRANSFER: {
        if ("layout/activity_team_transfer_0".equals(tag)) {
          return new ActivityTeamTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERLIST: {
        if ("layout/activity_transfer_list_0".equals(tag)) {
          return new ActivityTransferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORD: {
        if ("layout/activity_video_record_0".equals(tag)) {
          return new ActivityVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTRIM: {
        if ("layout/activity_video_trim_0".equals(tag)) {
          return new ActivityVideoTrimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKBENCHSET: {
        if ("layout/activity_workbench_set_0".equals(tag)) {
          return new ActivityWorkbenchSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workbench_set is invalid. Received: " + tag);
      }
      // Fragment layouts start here at 91. They follow directly after the activity cases because
      // block boundaries depend on the number alone, not on the kind of layout.
      case  LAYOUT_FRAGMENTBABYONLINECLASSCAMERA: {
        if ("layout/fragment_baby_online_class_camera_0".equals(tag)) {
          return new FragmentBabyOnlineClassCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baby_online_class_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBABYONLINEFULLSCREENVIDEOPLAY: {
        if ("layout/fragment_baby_online_full_screen_video_play_0".equals(tag)) {
          return new FragmentBabyOnlineFullScreenVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baby_online_full_screen_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEMODULELIST: {
        if ("layout/fragment_cate_module_list_0".equals(tag)) {
          return new FragmentCateModuleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cate_module_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDFILEDOWNLOAD: {
        if ("layout/fragment_cloud_file_download_0".equals(tag)) {
          return new FragmentCloudFileDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_file_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDFILEUPLOAD: {
        if ("layout/fragment_cloud_file_upload_0".equals(tag)) {
          return new FragmentCloudFileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTLIST: {
        if ("layout/fragment_moment_list_0".equals(tag)) {
          return new FragmentMomentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTTEXTTEMPLATELIST: {
        if ("layout/fragment_moment_text_template_list_0".equals(tag)) {
          return new FragmentMomentTextTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_text_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHWATCHSTATISTICS: {
        if ("layout/fragment_month_watch_statistics_0".equals(tag)) {
          return new FragmentMonthWatchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_watch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTCAMPUS: {
        if ("layout/fragment_parent_campus_0".equals(tag)) {
          return new FragmentParentCampusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_campus is invalid. Received: " + tag);
      }
      // Number 100 is the last case of block 1. For example, (100 - 1) / 50 = 1 routes the
      // parent-message fragment here, while 101 moves to the next method.
      case  LAYOUT_FRAGMENTPARENTMESSAGE: {
        if ("layout/fragment_parent_message_0".equals(tag)) {
          return new FragmentParentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_message is invalid. Received: " + tag);
      }
    }
    // Null here means the number had no case in 51 to 100. getDataBinder passes that null on to
    // its own caller unchanged.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 121, covering the remaining fragments, the item,
   * popup and view layouts. The tag check is the same as in the other two blocks.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: the parent-my fragment maps to 101, and (101 - 1) / 50 = 2 selects this method.
      // The tag must be "layout/fragment_parent_my_0".
      case  LAYOUT_FRAGMENTPARENTMY: {
        if ("layout/fragment_parent_my_0".equals(tag)) {
          return new FragmentParentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTTIME: {
        if ("layout/fragment_parent_time_0".equals(tag)) {
          return new FragmentParentTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLBUSSTATISTICS: {
        if ("layout/fragment_school_bus_statistics_0".equals(tag)) {
          return new FragmentSchoolBusStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_bus_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERCAMPUS: {
        if ("layout/fragment_teacher_campus_0".equals(tag)) {
          return new FragmentTeacherCampusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_campus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERMESSAGE: {
        if ("layout/fragment_teacher_message_0".equals(tag)) {
          return new FragmentTeacherMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERMY: {
        if ("layout/fragment_teacher_my_0".equals(tag)) {
          return new FragmentTeacherMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERRESOURCES: {
        if ("layout/fragment_teacher_resources_0".equals(tag)) {
          return new FragmentTeacherResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAYWATCHSTATISTICS: {
        if ("layout/fragment_today_watch_statistics_0".equals(tag)) {
          return new FragmentTodayWatchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_watch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKWATCHSTATISTICS: {
        if ("layout/fragment_week_watch_statistics_0".equals(tag)) {
          return new FragmentWeekWatchStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_watch_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKBENCH: {
        if ("layout/fragment_workbench_0".equals(tag)) {
          return new FragmentWorkbenchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBABYONLINEPARENTWATCH: {
        if ("layout/item_baby_online_parent_watch_0".equals(tag)) {
          return new ItemBabyOnlineParentWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baby_online_parent_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMSEARCH: {
        if ("layout/item_im_search_0".equals(tag)) {
          return new ItemImSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTPHOTOLIST: {
        if ("layout/item_moment_photo_list_0".equals(tag)) {
          return new ItemMomentPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLBUSSTATISTICS: {
        if ("layout/item_school_bus_statistics_0".equals(tag)) {
          return new ItemSchoolBusStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_bus_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCLOUDFILEMENU: {
        if ("layout/popup_cloud_file_menu_0".equals(tag)) {
          return new PopupCloudFileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cloud_file_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCLOUDFOLDERMENU: {
        if ("layout/popup_cloud_folder_menu_0".equals(tag)) {
          return new PopupCloudFolderMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cloud_folder_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDATEWHEELVIEW: {
        if ("layout/popup_date_wheel_view_0".equals(tag)) {
          return new PopupDateWheelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_date_wheel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPOPTIONWHEELVIEW: {
        if ("layout/popup_option_wheel_view_0".equals(tag)) {
          return new PopupOptionWheelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_option_wheel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTIMEWHEELVIEW: {
        if ("layout/popup_time_wheel_view_0".equals(tag)) {
          return new PopupTimeWheelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_time_wheel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      // Number 121 is the highest case. Because the numbering stops here, block 2 uses only 21 of
      // its 50 slots.
      case  LAYOUT_VIEWRECYCLE: {
        if ("layout/view_recycle_0".equals(tag)) {
          return new ViewRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycle is invalid. Received: " + tag);
      }
    }
    // As in the other blocks, null is returned only for a number without a case here. A matching
    // number always returns a binding or throws.
    return null;
  }

  /**
   * Produces the binding for a single root view. The resource id is first translated to the dense
   * number. A 0 result means the layout is not in this table and leads to null without touching
   * the view. A known layout then requires a non-null tag, and the number picks the block method
   * that validates the tag and builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key. Example: the login resource id returns 39,
    // while a resource id that was never put returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Filters out unknown layouts before the view's tag is read. A view from a layout outside this
    // table never triggers the "view must have a tag" exception; the method just returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares the same object. It is
      // expected to be the string identifying the layout the view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged view is an error state rather than a miss. It throws a
        // plain RuntimeException before any block method runs.
        throw new RuntimeException("view must have a tag");
      }
      // The lookup is split into blocks of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 to 50. Example: login is 39, (39 - 1) / 50 = 0, so
        // internalGetViewDataBinding0 is called. Integer division discards the remainder, which is
        // why the minus one is needed: 50 gives 49 / 50 = 0, not 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers numbers 51 to 100. Example: 75 gives (75 - 1) / 50 = 1, so the
        // school-bus-statistics activity is built by internalGetViewDataBinding1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers numbers 101 to 150, of which 101 to 121 are used. Example: item IM search
        // is 112, (112 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a block index with no case. With the current maximum of
    // 121, the largest index is (121 - 1) / 50 = 2, so every known number has a case.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It rejects null or empty input
   * with null, translates the resource id as in the single-view method, and requires the first
   * view to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both a null array and an empty one return null before any lookup, so views[0] below is only
    // read when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for a known layout with a tagged first view, execution
      // leaves the switch and reaches the final return null. No layout here gets a binding through
      // this path.
      switch(localizedLayoutId) {
      }
    }
    // Returned for empty input, for unknown layouts, and for every known layout, as the switch
    // above matches nothing.
    return null;
  }

  /**
   * Reverse mapping from a tag string to its R.layout resource id. The first call loads
   * InnerLayoutIdLookup. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns 0 before the map is touched. This means a null tag never reaches HashMap.get and
      // never triggers loading of the holder class.
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup, which runs its static block once.
    // Java class initialisation makes that filling complete before any thread sees the map, even
    // on concurrent first calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int. tmpVal is unboxed only on the non-null branch, so an unknown
    // tag returns 0 instead of throwing a NullPointerException. Example: "layout/view_empty_0"
    // returns the view_empty resource id, while "layout/view_empty_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its index. Indices 0, 1 and 2 give "_all", "click"
   * and "vm"; any other index returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access loads InnerBrLookup and fills its three entries. The result is returned as
    // is, without a null check.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module's bindings depend on: the data binding base adapters
   * mapper and the com.renvivo.base module mapper. Layouts defined in those modules are resolved by
   * them, not by the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. A new list and new mapper instances
    // are built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The module mapper is added second, so the list always has the base-adapters mapper at index
    // 0 and this one at index 1.
    result.add(new com.renvivo.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table for binding variables in a nested class. Its static block
   * therefore runs only when convertBrIdToString first reads sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below. Keys are small consecutive ints starting at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0 is bound to "_all". Unlike the layout numbering, 0 is a real key here, since a
      // miss is signalled by null rather than by 0.
      sKeys.put(0, "_all");
      // Index 1 names the "click" variable.
      sKeys.put(1, "click");
      // Index 2 names the "vm" variable; index 3 and above return null from convertBrIdToString.
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the tag-string-to-resource-id map for getLayoutId in a nested class. Its 121 entries are
   * built only on first use, so creating bindings through getDataBinder alone never pays for them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 121 equals the number of puts. Keys are the same tag strings that the switch cases
     * compare against, so the two directions must be kept in step when a layout is added or
     * renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact string the matching switch
      // case accepts. A repeated key would overwrite the earlier value under HashMap.put.
      sKeys.put("layout/activity_account_logout_0", R.layout.activity_account_logout);
      sKeys.put("layout/activity_add_hot_module_0", R.layout.activity_add_hot_module);
      sKeys.put("layout/activity_baby_online_0", R.layout.activity_baby_online);
      sKeys.put("layout/activity_baby_online_full_screen_video_play_0", R.layout.activity_baby_online_full_screen_video_play);
      sKeys.put("layout/activity_baby_online_open_0", R.layout.activity_baby_online_open);
      sKeys.put("layout/activity_baby_online_open_choose_parents_0", R.layout.activity_baby_online_open_choose_parents);
      sKeys.put("layout/activity_baby_online_parents_watch_list_0", R.layout.activity_baby_online_parents_watch_list);
      sKeys.put("layout/activity_baby_online_video_manager_0", R.layout.activity_baby_online_video_manager);
      // The value is the R.layout resource id itself, not the dense internal number. So
      // getLayoutId("layout/activity_babyonline_playback_history_0") returns the resource id, and
      // looking that id up in INTERNAL_LAYOUT_ID_LOOKUP gives 9.
      sKeys.put("layout/activity_babyonline_playback_history_0", R.layout.activity_babyonline_playback_history);
      sKeys.put("layout/activity_babyonline_watch_all_parentinfo_0", R.layout.activity_babyonline_watch_all_parentinfo);
      sKeys.put("layout/activity_babyonline_watch_parentinfo_0", R.layout.activity_babyonline_watch_parentinfo);
      sKeys.put("layout/activity_babyonline_watch_playback_0", R.layout.activity_babyonline_watch_playback);
      sKeys.put("layout/activity_babyonline_watch_statistics_0", R.layout.activity_babyonline_watch_statistics);
      sKeys.put("layout/activity_bind_other_phone_0", R.layout.activity_bind_other_phone);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
      sKeys.put("layout/activity_check_camera_opening_hours_0", R.layout.activity_check_camera_opening_hours);
      sKeys.put("layout/activity_choose_classes_0", R.layout.activity_choose_classes);
      sKeys.put("layout/activity_choose_file_0", R.layout.activity_choose_file);
      sKeys.put("layout/activity_choose_publish_teacher_0", R.layout.activity_choose_publish_teacher);
      sKeys.put("layout/activity_class_broadcast_0", R.layout.activity_class_broadcast);
      sKeys.put("layout/activity_class_broadcast_details_0", R.layout.activity_class_broadcast_details);
      sKeys.put("layout/activity_cloud_collection_0", R.layout.activity_cloud_collection);
      sKeys.put("layout/activity_cloud_database_0", R.layout.activity_cloud_database);
      sKeys.put("layout/activity_cloud_file_search_0", R.layout.activity_cloud_file_search);
      sKeys.put("layout/activity_cloud_image_browse_0", R.layout.activity_cloud_image_browse);
      sKeys.put("layout/activity_cloud_my_space_0", R.layout.activity_cloud_my_space);
      sKeys.put("layout/activity_cloud_school_database_0", R.layout.activity_cloud_school_database);
      sKeys.put("layout/activity_cloud_space_description_0", R.layout.activity_cloud_space_description);
      sKeys.put("layout/activity_common_edit_text_0", R.layout.activity_common_edit_text);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_discover_video_play_detail_0", R.layout.activity_discover_video_play_detail);
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_im_chat_search_0", R.layout.activity_im_chat_search);
      sKeys.put("layout/activity_im_search_0", R.layout.activity_im_search);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_module_badge_set_0", R.layout.activity_module_badge_set);
      sKeys.put("layout/activity_moment_add_tag_0", R.layout.activity_moment_add_tag);
      sKeys.put("layout/activity_moment_choose_student_0", R.layout.activity_moment_choose_student);
      sKeys.put("layout/activity_moment_details_0", R.layout.activity_moment_details);
      sKeys.put("layout/activity_moment_filter_0", R.layout.activity_moment_filter);
      sKeys.put("layout/activity_moment_list_0", R.layout.activity_moment_list);
      sKeys.put("layout/activity_moment_photo_list_0", R.layout.activity_moment_photo_list);
      sKeys.put("layout/activity_moment_search_0", R.layout.activity_moment_search);
      sKeys.put("layout/activity_moment_set_visible_0", R.layout.activity_moment_set_visible);
      sKeys.put("layout/activity_moment_tag_list_0", R.layout.activity_moment_tag_list);
      sKeys.put("layout/activity_moment_text_template_list_0", R.layout.activity_moment_text_template_list);
      sKeys.put("layout/activity_moment_video_play_0", R.layout.activity_moment_video_play);
      sKeys.put("layout/activity_my_about_us_0", R.layout.activity_my_about_us);
      sKeys.put("layout/activity_my_account_security_0", R.layout.activity_my_account_security);
      sKeys.put("layout/activity_my_change_phone_0", R.layout.activity_my_change_phone);
      sKeys.put("layout/activity_my_clear_cache_0", R.layout.activity_my_clear_cache);
      sKeys.put("layout/activity_my_face_entry_0", R.layout.activity_my_face_entry);
      sKeys.put("layout/activity_my_feedback_0", R.layout.activity_my_feedback);
      sKeys.put("layout/activity_my_feedback_detail_0", R.layout.activity_my_feedback_detail);
      sKeys.put("layout/activity_my_feedback_list_0", R.layout.activity_my_feedback_list);
      sKeys.put("layout/activity_my_msg_subscribe_0", R.layout.activity_my_msg_subscribe);
      sKeys.put("layout/activity_my_permission_set_0", R.layout.activity_my_permission_set);
      sKeys.put("layout/activity_my_setup_0", R.layout.activity_my_setup);
      sKeys.put("layout/activity_one_pass_login_0", R.layout.activity_one_pass_login);
      sKeys.put("layout/activity_parent_select_contact_0", R.layout.activity_parent_select_contact);
      sKeys.put("layout/activity_parents_open_0", R.layout.activity_parents_open);
      sKeys.put("layout/activity_pass_login_0", R.layout.activity_pass_login);
      sKeys.put("layout/activity_prompt_setting_0", R.layout.activity_prompt_setting);
      sKeys.put("layout/activity_prompt_setting_details_0", R.layout.activity_prompt_setting_details);
      sKeys.put("layout/activity_publish_moment_0", R.layout.activity_publish_moment);
      sKeys.put("layout/activity_recycle_0", R.layout.activity_recycle);
      sKeys.put("layout/activity_school_bus_0", R.layout.activity_school_bus);
      sKeys.put("layout/activity_school_bus_list_0", R.layout.activity_school_bus_list);
      sKeys.put("layout/activity_school_bus_statistics_0", R.layout.activity_school_bus_statistics);
      sKeys.put("layout/activity_school_cloud_0", R.layout.activity_school_cloud);
      sKeys.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
      sKeys.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
      sKeys.put("layout/activity_switch_baby_0", R.layout.activity_switch_baby);
      sKeys.put("layout/activity_switch_school_0", R.layout.activity_switch_school);
      sKeys.put("layout/activity_system_message_0", R.layout.activity_system_message);
      sKeys.put("layout/activity_teacher_select_contact_0", R.layout.activity_teacher_select_contact);
      sKeys.put("layout/activity_team_mute_setting_0", R.layout.activity_team_mute_setting);
      sKeys.put("layout/activity_team_transfer_0", R.layout.activity_team_transfer);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_transfer_list_0", R.layout.activity_transfer_list);
      sKeys.put("layout/activity_video_record_0", R.layout.activity_video_record);
      sKeys.put("layout/activity_video_trim_0", R.layout.activity_video_trim);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_workbench_set_0", R.layout.activity_workbench_set);
      sKeys.put("layout/fragment_baby_online_class_camera_0", R.layout.fragment_baby_online_class_camera);
      sKeys.put("layout/fragment_baby_online_full_screen_video_play_0", R.layout.fragment_baby_online_full_screen_video_play);
      sKeys.put("layout/fragment_cate_module_list_0", R.layout.fragment_cate_module_list);
      sKeys.put("layout/fragment_cloud_file_download_0", R.layout.fragment_cloud_file_download);
      sKeys.put("layout/fragment_cloud_file_upload_0", R.layout.fragment_cloud_file_upload);
      sKeys.put("layout/fragment_moment_list_0", R.layout.fragment_moment_list);
      sKeys.put("layout/fragment_moment_text_template_list_0", R.layout.fragment_moment_text_template_list);
      sKeys.put("layout/fragment_month_watch_statistics_0", R.layout.fragment_month_watch_statistics);
      sKeys.put("layout/fragment_parent_campus_0", R.layout.fragment_parent_campus);
      sKeys.put("layout/fragment_parent_message_0", R.layout.fragment_parent_message);
      sKeys.put("layout/fragment_parent_my_0", R.layout.fragment_parent_my);
      sKeys.put("layout/fragment_parent_time_0", R.layout.fragment_parent_time);
      sKeys.put("layout/fragment_school_bus_statistics_0", R.layout.fragment_school_bus_statistics);
      sKeys.put("layout/fragment_teacher_campus_0", R.layout.fragment_teacher_campus);
      sKeys.put("layout/fragment_teacher_message_0", R.layout.fragment_teacher_message);
      sKeys.put("layout/fragment_teacher_my_0", R.layout.fragment_teacher_my);
      sKeys.put("layout/fragment_teacher_resources_0", R.layout.fragment_teacher_resources);
      sKeys.put("layout/fragment_today_watch_statistics_0", R.layout.fragment_today_watch_statistics);
      sKeys.put("layout/fragment_week_watch_statistics_0", R.layout.fragment_week_watch_statistics);
      sKeys.put("layout/fragment_workbench_0", R.layout.fragment_workbench);
      sKeys.put("layout/item_baby_online_parent_watch_0", R.layout.item_baby_online_parent_watch);
      sKeys.put("layout/item_im_search_0", R.layout.item_im_search);
      sKeys.put("layout/item_moment_photo_list_0", R.layout.item_moment_photo_list);
      sKeys.put("layout/item_school_bus_statistics_0", R.layout.item_school_bus_statistics);
      sKeys.put("layout/popup_cloud_file_menu_0", R.layout.popup_cloud_file_menu);
      sKeys.put("layout/popup_cloud_folder_menu_0", R.layout.popup_cloud_folder_menu);
      sKeys.put("layout/popup_date_wheel_view_0", R.layout.popup_date_wheel_view);
      sKeys.put("layout/popup_option_wheel_view_0", R.layout.popup_option_wheel_view);
      sKeys.put("layout/popup_time_wheel_view_0", R.layout.popup_time_wheel_view);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      // Last of the 121 entries, mirroring the final put in the resource-id table and the final
      // switch case for number 121.
      sKeys.put("layout/view_recycle_0", R.layout.view_recycle);
    }
  }
}
