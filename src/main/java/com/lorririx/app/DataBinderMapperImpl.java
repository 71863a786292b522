/*
 * Turns Android layout resource ids into data-binding objects for the layouts of this app module.
 * getDataBinder looks up a layout's R.layout id in INTERNAL_LAYOUT_ID_LOOKUP to get a dense
 * internal id from 1 to 65. It checks that the inflated root view carries the expected
 * "layout/<name>_0" tag, then builds the matching BindingImpl through one of two switch methods
 * that split the ids in blocks of 50. getLayoutId runs the other way, from a tag string back to an
 * R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies supplies the mappers of the base adapters library and the lib module. All
 * tables are static, are filled once in static initializers when their class first loads, and are
 * only read afterwards.
 */
package com.lorririx.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.databinding.ActivityAboutBindingImpl;
import com.lorririx.app.databinding.ActivityConnectBindingImpl;
import com.lorririx.app.databinding.ActivityCoverBindingImpl;
import com.lorririx.app.databinding.ActivityDetailBindingImpl;
import com.lorririx.app.databinding.ActivityDetailNewBindingImpl;
import com.lorririx.app.databinding.ActivityDeviceVersionBindingImpl;
import com.lorririx.app.databinding.ActivityDevicesBindingImpl;
import com.lorririx.app.databinding.ActivityDialogFileMoveBindingImpl;
import com.lorririx.app.databinding.ActivityDialogueBindingImpl;
import com.lorririx.app.databinding.ActivityFolderBindingImpl;
import com.lorririx.app.databinding.ActivityHelpBindingImpl;
import com.lorririx.app.databinding.ActivityInputAudioBindingImpl;
import com.lorririx.app.databinding.ActivityLoginBindingImpl;
import com.lorririx.app.databinding.ActivityMainBindingImpl;
import com.lorririx.app.databinding.ActivityMyDeviceBindingImpl;
import com.lorririx.app.databinding.ActivityNameBindingImpl;
import com.lorririx.app.databinding.ActivityOtgBindingImpl;
import com.lorririx.app.databinding.ActivityPasswordBindingImpl;
import com.lorririx.app.databinding.ActivityRecordBindingImpl;
import com.lorririx.app.databinding.ActivityRegistryBindingImpl;
import com.lorririx.app.databinding.ActivitySearchBindingImpl;
import com.lorririx.app.databinding.ActivitySettingBindingImpl;
import com.lorririx.app.databinding.ActivitySuggestBindingImpl;
import com.lorririx.app.databinding.ActivityTranslateBindingImpl;
import com.lorririx.app.databinding.ActivityUserInfoBindingImpl;
import com.lorririx.app.databinding.ActivityVersionBindingImpl;
import com.lorririx.app.databinding.ActivityVipBindingImpl;
import com.lorririx.app.databinding.ActivityWebBindingImpl;
import com.lorririx.app.databinding.DialogAddBindingImpl;
import com.lorririx.app.databinding.DialogAiChoiceBindingImpl;
import com.lorririx.app.databinding.DialogAiMoreBindingImpl;
import com.lorririx.app.databinding.DialogAudioSpeedBindingImpl;
import com.lorririx.app.databinding.DialogDetailUpBindingImpl;
import com.lorririx.app.databinding.DialogDeviceUpgradeCancelBindingImpl;
import com.lorririx.app.databinding.DialogDisconnectBindingImpl;
import com.lorririx.app.databinding.DialogExitBindingImpl;
import com.lorririx.app.databinding.DialogFileAlertBindingImpl;
import com.lorririx.app.databinding.DialogFileDelBindingImpl;
import com.lorririx.app.databinding.DialogFileNameBindingImpl;
import com.lorririx.app.databinding.DialogFileUploadBindingImpl;
import com.lorririx.app.databinding.DialogFolderAddBindingImpl;
import com.lorririx.app.databinding.DialogFolderDelBindingImpl;
import com.lorririx.app.databinding.DialogFolderEditNameBindingImpl;
import com.lorririx.app.databinding.DialogLanguageBindingImpl;
import com.lorririx.app.databinding.DialogShareBindingImpl;
import com.lorririx.app.databinding.DialogSpeedNumBindingImpl;
import com.lorririx.app.databinding.DialogueLayoutToolbarBindingImpl;
import com.lorririx.app.databinding.FragmentMarkdownBindingImpl;
import com.lorririx.app.databinding.FragmentMindMapBindingImpl;
import com.lorririx.app.databinding.FragmentRewriteBindingImpl;
import com.lorririx.app.databinding.ItemAiModelBindingImpl;
import com.lorririx.app.databinding.ItemAiModelTagBindingImpl;
import com.lorririx.app.databinding.ItemAiTypeBindingImpl;
import com.lorririx.app.databinding.ItemConnectBindingImpl;
import com.lorririx.app.databinding.ItemDetailBindingImpl;
import com.lorririx.app.databinding.ItemDetailNewBindingImpl;
import com.lorririx.app.databinding.ItemDevicesBindingImpl;
import com.lorririx.app.databinding.ItemDialogfilemoveBindingImpl;
import com.lorririx.app.databinding.ItemFolderBindingImpl;
import com.lorririx.app.databinding.ItemHelpBindingImpl;
import com.lorririx.app.databinding.ItemSearchBindingImpl;
import com.lorririx.app.databinding.LayoutToolbarBindingImpl;
import com.lorririx.app.databinding.OtgItemFileBindingImpl;
import com.lorririx.app.databinding.TranslateLayoutToolbarBindingImpl;
import com.lorririx.app.databinding.ViewNotificationLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's own layouts. It holds no instance state, so any number of instances
 * behave the same and share the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids run without gaps from 1 to 65, in the same order as the puts and switch
   * cases below. 0 is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of ours". The order also decides which switch method handles
   * a layout: ids 1–50 go to internalGetViewDataBinding0 and 51–65 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCONNECT = 2;

  private static final int LAYOUT_ACTIVITYCOVER = 3;

  private static final int LAYOUT_ACTIVITYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDETAILNEW = 5;

  private static final int LAYOUT_ACTIVITYDEVICEVERSION = 6;

  private static final int LAYOUT_ACTIVITYDEVICES = 7;

  private static final int LAYOUT_ACTIVITYDIALOGFILEMOVE = 8;

  private static final int LAYOUT_ACTIVITYDIALOGUE = 9;

  private static final int LAYOUT_ACTIVITYFOLDER = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYINPUTAUDIO = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 15;

  private static final int LAYOUT_ACTIVITYNAME = 16;

  private static final int LAYOUT_ACTIVITYOTG = 17;

  private static final int LAYOUT_ACTIVITYPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYRECORD = 19;

  private static final int LAYOUT_ACTIVITYREGISTRY = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSUGGEST = 23;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 24;

  private static final int LAYOUT_ACTIVITYUSERINFO = 25;

  private static final int LAYOUT_ACTIVITYVERSION = 26;

  private static final int LAYOUT_ACTIVITYVIP = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_DIALOGADD = 29;

  private static final int LAYOUT_DIALOGAICHOICE = 30;

  private static final int LAYOUT_DIALOGAIMORE = 31;

  private static final int LAYOUT_DIALOGAUDIOSPEED = 32;

  private static final int LAYOUT_DIALOGDETAILUP = 33;

  private static final int LAYOUT_DIALOGDEVICEUPGRADECANCEL = 34;

  private static final int LAYOUT_DIALOGDISCONNECT = 35;

  private static final int LAYOUT_DIALOGEXIT = 36;

  private static final int LAYOUT_DIALOGFILEALERT = 37;

  private static final int LAYOUT_DIALOGFILEDEL = 38;

  private static final int LAYOUT_DIALOGFILENAME = 39;

  private static final int LAYOUT_DIALOGFILEUPLOAD = 40;

  private static final int LAYOUT_DIALOGFOLDERADD = 41;

  private static final int LAYOUT_DIALOGFOLDERDEL = 42;

  private static final int LAYOUT_DIALOGFOLDEREDITNAME = 43;

  private static final int LAYOUT_DIALOGLANGUAGE = 44;

  private static final int LAYOUT_DIALOGSHARE = 45;

  private static final int LAYOUT_DIALOGSPEEDNUM = 46;

  private static final int LAYOUT_DIALOGUELAYOUTTOOLBAR = 47;

  private static final int LAYOUT_FRAGMENTMARKDOWN = 48;

  private static final int LAYOUT_FRAGMENTMINDMAP = 49;

  private static final int LAYOUT_FRAGMENTREWRITE = 50;

  private static final int LAYOUT_ITEMAIMODEL = 51;

  private static final int LAYOUT_ITEMAIMODELTAG = 52;

  private static final int LAYOUT_ITEMAITYPE = 53;

  private static final int LAYOUT_ITEMCONNECT = 54;

  private static final int LAYOUT_ITEMDETAIL = 55;

  private static final int LAYOUT_ITEMDETAILNEW = 56;

  private static final int LAYOUT_ITEMDEVICES = 57;

  private static final int LAYOUT_ITEMDIALOGFILEMOVE = 58;

  private static final int LAYOUT_ITEMFOLDER = 59;

  private static final int LAYOUT_ITEMHELP = 60;

  private static final int LAYOUT_ITEMSEARCH = 61;

  private static final int LAYOUT_LAYOUTTOOLBAR = 62;

  private static final int LAYOUT_OTGITEMFILE = 63;

  private static final int LAYOUT_TRANSLATELAYOUTTOOLBAR = 64;

  private static final int LAYOUT_VIEWNOTIFICATIONLAYOUT = 65;

  /**
   * Keyed by the platform R.layout id and holding the internal id defined above. The initial
   * capacity of 65 matches the 65 puts in the static block, so the array is not resized while it
   * is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Every layout needs four matching pieces: a constant above, a put here, a case in the switch
    // method that covers its internal id, and a tag entry in InnerLayoutIdLookup. If a put is left
    // out, getDataBinder returns null for that layout. If the case is left out, the switch falls
    // through to its null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_new, LAYOUT_ACTIVITYDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_version, LAYOUT_ACTIVITYDEVICEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_file_move, LAYOUT_ACTIVITYDIALOGFILEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialogue, LAYOUT_ACTIVITYDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_audio, LAYOUT_ACTIVITYINPUTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name, LAYOUT_ACTIVITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otg, LAYOUT_ACTIVITYOTG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registry, LAYOUT_ACTIVITYREGISTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add, LAYOUT_DIALOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_choice, LAYOUT_DIALOGAICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_more, LAYOUT_DIALOGAIMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_speed, LAYOUT_DIALOGAUDIOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_up, LAYOUT_DIALOGDETAILUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_upgrade_cancel, LAYOUT_DIALOGDEVICEUPGRADECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_disconnect, LAYOUT_DIALOGDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_alert, LAYOUT_DIALOGFILEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_del, LAYOUT_DIALOGFILEDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_name, LAYOUT_DIALOGFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_upload, LAYOUT_DIALOGFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folder_add, LAYOUT_DIALOGFOLDERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folder_del, LAYOUT_DIALOGFOLDERDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folder_edit_name, LAYOUT_DIALOGFOLDEREDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed_num, LAYOUT_DIALOGSPEEDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_layout_toolbar, LAYOUT_DIALOGUELAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_markdown, LAYOUT_FRAGMENTMARKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mind_map, LAYOUT_FRAGMENTMINDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewrite, LAYOUT_FRAGMENTREWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_model, LAYOUT_ITEMAIMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_model_tag, LAYOUT_ITEMAIMODELTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_type, LAYOUT_ITEMAITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connect, LAYOUT_ITEMCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail, LAYOUT_ITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_new, LAYOUT_ITEMDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices, LAYOUT_ITEMDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialogfilemove, LAYOUT_ITEMDIALOGFILEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otg_item_file, LAYOUT_OTGITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_layout_toolbar, LAYOUT_TRANSLATELAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_layout, LAYOUT_VIEWNOTIFICATIONLAYOUT);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case accepts only the "_0" tag string of its
   * own layout and constructs that layout's BindingImpl from the component and the root view. Any
   * other tag makes the case throw, including one replaced by application code through
   * View.setTag. getDataBinder has already ruled out a null tag before calling here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case returns or throws, so no case falls through into the next one. Only an id outside
    // 1–50 reaches the final return.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the string literal, not on the tag. A tag that is not a String, such
        // as an Integer, simply fails the match and leads to the exception below instead of a
        // ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message names both the expected layout and the tag actually found. This helps tell a
        // view inflated from the wrong layout apart from a view whose tag was overwritten.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECT: {
        if ("layout/activity_connect_0".equals(tag)) {
          return new ActivityConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVER: {
        if ("layout/activity_cover_0".equals(tag)) {
          return new ActivityCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILNEW: {
        if ("layout/activity_detail_new_0".equals(tag)) {
          return new ActivityDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVERSION: {
        if ("layout/activity_device_version_0".equals(tag)) {
          return new ActivityDeviceVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICES: {
        if ("layout/activity_devices_0".equals(tag)) {
          return new ActivityDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOGFILEMOVE: {
        if ("layout/activity_dialog_file_move_0".equals(tag)) {
          return new ActivityDialogFileMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_file_move is invalid. Received: " + tag);
      }
      // The activity_dialogue and dialogue_layout_toolbar cases match their own distinct tag
      // strings. The shared "dialogue" prefix does not make them interchangeable.
      case  LAYOUT_ACTIVITYDIALOGUE: {
        if ("layout/activity_dialogue_0".equals(tag)) {
          return new ActivityDialogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialogue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLDER: {
        if ("layout/activity_folder_0".equals(tag)) {
          return new ActivityFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTAUDIO: {
        if ("layout/activity_input_audio_0".equals(tag)) {
          return new ActivityInputAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_audio is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYMYDEVICE: {
        if ("layout/activity_my_device_0".equals(tag)) {
          return new ActivityMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAME: {
        if ("layout/activity_name_0".equals(tag)) {
          return new ActivityNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTG: {
        if ("layout/activity_otg_0".equals(tag)) {
          return new ActivityOtgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORD: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRY: {
        if ("layout/activity_registry_0".equals(tag)) {
          return new ActivityRegistryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGEST: {
        if ("layout/activity_suggest_0".equals(tag)) {
          return new ActivitySuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLATE: {
        if ("layout/activity_translate_0".equals(tag)) {
          return new ActivityTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSION: {
        if ("layout/activity_version_0".equals(tag)) {
          return new ActivityVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The dialog layouts follow the same pattern and continue the id sequence at 29. The split
      // between methods depends only on the id value, not on the kind of layout.
      case  LAYOUT_DIALOGADD: {
        if ("layout/dialog_add_0".equals(tag)) {
          return new DialogAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAICHOICE: {
        if ("layout/dialog_ai_choice_0".equals(tag)) {
          return new DialogAiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIMORE: {
        if ("layout/dialog_ai_more_0".equals(tag)) {
          return new DialogAiMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIOSPEED: {
        if ("layout/dialog_audio_speed_0".equals(tag)) {
          return new DialogAudioSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILUP: {
        if ("layout/dialog_detail_up_0".equals(tag)) {
          return new DialogDetailUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEUPGRADECANCEL: {
        if ("layout/dialog_device_upgrade_cancel_0".equals(tag)) {
          return new DialogDeviceUpgradeCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_upgrade_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCONNECT: {
        if ("layout/dialog_disconnect_0".equals(tag)) {
          return new DialogDisconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEALERT: {
        if ("layout/dialog_file_alert_0".equals(tag)) {
          return new DialogFileAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEDEL: {
        if ("layout/dialog_file_del_0".equals(tag)) {
          return new DialogFileDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_del is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILENAME: {
        if ("layout/dialog_file_name_0".equals(tag)) {
          return new DialogFileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEUPLOAD: {
        if ("layout/dialog_file_upload_0".equals(tag)) {
          return new DialogFileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDERADD: {
        if ("layout/dialog_folder_add_0".equals(tag)) {
          return new DialogFolderAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_add is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDERDEL: {
        if ("layout/dialog_folder_del_0".equals(tag)) {
          return new DialogFolderDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_del is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDEREDITNAME: {
        if ("layout/dialog_folder_edit_name_0".equals(tag)) {
          return new DialogFolderEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLANGUAGE: {
        if ("layout/dialog_language_0".equals(tag)) {
          return new DialogLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPEEDNUM: {
        if ("layout/dialog_speed_num_0".equals(tag)) {
          return new DialogSpeedNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_num is invalid. Received: " + tag);
      }
      // Internal id 47 still belongs to the first block, because (47 - 1) / 50 is 0.
      case  LAYOUT_DIALOGUELAYOUTTOOLBAR: {
        if ("layout/dialogue_layout_toolbar_0".equals(tag)) {
          return new DialogueLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialogue_layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKDOWN: {
        if ("layout/fragment_markdown_0".equals(tag)) {
          return new FragmentMarkdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_markdown is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINDMAP: {
        if ("layout/fragment_mind_map_0".equals(tag)) {
          return new FragmentMindMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mind_map is invalid. Received: " + tag);
      }
      // fragment_rewrite has internal id 50, the last id this method covers. (50 - 1) / 50 is 0,
      // so getDataBinder routes it here rather than to the second method.
      case  LAYOUT_FRAGMENTREWRITE: {
        if ("layout/fragment_rewrite_0".equals(tag)) {
          return new FragmentRewriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewrite is invalid. Received: " + tag);
      }
    }
    // getDataBinder never passes an id from 1 to 50 that lacks a case here. This return is reached
    // only if the method is called with an id from the other block.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 65, using the same tag rule as the first method. Moving
   * a layout across the 50 boundary means moving its case between the two methods, or
   * getDataBinder will route it to a switch that returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // item_ai_model has id 51, the first of this block: (51 - 1) / 50 is 1.
      case  LAYOUT_ITEMAIMODEL: {
        if ("layout/item_ai_model_0".equals(tag)) {
          return new ItemAiModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIMODELTAG: {
        if ("layout/item_ai_model_tag_0".equals(tag)) {
          return new ItemAiModelTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_model_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAITYPE: {
        if ("layout/item_ai_type_0".equals(tag)) {
          return new ItemAiTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECT: {
        if ("layout/item_connect_0".equals(tag)) {
          return new ItemConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAIL: {
        if ("layout/item_detail_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILNEW: {
        if ("layout/item_detail_new_0".equals(tag)) {
          return new ItemDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICES: {
        if ("layout/item_devices_0".equals(tag)) {
          return new ItemDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devices is invalid. Received: " + tag);
      }
      // The expected tag for this layout is "layout/item_dialogfilemove_0", without underscores
      // inside the name, matching its resource name exactly.
      case  LAYOUT_ITEMDIALOGFILEMOVE: {
        if ("layout/item_dialogfilemove_0".equals(tag)) {
          return new ItemDialogfilemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialogfilemove is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELP: {
        if ("layout/item_help_0".equals(tag)) {
          return new ItemHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_OTGITEMFILE: {
        if ("layout/otg_item_file_0".equals(tag)) {
          return new OtgItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otg_item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSLATELAYOUTTOOLBAR: {
        if ("layout/translate_layout_toolbar_0".equals(tag)) {
          return new TranslateLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for translate_layout_toolbar is invalid. Received: " + tag);
      }
      // view_notification_layout has the highest internal id, 65. (65 - 1) / 50 is 1, so it still
      // lands in this method. An id of 101 or more would need a third method and a third case in
      // getDataBinder.
      case  LAYOUT_VIEWNOTIFICATIONLAYOUT: {
        if ("layout/view_notification_layout_0".equals(tag)) {
          return new ViewNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51–65, which getDataBinder never routes here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, the SparseIntArray default, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids 1 to 65 are the only positive values in the table, so this test alone separates known
    // layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view from another module's
      // layout is therefore never required to have a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with a RuntimeException, before any switch runs. A non-null but
        // wrong tag fails later, inside the switch, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1-based ids into blocks of 50. Id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0,
      // id 51 gives 50 / 50 = 1, and id 65 gives 64 / 50 = 1. Subtracting 1 first keeps id 50 in
      // block 0 instead of pushing it to block 1.
      int localizedLayoutIdDiv = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 exist for ids up to 65. Any other quotient skips both cases and ends
      // at the null return below.
      switch(localizedLayoutIdDiv) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // A null result means the layout belongs elsewhere. The same null also comes back if a switch
    // method reaches its own null return.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting a null or zero-length array before views[0] is read avoids a NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, so a missing tag reports
        // the same way on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup so that null always maps to 0, independent of how
    // the map itself treats a null key.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its static initializer on the first call, so
    // the 65-entry map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for unknown tags. Both a
    // missing tag and a null tag yield 0, the same "unknown" value the layout-id table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the data binding library's base adapters, named by its full package because it
    // shares its simple class name with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the com.lorririx.lib module, also named in full to avoid clashing with this
    // class's simple name.
    result.add(new com.lorririx.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names in a nested class. In Java this class is initialized only
   * when sKeys is first touched, so the table is built only when convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven puts for ids 0 through 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Ids start at 0 with "_all", unlike the internal layout ids, which start at 1. So 0 here is
      // a real entry, not a "missing" marker.
      sKeys.put(0, "_all");
      sKeys.put(1, "constants");
      sKeys.put(2, "dialogueViewModel");
      sKeys.put(3, "language");
      sKeys.put(4, "toolbarViewModel");
      sKeys.put(5, "translateViewModel");
      // Id 6 is the highest entry. convertBrIdToString returns null for 7 and above, and for
      // negative ids.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId, loaded lazily on first use like
   * InnerBrLookup. Each key must equal, character for character, the literal that the matching
   * switch case tests. Otherwise getLayoutId would return a layout id whose getDataBinder call
   * then throws on the tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 65 matches one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP. Because
     * HashMap's default load factor is 0.75, the map may still resize once while these 65 entries
     * are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key has the form "layout/<resource name>_0", and its value is the R.layout id of
      // that same name. The entries follow the same order as the internal ids, so a layout's
      // position here matches its constant above.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_connect_0", R.layout.activity_connect);
      sKeys.put("layout/activity_cover_0", R.layout.activity_cover);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_detail_new_0", R.layout.activity_detail_new);
      sKeys.put("layout/activity_device_version_0", R.layout.activity_device_version);
      sKeys.put("layout/activity_devices_0", R.layout.activity_devices);
      sKeys.put("layout/activity_dialog_file_move_0", R.layout.activity_dialog_file_move);
      sKeys.put("layout/activity_dialogue_0", R.layout.activity_dialogue);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_input_audio_0", R.layout.activity_input_audio);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_name_0", R.layout.activity_name);
      sKeys.put("layout/activity_otg_0", R.layout.activity_otg);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_registry_0", R.layout.activity_registry);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_suggest_0", R.layout.activity_suggest);
      sKeys.put("layout/activity_translate_0", R.layout.activity_translate);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_add_0", R.layout.dialog_add);
      sKeys.put("layout/dialog_ai_choice_0", R.layout.dialog_ai_choice);
      sKeys.put("layout/dialog_ai_more_0", R.layout.dialog_ai_more);
      sKeys.put("layout/dialog_audio_speed_0", R.layout.dialog_audio_speed);
      sKeys.put("layout/dialog_detail_up_0", R.layout.dialog_detail_up);
      sKeys.put("layout/dialog_device_upgrade_cancel_0", R.layout.dialog_device_upgrade_cancel);
      sKeys.put("layout/dialog_disconnect_0", R.layout.dialog_disconnect);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_file_alert_0", R.layout.dialog_file_alert);
      sKeys.put("layout/dialog_file_del_0", R.layout.dialog_file_del);
      sKeys.put("layout/dialog_file_name_0", R.layout.dialog_file_name);
      sKeys.put("layout/dialog_file_upload_0", R.layout.dialog_file_upload);
      sKeys.put("layout/dialog_folder_add_0", R.layout.dialog_folder_add);
      sKeys.put("layout/dialog_folder_del_0", R.layout.dialog_folder_del);
      sKeys.put("layout/dialog_folder_edit_name_0", R.layout.dialog_folder_edit_name);
      sKeys.put("layout/dialog_language_0", R.layout.dialog_language);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_speed_num_0", R.layout.dialog_speed_num);
      sKeys.put("layout/dialogue_layout_toolbar_0", R.layout.dialogue_layout_toolbar);
      sKeys.put("layout/fragment_markdown_0", R.layout.fragment_markdown);
      sKeys.put("layout/fragment_mind_map_0", R.layout.fragment_mind_map);
      sKeys.put("layout/fragment_rewrite_0", R.layout.fragment_rewrite);
      sKeys.put("layout/item_ai_model_0", R.layout.item_ai_model);
      sKeys.put("layout/item_ai_model_tag_0", R.layout.item_ai_model_tag);
      sKeys.put("layout/item_ai_type_0", R.layout.item_ai_type);
      sKeys.put("layout/item_connect_0", R.layout.item_connect);
      sKeys.put("layout/item_detail_0", R.layout.item_detail);
      sKeys.put("layout/item_detail_new_0", R.layout.item_detail_new);
      sKeys.put("layout/item_devices_0", R.layout.item_devices);
      sKeys.put("layout/item_dialogfilemove_0", R.layout.item_dialogfilemove);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_help_0", R.layout.item_help);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/otg_item_file_0", R.layout.otg_item_file);
      sKeys.put("layout/translate_layout_toolbar_0", R.layout.translate_layout_toolbar);
      // The last entry pairs with internal id 65. This table and INTERNAL_LAYOUT_ID_LOOKUP must
      // stay the same size, or a layout will resolve in one direction but not the other.
      sKeys.put("layout/view_notification_layout_0", R.layout.view_notification_layout);
    }
  }
}
