/*
 * Picks the data-binding object for an inflated layout and answers the reverse lookups of tag to
 * layout id and variable id to name. A layout resource id passes through a SparseIntArray to a
 * local number from 1 to 66. A switch on that number compares the root view's tag with one
 * expected string: only an exact match builds a new binding, a missing or wrong tag throws, and an
 * unknown layout yields null. Those tag strings are also the keys of the map getLayoutId reads.
 * The tables are static and filled once at class initialization.
 */
package com.belnolio.moto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.databinding.ActivityAccountManageBindingImpl;
import com.belnolio.moto.databinding.ActivityAuthNumberCustomWebBindingImpl;
import com.belnolio.moto.databinding.ActivityChangeNameBindingImpl;
import com.belnolio.moto.databinding.ActivityChangePhoneBindingImpl;
import com.belnolio.moto.databinding.ActivityCityListSelectBindingImpl;
import com.belnolio.moto.databinding.ActivityClassifyBindingImpl;
import com.belnolio.moto.databinding.ActivityCourseVideoBindingImpl;
import com.belnolio.moto.databinding.ActivityCourseVideoPlayBindingImpl;
import com.belnolio.moto.databinding.ActivityErrorCollectBindingImpl;
import com.belnolio.moto.databinding.ActivityErrorCollectEmptyBindingImpl;
import com.belnolio.moto.databinding.ActivityExamPreBindingImpl;
import com.belnolio.moto.databinding.ActivityExamRecordBindingImpl;
import com.belnolio.moto.databinding.ActivityExamRecordDetailBindingImpl;
import com.belnolio.moto.databinding.ActivityFeedbackBindingImpl;
import com.belnolio.moto.databinding.ActivityKnackBindingImpl;
import com.belnolio.moto.databinding.ActivityKnackDetailBindingImpl;
import com.belnolio.moto.databinding.ActivityKnackLearnBindingImpl;
import com.belnolio.moto.databinding.ActivityKnackVideoListBindingImpl;
import com.belnolio.moto.databinding.ActivityKnackVideoPlayBindingImpl;
import com.belnolio.moto.databinding.ActivityLaunchBindingImpl;
import com.belnolio.moto.databinding.ActivityLearnBindingImpl;
import com.belnolio.moto.databinding.ActivityLiveBindingImpl;
import com.belnolio.moto.databinding.ActivityLoginCodeBindingImpl;
import com.belnolio.moto.databinding.ActivityLogoffAccountBindingImpl;
import com.belnolio.moto.databinding.ActivityMainBindingImpl;
import com.belnolio.moto.databinding.ActivityMockExamBindingImpl;
import com.belnolio.moto.databinding.ActivityMockExamLearnBindingImpl;
import com.belnolio.moto.databinding.ActivityMockResultBindingImpl;
import com.belnolio.moto.databinding.ActivityMySetBindingImpl;
import com.belnolio.moto.databinding.ActivityMyprofileBindingImpl;
import com.belnolio.moto.databinding.ActivityRealExamMockBindingImpl;
import com.belnolio.moto.databinding.ActivityRealExamMockLearnBindingImpl;
import com.belnolio.moto.databinding.ActivityRefundApplyBindingImpl;
import com.belnolio.moto.databinding.ActivityRefundBindingImpl;
import com.belnolio.moto.databinding.ActivityRefundResultBindingImpl;
import com.belnolio.moto.databinding.ActivitySignsBindingImpl;
import com.belnolio.moto.databinding.ActivitySignsItemsBindingImpl;
import com.belnolio.moto.databinding.ActivitySignsItemsDetaliBindingImpl;
import com.belnolio.moto.databinding.ActivitySimplifyBindingImpl;
import com.belnolio.moto.databinding.ActivityWebBindingImpl;
import com.belnolio.moto.databinding.AuthNumberCustomFullBindingImpl;
import com.belnolio.moto.databinding.DialogLearnSettingBindingImpl;
import com.belnolio.moto.databinding.DialogLiveRoomMoreBindingImpl;
import com.belnolio.moto.databinding.DialogOpenVipBindingImpl;
import com.belnolio.moto.databinding.DialogOpenVipV2BindingImpl;
import com.belnolio.moto.databinding.DialogRefundSelectBindingImpl;
import com.belnolio.moto.databinding.DialogTimePickerBindingImpl;
import com.belnolio.moto.databinding.FragmentHomeBindingImpl;
import com.belnolio.moto.databinding.FragmentKnackBindingImpl;
import com.belnolio.moto.databinding.FragmentLearnBindingImpl;
import com.belnolio.moto.databinding.FragmentMineBindingImpl;
import com.belnolio.moto.databinding.FragmentRealExamMockQuestionBindingImpl;
import com.belnolio.moto.databinding.FragmentSignsItemsDetailBindingImpl;
import com.belnolio.moto.databinding.ItemClassifyTagBindingImpl;
import com.belnolio.moto.databinding.ItemClassifyTagItemBindingImpl;
import com.belnolio.moto.databinding.ItemCourseVideoBindingImpl;
import com.belnolio.moto.databinding.ItemKnackVideoBindingImpl;
import com.belnolio.moto.databinding.ItemKnackVideoPlayBindingImpl;
import com.belnolio.moto.databinding.ItemLearnBottomSheetBindingImpl;
import com.belnolio.moto.databinding.ItemLiveRoomMoreDialogBindingImpl;
import com.belnolio.moto.databinding.ItemQuestionOptionBindingImpl;
import com.belnolio.moto.databinding.ItemRealExamMockGridBindingImpl;
import com.belnolio.moto.databinding.ItemRealExamMockRowColBindingImpl;
import com.belnolio.moto.databinding.ItemSignsItemsBindingImpl;
import com.belnolio.moto.databinding.ItemSignsListBindingImpl;
import com.belnolio.moto.databinding.ItemTablayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper handles appears in four places that must agree: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and a tag
 * entry in InnerLayoutIdLookup. Adding a layout means adding all four and raising the table
 * capacities. Leaving one out makes the layout resolve in one direction but not the other, for
 * example getLayoutId finding its tag while getDataBinder returns null for its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as unknown, so a layout numbered 0 could never be bound. The
   * numbers run from 1 to 66 without gaps, in alphabetical order of the layout names.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 1;

  public static final int LAYOUT_ACTIVITYAUTHNUMBERCUSTOMWEB = 2;

  public static final int LAYOUT_ACTIVITYCHANGENAME = 3;

  public static final int LAYOUT_ACTIVITYCHANGEPHONE = 4;

  public static final int LAYOUT_ACTIVITYCITYLISTSELECT = 5;

  public static final int LAYOUT_ACTIVITYCLASSIFY = 6;

  public static final int LAYOUT_ACTIVITYCOURSEVIDEO = 7;

  public static final int LAYOUT_ACTIVITYCOURSEVIDEOPLAY = 8;

  public static final int LAYOUT_ACTIVITYERRORCOLLECT = 9;

  public static final int LAYOUT_ACTIVITYERRORCOLLECTEMPTY = 10;

  public static final int LAYOUT_ACTIVITYEXAMPRE = 11;

  public static final int LAYOUT_ACTIVITYEXAMRECORD = 12;

  public static final int LAYOUT_ACTIVITYEXAMRECORDDETAIL = 13;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  public static final int LAYOUT_ACTIVITYKNACK = 15;

  public static final int LAYOUT_ACTIVITYKNACKDETAIL = 16;

  public static final int LAYOUT_ACTIVITYKNACKLEARN = 17;

  public static final int LAYOUT_ACTIVITYKNACKVIDEOLIST = 18;

  public static final int LAYOUT_ACTIVITYKNACKVIDEOPLAY = 19;

  public static final int LAYOUT_ACTIVITYLAUNCH = 20;

  public static final int LAYOUT_ACTIVITYLEARN = 21;

  public static final int LAYOUT_ACTIVITYLIVE = 22;

  public static final int LAYOUT_ACTIVITYLOGINCODE = 23;

  public static final int LAYOUT_ACTIVITYLOGOFFACCOUNT = 24;

  /**
   * Example of the numbering: activity_main is the 25th layout name alphabetically, so looking up
   * R.layout.activity_main yields 25, which selects the LAYOUT_ACTIVITYMAIN case in getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 25;

  public static final int LAYOUT_ACTIVITYMOCKEXAM = 26;

  public static final int LAYOUT_ACTIVITYMOCKEXAMLEARN = 27;

  public static final int LAYOUT_ACTIVITYMOCKRESULT = 28;

  public static final int LAYOUT_ACTIVITYMYSET = 29;

  public static final int LAYOUT_ACTIVITYMYPROFILE = 30;

  public static final int LAYOUT_ACTIVITYREALEXAMMOCK = 31;

  public static final int LAYOUT_ACTIVITYREALEXAMMOCKLEARN = 32;

  public static final int LAYOUT_ACTIVITYREFUND = 33;

  public static final int LAYOUT_ACTIVITYREFUNDAPPLY = 34;

  public static final int LAYOUT_ACTIVITYREFUNDRESULT = 35;

  public static final int LAYOUT_ACTIVITYSIGNS = 36;

  public static final int LAYOUT_ACTIVITYSIGNSITEMS = 37;

  /**
   * The name is kept exactly as the layout activity_signs_items_detali. The lookup entry, the case
   * tag "layout/activity_signs_items_detali_0" and the InnerLayoutIdLookup key use the same
   * spelling, so the three must change together.
   */
  public static final int LAYOUT_ACTIVITYSIGNSITEMSDETALI = 38;

  public static final int LAYOUT_ACTIVITYSIMPLIFY = 39;

  public static final int LAYOUT_ACTIVITYWEB = 40;

  public static final int LAYOUT_AUTHNUMBERCUSTOMFULL = 41;

  public static final int LAYOUT_DIALOGLEARNSETTING = 42;

  public static final int LAYOUT_DIALOGLIVEROOMMORE = 43;

  public static final int LAYOUT_DIALOGOPENVIP = 44;

  public static final int LAYOUT_DIALOGOPENVIPV2 = 45;

  public static final int LAYOUT_DIALOGREFUNDSELECT = 46;

  public static final int LAYOUT_DIALOGTIMEPICKER = 47;

  public static final int LAYOUT_FRAGMENTHOME = 48;

  public static final int LAYOUT_FRAGMENTKNACK = 49;

  public static final int LAYOUT_FRAGMENTLEARN = 50;

  public static final int LAYOUT_FRAGMENTMINE = 51;

  public static final int LAYOUT_FRAGMENTREALEXAMMOCKQUESTION = 52;

  public static final int LAYOUT_FRAGMENTSIGNSITEMSDETAIL = 53;

  public static final int LAYOUT_ITEMCLASSIFYTAG = 54;

  public static final int LAYOUT_ITEMCLASSIFYTAGITEM = 55;

  public static final int LAYOUT_ITEMCOURSEVIDEO = 56;

  public static final int LAYOUT_ITEMKNACKVIDEO = 57;

  public static final int LAYOUT_ITEMKNACKVIDEOPLAY = 58;

  public static final int LAYOUT_ITEMLEARNBOTTOMSHEET = 59;

  public static final int LAYOUT_ITEMLIVEROOMMOREDIALOG = 60;

  public static final int LAYOUT_ITEMQUESTIONOPTION = 61;

  public static final int LAYOUT_ITEMREALEXAMMOCKGRID = 62;

  public static final int LAYOUT_ITEMREALEXAMMOCKROWCOL = 63;

  public static final int LAYOUT_ITEMSIGNSITEMS = 64;

  public static final int LAYOUT_ITEMSIGNSLIST = 65;

  /**
   * Highest local number. It equals the number of layouts, 66, which is also the initial capacity
   * given to both lookup tables.
   */
  public static final int LAYOUT_ITEMTABLAYOUT = 66;

  /**
   * Maps each R.layout resource id to its local number, turning large, scattered resource ids into
   * the compact range 1..66 that the switch in getDataBinder dispatches on. With an initial
   * capacity of 66, the 66 puts below fit without the backing arrays growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // The static initializer runs once, before any static member is first used, so getDataBinder
    // reads a fully built table. Each put pairs one resource id with the constant of the same
    // name. A repeated resource id would overwrite the earlier pair and leave the earlier constant
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_number_custom_web, LAYOUT_ACTIVITYAUTHNUMBERCUSTOMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list_select, LAYOUT_ACTIVITYCITYLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_video, LAYOUT_ACTIVITYCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_video_play, LAYOUT_ACTIVITYCOURSEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_collect, LAYOUT_ACTIVITYERRORCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_collect_empty, LAYOUT_ACTIVITYERRORCOLLECTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_pre, LAYOUT_ACTIVITYEXAMPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_record, LAYOUT_ACTIVITYEXAMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_record_detail, LAYOUT_ACTIVITYEXAMRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knack, LAYOUT_ACTIVITYKNACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knack_detail, LAYOUT_ACTIVITYKNACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knack_learn, LAYOUT_ACTIVITYKNACKLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knack_video_list, LAYOUT_ACTIVITYKNACKVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knack_video_play, LAYOUT_ACTIVITYKNACKVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn, LAYOUT_ACTIVITYLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_account, LAYOUT_ACTIVITYLOGOFFACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_exam, LAYOUT_ACTIVITYMOCKEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_exam_learn, LAYOUT_ACTIVITYMOCKEXAMLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_result, LAYOUT_ACTIVITYMOCKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_set, LAYOUT_ACTIVITYMYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myprofile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_exam_mock, LAYOUT_ACTIVITYREALEXAMMOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_exam_mock_learn, LAYOUT_ACTIVITYREALEXAMMOCKLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_apply, LAYOUT_ACTIVITYREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_result, LAYOUT_ACTIVITYREFUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signs, LAYOUT_ACTIVITYSIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signs_items, LAYOUT_ACTIVITYSIGNSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signs_items_detali, LAYOUT_ACTIVITYSIGNSITEMSDETALI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simplify, LAYOUT_ACTIVITYSIMPLIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_number_custom_full, LAYOUT_AUTHNUMBERCUSTOMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_learn_setting, LAYOUT_DIALOGLEARNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_room_more, LAYOUT_DIALOGLIVEROOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip_v2, LAYOUT_DIALOGOPENVIPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_select, LAYOUT_DIALOGREFUNDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knack, LAYOUT_FRAGMENTKNACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_exam_mock_question, LAYOUT_FRAGMENTREALEXAMMOCKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signs_items_detail, LAYOUT_FRAGMENTSIGNSITEMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag, LAYOUT_ITEMCLASSIFYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag_item, LAYOUT_ITEMCLASSIFYTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_video, LAYOUT_ITEMCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knack_video, LAYOUT_ITEMKNACKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knack_video_play, LAYOUT_ITEMKNACKVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_bottom_sheet, LAYOUT_ITEMLEARNBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_room_more_dialog, LAYOUT_ITEMLIVEROOMMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_option, LAYOUT_ITEMQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_exam_mock_grid, LAYOUT_ITEMREALEXAMMOCKGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_exam_mock_row_col, LAYOUT_ITEMREALEXAMMOCKROWCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_signs_items, LAYOUT_ITEMSIGNSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_signs_list, LAYOUT_ITEMSIGNSLIST);
    // Last of the 66 entries. The order of the puts does not matter, because SparseIntArray keeps
    // its keys sorted itself and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tablayout, LAYOUT_ITEMTABLAYOUT);
  }

  /**
   * Single-root-view entry point. It takes the binding component, the inflated root view and the
   * R.layout id the view came from. It returns a binding built from that view, throws when a known
   * layout's root carries no tag or the wrong tag, and returns null when the id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, SparseIntArray's default, which the next test
    // treats as unknown. Example: R.layout.fragment_home maps to 48, while a resource id not put
    // into the table maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts. A view without a tag that is passed with a layout id
    // not in the table therefore returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // For a known layout the root view is expected to carry the string layout/<name>_0 as its
      // tag. The check below compares the tag with that string before any binding constructor is
      // called with the view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException before the switch, so no
      // binding is built from an untagged view. The message is the same for every layout, so it
      // does not say which layout id was passed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with one string literal, return a new
      // binding on a match, otherwise throw. Every case ends in return or throw, so no case falls
      // through into the next. The table built above holds only the values 1..66, and each of them
      // has a case here.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_account_manage the lookup gives 1, and a root tagged
        // "layout/activity_account_manage_0" yields an ActivityAccountManageBindingImpl. Each call
        // constructs a fresh instance; nothing here caches or reuses bindings.
        case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
          // The literal is on the left of equals, so a tag object that is not a String simply
          // compares unequal and reaches the throw below instead of raising a ClassCastException.
          // Only the _0 form is accepted, so a tag of "layout/activity_account_manage_1" is
          // rejected.
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new ActivityAccountManageBindingImpl(component, view);
          }
          // A tag that is present but names another layout or form throws IllegalArgumentException
          // with the received tag appended. For example, a root tagged "layout/activity_main_0"
          // passed with this layout id reports "Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHNUMBERCUSTOMWEB: {
          if ("layout/activity_auth_number_custom_web_0".equals(tag)) {
            return new ActivityAuthNumberCustomWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_number_custom_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENAME: {
          if ("layout/activity_change_name_0".equals(tag)) {
            return new ActivityChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLISTSELECT: {
          if ("layout/activity_city_list_select_0".equals(tag)) {
            return new ActivityCityListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEVIDEO: {
          if ("layout/activity_course_video_0".equals(tag)) {
            return new ActivityCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEVIDEOPLAY: {
          if ("layout/activity_course_video_play_0".equals(tag)) {
            return new ActivityCourseVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORCOLLECT: {
          if ("layout/activity_error_collect_0".equals(tag)) {
            return new ActivityErrorCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORCOLLECTEMPTY: {
          if ("layout/activity_error_collect_empty_0".equals(tag)) {
            return new ActivityErrorCollectEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_collect_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMPRE: {
          if ("layout/activity_exam_pre_0".equals(tag)) {
            return new ActivityExamPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMRECORD: {
          if ("layout/activity_exam_record_0".equals(tag)) {
            return new ActivityExamRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMRECORDDETAIL: {
          if ("layout/activity_exam_record_detail_0".equals(tag)) {
            return new ActivityExamRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNACK: {
          if ("layout/activity_knack_0".equals(tag)) {
            return new ActivityKnackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNACKDETAIL: {
          if ("layout/activity_knack_detail_0".equals(tag)) {
            return new ActivityKnackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knack_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNACKLEARN: {
          if ("layout/activity_knack_learn_0".equals(tag)) {
            return new ActivityKnackLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knack_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNACKVIDEOLIST: {
          if ("layout/activity_knack_video_list_0".equals(tag)) {
            return new ActivityKnackVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knack_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNACKVIDEOPLAY: {
          if ("layout/activity_knack_video_play_0".equals(tag)) {
            return new ActivityKnackVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knack_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARN: {
          if ("layout/activity_learn_0".equals(tag)) {
            return new ActivityLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFACCOUNT: {
          if ("layout/activity_logoff_account_0".equals(tag)) {
            return new ActivityLogoffAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_account is invalid. Received: " + tag);
        }
        // Example trace: getDataBinder(component, view, R.layout.activity_main) looks up 25, reads
        // the tag, and returns an ActivityMainBindingImpl only if the tag is exactly
        // "layout/activity_main_0". That same string is the key getLayoutId maps back to
        // R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOCKEXAM: {
          if ("layout/activity_mock_exam_0".equals(tag)) {
            return new ActivityMockExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOCKEXAMLEARN: {
          if ("layout/activity_mock_exam_learn_0".equals(tag)) {
            return new ActivityMockExamLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_exam_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOCKRESULT: {
          if ("layout/activity_mock_result_0".equals(tag)) {
            return new ActivityMockResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSET: {
          if ("layout/activity_my_set_0".equals(tag)) {
            return new ActivityMySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_myprofile_0".equals(tag)) {
            return new ActivityMyprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALEXAMMOCK: {
          if ("layout/activity_real_exam_mock_0".equals(tag)) {
            return new ActivityRealExamMockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_exam_mock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALEXAMMOCKLEARN: {
          if ("layout/activity_real_exam_mock_learn_0".equals(tag)) {
            return new ActivityRealExamMockLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_exam_mock_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDAPPLY: {
          if ("layout/activity_refund_apply_0".equals(tag)) {
            return new ActivityRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDRESULT: {
          if ("layout/activity_refund_result_0".equals(tag)) {
            return new ActivityRefundResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNS: {
          if ("layout/activity_signs_0".equals(tag)) {
            return new ActivitySignsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNSITEMS: {
          if ("layout/activity_signs_items_0".equals(tag)) {
            return new ActivitySignsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signs_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNSITEMSDETALI: {
          if ("layout/activity_signs_items_detali_0".equals(tag)) {
            return new ActivitySignsItemsDetaliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signs_items_detali is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLIFY: {
          if ("layout/activity_simplify_0".equals(tag)) {
            return new ActivitySimplifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simplify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Not every layout name starts with activity. This one is matched the same way, and its
        // number, 41, follows the alphabetical order of the full layout names, so it comes right
        // after activity_web at 40.
        case  LAYOUT_AUTHNUMBERCUSTOMFULL: {
          if ("layout/auth_number_custom_full_0".equals(tag)) {
            return new AuthNumberCustomFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_number_custom_full is invalid. Received: " + tag);
        }
        // Dialog layouts, numbered 42 to 47, follow the same tag rule. The binding is built from
        // whatever root view the caller passes, so dialog layouts go through exactly the same
        // steps as the others.
        case  LAYOUT_DIALOGLEARNSETTING: {
          if ("layout/dialog_learn_setting_0".equals(tag)) {
            return new DialogLearnSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_learn_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEROOMMORE: {
          if ("layout/dialog_live_room_more_0".equals(tag)) {
            return new DialogLiveRoomMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_room_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIP: {
          if ("layout/dialog_open_vip_0".equals(tag)) {
            return new DialogOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
        }
        // dialog_open_vip and dialog_open_vip_v2 are separate layouts with separate numbers, 44
        // and 45, and separate tags. The whole tag string is compared, so the tag of one never
        // satisfies the case of the other.
        case  LAYOUT_DIALOGOPENVIPV2: {
          if ("layout/dialog_open_vip_v2_0".equals(tag)) {
            return new DialogOpenVipV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFUNDSELECT: {
          if ("layout/dialog_refund_select_0".equals(tag)) {
            return new DialogRefundSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new DialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        // Fragment layouts take numbers 48 to 53 and follow the same tag rule as the others.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNACK: {
          if ("layout/fragment_knack_0".equals(tag)) {
            return new FragmentKnackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_real_exam_mock_question and activity_real_exam_mock have distinct tag strings.
        // A fragment root passed with the activity's layout id, or the reverse, throws
        // IllegalArgumentException instead of building the wrong binding.
        case  LAYOUT_FRAGMENTREALEXAMMOCKQUESTION: {
          if ("layout/fragment_real_exam_mock_question_0".equals(tag)) {
            return new FragmentRealExamMockQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_exam_mock_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNSITEMSDETAIL: {
          if ("layout/fragment_signs_items_detail_0".equals(tag)) {
            return new FragmentSignsItemsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signs_items_detail is invalid. Received: " + tag);
        }
        // Item layouts take numbers 54 to 66 and are matched the same way. Each call creates a new
        // binding, so code that binds many rows gets one binding instance per root view it passes
        // in.
        case  LAYOUT_ITEMCLASSIFYTAG: {
          if ("layout/item_classify_tag_0".equals(tag)) {
            return new ItemClassifyTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYTAGITEM: {
          if ("layout/item_classify_tag_item_0".equals(tag)) {
            return new ItemClassifyTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEVIDEO: {
          if ("layout/item_course_video_0".equals(tag)) {
            return new ItemCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNACKVIDEO: {
          if ("layout/item_knack_video_0".equals(tag)) {
            return new ItemKnackVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knack_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNACKVIDEOPLAY: {
          if ("layout/item_knack_video_play_0".equals(tag)) {
            return new ItemKnackVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knack_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNBOTTOMSHEET: {
          if ("layout/item_learn_bottom_sheet_0".equals(tag)) {
            return new ItemLearnBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEROOMMOREDIALOG: {
          if ("layout/item_live_room_more_dialog_0".equals(tag)) {
            return new ItemLiveRoomMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONOPTION: {
          if ("layout/item_question_option_0".equals(tag)) {
            return new ItemQuestionOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALEXAMMOCKGRID: {
          if ("layout/item_real_exam_mock_grid_0".equals(tag)) {
            return new ItemRealExamMockGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real_exam_mock_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALEXAMMOCKROWCOL: {
          if ("layout/item_real_exam_mock_row_col_0".equals(tag)) {
            return new ItemRealExamMockRowColBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real_exam_mock_row_col is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSITEMS: {
          if ("layout/item_signs_items_0".equals(tag)) {
            return new ItemSignsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signs_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSLIST: {
          if ("layout/item_signs_list_0".equals(tag)) {
            return new ItemSignsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signs_list is invalid. Received: " + tag);
        }
        // Last case, number 66. Because every case returns or throws, the return null below is
        // reached only when the lookup produced 0.
        case  LAYOUT_ITEMTABLAYOUT: {
          if ("layout/item_tablayout_0".equals(tag)) {
            return new ItemTablayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tablayout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not a key in INTERNAL_LAYOUT_ID_LOOKUP, meaning this mapper
    // does not hold that layout.
    return null;
  }

  /**
   * Overload that takes several root views as an array, together with the layout id. It returns
   * null for a null or empty array. For a known layout it applies the untagged-root rule of the
   * single-view form to the first view. Every path through it either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guard before indexing views[0]. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 again meaning the layout is not in
    // this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected. A known
      // layout whose first root is untagged throws the same RuntimeException as the single-view
      // form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding dispatch. It turns a root-view tag such as "layout/fragment_mine_0"
   * into its R.layout id and returns 0 when the tag is null or not a key of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once, the same result as any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive on the whole string, so "layout/fragment_mine_1" or
    // "Layout/fragment_mine_0" both miss and give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key returns 0 instead of
    // throwing NullPointerException. Android never assigns 0 as a resource id, so callers can read
    // 0 as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup: 0 gives "_all", 1 gives "item",
   * and any other id gives null, because SparseArray.get returns null for a missing key. The
   * result is passed back as is, with no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two other mappers this one depends on. Each call allocates a new list holding new
   * instances of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data-binding library's base adapters mapper. Both entries share this class's simple
    // name, DataBinderMapperImpl, so they must be written with their fully qualified names to
    // avoid resolving to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.android.baselib package, added second, after the library's base adapters
    // mapper.
    result.add(new com.android.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names keyed by integer id, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray with capacity 2 for the two entries below. A further variable needs another put
     * here with its id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Example: convertBrIdToString(1) returns "item", while convertBrIdToString(2) returns null
      // because no key 2 is put.
      sKeys.put(1, "item");
    }
  }

  /**
   * Reverse table from root-view tag strings to R.layout ids, read by getLayoutId. Its keys are
   * the same literals the switch in getDataBinder compares against, so a tag that getLayoutId
   * resolves to a layout id is also the tag getDataBinder accepts for that id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 66: HashMap rounds this up to 128 buckets with a resize threshold of 96 at
     * the default 0.75 load factor, so the 66 entries below are stored without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is layout/<layout name>_0 and each value is that layout's resource id. A second
      // put with the same key would replace the first, so each tag maps to exactly one id.
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_auth_number_custom_web_0", R.layout.activity_auth_number_custom_web);
      sKeys.put("layout/activity_change_name_0", R.layout.activity_change_name);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_city_list_select_0", R.layout.activity_city_list_select);
      sKeys.put("layout/activity_classify_0", R.layout.activity_classify);
      sKeys.put("layout/activity_course_video_0", R.layout.activity_course_video);
      sKeys.put("layout/activity_course_video_play_0", R.layout.activity_course_video_play);
      sKeys.put("layout/activity_error_collect_0", R.layout.activity_error_collect);
      sKeys.put("layout/activity_error_collect_empty_0", R.layout.activity_error_collect_empty);
      sKeys.put("layout/activity_exam_pre_0", R.layout.activity_exam_pre);
      sKeys.put("layout/activity_exam_record_0", R.layout.activity_exam_record);
      sKeys.put("layout/activity_exam_record_detail_0", R.layout.activity_exam_record_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_knack_0", R.layout.activity_knack);
      sKeys.put("layout/activity_knack_detail_0", R.layout.activity_knack_detail);
      sKeys.put("layout/activity_knack_learn_0", R.layout.activity_knack_learn);
      sKeys.put("layout/activity_knack_video_list_0", R.layout.activity_knack_video_list);
      sKeys.put("layout/activity_knack_video_play_0", R.layout.activity_knack_video_play);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_learn_0", R.layout.activity_learn);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_logoff_account_0", R.layout.activity_logoff_account);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mock_exam_0", R.layout.activity_mock_exam);
      sKeys.put("layout/activity_mock_exam_learn_0", R.layout.activity_mock_exam_learn);
      sKeys.put("layout/activity_mock_result_0", R.layout.activity_mock_result);
      sKeys.put("layout/activity_my_set_0", R.layout.activity_my_set);
      sKeys.put("layout/activity_myprofile_0", R.layout.activity_myprofile);
      sKeys.put("layout/activity_real_exam_mock_0", R.layout.activity_real_exam_mock);
      sKeys.put("layout/activity_real_exam_mock_learn_0", R.layout.activity_real_exam_mock_learn);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_refund_apply_0", R.layout.activity_refund_apply);
      sKeys.put("layout/activity_refund_result_0", R.layout.activity_refund_result);
      sKeys.put("layout/activity_signs_0", R.layout.activity_signs);
      sKeys.put("layout/activity_signs_items_0", R.layout.activity_signs_items);
      sKeys.put("layout/activity_signs_items_detali_0", R.layout.activity_signs_items_detali);
      sKeys.put("layout/activity_simplify_0", R.layout.activity_simplify);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/auth_number_custom_full_0", R.layout.auth_number_custom_full);
      sKeys.put("layout/dialog_learn_setting_0", R.layout.dialog_learn_setting);
      sKeys.put("layout/dialog_live_room_more_0", R.layout.dialog_live_room_more);
      sKeys.put("layout/dialog_open_vip_0", R.layout.dialog_open_vip);
      sKeys.put("layout/dialog_open_vip_v2_0", R.layout.dialog_open_vip_v2);
      sKeys.put("layout/dialog_refund_select_0", R.layout.dialog_refund_select);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_knack_0", R.layout.fragment_knack);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_real_exam_mock_question_0", R.layout.fragment_real_exam_mock_question);
      sKeys.put("layout/fragment_signs_items_detail_0", R.layout.fragment_signs_items_detail);
      sKeys.put("layout/item_classify_tag_0", R.layout.item_classify_tag);
      sKeys.put("layout/item_classify_tag_item_0", R.layout.item_classify_tag_item);
      sKeys.put("layout/item_course_video_0", R.layout.item_course_video);
      sKeys.put("layout/item_knack_video_0", R.layout.item_knack_video);
      sKeys.put("layout/item_knack_video_play_0", R.layout.item_knack_video_play);
      sKeys.put("layout/item_learn_bottom_sheet_0", R.layout.item_learn_bottom_sheet);
      sKeys.put("layout/item_live_room_more_dialog_0", R.layout.item_live_room_more_dialog);
      sKeys.put("layout/item_question_option_0", R.layout.item_question_option);
      sKeys.put("layout/item_real_exam_mock_grid_0", R.layout.item_real_exam_mock_grid);
      sKeys.put("layout/item_real_exam_mock_row_col_0", R.layout.item_real_exam_mock_row_col);
      sKeys.put("layout/item_signs_items_0", R.layout.item_signs_items);
      sKeys.put("layout/item_signs_list_0", R.layout.item_signs_list);
      // Last of the 66 entries, matching the last LAYOUT_ constant. When a layout is added or
      // removed, this list, INTERNAL_LAYOUT_ID_LOOKUP and the switch need the same change, or
      // getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/item_tablayout_0", R.layout.item_tablayout);
    }
  }
}
