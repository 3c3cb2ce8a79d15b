/*
 * Turns layout resource ids and root views into data-binding objects for 128 layouts.
 * getDataBinder maps a resource id to a dense local id through INTERNAL_LAYOUT_ID_LOOKUP, requires
 * a tag on the root view, and picks one of three helpers by (id-1)/50. The chosen helper's switch
 * builds the binding only when the tag equals that layout's exact "layout/<name>_0" string.
 * getLayoutId goes the other way, from tag text to resource id, and convertBrIdToString maps small
 * integers to property names. All tables are static, filled once by static initializers and then
 * only read, and collectDependencies hands out eleven further mappers.
 */
package com.nortalix.jvc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.databinding.ActivityAiVoiceChatBindingImpl;
import com.nortalix.jvc.databinding.ActivityCodeScanBindingImpl;
import com.nortalix.jvc.databinding.ActivityConversationRecordingBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceConnectGuideBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceConnectedBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceDescBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceEqBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceInfoBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceScanBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceUpdateBindingImpl;
import com.nortalix.jvc.databinding.ActivityDeviceUseGuideBindingImpl;
import com.nortalix.jvc.databinding.ActivityEarphoneConversationRecordingBindingImpl;
import com.nortalix.jvc.databinding.ActivityExternalOpenBindingImpl;
import com.nortalix.jvc.databinding.ActivityFindDeviceBindingImpl;
import com.nortalix.jvc.databinding.ActivityFolderSelectBindingImpl;
import com.nortalix.jvc.databinding.ActivityLangSelectBindingImpl;
import com.nortalix.jvc.databinding.ActivityMainBindingImpl;
import com.nortalix.jvc.databinding.ActivityMyPhotoBrowseBindingImpl;
import com.nortalix.jvc.databinding.ActivityNoticeDetailBindingImpl;
import com.nortalix.jvc.databinding.ActivityNoticeListBindingImpl;
import com.nortalix.jvc.databinding.ActivityOperateGuideBindingImpl;
import com.nortalix.jvc.databinding.ActivityPhotoBindingImpl;
import com.nortalix.jvc.databinding.ActivityPodcastGenerateBindingImpl;
import com.nortalix.jvc.databinding.ActivityRecordImportBindingImpl;
import com.nortalix.jvc.databinding.ActivityRecordInfoBindingImpl;
import com.nortalix.jvc.databinding.ActivityRecordInfoEditBindingImpl;
import com.nortalix.jvc.databinding.ItemCouponDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemIdentityBindingImpl;
import com.nortalix.jvc.databinding.ItemInviteDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemInviteRewardDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemInvoiceDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemOrderDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemRechargeDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemTranscribeFloatingBindingImpl;
import com.nortalix.jvc.databinding.ItemLabelGrayBindingImpl;
import com.nortalix.jvc.databinding.ItemMenuSetBindingImpl;
import com.nortalix.jvc.databinding.ItemAudioSelectListLayoutBindingBindingImpl;
import com.nortalix.jvc.databinding.ItemRecycleBinListLayoutBindingBindingImpl;
import com.nortalix.jvc.databinding.ActivityRecordingBindingImpl;
import com.nortalix.jvc.databinding.ActivityScanErrorPageBindingImpl;
import com.nortalix.jvc.databinding.ActivitySearchContentDetailsBindingImpl;
import com.nortalix.jvc.databinding.ActivitySearchV2BindingImpl;
import com.nortalix.jvc.databinding.ActivitySysNoticeListBindingImpl;
import com.nortalix.jvc.databinding.ActivityTcpTestBindingImpl;
import com.nortalix.jvc.databinding.ActivityWebBindingImpl;
import com.nortalix.jvc.databinding.AudioMarkListDialogLayoutBindingImpl;
import com.nortalix.jvc.databinding.AudioOperateAiViewBindingImpl;
import com.nortalix.jvc.databinding.AudioOperateViewBindingImpl;
import com.nortalix.jvc.databinding.AudioSeparateSpeakerViewBindingImpl;
import com.nortalix.jvc.databinding.AudioShareContentTypeBindingImpl;
import com.nortalix.jvc.databinding.AudioShareForValidViewBindingImpl;
import com.nortalix.jvc.databinding.AudioShareViewBindingImpl;
import com.nortalix.jvc.databinding.CommonShareViewBindingImpl;
import com.nortalix.jvc.databinding.DialogAiSummaryGuideBindingImpl;
import com.nortalix.jvc.databinding.DialogAudioInfoSimpleBindingImpl;
import com.nortalix.jvc.databinding.DialogBenefitCodeExchangeBindingImpl;
import com.nortalix.jvc.databinding.DialogBenefitCodeExchangeSimpleBindingImpl;
import com.nortalix.jvc.databinding.DialogFunctionListBindingImpl;
import com.nortalix.jvc.databinding.DialogRecomFuncionGuideBindingImpl;
import com.nortalix.jvc.databinding.DialogV3GuideBindingImpl;
import com.nortalix.jvc.databinding.FileDeleteSelectViewBindingImpl;
import com.nortalix.jvc.databinding.FolderMoveInViewBindingImpl;
import com.nortalix.jvc.databinding.FootSummaryTotalBindingImpl;
import com.nortalix.jvc.databinding.FooterBindingImpl;
import com.nortalix.jvc.databinding.FragmentAiSummaryBindingImpl;
import com.nortalix.jvc.databinding.FragmentAudioSelectBindingImpl;
import com.nortalix.jvc.databinding.FragmentCloudRecordBindingImpl;
import com.nortalix.jvc.databinding.FragmentCustomMenuBindingImpl;
import com.nortalix.jvc.databinding.FragmentCustonEqBindingImpl;
import com.nortalix.jvc.databinding.FragmentEarphoneBenefitBindingImpl;
import com.nortalix.jvc.databinding.FragmentGeneratePodcastBindingImpl;
import com.nortalix.jvc.databinding.FragmentMainFileBindingImpl;
import com.nortalix.jvc.databinding.FragmentMainHomeBindingImpl;
import com.nortalix.jvc.databinding.FragmentMainMeBindingImpl;
import com.nortalix.jvc.databinding.FragmentPodcastListBindingImpl;
import com.nortalix.jvc.databinding.FragmentPresetEqBindingImpl;
import com.nortalix.jvc.databinding.FragmentRecordTranscribeBindingImpl;
import com.nortalix.jvc.databinding.HdItemTranscribeBindingImpl;
import com.nortalix.jvc.databinding.IncludeAudioDetailHeaderBindingImpl;
import com.nortalix.jvc.databinding.IncludeNullBindingImpl;
import com.nortalix.jvc.databinding.IncludeSlideMenuBindingImpl;
import com.nortalix.jvc.databinding.ItemAddedAudioListBindingImpl;
import com.nortalix.jvc.databinding.ItemAiChatBindingImpl;
import com.nortalix.jvc.databinding.ItemAiSummaryBindingImpl;
import com.nortalix.jvc.databinding.ItemAiVoiceChatBindingImpl;
import com.nortalix.jvc.databinding.ItemAudioHeadLayoutBindingBindingImpl;
import com.nortalix.jvc.databinding.ItemAudioListHomeDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemAudioS2tBindingImpl;
import com.nortalix.jvc.databinding.ItemAudioimportListLayoutBindingImpl;
import com.nortalix.jvc.databinding.ItemBaseOnFilesBindingImpl;
import com.nortalix.jvc.databinding.ItemBleDeviceBindingImpl;
import com.nortalix.jvc.databinding.ItemConferenceSummary2BindingImpl;
import com.nortalix.jvc.databinding.ItemConversationLeftBindingImpl;
import com.nortalix.jvc.databinding.ItemConversationRightBindingImpl;
import com.nortalix.jvc.databinding.ItemConversationTextBindingImpl;
import com.nortalix.jvc.databinding.ItemFeedbackBindingBindingImpl;
import com.nortalix.jvc.databinding.ItemFolderListBindingImpl;
import com.nortalix.jvc.databinding.ItemFolderListMenuBindingImpl;
import com.nortalix.jvc.databinding.ItemFunctionBindingImpl;
import com.nortalix.jvc.databinding.ItemHdAudioListHomeDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemMembershipPackageBindingBindingImpl;
import com.nortalix.jvc.databinding.ItemMineToolsBindingImpl;
import com.nortalix.jvc.databinding.ItemMsgBindingImpl;
import com.nortalix.jvc.databinding.ItemMsgDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemNotisBindingImpl;
import com.nortalix.jvc.databinding.ItemNotisSystemBindingImpl;
import com.nortalix.jvc.databinding.ItemOperateGuideBindingImpl;
import com.nortalix.jvc.databinding.ItemPerisonNotisBindingImpl;
import com.nortalix.jvc.databinding.ItemPodcastBindingImpl;
import com.nortalix.jvc.databinding.ItemRecordImgTagBindingImpl;
import com.nortalix.jvc.databinding.ItemRecordImgUrlBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchAudioaddressDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchAudiofileDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchAudionameDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchAudiopeopleDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchAudiothemeDatabindingBindingImpl;
import com.nortalix.jvc.databinding.ItemSearchResultBindingImpl;
import com.nortalix.jvc.databinding.ItemSeparateCountBindingImpl;
import com.nortalix.jvc.databinding.ItemSysNotisBindingImpl;
import com.nortalix.jvc.databinding.ItemTextViewBindingImpl;
import com.nortalix.jvc.databinding.ItemTranscribeBindingImpl;
import com.nortalix.jvc.databinding.ItemVipPriceBindingImpl;
import com.nortalix.jvc.databinding.MenuBarViewBindingImpl;
import com.nortalix.jvc.databinding.NewFunctionsViewBindingImpl;
import com.nortalix.jvc.databinding.VerticalSeekBarFloatViewLayoutBindingImpl;
import com.nortalix.jvc.databinding.ViewConversationRecordBindingImpl;
import com.nortalix.jvc.databinding.ViewFolderNameItemBindingImpl;
import com.nortalix.jvc.databinding.ViewNoiseControlItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and the class has only the implicit constructor, so instances carry no
 * state of their own. Any number of them answer each query in the same way, and all of them read
 * the same tables, which are built once when the class and its nested classes are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense local ids, one per layout. They run without gaps from 1 to 128, because 0 is reserved
   * for "not found" and the block split depends on the exact values. Adding a layout needs four
   * entries kept in step: a constant here, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
   * helper for its block, and a key in InnerLayoutIdLookup. Renumbering can also move existing ids
   * across a block boundary of 50, and then their cases must move too.
   */
  private static final int LAYOUT_ACTIVITYAIVOICECHAT = 1;

  /**
   * These ids are static final int fields set from literals, which makes them compile-time
   * constants. That is what lets the helper methods use them as case labels; a value computed at
   * run time could not appear after case, and the helpers would no longer compile.
   */
  private static final int LAYOUT_ACTIVITYCODESCAN = 2;

  private static final int LAYOUT_ACTIVITYCONVERSATIONRECORDING = 3;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTGUIDE = 4;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTED = 5;

  private static final int LAYOUT_ACTIVITYDEVICEDESC = 6;

  private static final int LAYOUT_ACTIVITYDEVICEEQ = 7;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 8;

  private static final int LAYOUT_ACTIVITYDEVICESCAN = 9;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATE = 10;

  private static final int LAYOUT_ACTIVITYDEVICEUSEGUIDE = 11;

  private static final int LAYOUT_ACTIVITYEARPHONECONVERSATIONRECORDING = 12;

  private static final int LAYOUT_ACTIVITYEXTERNALOPEN = 13;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 14;

  private static final int LAYOUT_ACTIVITYFOLDERSELECT = 15;

  private static final int LAYOUT_ACTIVITYLANGSELECT = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMYPHOTOBROWSE = 18;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 20;

  private static final int LAYOUT_ACTIVITYOPERATEGUIDE = 21;

  private static final int LAYOUT_ACTIVITYPHOTO = 22;

  private static final int LAYOUT_ACTIVITYPODCASTGENERATE = 23;

  private static final int LAYOUT_ACTIVITYRECORDIMPORT = 24;

  private static final int LAYOUT_ACTIVITYRECORDINFO = 25;

  /**
   * Ids follow no name order here. activity_recording gets 26, right after activity_record_info at
   * 25, while activity_record_info_edit gets 116. Only the pairing matters: this number, its put
   * into INTERNAL_LAYOUT_ID_LOOKUP and its case in the helper for block (26-1)/50 = 0 must all
   * agree.
   */
  private static final int LAYOUT_ACTIVITYRECORDING = 26;

  private static final int LAYOUT_ACTIVITYSCANERRORPAGE = 27;

  private static final int LAYOUT_ACTIVITYSEARCHCONTENTDETAILS = 28;

  private static final int LAYOUT_ACTIVITYSEARCHV2 = 29;

  private static final int LAYOUT_ACTIVITYSYSNOTICELIST = 30;

  private static final int LAYOUT_ACTIVITYTCPTEST = 31;

  private static final int LAYOUT_ACTIVITYWEB = 32;

  private static final int LAYOUT_AUDIOMARKLISTDIALOGLAYOUT = 33;

  private static final int LAYOUT_AUDIOOPERATEAIVIEW = 34;

  private static final int LAYOUT_AUDIOOPERATEVIEW = 35;

  private static final int LAYOUT_AUDIOSEPARATESPEAKERVIEW = 36;

  private static final int LAYOUT_AUDIOSHARECONTENTTYPE = 37;

  private static final int LAYOUT_AUDIOSHAREFORVALIDVIEW = 38;

  private static final int LAYOUT_AUDIOSHAREVIEW = 39;

  private static final int LAYOUT_COMMONSHAREVIEW = 40;

  private static final int LAYOUT_DIALOGAISUMMARYGUIDE = 41;

  private static final int LAYOUT_DIALOGAUDIOINFOSIMPLE = 42;

  private static final int LAYOUT_DIALOGBENEFITCODEEXCHANGE = 43;

  private static final int LAYOUT_DIALOGBENEFITCODEEXCHANGESIMPLE = 44;

  private static final int LAYOUT_DIALOGFUNCTIONLIST = 45;

  private static final int LAYOUT_DIALOGRECOMFUNCIONGUIDE = 46;

  private static final int LAYOUT_DIALOGV3GUIDE = 47;

  private static final int LAYOUT_FILEDELETESELECTVIEW = 48;

  private static final int LAYOUT_FOLDERMOVEINVIEW = 49;

  /**
   * Highest id of block 0, because (50-1)/50 = 0 under integer division, so its case must stay in
   * internalGetViewDataBinding0. Raising this value by one would send the layout to block 1, where
   * no case for it exists, and getDataBinder would return null for a correctly tagged view.
   */
  private static final int LAYOUT_FOOTSUMMARYTOTAL = 50;

  /**
   * Lowest id of block 1, routed to internalGetViewDataBinding1, whose switch starts with this
   * case. If a new layout were given an id below this one and the later ids shifted up by one,
   * LAYOUT_FOOTSUMMARYTOTAL would become 51 and its case would have to move into block 1 along
   * with it.
   */
  private static final int LAYOUT_FOOTER = 51;

  private static final int LAYOUT_FRAGMENTAISUMMARY = 52;

  private static final int LAYOUT_FRAGMENTAUDIOSELECT = 53;

  private static final int LAYOUT_FRAGMENTCLOUDRECORD = 54;

  private static final int LAYOUT_FRAGMENTCUSTOMMENU = 55;

  private static final int LAYOUT_FRAGMENTCUSTONEQ = 56;

  private static final int LAYOUT_FRAGMENTEARPHONEBENEFIT = 57;

  private static final int LAYOUT_FRAGMENTGENERATEPODCAST = 58;

  private static final int LAYOUT_FRAGMENTMAINFILE = 59;

  private static final int LAYOUT_FRAGMENTMAINHOME = 60;

  private static final int LAYOUT_FRAGMENTMAINME = 61;

  private static final int LAYOUT_FRAGMENTPODCASTLIST = 62;

  private static final int LAYOUT_FRAGMENTPRESETEQ = 63;

  private static final int LAYOUT_FRAGMENTRECORDTRANSCRIBE = 64;

  /**
   * hd_item_transcribe takes 65 while item_transcribe takes 108 and item_transcribe_floating takes
   * 128. The three related names are spread over blocks 1 and 2, so a change to any one of them
   * has to be made in the helper that owns its own id.
   */
  private static final int LAYOUT_HDITEMTRANSCRIBE = 65;

  private static final int LAYOUT_INCLUDEAUDIODETAILHEADER = 66;

  private static final int LAYOUT_INCLUDENULL = 67;

  private static final int LAYOUT_INCLUDESLIDEMENU = 68;

  private static final int LAYOUT_ITEMADDEDAUDIOLIST = 69;

  private static final int LAYOUT_ITEMAICHAT = 70;

  private static final int LAYOUT_ITEMAISUMMARY = 71;

  private static final int LAYOUT_ITEMAIVOICECHAT = 72;

  private static final int LAYOUT_ITEMAUDIOHEADLAYOUTBINDING = 73;

  private static final int LAYOUT_ITEMAUDIOLISTHOMEDATABINDING = 74;

  private static final int LAYOUT_ITEMAUDIOS2T = 75;

  private static final int LAYOUT_ITEMAUDIOIMPORTLISTLAYOUT = 76;

  private static final int LAYOUT_ITEMBASEONFILES = 77;

  private static final int LAYOUT_ITEMBLEDEVICE = 78;

  private static final int LAYOUT_ITEMCONFERENCESUMMARY2 = 79;

  private static final int LAYOUT_ITEMCONVERSATIONLEFT = 80;

  private static final int LAYOUT_ITEMCONVERSATIONRIGHT = 81;

  private static final int LAYOUT_ITEMCONVERSATIONTEXT = 82;

  private static final int LAYOUT_ITEMFEEDBACKBINDING = 83;

  private static final int LAYOUT_ITEMFOLDERLIST = 84;

  private static final int LAYOUT_ITEMFOLDERLISTMENU = 85;

  private static final int LAYOUT_ITEMFUNCTION = 86;

  private static final int LAYOUT_ITEMHDAUDIOLISTHOMEDATABINDING = 87;

  private static final int LAYOUT_ITEMMEMBERSHIPPACKAGEBINDING = 88;

  private static final int LAYOUT_ITEMMINETOOLS = 89;

  private static final int LAYOUT_ITEMMSG = 90;

  private static final int LAYOUT_ITEMMSGDATABINDING = 91;

  private static final int LAYOUT_ITEMNOTIS = 92;

  private static final int LAYOUT_ITEMNOTISSYSTEM = 93;

  private static final int LAYOUT_ITEMOPERATEGUIDE = 94;

  private static final int LAYOUT_ITEMPERISONNOTIS = 95;

  private static final int LAYOUT_ITEMPODCAST = 96;

  private static final int LAYOUT_ITEMRECORDIMGTAG = 97;

  private static final int LAYOUT_ITEMRECORDIMGURL = 98;

  private static final int LAYOUT_ITEMSEARCHAUDIOADDRESSDATABINDING = 99;

  /**
   * Last id of block 1, since (100-1)/50 = 1. Its case is the final one in
   * internalGetViewDataBinding1. The next id, 101, already belongs to block 2, even though the
   * five item_search_audio* layouts have consecutive ids from 99 to 103.
   */
  private static final int LAYOUT_ITEMSEARCHAUDIOFILEDATABINDING = 100;

  /**
   * First id of block 2: (101-1)/50 = 2, so this case is found in internalGetViewDataBinding2,
   * while the two item_search_audio* layouts just before it, at 99 and 100, are handled in block
   * 1.
   */
  private static final int LAYOUT_ITEMSEARCHAUDIONAMEDATABINDING = 101;

  private static final int LAYOUT_ITEMSEARCHAUDIOPEOPLEDATABINDING = 102;

  private static final int LAYOUT_ITEMSEARCHAUDIOTHEMEDATABINDING = 103;

  private static final int LAYOUT_ITEMSEARCHRESULT = 104;

  private static final int LAYOUT_ITEMSEPARATECOUNT = 105;

  private static final int LAYOUT_ITEMSYSNOTIS = 106;

  private static final int LAYOUT_ITEMTEXTVIEW = 107;

  private static final int LAYOUT_ITEMTRANSCRIBE = 108;

  private static final int LAYOUT_ITEMVIPPRICE = 109;

  private static final int LAYOUT_MENUBARVIEW = 110;

  private static final int LAYOUT_NEWFUNCTIONSVIEW = 111;

  private static final int LAYOUT_VERTICALSEEKBARFLOATVIEWLAYOUT = 112;

  private static final int LAYOUT_VIEWCONVERSATIONRECORD = 113;

  private static final int LAYOUT_VIEWFOLDERNAMEITEM = 114;

  private static final int LAYOUT_VIEWNOISECONTROLITEM = 115;

  /**
   * activity_record_info_edit sits among the item layouts with 116 rather than beside
   * activity_record_info at 25. Because (116-1)/50 = 2, its case lives in
   * internalGetViewDataBinding2 and not with the other activity layouts in block 0.
   */
  private static final int LAYOUT_ACTIVITYRECORDINFOEDIT = 116;

  private static final int LAYOUT_ITEMCOUPONDATABINDING = 117;

  private static final int LAYOUT_ITEMIDENTITY = 118;

  private static final int LAYOUT_ITEMINVITEDATABINDING = 119;

  private static final int LAYOUT_ITEMINVITEREWARDDATABINDING = 120;

  private static final int LAYOUT_ITEMINVOICEDATABINDING = 121;

  private static final int LAYOUT_ITEMORDERDATABINDING = 122;

  private static final int LAYOUT_ITEMRECHARGEDATABINDING = 123;

  private static final int LAYOUT_ITEMMENUSET = 124;

  private static final int LAYOUT_ITEMAUDIOSELECTLISTLAYOUTBINDING = 125;

  private static final int LAYOUT_ITEMRECYCLEBINLISTLAYOUTBINDING = 126;

  private static final int LAYOUT_ITEMLABELGRAY = 127;

  /**
   * The largest id in use. Ids up to 150 would still fall in block 2, because (150-1)/50 = 2; id
   * 151 gives 150/50 = 3, and getDataBinder's switch has no case 3, so such a layout would get
   * null until a fourth helper and a case 3 were both added.
   */
  private static final int LAYOUT_ITEMTRANSCRIBEFLOATING = 128;

  /**
   * Maps a resource layout id to the dense local id used by the switches below. The capacity of
   * 128 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Each put keys a resource id from R.layout to its dense id. SparseIntArray keeps its keys
    // sorted and binary-searches them, so the order of these puts has no effect on lookups, and a
    // key never put reads back as 0 from the one-argument get used in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_voice_chat, LAYOUT_ACTIVITYAIVOICECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_scan, LAYOUT_ACTIVITYCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_recording, LAYOUT_ACTIVITYCONVERSATIONRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_connect_guide, LAYOUT_ACTIVITYDEVICECONNECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_connected, LAYOUT_ACTIVITYDEVICECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_desc, LAYOUT_ACTIVITYDEVICEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_eq, LAYOUT_ACTIVITYDEVICEEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_scan, LAYOUT_ACTIVITYDEVICESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update, LAYOUT_ACTIVITYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_use_guide, LAYOUT_ACTIVITYDEVICEUSEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earphone_conversation_recording, LAYOUT_ACTIVITYEARPHONECONVERSATIONRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_external_open, LAYOUT_ACTIVITYEXTERNALOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_select, LAYOUT_ACTIVITYFOLDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lang_select, LAYOUT_ACTIVITYLANGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photo_browse, LAYOUT_ACTIVITYMYPHOTOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_guide, LAYOUT_ACTIVITYOPERATEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_podcast_generate, LAYOUT_ACTIVITYPODCASTGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_import, LAYOUT_ACTIVITYRECORDIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_info, LAYOUT_ACTIVITYRECORDINFO);
    // Putting a key that is already present replaces its value. If two lines here named the same
    // R.layout field, the later dense id would win, and the earlier id's case would become
    // unreachable from getDataBinder without any error at class load.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_error_page, LAYOUT_ACTIVITYSCANERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_content_details, LAYOUT_ACTIVITYSEARCHCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_v2, LAYOUT_ACTIVITYSEARCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_notice_list, LAYOUT_ACTIVITYSYSNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tcp_test, LAYOUT_ACTIVITYTCPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_mark_list_dialog_layout, LAYOUT_AUDIOMARKLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_operate_ai_view, LAYOUT_AUDIOOPERATEAIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_operate_view, LAYOUT_AUDIOOPERATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_separate_speaker_view, LAYOUT_AUDIOSEPARATESPEAKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_share_content_type, LAYOUT_AUDIOSHARECONTENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_share_for_valid_view, LAYOUT_AUDIOSHAREFORVALIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_share_view, LAYOUT_AUDIOSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_view, LAYOUT_COMMONSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_summary_guide, LAYOUT_DIALOGAISUMMARYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_info_simple, LAYOUT_DIALOGAUDIOINFOSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_benefit_code_exchange, LAYOUT_DIALOGBENEFITCODEEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_benefit_code_exchange_simple, LAYOUT_DIALOGBENEFITCODEEXCHANGESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_function_list, LAYOUT_DIALOGFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recom_funcion_guide, LAYOUT_DIALOGRECOMFUNCIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_v3_guide, LAYOUT_DIALOGV3GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_delete_select_view, LAYOUT_FILEDELETESELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_move_in_view, LAYOUT_FOLDERMOVEINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_summary_total, LAYOUT_FOOTSUMMARYTOTAL);
    // The value 51 crosses into block 1. The table itself knows nothing of blocks; they exist only
    // in the division inside getDataBinder, so the table and the helpers can drift apart without
    // any check catching it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_summary, LAYOUT_FRAGMENTAISUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_select, LAYOUT_FRAGMENTAUDIOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_record, LAYOUT_FRAGMENTCLOUDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_menu, LAYOUT_FRAGMENTCUSTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custon_eq, LAYOUT_FRAGMENTCUSTONEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_benefit, LAYOUT_FRAGMENTEARPHONEBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generate_podcast, LAYOUT_FRAGMENTGENERATEPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_file, LAYOUT_FRAGMENTMAINFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_me, LAYOUT_FRAGMENTMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_list, LAYOUT_FRAGMENTPODCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preset_eq, LAYOUT_FRAGMENTPRESETEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_transcribe, LAYOUT_FRAGMENTRECORDTRANSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hd_item_transcribe, LAYOUT_HDITEMTRANSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_audio_detail_header, LAYOUT_INCLUDEAUDIODETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_null, LAYOUT_INCLUDENULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_slide_menu, LAYOUT_INCLUDESLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_audio_list, LAYOUT_ITEMADDEDAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat, LAYOUT_ITEMAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_summary, LAYOUT_ITEMAISUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_voice_chat, LAYOUT_ITEMAIVOICECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_head_layout_binding, LAYOUT_ITEMAUDIOHEADLAYOUTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_list_home_databinding, LAYOUT_ITEMAUDIOLISTHOMEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_s2t, LAYOUT_ITEMAUDIOS2T);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audioimport_list_layout, LAYOUT_ITEMAUDIOIMPORTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_on_files, LAYOUT_ITEMBASEONFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conference_summary_2, LAYOUT_ITEMCONFERENCESUMMARY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_left, LAYOUT_ITEMCONVERSATIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_right, LAYOUT_ITEMCONVERSATIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_text, LAYOUT_ITEMCONVERSATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_binding, LAYOUT_ITEMFEEDBACKBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_list, LAYOUT_ITEMFOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_list_menu, LAYOUT_ITEMFOLDERLISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hd_audio_list_home_databinding, LAYOUT_ITEMHDAUDIOLISTHOMEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_package_binding, LAYOUT_ITEMMEMBERSHIPPACKAGEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_tools, LAYOUT_ITEMMINETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_databinding, LAYOUT_ITEMMSGDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notis, LAYOUT_ITEMNOTIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notis_system, LAYOUT_ITEMNOTISSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operate_guide, LAYOUT_ITEMOPERATEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_perison_notis, LAYOUT_ITEMPERISONNOTIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast, LAYOUT_ITEMPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_img_tag, LAYOUT_ITEMRECORDIMGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_img_url, LAYOUT_ITEMRECORDIMGURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audioaddress_databinding, LAYOUT_ITEMSEARCHAUDIOADDRESSDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audiofile_databinding, LAYOUT_ITEMSEARCHAUDIOFILEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audioname_databinding, LAYOUT_ITEMSEARCHAUDIONAMEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audiopeople_databinding, LAYOUT_ITEMSEARCHAUDIOPEOPLEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audiotheme_databinding, LAYOUT_ITEMSEARCHAUDIOTHEMEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_separate_count, LAYOUT_ITEMSEPARATECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_notis, LAYOUT_ITEMSYSNOTIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view, LAYOUT_ITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transcribe, LAYOUT_ITEMTRANSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_price, LAYOUT_ITEMVIPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_bar_view, LAYOUT_MENUBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_functions_view, LAYOUT_NEWFUNCTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_seek_bar_float_view_layout, LAYOUT_VERTICALSEEKBARFLOATVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_conversation_record, LAYOUT_VIEWCONVERSATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_folder_name_item, LAYOUT_VIEWFOLDERNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_noise_control_item, LAYOUT_VIEWNOISECONTROLITEM);
    // This put comes after the view_* layouts because its value is 116. Keeping the puts in value
    // order makes it easy to confirm that every dense id from 1 to 128 appears exactly once,
    // although the sorted array would look up the same results in any order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_info_edit, LAYOUT_ACTIVITYRECORDINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_databinding, LAYOUT_ITEMCOUPONDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity, LAYOUT_ITEMIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_databinding, LAYOUT_ITEMINVITEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_reward_databinding, LAYOUT_ITEMINVITEREWARDDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_databinding, LAYOUT_ITEMINVOICEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_databinding, LAYOUT_ITEMORDERDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_databinding, LAYOUT_ITEMRECHARGEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_set, LAYOUT_ITEMMENUSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_select_list_layout_binding, LAYOUT_ITEMAUDIOSELECTLISTLAYOUTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bin_list_layout_binding, LAYOUT_ITEMRECYCLEBINLISTLAYOUTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_gray, LAYOUT_ITEMLABELGRAY);
    // Last of the 128 puts, matching the initial capacity given to the array. A 129th put would
    // still be stored, since SparseIntArray grows past its initial capacity, but it would also
    // need a constant, a case and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transcribe_floating, LAYOUT_ITEMTRANSCRIBEFLOATING);
  }

  /**
   * Returns the R.layout resource id, not the dense local id, for a root tag; for example
   * "layout/activity_main_0" yields R.layout.activity_main. The dense ids never leave this class.
   * The result can be passed back as the layoutId of getDataBinder, which then expects that same
   * tag on the view.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, since every key is a string literal, so the result would be 0
    // either way. Returning early just skips the lookup and the initialization of
    // InnerLayoutIdLookup that a first lookup would trigger.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag initializes InnerLayoutIdLookup and runs its static
    // block, which fills all 128 entries once. The JVM runs a class initializer a single time and
    // makes other threads that touch the class wait for it, so concurrent first calls all see the
    // finished map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for any text that is not one of the keys, including near misses
    // such as "layout/activity_main_1" or "activity_main_0" without the prefix, and the
    // conditional then returns 0. Testing for null first matters, because unboxing a null Integer
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up localId in InnerBrLookup.sKeys: 9 returns "model", 16 returns "vm", and 0 returns
   * "_all". The first call initializes InnerBrLookup, whose static block fills all eighteen
   * entries before the lookup runs, so no caller can see a partly filled table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0..17 gives null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as stored, with no fallback text, so a caller that asks for an id with
    // no entry, such as 18, gets null and has to deal with it itself.
    return tmpVal;
  }

  /**
   * Builds a new list on every call and fills it with newly constructed mappers: the base adapters
   * mapper from androidx data binding first, then ten from the application's other packages.
   * Nothing is cached here, so each call allocates eleven mapper objects, and the list order is
   * the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of add calls that follow, so the list never has to grow
    // while it is filled; adding a twelfth mapper would still work, only with one internal resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Added first, so it is at index 0 of the returned list, ahead of the ten application mappers
    // in the order they are added below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.account.DataBinderMapperImpl());
    result.add(new com.nortalix.besota.DataBinderMapperImpl());
    result.add(new com.nortalix.common.DataBinderMapperImpl());
    result.add(new com.nortalix.doubao.DataBinderMapperImpl());
    result.add(new com.nortalix.jieliota.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    result.add(new com.nortalix.memo.DataBinderMapperImpl());
    result.add(new com.nortalix.pay.DataBinderMapperImpl());
    result.add(new com.nortalix.set.DataBinderMapperImpl());
    return result;
  }

  /**
   * Block 0 helper for local ids 1..50. Each case compares the tag with one fixed string, the
   * constant on the left of equals. A match returns a new binding built from component and view;
   * any other tag throws IllegalArgumentException naming the expected layout. getDataBinder is the
   * only caller and passes only ids in 1..50 here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Dispatches on the dense id from INTERNAL_LAYOUT_ID_LOOKUP. Each case block either returns or
    // throws, so no case falls through into the next one and the order of the cases has no effect.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAIVOICECHAT: {
        // Example: a root view tagged "layout/activity_ai_voice_chat_0" passes and gets an
        // ActivityAiVoiceChatBindingImpl. The same view tagged "layout/activity_ai_voice_chat_1"
        // or "activity_ai_voice_chat" fails the equals test, and so does a tag that is an Integer
        // or any other non-String object; all of these reach the throw below.
        if ("layout/activity_ai_voice_chat_0".equals(tag)) {
          return new ActivityAiVoiceChatBindingImpl(component, view);
        }
        // The tag is appended by string concatenation, which calls its toString, so the message
        // shows whatever object the view carried. This helper never sees a null tag, since
        // getDataBinder throws on null before choosing a block.
        throw new IllegalArgumentException("The tag for activity_ai_voice_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCODESCAN: {
        if ("layout/activity_code_scan_0".equals(tag)) {
          return new ActivityCodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_scan is invalid. Received: " + tag);
      }
      // Exact equality keeps this case apart from activity_earphone_conversation_recording, whose
      // tag also ends with "conversation_recording_0"; a suffix or contains test would mix the two
      // up.
      case  LAYOUT_ACTIVITYCONVERSATIONRECORDING: {
        if ("layout/activity_conversation_recording_0".equals(tag)) {
          return new ActivityConversationRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECONNECTGUIDE: {
        if ("layout/activity_device_connect_guide_0".equals(tag)) {
          return new ActivityDeviceConnectGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connect_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECONNECTED: {
        if ("layout/activity_device_connected_0".equals(tag)) {
          return new ActivityDeviceConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDESC: {
        if ("layout/activity_device_desc_0".equals(tag)) {
          return new ActivityDeviceDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEEQ: {
        if ("layout/activity_device_eq_0".equals(tag)) {
          return new ActivityDeviceEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESCAN: {
        if ("layout/activity_device_scan_0".equals(tag)) {
          return new ActivityDeviceScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUPDATE: {
        if ("layout/activity_device_update_0".equals(tag)) {
          return new ActivityDeviceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUSEGUIDE: {
        if ("layout/activity_device_use_guide_0".equals(tag)) {
          return new ActivityDeviceUseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_use_guide is invalid. Received: " + tag);
      }
      // The longer tag of the earphone variant is accepted only here, under id 12. A view carrying
      // the shorter conversation_recording tag but passed with this layoutId is rejected, and the
      // message names activity_earphone_conversation_recording as the layout whose tag was
      // invalid.
      case  LAYOUT_ACTIVITYEARPHONECONVERSATIONRECORDING: {
        if ("layout/activity_earphone_conversation_recording_0".equals(tag)) {
          return new ActivityEarphoneConversationRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earphone_conversation_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNALOPEN: {
        if ("layout/activity_external_open_0".equals(tag)) {
          return new ActivityExternalOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDDEVICE: {
        if ("layout/activity_find_device_0".equals(tag)) {
          return new ActivityFindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLDERSELECT: {
        if ("layout/activity_folder_select_0".equals(tag)) {
          return new ActivityFolderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_folder_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGSELECT: {
        if ("layout/activity_lang_select_0".equals(tag)) {
          return new ActivityLangSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lang_select is invalid. Received: " + tag);
      }
      // Round trip example: getLayoutId("layout/activity_main_0") gives R.layout.activity_main;
      // getDataBinder with that id finds 17, computes (17-1)/50 = 0, and arrives at this case,
      // which accepts that same tag text and builds an ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPHOTOBROWSE: {
        if ("layout/activity_my_photo_browse_0".equals(tag)) {
          return new ActivityMyPhotoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_photo_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_notice_list_0".equals(tag)) {
          return new ActivityNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERATEGUIDE: {
        if ("layout/activity_operate_guide_0".equals(tag)) {
          return new ActivityOperateGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operate_guide is invalid. Received: " + tag);
      }
      // activity_photo (22) and activity_my_photo_browse (18) are separate layouts with separate
      // cases; only this exact tag is accepted for id 22, whatever the other tag has in common
      // with it.
      case  LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new ActivityPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPODCASTGENERATE: {
        if ("layout/activity_podcast_generate_0".equals(tag)) {
          return new ActivityPodcastGenerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_podcast_generate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDIMPORT: {
        if ("layout/activity_record_import_0".equals(tag)) {
          return new ActivityRecordImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_import is invalid. Received: " + tag);
      }
      // For id 25 only "layout/activity_record_info_0" passes. The tag
      // "layout/activity_record_info_edit_0" starts with the same text but is a different string,
      // and that layout is checked under id 116 in block 2 instead.
      case  LAYOUT_ACTIVITYRECORDINFO: {
        if ("layout/activity_record_info_0".equals(tag)) {
          return new ActivityRecordInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_info is invalid. Received: " + tag);
      }
      // activity_recording (26) differs from activity_record_info (25) and activity_record_import
      // (24) in whole words, and each has its own case, so the shared "activity_record" start
      // plays no part in matching.
      case  LAYOUT_ACTIVITYRECORDING: {
        if ("layout/activity_recording_0".equals(tag)) {
          return new ActivityRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANERRORPAGE: {
        if ("layout/activity_scan_error_page_0".equals(tag)) {
          return new ActivityScanErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_error_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHCONTENTDETAILS: {
        if ("layout/activity_search_content_details_0".equals(tag)) {
          return new ActivitySearchContentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_content_details is invalid. Received: " + tag);
      }
      // The "_0" suffix follows the complete layout name, including its own "_v2", so the accepted
      // tag is "layout/activity_search_v2_0" and a tag ending in "_v2" alone fails.
      case  LAYOUT_ACTIVITYSEARCHV2: {
        if ("layout/activity_search_v2_0".equals(tag)) {
          return new ActivitySearchV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSNOTICELIST: {
        if ("layout/activity_sys_notice_list_0".equals(tag)) {
          return new ActivitySysNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTCPTEST: {
        if ("layout/activity_tcp_test_0".equals(tag)) {
          return new ActivityTcpTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tcp_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOMARKLISTDIALOGLAYOUT: {
        if ("layout/audio_mark_list_dialog_layout_0".equals(tag)) {
          return new AudioMarkListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_mark_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOOPERATEAIVIEW: {
        if ("layout/audio_operate_ai_view_0".equals(tag)) {
          return new AudioOperateAiViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_operate_ai_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOOPERATEVIEW: {
        if ("layout/audio_operate_view_0".equals(tag)) {
          return new AudioOperateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_operate_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOSEPARATESPEAKERVIEW: {
        if ("layout/audio_separate_speaker_view_0".equals(tag)) {
          return new AudioSeparateSpeakerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_separate_speaker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOSHARECONTENTTYPE: {
        if ("layout/audio_share_content_type_0".equals(tag)) {
          return new AudioShareContentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_share_content_type is invalid. Received: " + tag);
      }
      // audio_share_for_valid_view (38) and audio_share_view (39) have separate ids and cases.
      // Calling getDataBinder with the layoutId of audio_share_view for a view tagged for this
      // layout throws from case 39, because the tag text differs.
      case  LAYOUT_AUDIOSHAREFORVALIDVIEW: {
        if ("layout/audio_share_for_valid_view_0".equals(tag)) {
          return new AudioShareForValidViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_share_for_valid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOSHAREVIEW: {
        if ("layout/audio_share_view_0".equals(tag)) {
          return new AudioShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSHAREVIEW: {
        if ("layout/common_share_view_0".equals(tag)) {
          return new CommonShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_share_view is invalid. Received: " + tag);
      }
      // dialog_ai_summary_guide (41), fragment_ai_summary (52) and item_ai_summary (71) share
      // "ai_summary" but sit in two blocks, each with its own tag; matching one never selects
      // another.
      case  LAYOUT_DIALOGAISUMMARYGUIDE: {
        if ("layout/dialog_ai_summary_guide_0".equals(tag)) {
          return new DialogAiSummaryGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_summary_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIOINFOSIMPLE: {
        if ("layout/dialog_audio_info_simple_0".equals(tag)) {
          return new DialogAudioInfoSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_info_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBENEFITCODEEXCHANGE: {
        if ("layout/dialog_benefit_code_exchange_0".equals(tag)) {
          return new DialogBenefitCodeExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benefit_code_exchange is invalid. Received: " + tag);
      }
      // The "_simple" variant of this dialog has id 44 and its own tag. The case for id 43 accepts
      // only the tag without "_simple", and this case accepts only the tag with it.
      case  LAYOUT_DIALOGBENEFITCODEEXCHANGESIMPLE: {
        if ("layout/dialog_benefit_code_exchange_simple_0".equals(tag)) {
          return new DialogBenefitCodeExchangeSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benefit_code_exchange_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFUNCTIONLIST: {
        if ("layout/dialog_function_list_0".equals(tag)) {
          return new DialogFunctionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_function_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMFUNCIONGUIDE: {
        if ("layout/dialog_recom_funcion_guide_0".equals(tag)) {
          return new DialogRecomFuncionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recom_funcion_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGV3GUIDE: {
        if ("layout/dialog_v3_guide_0".equals(tag)) {
          return new DialogV3GuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_v3_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEDELETESELECTVIEW: {
        if ("layout/file_delete_select_view_0".equals(tag)) {
          return new FileDeleteSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_delete_select_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERMOVEINVIEW: {
        if ("layout/folder_move_in_view_0".equals(tag)) {
          return new FolderMoveInViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_move_in_view is invalid. Received: " + tag);
      }
      // The last case of block 0, id 50. Moving this case into internalGetViewDataBinding1 without
      // changing the id would make it unreachable, since getDataBinder sends id 50 only to this
      // method.
      case  LAYOUT_FOOTSUMMARYTOTAL: {
        if ("layout/foot_summary_total_0".equals(tag)) {
          return new FootSummaryTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_summary_total is invalid. Received: " + tag);
      }
    }
    // All fifty ids from 1 to 50 have a case above, and each case returns or throws, so this null
    // is returned only for an id that reaches this helper without a matching case.
    return null;
  }

  /**
   * Block 1 helper for local ids 51..100. It follows the same rule per case as
   * internalGetViewDataBinding0: an exact tag match returns a new binding, and any other tag
   * throws IllegalArgumentException naming the expected layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The ids handled here run from LAYOUT_FOOTER (51) to LAYOUT_ITEMSEARCHAUDIOFILEDATABINDING
    // (100) without a gap, fifty cases in all, each ending in a return or a throw.
    switch(localizedLayoutId) {
      case  LAYOUT_FOOTER: {
        // Only the full text "layout/footer_0" passes. The tag of foot_summary_total also starts
        // with "layout/foot", but it is checked only in block 0, under id 50.
        if ("layout/footer_0".equals(tag)) {
          return new FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAISUMMARY: {
        if ("layout/fragment_ai_summary_0".equals(tag)) {
          return new FragmentAiSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOSELECT: {
        if ("layout/fragment_audio_select_0".equals(tag)) {
          return new FragmentAudioSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDRECORD: {
        if ("layout/fragment_cloud_record_0".equals(tag)) {
          return new FragmentCloudRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMMENU: {
        if ("layout/fragment_custom_menu_0".equals(tag)) {
          return new FragmentCustomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_menu is invalid. Received: " + tag);
      }
      // fragment_custom_menu (55) and fragment_custon_eq (56) are neighbouring ids with distinct
      // tags; each name is used exactly as it stands in the constant, the tag string and the
      // binding class.
      case  LAYOUT_FRAGMENTCUSTONEQ: {
        if ("layout/fragment_custon_eq_0".equals(tag)) {
          return new FragmentCustonEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custon_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARPHONEBENEFIT: {
        if ("layout/fragment_earphone_benefit_0".equals(tag)) {
          return new FragmentEarphoneBenefitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earphone_benefit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERATEPODCAST: {
        if ("layout/fragment_generate_podcast_0".equals(tag)) {
          return new FragmentGeneratePodcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generate_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINFILE: {
        if ("layout/fragment_main_file_0".equals(tag)) {
          return new FragmentMainFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINME: {
        if ("layout/fragment_main_me_0".equals(tag)) {
          return new FragmentMainMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPODCASTLIST: {
        if ("layout/fragment_podcast_list_0".equals(tag)) {
          return new FragmentPodcastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_podcast_list is invalid. Received: " + tag);
      }
      // fragment_preset_eq (63), fragment_custon_eq (56) and activity_device_eq (7) are three
      // different layouts; an eq-related view passed with the wrong one of these layoutIds throws
      // from that layout's case rather than being bound.
      case  LAYOUT_FRAGMENTPRESETEQ: {
        if ("layout/fragment_preset_eq_0".equals(tag)) {
          return new FragmentPresetEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preset_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDTRANSCRIBE: {
        if ("layout/fragment_record_transcribe_0".equals(tag)) {
          return new FragmentRecordTranscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_transcribe is invalid. Received: " + tag);
      }
      // hd_item_transcribe (65) is separate from item_transcribe (108) and
      // item_transcribe_floating (128). The three tags differ, and their cases sit in block 1 and
      // block 2, so each is found only through its own dense id.
      case  LAYOUT_HDITEMTRANSCRIBE: {
        if ("layout/hd_item_transcribe_0".equals(tag)) {
          return new HdItemTranscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hd_item_transcribe is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEAUDIODETAILHEADER: {
        if ("layout/include_audio_detail_header_0".equals(tag)) {
          return new IncludeAudioDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_audio_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENULL: {
        if ("layout/include_null_0".equals(tag)) {
          return new IncludeNullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_null is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESLIDEMENU: {
        if ("layout/include_slide_menu_0".equals(tag)) {
          return new IncludeSlideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_slide_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEDAUDIOLIST: {
        if ("layout/item_added_audio_list_0".equals(tag)) {
          return new ItemAddedAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_added_audio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHAT: {
        if ("layout/item_ai_chat_0".equals(tag)) {
          return new ItemAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAISUMMARY: {
        if ("layout/item_ai_summary_0".equals(tag)) {
          return new ItemAiSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_summary is invalid. Received: " + tag);
      }
      // item_ai_voice_chat (72) and activity_ai_voice_chat (1) share the "ai_voice_chat" stem but
      // differ in their prefix, so neither tag is accepted by the other's case.
      case  LAYOUT_ITEMAIVOICECHAT: {
        if ("layout/item_ai_voice_chat_0".equals(tag)) {
          return new ItemAiVoiceChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_voice_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOHEADLAYOUTBINDING: {
        if ("layout/item_audio_head_layout_binding_0".equals(tag)) {
          return new ItemAudioHeadLayoutBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_head_layout_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOLISTHOMEDATABINDING: {
        if ("layout/item_audio_list_home_databinding_0".equals(tag)) {
          return new ItemAudioListHomeDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_list_home_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOS2T: {
        if ("layout/item_audio_s2t_0".equals(tag)) {
          return new ItemAudioS2tBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_s2t is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOIMPORTLISTLAYOUT: {
        if ("layout/item_audioimport_list_layout_0".equals(tag)) {
          return new ItemAudioimportListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audioimport_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASEONFILES: {
        if ("layout/item_base_on_files_0".equals(tag)) {
          return new ItemBaseOnFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_on_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLEDEVICE: {
        if ("layout/item_ble_device_0".equals(tag)) {
          return new ItemBleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
      }
      // The layout name already ends in "_2", so the tag adds "_0" after it, giving
      // "layout/item_conference_summary_2_0"; a tag ending in "_2" alone fails here.
      case  LAYOUT_ITEMCONFERENCESUMMARY2: {
        if ("layout/item_conference_summary_2_0".equals(tag)) {
          return new ItemConferenceSummary2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conference_summary_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATIONLEFT: {
        if ("layout/item_conversation_left_0".equals(tag)) {
          return new ItemConversationLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATIONRIGHT: {
        if ("layout/item_conversation_right_0".equals(tag)) {
          return new ItemConversationRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATIONTEXT: {
        if ("layout/item_conversation_text_0".equals(tag)) {
          return new ItemConversationTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKBINDING: {
        if ("layout/item_feedback_binding_0".equals(tag)) {
          return new ItemFeedbackBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_binding is invalid. Received: " + tag);
      }
      // item_folder_list (84) and item_folder_list_menu (85) are consecutive ids with distinct
      // tags; exact matching is what separates them, since one tag begins with the other's layout
      // name.
      case  LAYOUT_ITEMFOLDERLIST: {
        if ("layout/item_folder_list_0".equals(tag)) {
          return new ItemFolderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDERLISTMENU: {
        if ("layout/item_folder_list_menu_0".equals(tag)) {
          return new ItemFolderListMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_list_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTION: {
        if ("layout/item_function_0".equals(tag)) {
          return new ItemFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
      }
      // item_hd_audio_list_home_databinding (87) and item_audio_list_home_databinding (74) differ
      // only by "hd_"; both live in this block, each with its own case and tag.
      case  LAYOUT_ITEMHDAUDIOLISTHOMEDATABINDING: {
        if ("layout/item_hd_audio_list_home_databinding_0".equals(tag)) {
          return new ItemHdAudioListHomeDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hd_audio_list_home_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSHIPPACKAGEBINDING: {
        if ("layout/item_membership_package_binding_0".equals(tag)) {
          return new ItemMembershipPackageBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membership_package_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINETOOLS: {
        if ("layout/item_mine_tools_0".equals(tag)) {
          return new ItemMineToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_tools is invalid. Received: " + tag);
      }
      // item_msg (90) and item_msg_databinding (91) are two layouts. A view tagged
      // "layout/item_msg_databinding_0" passed with item_msg's layoutId throws from this case
      // instead of being bound as item_msg.
      case  LAYOUT_ITEMMSG: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGDATABINDING: {
        if ("layout/item_msg_databinding_0".equals(tag)) {
          return new ItemMsgDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_databinding is invalid. Received: " + tag);
      }
      // item_notis (92), item_notis_system (93) and item_sys_notis (106) are three distinct
      // layouts; the first two are handled in this block and the third in block 2.
      case  LAYOUT_ITEMNOTIS: {
        if ("layout/item_notis_0".equals(tag)) {
          return new ItemNotisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTISSYSTEM: {
        if ("layout/item_notis_system_0".equals(tag)) {
          return new ItemNotisSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notis_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATEGUIDE: {
        if ("layout/item_operate_guide_0".equals(tag)) {
          return new ItemOperateGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operate_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERISONNOTIS: {
        if ("layout/item_perison_notis_0".equals(tag)) {
          return new ItemPerisonNotisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_perison_notis is invalid. Received: " + tag);
      }
      // item_podcast (96) is its own layout, apart from fragment_podcast_list (62) and
      // activity_podcast_generate (23); only "layout/item_podcast_0" is accepted here.
      case  LAYOUT_ITEMPODCAST: {
        if ("layout/item_podcast_0".equals(tag)) {
          return new ItemPodcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDIMGTAG: {
        if ("layout/item_record_img_tag_0".equals(tag)) {
          return new ItemRecordImgTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_img_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDIMGURL: {
        if ("layout/item_record_img_url_0".equals(tag)) {
          return new ItemRecordImgUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_img_url is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHAUDIOADDRESSDATABINDING: {
        if ("layout/item_search_audioaddress_databinding_0".equals(tag)) {
          return new ItemSearchAudioaddressDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audioaddress_databinding is invalid. Received: " + tag);
      }
      // The last case of block 1, id 100. Its neighbour item_search_audioname_databinding, id 101,
      // is handled in internalGetViewDataBinding2.
      case  LAYOUT_ITEMSEARCHAUDIOFILEDATABINDING: {
        if ("layout/item_search_audiofile_databinding_0".equals(tag)) {
          return new ItemSearchAudiofileDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audiofile_databinding is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case, so, as in block 0, this null is only a fallback for an
    // id sent here without a case.
    return null;
  }

  /**
   * Entry point for a single root view. Example: with layoutId R.layout.activity_record_info_edit
   * the table gives 116, (116-1)/50 = 2, so internalGetViewDataBinding2 checks the tag against
   * "layout/activity_record_info_edit_0". The result is null for a layoutId not in the table, a
   * new binding on a matching tag, and an exception for a known layout whose tag is absent or
   * different.
   */
  @androidx.annotation.Nullable
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another package, or any id never put in the table, this gives 0, and the
    // method goes straight to the final return null without reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The stored values are 1..128, so a positive result means the layout belongs to this class; a
    // layout without an entry is not treated as an error here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the null check below and the equals test in the
      // helper work on the same object. view has to be non-null, since getTag is called on it
      // directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // An absent tag fails here with RuntimeException, before any block is chosen, while a
        // present but wrong tag fails later inside the helper with IllegalArgumentException. Since
        // IllegalArgumentException is itself a RuntimeException, a caller catching
        // RuntimeException handles both cases.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the dense ids into blocks of 50, one block per helper method. Ids 1..50 go to block
      // 0, 51..100 to block 1, and 101..128 to block 2. For example, id 50 gives 49/50 = 0, id 51
      // gives 50/50 = 1, and id 128 gives 127/50 = 2. Each case constant has to sit in the helper
      // for its block. Otherwise that helper's switch never matches it and the call returns null.
      switch((localizedLayoutId-1)/50) {
        case  0: {
          // Ids 1..50, from activity_ai_voice_chat to foot_summary_total.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          // Ids 51..100, from footer to item_search_audiofile_databinding.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          // Ids 101..128, from item_search_audioname_databinding to item_transcribe_floating.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // With ids capped at 128 the block is always 0, 1 or 2 and each of those returns, so in
    // practice this line is reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP. The
    // method is annotated Nullable, and callers have to be ready for null.
    return null;
  }

  /**
   * Overload for a layout with several root views. A null or empty array returns null before any
   * table lookup. For a known layout only the tag of views[0] is checked, and the switch on the
   * block has no cases, so once that check passes the result is null for every layout listed here;
   * bindings are built only by the single-view overload.
   */
  @androidx.annotation.Nullable
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so a zero-length array returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, giving 0 for a layout id that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on later views in the array are never
      // examined. views[0] itself must be non-null for getTag to be called.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block is computed as in the single-view overload, for example 2 for id 116, but with
      // no case labels nothing is selected and control moves on to the return below.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Handles block 2, local ids 101..128. Its place after the public methods does not matter. Only
   * the case values decide what it handles.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Block 2 switch, covering every id from 101 to 128 with one case each, 28 cases in all, each
    // ending in a return or a throw.
    switch(localizedLayoutId) {
      // First case of block 2. Its tag and those of the next two cases differ only in the word
      // after "item_search_audio", and each must match in full.
      case  LAYOUT_ITEMSEARCHAUDIONAMEDATABINDING: {
        if ("layout/item_search_audioname_databinding_0".equals(tag)) {
          return new ItemSearchAudionameDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audioname_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHAUDIOPEOPLEDATABINDING: {
        if ("layout/item_search_audiopeople_databinding_0".equals(tag)) {
          return new ItemSearchAudiopeopleDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audiopeople_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHAUDIOTHEMEDATABINDING: {
        if ("layout/item_search_audiotheme_databinding_0".equals(tag)) {
          return new ItemSearchAudiothemeDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audiotheme_databinding is invalid. Received: " + tag);
      }
      // item_search_result (104) is not one of the item_search_audio*_databinding layouts; its tag
      // "layout/item_search_result_0" is checked only here.
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEPARATECOUNT: {
        if ("layout/item_separate_count_0".equals(tag)) {
          return new ItemSeparateCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_separate_count is invalid. Received: " + tag);
      }
      // item_sys_notis, id 106, is matched only by "layout/item_sys_notis_0"; the tags of
      // item_notis and item_notis_system belong to ids 92 and 93 in block 1.
      case  LAYOUT_ITEMSYSNOTIS: {
        if ("layout/item_sys_notis_0".equals(tag)) {
          return new ItemSysNotisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_notis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTVIEW: {
        if ("layout/item_text_view_0".equals(tag)) {
          return new ItemTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
      }
      // Only "layout/item_transcribe_0" passes. "layout/item_transcribe_floating_0" is a different
      // string and is accepted by the last case, id 128.
      case  LAYOUT_ITEMTRANSCRIBE: {
        if ("layout/item_transcribe_0".equals(tag)) {
          return new ItemTranscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transcribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPRICE: {
        if ("layout/item_vip_price_0".equals(tag)) {
          return new ItemVipPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUBARVIEW: {
        if ("layout/menu_bar_view_0".equals(tag)) {
          return new MenuBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFUNCTIONSVIEW: {
        if ("layout/new_functions_view_0".equals(tag)) {
          return new NewFunctionsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_functions_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VERTICALSEEKBARFLOATVIEWLAYOUT: {
        if ("layout/vertical_seek_bar_float_view_layout_0".equals(tag)) {
          return new VerticalSeekBarFloatViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_seek_bar_float_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONVERSATIONRECORD: {
        if ("layout/view_conversation_record_0".equals(tag)) {
          return new ViewConversationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_conversation_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLDERNAMEITEM: {
        if ("layout/view_folder_name_item_0".equals(tag)) {
          return new ViewFolderNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_folder_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOISECONTROLITEM: {
        if ("layout/view_noise_control_item_0".equals(tag)) {
          return new ViewNoiseControlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_noise_control_item is invalid. Received: " + tag);
      }
      // An activity layout placed among item and view layouts because its id is 116. Its tag
      // shares the start "layout/activity_record_info" with id 25 in block 0, but only this exact
      // text passes here.
      case  LAYOUT_ACTIVITYRECORDINFOEDIT: {
        if ("layout/activity_record_info_edit_0".equals(tag)) {
          return new ActivityRecordInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_info_edit is invalid. Received: " + tag);
      }
      // Ids 117 to 123 are seven item layouts in a row, six of them ending in "_databinding" and
      // item_identity at 118 in between. Each case names its own layout in the exception text,
      // which shows which layoutId was requested when a tag does not match.
      case  LAYOUT_ITEMCOUPONDATABINDING: {
        if ("layout/item_coupon_databinding_0".equals(tag)) {
          return new ItemCouponDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIDENTITY: {
        if ("layout/item_identity_0".equals(tag)) {
          return new ItemIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEDATABINDING: {
        if ("layout/item_invite_databinding_0".equals(tag)) {
          return new ItemInviteDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEREWARDDATABINDING: {
        if ("layout/item_invite_reward_databinding_0".equals(tag)) {
          return new ItemInviteRewardDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_reward_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEDATABINDING: {
        if ("layout/item_invoice_databinding_0".equals(tag)) {
          return new ItemInvoiceDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDATABINDING: {
        if ("layout/item_order_databinding_0".equals(tag)) {
          return new ItemOrderDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEDATABINDING: {
        if ("layout/item_recharge_databinding_0".equals(tag)) {
          return new ItemRechargeDatabindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUSET: {
        if ("layout/item_menu_set_0".equals(tag)) {
          return new ItemMenuSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_set is invalid. Received: " + tag);
      }
      // item_audio_select_list_layout_binding (125) is a different layout from
      // fragment_audio_select (53); its tag, ending in "_binding_0", is checked only in this
      // block.
      case  LAYOUT_ITEMAUDIOSELECTLISTLAYOUTBINDING: {
        if ("layout/item_audio_select_list_layout_binding_0".equals(tag)) {
          return new ItemAudioSelectListLayoutBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_select_list_layout_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEBINLISTLAYOUTBINDING: {
        if ("layout/item_recycle_bin_list_layout_binding_0".equals(tag)) {
          return new ItemRecycleBinListLayoutBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_bin_list_layout_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELGRAY: {
        if ("layout/item_label_gray_0".equals(tag)) {
          return new ItemLabelGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_gray is invalid. Received: " + tag);
      }
      // The highest id, 128. A new layout with id 129 would need its case added to this switch,
      // since (129-1)/50 = 2 still routes it here.
      case  LAYOUT_ITEMTRANSCRIBEFLOATING: {
        if ("layout/item_transcribe_floating_0".equals(tag)) {
          return new ItemTranscribeFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transcribe_floating is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside block 2. getDataBinder routes only ids 101..150 here, and ids
    // above 128 do not exist.
    return null;
  }

  /**
   * Table behind convertBrIdToString, kept in a nested class so it is built the first time sKeys
   * is touched rather than when the outer class loads. getDataBinder and getLayoutId never reach
   * it, so binding views alone does not build this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 matches the keys 0..17 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Key 0 holds "_all". Each number is an explicit key, so the string stored under it, not its
      // position in this block, is what convertBrIdToString returns.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isAsking");
      sKeys.put(3, "isBigText");
      sKeys.put(4, "isDividerLine");
      sKeys.put(5, "isEditMode");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "isFaceMode");
      sKeys.put(8, "isLarge");
      sKeys.put(9, "model");
      sKeys.put(10, "nullViewVisible");
      sKeys.put(11, "question");
      sKeys.put(12, "rippersColor");
      sKeys.put(13, "showMode");
      sKeys.put(14, "state");
      sKeys.put(15, "xmlmodel");
      // Keys 1 to 15 follow the alphabetical order of the names, but "vm" and "click" take 16 and
      // 17 after "xmlmodel", so a name's number cannot be worked out from alphabetical order; it
      // is only the key it is put under here.
      sKeys.put(16, "vm");
      // The highest key, 17, so convertBrIdToString(17) gives "click" and convertBrIdToString(18)
      // gives null.
      sKeys.put(17, "click");
    }
  }

  /**
   * Reverse table for getLayoutId. Each key is the exact string a helper case compares the tag
   * against, and the value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that
   * case's dense id. So getLayoutId applied to a tag getDataBinder accepted returns the layoutId
   * that was passed in. Like InnerBrLookup, it is built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 128 matches the number of layouts, one key per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Each key repeats, character for character, the literal in the matching helper case.
      // Editing one without the other would make getLayoutId and getDataBinder disagree about
      // which tag belongs to a layout.
      sKeys.put("layout/activity_ai_voice_chat_0", R.layout.activity_ai_voice_chat);
      sKeys.put("layout/activity_code_scan_0", R.layout.activity_code_scan);
      sKeys.put("layout/activity_conversation_recording_0", R.layout.activity_conversation_recording);
      sKeys.put("layout/activity_device_connect_guide_0", R.layout.activity_device_connect_guide);
      sKeys.put("layout/activity_device_connected_0", R.layout.activity_device_connected);
      sKeys.put("layout/activity_device_desc_0", R.layout.activity_device_desc);
      sKeys.put("layout/activity_device_eq_0", R.layout.activity_device_eq);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_device_scan_0", R.layout.activity_device_scan);
      sKeys.put("layout/activity_device_update_0", R.layout.activity_device_update);
      sKeys.put("layout/activity_device_use_guide_0", R.layout.activity_device_use_guide);
      sKeys.put("layout/activity_earphone_conversation_recording_0", R.layout.activity_earphone_conversation_recording);
      sKeys.put("layout/activity_external_open_0", R.layout.activity_external_open);
      sKeys.put("layout/activity_find_device_0", R.layout.activity_find_device);
      sKeys.put("layout/activity_folder_select_0", R.layout.activity_folder_select);
      sKeys.put("layout/activity_lang_select_0", R.layout.activity_lang_select);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_photo_browse_0", R.layout.activity_my_photo_browse);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_operate_guide_0", R.layout.activity_operate_guide);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_podcast_generate_0", R.layout.activity_podcast_generate);
      sKeys.put("layout/activity_record_import_0", R.layout.activity_record_import);
      sKeys.put("layout/activity_record_info_0", R.layout.activity_record_info);
      sKeys.put("layout/activity_recording_0", R.layout.activity_recording);
      sKeys.put("layout/activity_scan_error_page_0", R.layout.activity_scan_error_page);
      sKeys.put("layout/activity_search_content_details_0", R.layout.activity_search_content_details);
      sKeys.put("layout/activity_search_v2_0", R.layout.activity_search_v2);
      sKeys.put("layout/activity_sys_notice_list_0", R.layout.activity_sys_notice_list);
      sKeys.put("layout/activity_tcp_test_0", R.layout.activity_tcp_test);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/audio_mark_list_dialog_layout_0", R.layout.audio_mark_list_dialog_layout);
      sKeys.put("layout/audio_operate_ai_view_0", R.layout.audio_operate_ai_view);
      sKeys.put("layout/audio_operate_view_0", R.layout.audio_operate_view);
      sKeys.put("layout/audio_separate_speaker_view_0", R.layout.audio_separate_speaker_view);
      sKeys.put("layout/audio_share_content_type_0", R.layout.audio_share_content_type);
      sKeys.put("layout/audio_share_for_valid_view_0", R.layout.audio_share_for_valid_view);
      sKeys.put("layout/audio_share_view_0", R.layout.audio_share_view);
      sKeys.put("layout/common_share_view_0", R.layout.common_share_view);
      sKeys.put("layout/dialog_ai_summary_guide_0", R.layout.dialog_ai_summary_guide);
      sKeys.put("layout/dialog_audio_info_simple_0", R.layout.dialog_audio_info_simple);
      sKeys.put("layout/dialog_benefit_code_exchange_0", R.layout.dialog_benefit_code_exchange);
      sKeys.put("layout/dialog_benefit_code_exchange_simple_0", R.layout.dialog_benefit_code_exchange_simple);
      sKeys.put("layout/dialog_function_list_0", R.layout.dialog_function_list);
      sKeys.put("layout/dialog_recom_funcion_guide_0", R.layout.dialog_recom_funcion_guide);
      sKeys.put("layout/dialog_v3_guide_0", R.layout.dialog_v3_guide);
      sKeys.put("layout/file_delete_select_view_0", R.layout.file_delete_select_view);
      sKeys.put("layout/folder_move_in_view_0", R.layout.folder_move_in_view);
      sKeys.put("layout/foot_summary_total_0", R.layout.foot_summary_total);
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/fragment_ai_summary_0", R.layout.fragment_ai_summary);
      sKeys.put("layout/fragment_audio_select_0", R.layout.fragment_audio_select);
      sKeys.put("layout/fragment_cloud_record_0", R.layout.fragment_cloud_record);
      sKeys.put("layout/fragment_custom_menu_0", R.layout.fragment_custom_menu);
      sKeys.put("layout/fragment_custon_eq_0", R.layout.fragment_custon_eq);
      sKeys.put("layout/fragment_earphone_benefit_0", R.layout.fragment_earphone_benefit);
      sKeys.put("layout/fragment_generate_podcast_0", R.layout.fragment_generate_podcast);
      sKeys.put("layout/fragment_main_file_0", R.layout.fragment_main_file);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_me_0", R.layout.fragment_main_me);
      sKeys.put("layout/fragment_podcast_list_0", R.layout.fragment_podcast_list);
      sKeys.put("layout/fragment_preset_eq_0", R.layout.fragment_preset_eq);
      sKeys.put("layout/fragment_record_transcribe_0", R.layout.fragment_record_transcribe);
      sKeys.put("layout/hd_item_transcribe_0", R.layout.hd_item_transcribe);
      sKeys.put("layout/include_audio_detail_header_0", R.layout.include_audio_detail_header);
      sKeys.put("layout/include_null_0", R.layout.include_null);
      sKeys.put("layout/include_slide_menu_0", R.layout.include_slide_menu);
      sKeys.put("layout/item_added_audio_list_0", R.layout.item_added_audio_list);
      sKeys.put("layout/item_ai_chat_0", R.layout.item_ai_chat);
      sKeys.put("layout/item_ai_summary_0", R.layout.item_ai_summary);
      sKeys.put("layout/item_ai_voice_chat_0", R.layout.item_ai_voice_chat);
      sKeys.put("layout/item_audio_head_layout_binding_0", R.layout.item_audio_head_layout_binding);
      sKeys.put("layout/item_audio_list_home_databinding_0", R.layout.item_audio_list_home_databinding);
      sKeys.put("layout/item_audio_s2t_0", R.layout.item_audio_s2t);
      sKeys.put("layout/item_audioimport_list_layout_0", R.layout.item_audioimport_list_layout);
      sKeys.put("layout/item_base_on_files_0", R.layout.item_base_on_files);
      sKeys.put("layout/item_ble_device_0", R.layout.item_ble_device);
      // The key ends in "_2_0", the layout name with its own "_2" followed by the shared "_0"
      // suffix, matching the literal in case 79.
      sKeys.put("layout/item_conference_summary_2_0", R.layout.item_conference_summary_2);
      sKeys.put("layout/item_conversation_left_0", R.layout.item_conversation_left);
      sKeys.put("layout/item_conversation_right_0", R.layout.item_conversation_right);
      sKeys.put("layout/item_conversation_text_0", R.layout.item_conversation_text);
      sKeys.put("layout/item_feedback_binding_0", R.layout.item_feedback_binding);
      sKeys.put("layout/item_folder_list_0", R.layout.item_folder_list);
      sKeys.put("layout/item_folder_list_menu_0", R.layout.item_folder_list_menu);
      sKeys.put("layout/item_function_0", R.layout.item_function);
      sKeys.put("layout/item_hd_audio_list_home_databinding_0", R.layout.item_hd_audio_list_home_databinding);
      sKeys.put("layout/item_membership_package_binding_0", R.layout.item_membership_package_binding);
      sKeys.put("layout/item_mine_tools_0", R.layout.item_mine_tools);
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_msg_databinding_0", R.layout.item_msg_databinding);
      sKeys.put("layout/item_notis_0", R.layout.item_notis);
      sKeys.put("layout/item_notis_system_0", R.layout.item_notis_system);
      sKeys.put("layout/item_operate_guide_0", R.layout.item_operate_guide);
      sKeys.put("layout/item_perison_notis_0", R.layout.item_perison_notis);
      sKeys.put("layout/item_podcast_0", R.layout.item_podcast);
      sKeys.put("layout/item_record_img_tag_0", R.layout.item_record_img_tag);
      sKeys.put("layout/item_record_img_url_0", R.layout.item_record_img_url);
      sKeys.put("layout/item_search_audioaddress_databinding_0", R.layout.item_search_audioaddress_databinding);
      sKeys.put("layout/item_search_audiofile_databinding_0", R.layout.item_search_audiofile_databinding);
      sKeys.put("layout/item_search_audioname_databinding_0", R.layout.item_search_audioname_databinding);
      sKeys.put("layout/item_search_audiopeople_databinding_0", R.layout.item_search_audiopeople_databinding);
      sKeys.put("layout/item_search_audiotheme_databinding_0", R.layout.item_search_audiotheme_databinding);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_separate_count_0", R.layout.item_separate_count);
      sKeys.put("layout/item_sys_notis_0", R.layout.item_sys_notis);
      sKeys.put("layout/item_text_view_0", R.layout.item_text_view);
      sKeys.put("layout/item_transcribe_0", R.layout.item_transcribe);
      sKeys.put("layout/item_vip_price_0", R.layout.item_vip_price);
      sKeys.put("layout/menu_bar_view_0", R.layout.menu_bar_view);
      sKeys.put("layout/new_functions_view_0", R.layout.new_functions_view);
      sKeys.put("layout/vertical_seek_bar_float_view_layout_0", R.layout.vertical_seek_bar_float_view_layout);
      sKeys.put("layout/view_conversation_record_0", R.layout.view_conversation_record);
      sKeys.put("layout/view_folder_name_item_0", R.layout.view_folder_name_item);
      sKeys.put("layout/view_noise_control_item_0", R.layout.view_noise_control_item);
      // Key for activity_record_info_edit, placed with the layouts whose dense ids are 116 and
      // above. HashMap ignores insertion order, so this placement only mirrors the other two
      // tables.
      sKeys.put("layout/activity_record_info_edit_0", R.layout.activity_record_info_edit);
      sKeys.put("layout/item_coupon_databinding_0", R.layout.item_coupon_databinding);
      sKeys.put("layout/item_identity_0", R.layout.item_identity);
      sKeys.put("layout/item_invite_databinding_0", R.layout.item_invite_databinding);
      sKeys.put("layout/item_invite_reward_databinding_0", R.layout.item_invite_reward_databinding);
      sKeys.put("layout/item_invoice_databinding_0", R.layout.item_invoice_databinding);
      sKeys.put("layout/item_order_databinding_0", R.layout.item_order_databinding);
      sKeys.put("layout/item_recharge_databinding_0", R.layout.item_recharge_databinding);
      sKeys.put("layout/item_menu_set_0", R.layout.item_menu_set);
      sKeys.put("layout/item_audio_select_list_layout_binding_0", R.layout.item_audio_select_list_layout_binding);
      sKeys.put("layout/item_recycle_bin_list_layout_binding_0", R.layout.item_recycle_bin_list_layout_binding);
      sKeys.put("layout/item_label_gray_0", R.layout.item_label_gray);
      // The 128th key. If two keys here were the same string, the later put would replace the
      // earlier value and the map would hold fewer than 128 entries, with one tag resolving to the
      // wrong resource id.
      sKeys.put("layout/item_transcribe_floating_0", R.layout.item_transcribe_floating);
    }
  }
}
