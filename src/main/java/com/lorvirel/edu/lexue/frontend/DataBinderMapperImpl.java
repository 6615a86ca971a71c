/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * answers the other lookups that DataBinderMapper declares. A call to getDataBinder goes through
 * several steps. It converts the R.layout id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then uses the internal id's block of
 * 50 to pick one of two switch helpers, which compare the tag with the one string their case
 * expects before constructing the binding. getLayoutId goes the other way, from a tag string to an
 * R.layout id, and convertBrIdToString turns a numeric property id into its name; each reads a
 * nested holder class whose table is filled when that class is first used. In this file every
 * table is written only by static initializers and only read afterwards, so an instance keeps no
 * state of its own.
 */
package com.lorvirel.edu.lexue.frontend;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.databinding.ActivityAboutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityAccountSettingLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityAutoUpdateBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityClassifyBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCommonWebBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityContactUsBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityErrorCollectionBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityHomeBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityLoginBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityMyCollectionBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityMyCourseBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityOrderRecordLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityOttPayBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPayStandardBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPayTypeBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPersonalControlBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPlayHistoryBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPlayerSettingBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPurchasedRegionLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityQuestionFeedbackBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySaveOrderLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySearchBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySingleBuyBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySplashBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityTestLayout2BindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityThirdSinglePayLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentChildMenuBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentDetailVideosBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentDetailVideosHorizontalBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentMenuContentBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentPersonalContentBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemAboutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemClassifyHBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemClassifyVBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemCollectionBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemDetailChildRecommendBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemDetailChildVideoBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemErrorCollectionBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemHomeActivitesContentBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemHotSearchBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemMenuCategoryBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemMenuCategoryContentBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemOnOrderBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemOrderRecordLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPayTypeBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalAllHistoryBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalCategoryBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalCollectionBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalCommonBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalHistoryLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalLoginBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPlayHistoryBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPurchasedRegionLayoutBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemQuestionFeedbackDeviceInfoBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchContentBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchHotSearchBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchLeftBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchMediaBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchProductBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSubClassifyBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCardSettingBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCartoonBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityControlHintBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityTopicBindingImpl;
import com.lorvirel.edu.lexue.frontend.databinding.LayoutCommonListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class maps this module's layout resource ids and view tags to their binding classes. A
 * lookup that finds nothing returns null or 0 rather than throwing, while a known layout reached
 * with a missing or wrong tag throws. The layout constants, both lookup tables and both switch
 * methods must list the same 66 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 66. Zero cannot serve as an internal id:
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads only values
   * above 0 as known layouts, so a layout numbered 0 would look exactly like an unknown one.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYAUTOUPDATE = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 4;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYERRORCOLLECTION = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 10;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 11;

  private static final int LAYOUT_ACTIVITYORDERRECORDLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYOTTPAY = 13;

  private static final int LAYOUT_ACTIVITYPAYSTANDARD = 14;

  private static final int LAYOUT_ACTIVITYPAYTYPE = 15;

  private static final int LAYOUT_ACTIVITYPERSONALCONTROL = 16;

  private static final int LAYOUT_ACTIVITYPLAYHISTORY = 17;

  private static final int LAYOUT_ACTIVITYPLAYERSETTING = 18;

  private static final int LAYOUT_ACTIVITYPURCHASEDREGIONLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYQUESTIONFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYSAVEORDERLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSINGLEBUY = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYTESTLAYOUT2 = 25;

  /**
   * The numbering follows the order of the lookup table and of the cases and carries no other
   * meaning, but each value must be unique: two constants with one value would put two equal case
   * labels in a switch, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYTHIRDSINGLEPAYLAYOUT = 26;

  private static final int LAYOUT_FRAGMENTCHILDMENU = 27;

  private static final int LAYOUT_FRAGMENTDETAILVIDEOS = 28;

  private static final int LAYOUT_FRAGMENTDETAILVIDEOSHORIZONTAL = 29;

  private static final int LAYOUT_FRAGMENTMENUCONTENT = 30;

  private static final int LAYOUT_FRAGMENTPERSONALCONTENT = 31;

  /**
   * LAYOUT_ITEMABOUT, 32, opens the run of item layouts, which spans both helpers: ids 32 to 50
   * have their cases in the first helper and 51 to 60 in the second.
   */
  private static final int LAYOUT_ITEMABOUT = 32;

  private static final int LAYOUT_ITEMCLASSIFYH = 33;

  private static final int LAYOUT_ITEMCLASSIFYV = 34;

  private static final int LAYOUT_ITEMCOLLECTION = 35;

  private static final int LAYOUT_ITEMDETAILCHILDRECOMMEND = 36;

  private static final int LAYOUT_ITEMDETAILCHILDVIDEO = 37;

  private static final int LAYOUT_ITEMERRORCOLLECTION = 38;

  private static final int LAYOUT_ITEMHOMEACTIVITESCONTENT = 39;

  private static final int LAYOUT_ITEMHOTSEARCH = 40;

  private static final int LAYOUT_ITEMMENUCATEGORY = 41;

  private static final int LAYOUT_ITEMMENUCATEGORYCONTENT = 42;

  private static final int LAYOUT_ITEMONORDER = 43;

  private static final int LAYOUT_ITEMORDERRECORDLAYOUT = 44;

  private static final int LAYOUT_ITEMPAYTYPE = 45;

  private static final int LAYOUT_ITEMPERSONALALLHISTORY = 46;

  private static final int LAYOUT_ITEMPERSONALCATEGORY = 47;

  private static final int LAYOUT_ITEMPERSONALCOLLECTION = 48;

  private static final int LAYOUT_ITEMPERSONALCOMMON = 49;

  /**
   * Fifty is the last id of block 0, since (50 - 1) / 50 = 0, so this layout's case has to stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMPERSONALHISTORYLAYOUT = 50;

  /**
   * Fifty-one is the first id of block 1, since (51 - 1) / 50 = 1, which is why the
   * item_personal_login case opens internalGetViewDataBinding1 instead of closing the first
   * helper.
   */
  private static final int LAYOUT_ITEMPERSONALLOGIN = 51;

  private static final int LAYOUT_ITEMPLAYHISTORY = 52;

  private static final int LAYOUT_ITEMPURCHASEDREGIONLAYOUT = 53;

  private static final int LAYOUT_ITEMQUESTIONFEEDBACKDEVICEINFO = 54;

  private static final int LAYOUT_ITEMSEARCHCONTENT = 55;

  private static final int LAYOUT_ITEMSEARCHHOTSEARCH = 56;

  private static final int LAYOUT_ITEMSEARCHLEFT = 57;

  private static final int LAYOUT_ITEMSEARCHMEDIA = 58;

  private static final int LAYOUT_ITEMSEARCHPRODUCT = 59;

  /**
   * Sixty is the last item layout, and (60 - 1) / 50 = 1 places its item_sub_classify case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSUBCLASSIFY = 60;

  /**
   * The highest internal id equals the number of layouts, 66, which is also the initial capacity
   * given to both layout lookup tables.
   */
  private static final int LAYOUT_TITLEBARDEL = 61;

  /**
   * Ids 62 to 66 come after titlebar_del rather than beside the other activity layouts; only the
   * number, not the name, decides the helper, so these cases sit in internalGetViewDataBinding1
   * with the other ids above 50.
   */
  private static final int LAYOUT_ACTIVITYCARDSETTING = 62;

  private static final int LAYOUT_ACTIVITYCARTOON = 63;

  private static final int LAYOUT_ACTIVITYCONTROLHINT = 64;

  private static final int LAYOUT_ACTIVITYTOPIC = 65;

  /**
   * As the largest id, 66 sets the reach of the block division: (66 - 1) / 50 = 1. An id of 101 or
   * more would give (101 - 1) / 50 = 2, for which getDataBinder's switch has no case, so that
   * layout would come back as null.
   */
  private static final int LAYOUT_LAYOUTCOMMONLIST = 66;

  /**
   * This table maps an R.layout resource id to the small internal id that the switch statements
   * use. The capacity of 66 is only an initial size; the array grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Keys are resource ids from R.layout, values the internal constants above. Each pair must
    // name the constant whose case builds that layout's binding. Pairing activity_about with
    // LAYOUT_ACTIVITYHOME, for example, would send a correctly tagged activity_about view into the
    // activity_home case, where the tag comparison fails and the helper throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_account_setting_layout, LAYOUT_ACTIVITYACCOUNTSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_auto_update, LAYOUT_ACTIVITYAUTOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_error_collection, LAYOUT_ACTIVITYERRORCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_order_record_layout, LAYOUT_ACTIVITYORDERRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_ott_pay, LAYOUT_ACTIVITYOTTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_pay_standard, LAYOUT_ACTIVITYPAYSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_pay_type, LAYOUT_ACTIVITYPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_personal_control, LAYOUT_ACTIVITYPERSONALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_play_history, LAYOUT_ACTIVITYPLAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_player_setting, LAYOUT_ACTIVITYPLAYERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_purchased_region_layout, LAYOUT_ACTIVITYPURCHASEDREGIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_question_feedback, LAYOUT_ACTIVITYQUESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_save_order_layout, LAYOUT_ACTIVITYSAVEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_single_buy, LAYOUT_ACTIVITYSINGLEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_test_layout2, LAYOUT_ACTIVITYTESTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_third_single_pay_layout, LAYOUT_ACTIVITYTHIRDSINGLEPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.fragment_child_menu, LAYOUT_FRAGMENTCHILDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.fragment_detail_videos, LAYOUT_FRAGMENTDETAILVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.fragment_detail_videos_horizontal, LAYOUT_FRAGMENTDETAILVIDEOSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.fragment_menu_content, LAYOUT_FRAGMENTMENUCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.fragment_personal_content, LAYOUT_FRAGMENTPERSONALCONTENT);
    // The puts need not come in key order: SparseIntArray keeps its keys sorted itself and finds
    // them by binary search, so the order here matters only if a key repeats.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_about, LAYOUT_ITEMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_classify_h, LAYOUT_ITEMCLASSIFYH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_classify_v, LAYOUT_ITEMCLASSIFYV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_detail_child_recommend, LAYOUT_ITEMDETAILCHILDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_detail_child_video, LAYOUT_ITEMDETAILCHILDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_error_collection, LAYOUT_ITEMERRORCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_home_activites_content, LAYOUT_ITEMHOMEACTIVITESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_menu_category, LAYOUT_ITEMMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_menu_category_content, LAYOUT_ITEMMENUCATEGORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_on_order, LAYOUT_ITEMONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_order_record_layout, LAYOUT_ITEMORDERRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_all_history, LAYOUT_ITEMPERSONALALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_category, LAYOUT_ITEMPERSONALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_collection, LAYOUT_ITEMPERSONALCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_common, LAYOUT_ITEMPERSONALCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_history_layout, LAYOUT_ITEMPERSONALHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_personal_login, LAYOUT_ITEMPERSONALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_play_history, LAYOUT_ITEMPLAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_purchased_region_layout, LAYOUT_ITEMPURCHASEDREGIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_question_feedback_device_info, LAYOUT_ITEMQUESTIONFEEDBACKDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_search_content, LAYOUT_ITEMSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_search_hot_search, LAYOUT_ITEMSEARCHHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_search_left, LAYOUT_ITEMSEARCHLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_search_media, LAYOUT_ITEMSEARCHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_search_product, LAYOUT_ITEMSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.item_sub_classify, LAYOUT_ITEMSUBCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.titlebar_del, LAYOUT_TITLEBARDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_card_setting, LAYOUT_ACTIVITYCARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_cartoon, LAYOUT_ACTIVITYCARTOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_control_hint, LAYOUT_ACTIVITYCONTROLHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    // Because put replaces the value for a key already present, a second put with the same
    // R.layout id would keep only the later internal id, and the earlier layout's case could no
    // longer be reached from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvirel.edu.lexue.frontend.R.layout.layout_common_list, LAYOUT_LAYOUTCOMMONLIST);
  }

  /**
   * @return A new ViewDataBinding or null if the {@code internalId} does not refer to a layout.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each id from 1 to 50 has its own case, and each case ends in either a return or a throw, so
    // no case falls through into the next one even though none has a break.
    switch(internalId) {
      // The literal's equals is called with the tag as argument, so a tag of another type, such as
      // an Integer, makes equals return false instead of raising a ClassCastException.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          // The binding receives the same component and root view that getDataBinder was given.
          // This class keeps no reference to the result, so each successful call returns a new
          // object.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message carries the received tag, so a view tagged "layout/activity_home_0" passed
        // with the activity_about layout id reports that tag here. Throwing, unlike the null
        // returned for unknown ids, keeps a mismatch between view and layout from looking like an
        // unmapped layout.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSETTINGLAYOUT: {
        if ("layout/activity_account_setting_layout_0".equals(tag)) {
          return new ActivityAccountSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOUPDATE: {
        if ("layout/activity_auto_update_0".equals(tag)) {
          return new ActivityAutoUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tag)) {
          return new ActivityClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERRORCOLLECTION: {
        if ("layout/activity_error_collection_0".equals(tag)) {
          return new ActivityErrorCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_collection is invalid. Received: " + tag);
      }
      // activity_home is internal id 8, so it reaches this helper through block (8 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTION: {
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSE: {
        if ("layout/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERRECORDLAYOUT: {
        if ("layout/activity_order_record_layout_0".equals(tag)) {
          return new ActivityOrderRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTTPAY: {
        if ("layout/activity_ott_pay_0".equals(tag)) {
          return new ActivityOttPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ott_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSTANDARD: {
        if ("layout/activity_pay_standard_0".equals(tag)) {
          return new ActivityPayStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTYPE: {
        if ("layout/activity_pay_type_0".equals(tag)) {
          return new ActivityPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCONTROL: {
        if ("layout/activity_personal_control_0".equals(tag)) {
          return new ActivityPersonalControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYHISTORY: {
        if ("layout/activity_play_history_0".equals(tag)) {
          return new ActivityPlayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERSETTING: {
        if ("layout/activity_player_setting_0".equals(tag)) {
          return new ActivityPlayerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEDREGIONLAYOUT: {
        if ("layout/activity_purchased_region_layout_0".equals(tag)) {
          return new ActivityPurchasedRegionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchased_region_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONFEEDBACK: {
        if ("layout/activity_question_feedback_0".equals(tag)) {
          return new ActivityQuestionFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEORDERLAYOUT: {
        if ("layout/activity_save_order_layout_0".equals(tag)) {
          return new ActivitySaveOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_order_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEBUY: {
        if ("layout/activity_single_buy_0".equals(tag)) {
          return new ActivitySingleBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Each tag follows the layout's resource name, so activity_test_layout2 expects
      // "layout/activity_test_layout2_0". Renaming a layout therefore means changing this literal,
      // the message, the R.layout reference and the InnerLayoutIdLookup key together.
      case  LAYOUT_ACTIVITYTESTLAYOUT2: {
        if ("layout/activity_test_layout2_0".equals(tag)) {
          return new ActivityTestLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDSINGLEPAYLAYOUT: {
        if ("layout/activity_third_single_pay_layout_0".equals(tag)) {
          return new ActivityThirdSinglePayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_single_pay_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHILDMENU: {
        if ("layout/fragment_child_menu_0".equals(tag)) {
          return new FragmentChildMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILVIDEOS: {
        if ("layout/fragment_detail_videos_0".equals(tag)) {
          return new FragmentDetailVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_videos is invalid. Received: " + tag);
      }
      // fragment_detail_videos and fragment_detail_videos_horizontal have separate ids, 28 and 29,
      // and separate tags. The equals check is exact, so the shorter tag never matches the longer
      // layout's case, nor the reverse.
      case  LAYOUT_FRAGMENTDETAILVIDEOSHORIZONTAL: {
        if ("layout/fragment_detail_videos_horizontal_0".equals(tag)) {
          return new FragmentDetailVideosHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_videos_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUCONTENT: {
        if ("layout/fragment_menu_content_0".equals(tag)) {
          return new FragmentMenuContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCONTENT: {
        if ("layout/fragment_personal_content_0".equals(tag)) {
          return new FragmentPersonalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUT: {
        if ("layout/item_about_0".equals(tag)) {
          return new ItemAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
      }
      // item_classify_h and item_classify_v differ only in their last letter, which the exact
      // comparison still tells apart; each maps to its own binding class.
      case  LAYOUT_ITEMCLASSIFYH: {
        if ("layout/item_classify_h_0".equals(tag)) {
          return new ItemClassifyHBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYV: {
        if ("layout/item_classify_v_0".equals(tag)) {
          return new ItemClassifyVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_v is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTION: {
        if ("layout/item_collection_0".equals(tag)) {
          return new ItemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILCHILDRECOMMEND: {
        if ("layout/item_detail_child_recommend_0".equals(tag)) {
          return new ItemDetailChildRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_child_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILCHILDVIDEO: {
        if ("layout/item_detail_child_video_0".equals(tag)) {
          return new ItemDetailChildVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_child_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORCOLLECTION: {
        if ("layout/item_error_collection_0".equals(tag)) {
          return new ItemErrorCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEACTIVITESCONTENT: {
        if ("layout/item_home_activites_content_0".equals(tag)) {
          // The spelling activites appears alike in the tag, the message, the R.layout name and
          // the binding class, and the comparison succeeds only on that exact string.
          return new ItemHomeActivitesContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_activites_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCATEGORY: {
        if ("layout/item_menu_category_0".equals(tag)) {
          return new ItemMenuCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCATEGORYCONTENT: {
        if ("layout/item_menu_category_content_0".equals(tag)) {
          return new ItemMenuCategoryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_category_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONORDER: {
        if ("layout/item_on_order_0".equals(tag)) {
          return new ItemOnOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_on_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRECORDLAYOUT: {
        if ("layout/item_order_record_layout_0".equals(tag)) {
          return new ItemOrderRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new ItemPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALALLHISTORY: {
        if ("layout/item_personal_all_history_0".equals(tag)) {
          return new ItemPersonalAllHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_all_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALCATEGORY: {
        if ("layout/item_personal_category_0".equals(tag)) {
          return new ItemPersonalCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALCOLLECTION: {
        if ("layout/item_personal_collection_0".equals(tag)) {
          return new ItemPersonalCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALCOMMON: {
        if ("layout/item_personal_common_0".equals(tag)) {
          return new ItemPersonalCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_common is invalid. Received: " + tag);
      }
      // Internal id 50 is the last one this helper handles; from getDataBinder, ids 51 and above
      // never reach this switch.
      case  LAYOUT_ITEMPERSONALHISTORYLAYOUT: {
        if ("layout/item_personal_history_layout_0".equals(tag)) {
          return new ItemPersonalHistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_history_layout is invalid. Received: " + tag);
      }
    }
    // Ids 1 to 50 each have a case that returns or throws, so this is reached only when the helper
    // is called with an id outside that range, which getDataBinder's block division does not do.
    return null;
  }

  /**
   * @return A new ViewDataBinding or null if the {@code internalId} does not refer to a layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This method handles internal ids 51 to 66, the second block of 50, as chosen by the division
    // in getDataBinder.
    switch(internalId) {
      // The cases here are 51 to 60 for the remaining item layouts, 61 for titlebar_del and 62 to
      // 66 for the layouts numbered after it, sixteen in all. Together with the fifty cases of the
      // first helper, every internal id in the lookup table has exactly one case.
      case  LAYOUT_ITEMPERSONALLOGIN: {
        if ("layout/item_personal_login_0".equals(tag)) {
          return new ItemPersonalLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYHISTORY: {
        if ("layout/item_play_history_0".equals(tag)) {
          return new ItemPlayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEDREGIONLAYOUT: {
        if ("layout/item_purchased_region_layout_0".equals(tag)) {
          return new ItemPurchasedRegionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchased_region_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONFEEDBACKDEVICEINFO: {
        if ("layout/item_question_feedback_device_info_0".equals(tag)) {
          return new ItemQuestionFeedbackDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_feedback_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCONTENT: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new ItemSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTSEARCH: {
        if ("layout/item_search_hot_search_0".equals(tag)) {
          return new ItemSearchHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLEFT: {
        if ("layout/item_search_left_0".equals(tag)) {
          return new ItemSearchLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHMEDIA: {
        if ("layout/item_search_media_0".equals(tag)) {
          return new ItemSearchMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPRODUCT: {
        if ("layout/item_search_product_0".equals(tag)) {
          return new ItemSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBCLASSIFY: {
        if ("layout/item_sub_classify_0".equals(tag)) {
          return new ItemSubClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_classify is invalid. Received: " + tag);
      }
      // titlebar_del is internal id 61, and (61 - 1) / 50 = 1 sends it here. Unlike most layouts
      // in this class, its name does not start with activity, fragment or item.
      case  LAYOUT_TITLEBARDEL: {
        if ("layout/titlebar_del_0".equals(tag)) {
          return new TitlebarDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for titlebar_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDSETTING: {
        if ("layout/activity_card_setting_0".equals(tag)) {
          return new ActivityCardSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARTOON: {
        if ("layout/activity_cartoon_0".equals(tag)) {
          return new ActivityCartoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cartoon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLHINT: {
        if ("layout/activity_control_hint_0".equals(tag)) {
          return new ActivityControlHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPIC: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      // The tag holds the word layout twice, once as the prefix every tag has and once from the
      // resource name layout_common_list, so the literal must stay exactly as written.
      case  LAYOUT_LAYOUTCOMMONLIST: {
        if ("layout/layout_common_list_0".equals(tag)) {
          return new LayoutCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_list is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 66 each have a case that returns or throws, so this null comes back only for an id
    // outside that range, which getDataBinder never passes here.
    return null;
  }

  /**
   * The view must be the root of a layout inflated with its layout tag set. This returns null when
   * layoutId is not one of the 66 layouts listed in INTERNAL_LAYOUT_ID_LOOKUP. It throws when the
   * layout is known but the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, such as a layout with no
    // binding in this module, and 0 is never a valid internal id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the null check here and the string
      // comparison in the case both see the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before any helper runs, so the helpers' messages only ever report
        // a tag that was present but wrong. An unknown layout id skips this check, so an untagged
        // view with an unknown layout still gets null, not an exception.
        throw new RuntimeException("view must have a tag");
      }
      // The internal ids are split into blocks of 50, one helper method per block: (id - 1) / 50
      // gives 0 for ids 1 to 50 and 1 for ids 51 to 66. For example, id 50 gives 49 / 50 = 0, id
      // 51 gives 50 / 50 = 1, and id 61 gives 60 / 50 = 1. If a layout's case sits in the other
      // helper from its block, that layout falls through to null. Any renumbering of the LAYOUT_
      // constants must move the case along with it. While the largest id is 66, no block value
      // other than 0 or 1 can come out of this division.
      switch ((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50, for example activity_home with id 8. The helper
        // gets the internal id, not the R.layout id, because its case labels are the LAYOUT_
        // constants.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal ids 51 to 66, for example layout_common_list with id 66, giving
        // 65 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for any layout id that INTERNAL_LAYOUT_ID_LOOKUP does not hold. The view is
    // not read at all in that case, so even a null view causes no exception on this path.
    return null;
  }

  /**
   * This variant takes several root views for one layout. It returns null for a null or empty
   * array and for an unknown layout id, and throws if the first view's tag is null. For a known
   * layout whose first view has a tag, the block switch below has no cases, so this also ends in
   * null for every one of the 66 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked. A null
      // element at index 0 would throw a NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block is computed as in the single-view method, but with no case labels every block
      // value leaves the switch and falls to the final return.
      switch ((localizedLayoutId - 1) / 50) {
      }
    }
    // A caller therefore gets null both for an unmapped layout and for a mapped one whose first
    // view carries a tag.
    return null;
  }

  /**
   * This goes from a tag string to an R.layout resource id, the opposite direction to
   * getDataBinder, and returns the resource id, not the internal id from 1 to 66. For example,
   * "layout/activity_home_0" gives R.layout.activity_home, while "layout/activity_home_1" or any
   * other unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before the map lookup means a null tag does not trigger initialization of
    // InnerLayoutIdLookup. HashMap accepts a null key and would return null for it, which would
    // also come out as 0.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes the InnerLayoutIdLookup holder class, which runs its
    // static block and fills all 66 entries. The JVM runs that initialization once even if several
    // threads arrive together, so later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is not null, so an unknown tag yields 0 rather
    // than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This maps a numeric property id to its name, for example 3 to "data" and 0 to "_all". An id
   * outside 0 to 13 is not in the table, SparseArray.get returns null for it, and this method
   * passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes the InnerBrLookup holder class, the same way getLayoutId
    // initializes its own holder on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list with one entry, the mapper from
   * androidx.databinding.library.baseAdapters, which is reported as the single dependency of this
   * mapper. The capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created each time collectDependencies runs, and this class holds no
    // reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table, loaded only when convertBrIdToString first reads
   * sKeys. The ids run without gaps from 0 to 13, fourteen entries, and 15 is only the starting
   * capacity of the SparseArray.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", and each later id maps to one property name. This class offers no
      // lookup from a name back to its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "isDeleting");
      sKeys.put(2, "nestBind");
      sKeys.put(3, "data");
      sKeys.put(4, "newAction");
      sKeys.put(5, "contentName");
      sKeys.put(6, "posterTitle");
      sKeys.put(7, "onRecyclerCall");
      sKeys.put(8, "view");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "position");
      sKeys.put(11, "state");
      sKeys.put(12, "linkerView");
      // Thirteen is the highest id in the table, so convertBrIdToString(14) returns null.
      sKeys.put(13, "poster");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Its keys are the same strings the
   * switch cases compare against, and its values are the same R.layout ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout therefore means adding an entry to both tables, a
   * constant and a case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 66 up to a power of two, 128, with a resize
     * threshold of 96 at the default load factor of 0.75, so the 66 puts below never make it
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // The key is the full tag string, prefix and _0 suffix included, so
      // getLayoutId("activity_about") or getLayoutId("layout/activity_about") returns 0.
      sKeys.put("layout/activity_about_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_about);
      sKeys.put("layout/activity_account_setting_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_account_setting_layout);
      sKeys.put("layout/activity_auto_update_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_auto_update);
      sKeys.put("layout/activity_classify_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_classify);
      sKeys.put("layout/activity_common_web_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_common_web);
      sKeys.put("layout/activity_contact_us_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_contact_us);
      sKeys.put("layout/activity_error_collection_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_error_collection);
      sKeys.put("layout/activity_home_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_login);
      sKeys.put("layout/activity_my_collection_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_course_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_my_course);
      sKeys.put("layout/activity_order_record_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_order_record_layout);
      sKeys.put("layout/activity_ott_pay_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_ott_pay);
      sKeys.put("layout/activity_pay_standard_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_pay_standard);
      sKeys.put("layout/activity_pay_type_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_pay_type);
      sKeys.put("layout/activity_personal_control_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_personal_control);
      sKeys.put("layout/activity_play_history_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_play_history);
      sKeys.put("layout/activity_player_setting_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_player_setting);
      sKeys.put("layout/activity_purchased_region_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_purchased_region_layout);
      sKeys.put("layout/activity_question_feedback_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_question_feedback);
      sKeys.put("layout/activity_save_order_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_save_order_layout);
      sKeys.put("layout/activity_search_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_search);
      sKeys.put("layout/activity_single_buy_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_single_buy);
      sKeys.put("layout/activity_splash_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_splash);
      sKeys.put("layout/activity_test_layout2_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_test_layout2);
      sKeys.put("layout/activity_third_single_pay_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_third_single_pay_layout);
      sKeys.put("layout/fragment_child_menu_0", com.lorvirel.edu.lexue.frontend.R.layout.fragment_child_menu);
      sKeys.put("layout/fragment_detail_videos_0", com.lorvirel.edu.lexue.frontend.R.layout.fragment_detail_videos);
      sKeys.put("layout/fragment_detail_videos_horizontal_0", com.lorvirel.edu.lexue.frontend.R.layout.fragment_detail_videos_horizontal);
      sKeys.put("layout/fragment_menu_content_0", com.lorvirel.edu.lexue.frontend.R.layout.fragment_menu_content);
      sKeys.put("layout/fragment_personal_content_0", com.lorvirel.edu.lexue.frontend.R.layout.fragment_personal_content);
      sKeys.put("layout/item_about_0", com.lorvirel.edu.lexue.frontend.R.layout.item_about);
      sKeys.put("layout/item_classify_h_0", com.lorvirel.edu.lexue.frontend.R.layout.item_classify_h);
      sKeys.put("layout/item_classify_v_0", com.lorvirel.edu.lexue.frontend.R.layout.item_classify_v);
      sKeys.put("layout/item_collection_0", com.lorvirel.edu.lexue.frontend.R.layout.item_collection);
      sKeys.put("layout/item_detail_child_recommend_0", com.lorvirel.edu.lexue.frontend.R.layout.item_detail_child_recommend);
      sKeys.put("layout/item_detail_child_video_0", com.lorvirel.edu.lexue.frontend.R.layout.item_detail_child_video);
      sKeys.put("layout/item_error_collection_0", com.lorvirel.edu.lexue.frontend.R.layout.item_error_collection);
      sKeys.put("layout/item_home_activites_content_0", com.lorvirel.edu.lexue.frontend.R.layout.item_home_activites_content);
      sKeys.put("layout/item_hot_search_0", com.lorvirel.edu.lexue.frontend.R.layout.item_hot_search);
      sKeys.put("layout/item_menu_category_0", com.lorvirel.edu.lexue.frontend.R.layout.item_menu_category);
      sKeys.put("layout/item_menu_category_content_0", com.lorvirel.edu.lexue.frontend.R.layout.item_menu_category_content);
      sKeys.put("layout/item_on_order_0", com.lorvirel.edu.lexue.frontend.R.layout.item_on_order);
      sKeys.put("layout/item_order_record_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.item_order_record_layout);
      sKeys.put("layout/item_pay_type_0", com.lorvirel.edu.lexue.frontend.R.layout.item_pay_type);
      sKeys.put("layout/item_personal_all_history_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_all_history);
      sKeys.put("layout/item_personal_category_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_category);
      sKeys.put("layout/item_personal_collection_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_collection);
      sKeys.put("layout/item_personal_common_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_common);
      sKeys.put("layout/item_personal_history_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_history_layout);
      sKeys.put("layout/item_personal_login_0", com.lorvirel.edu.lexue.frontend.R.layout.item_personal_login);
      sKeys.put("layout/item_play_history_0", com.lorvirel.edu.lexue.frontend.R.layout.item_play_history);
      sKeys.put("layout/item_purchased_region_layout_0", com.lorvirel.edu.lexue.frontend.R.layout.item_purchased_region_layout);
      sKeys.put("layout/item_question_feedback_device_info_0", com.lorvirel.edu.lexue.frontend.R.layout.item_question_feedback_device_info);
      sKeys.put("layout/item_search_content_0", com.lorvirel.edu.lexue.frontend.R.layout.item_search_content);
      sKeys.put("layout/item_search_hot_search_0", com.lorvirel.edu.lexue.frontend.R.layout.item_search_hot_search);
      sKeys.put("layout/item_search_left_0", com.lorvirel.edu.lexue.frontend.R.layout.item_search_left);
      sKeys.put("layout/item_search_media_0", com.lorvirel.edu.lexue.frontend.R.layout.item_search_media);
      sKeys.put("layout/item_search_product_0", com.lorvirel.edu.lexue.frontend.R.layout.item_search_product);
      sKeys.put("layout/item_sub_classify_0", com.lorvirel.edu.lexue.frontend.R.layout.item_sub_classify);
      sKeys.put("layout/titlebar_del_0", com.lorvirel.edu.lexue.frontend.R.layout.titlebar_del);
      sKeys.put("layout/activity_card_setting_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_card_setting);
      sKeys.put("layout/activity_cartoon_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_cartoon);
      sKeys.put("layout/activity_control_hint_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_control_hint);
      sKeys.put("layout/activity_topic_0", com.lorvirel.edu.lexue.frontend.R.layout.activity_topic);
      // All 66 puts use distinct keys. A repeated key would replace the earlier value without
      // notice, because this block ignores the old value that HashMap.put returns.
      sKeys.put("layout/layout_common_list_0", com.lorvirel.edu.lexue.frontend.R.layout.layout_common_list);
    }
  }
}
