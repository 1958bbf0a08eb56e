/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * turns a root tag back into a layout id. A static block registers each layout once through add,
 * which fills two tables: resource id to a small internal constant, and tag string to resource id.
 * getDataBinder looks up the constant, checks the root's tag against the one expected and
 * constructs the binding class for it; getLayoutId does the reverse lookup. Both tables are filled
 * at class load and only read after that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout to binding factory of the sleep layouts (the app_plus_* ones are AppDataBinderMapper's):
 * a layout's root carries the tag "layout/<name>_0", which picks the binding class built on it.
 */
public class SleepDataBinderMapper extends DataBinderMapper {
  /**
   * Internal constants 1 to 31 select a switch case. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as a layout belonging to another
   * mapper.
   */
  private static final int LAYOUT_ACTIVITYALARM = 1;
  private static final int LAYOUT_ACTIVITYLOCKER = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_COMMONCONTENTLAYOUT = 4;
  private static final int LAYOUT_COMMONLOADINGLAYOUT = 5;
  private static final int LAYOUT_COMMONRECYCLERLAYOUT = 6;
  private static final int LAYOUT_DIALOGLABELEDIT = 7;
  private static final int LAYOUT_DIALOGSCORE = 8;
  private static final int LAYOUT_FRAGMENTALARM = 9;
  private static final int LAYOUT_FRAGMENTALARMADD = 10;
  private static final int LAYOUT_FRAGMENTALARMEDIT = 11;
  private static final int LAYOUT_FRAGMENTMAIN = 12;
  private static final int LAYOUT_FRAGMENTPLAY = 13;
  private static final int LAYOUT_FRAGMENTPLAYLIST = 14;
  private static final int LAYOUT_FRAGMENTRINGSELECT = 15;
  private static final int LAYOUT_FRAGMENTSETTINGS = 16;
  private static final int LAYOUT_FRAGMENTSHORTCUT = 17;
  private static final int LAYOUT_FRAGMENTSPLASHFIRST = 18;
  private static final int LAYOUT_FRAGMENTTIMER = 19;
  private static final int LAYOUT_HOLDERSTYLEONE = 20;
  private static final int LAYOUT_HOLDERSTYLEONEITEM = 21;
  private static final int LAYOUT_HOLDERSTYLETHREE = 22;
  private static final int LAYOUT_HOLDERSTYLETHREEITEM = 23;
  private static final int LAYOUT_HOLDERSTYLETWO = 24;
  private static final int LAYOUT_HOLDERSTYLETWOITEM = 25;
  private static final int LAYOUT_ITEMMENU = 26;
  private static final int LAYOUT_LAYOUTNAVIGATIONHEADER = 27;
  private static final int LAYOUT_LOCKERVIEW = 28;
  private static final int LAYOUT_PLAYLISTITEM = 29;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 30;
  private static final int LAYOUT_SUBSCRIPTIONHEADER = 31;

  /**
   * The 31 is only a starting capacity; the array grows if more layouts are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  /** "layout/<name>_0" to the layout id. */
  private static final Map<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>();

  static {
    // Each call must use the layout's file name, since the tag built from it has to equal the one
    // on the inflated root. Each internal constant must also be the one its switch case expects.
    add(R.layout.activity_alarm, "activity_alarm", LAYOUT_ACTIVITYALARM);
    add(R.layout.activity_locker, "activity_locker", LAYOUT_ACTIVITYLOCKER);
    add(R.layout.activity_main, "activity_main", LAYOUT_ACTIVITYMAIN);
    add(R.layout.common_content_layout, "common_content_layout", LAYOUT_COMMONCONTENTLAYOUT);
    add(R.layout.common_loading_layout, "common_loading_layout", LAYOUT_COMMONLOADINGLAYOUT);
    add(R.layout.common_recycler_layout, "common_recycler_layout", LAYOUT_COMMONRECYCLERLAYOUT);
    add(R.layout.dialog_label_edit, "dialog_label_edit", LAYOUT_DIALOGLABELEDIT);
    add(R.layout.dialog_score, "dialog_score", LAYOUT_DIALOGSCORE);
    add(R.layout.fragment_alarm, "fragment_alarm", LAYOUT_FRAGMENTALARM);
    add(R.layout.fragment_alarm_add, "fragment_alarm_add", LAYOUT_FRAGMENTALARMADD);
    add(R.layout.fragment_alarm_edit, "fragment_alarm_edit", LAYOUT_FRAGMENTALARMEDIT);
    add(R.layout.fragment_main, "fragment_main", LAYOUT_FRAGMENTMAIN);
    add(R.layout.fragment_play, "fragment_play", LAYOUT_FRAGMENTPLAY);
    add(R.layout.fragment_play_list, "fragment_play_list", LAYOUT_FRAGMENTPLAYLIST);
    add(R.layout.fragment_ring_select, "fragment_ring_select", LAYOUT_FRAGMENTRINGSELECT);
    add(R.layout.fragment_settings, "fragment_settings", LAYOUT_FRAGMENTSETTINGS);
    add(R.layout.fragment_shortcut, "fragment_shortcut", LAYOUT_FRAGMENTSHORTCUT);
    add(R.layout.fragment_splash_first, "fragment_splash_first", LAYOUT_FRAGMENTSPLASHFIRST);
    add(R.layout.fragment_timer, "fragment_timer", LAYOUT_FRAGMENTTIMER);
    add(R.layout.holder_style_one, "holder_style_one", LAYOUT_HOLDERSTYLEONE);
    add(R.layout.holder_style_one_item, "holder_style_one_item", LAYOUT_HOLDERSTYLEONEITEM);
    add(R.layout.holder_style_three, "holder_style_three", LAYOUT_HOLDERSTYLETHREE);
    add(R.layout.holder_style_three_item, "holder_style_three_item", LAYOUT_HOLDERSTYLETHREEITEM);
    add(R.layout.holder_style_two, "holder_style_two", LAYOUT_HOLDERSTYLETWO);
    add(R.layout.holder_style_two_item, "holder_style_two_item", LAYOUT_HOLDERSTYLETWOITEM);
    add(R.layout.item_menu, "item_menu", LAYOUT_ITEMMENU);
    add(R.layout.layout_navigation_header, "layout_navigation_header", LAYOUT_LAYOUTNAVIGATIONHEADER);
    add(R.layout.locker_view, "locker_view", LAYOUT_LOCKERVIEW);
    add(R.layout.playlist_item, "playlist_item", LAYOUT_PLAYLISTITEM);
    add(R.layout.fragment_subscription, "fragment_subscription", LAYOUT_FRAGMENTSUBSCRIPTION);
    add(R.layout.subscription_header, "subscription_header", LAYOUT_SUBSCRIPTIONHEADER);
  }

  /**
   * Fills both tables for one layout. For example, add(R.layout.dialog_score, "dialog_score", 8)
   * maps R.layout.dialog_score to 8 and "layout/dialog_score_0" to R.layout.dialog_score. A second
   * call with the same id or name overwrites the earlier entry.
   */
  private static void add(int layoutId, String name, int internalId) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, internalId);
    TAG_TO_LAYOUT_ID.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout never passed to add gives 0. Returning null then signals that this mapper does not
    // own it, so other registered mappers can be asked instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // Checked only after ownership is known: a layout of this mapper must carry a tag, and a root
    // without one throws.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Works in two steps: the constant picks the case, then the tag must equal the exact string
    // for that layout before its binding is built. For example, R.layout.fragment_timer gives 19,
    // and a root tagged "layout/fragment_timer_0" yields a TimerBinding; any other tag breaks out
    // of the switch.
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYALARM:
        if ("layout/activity_alarm_0".equals(tag)) {
          // ViewPagerBindingImpl is built for activity_alarm; each class's two-argument
          // constructor does its own view mapping on the given root.
          return new ViewPagerBindingImpl(component, view);
        }
        // A break falls through to the exception below. So a known layout with a wrong tag is an
        // error, unlike an unknown layout, which returns null.
        break;
      case LAYOUT_ACTIVITYLOCKER:
        if ("layout/activity_locker_0".equals(tag)) {
          return new LockerViewPagerBindingImpl(component, view);
        }
        break;
      case LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) {
          return new FrameBindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONCONTENTLAYOUT:
        if ("layout/common_content_layout_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONLOADINGLAYOUT:
        if ("layout/common_loading_layout_0".equals(tag)) {
          return new LinearLayoutBindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONRECYCLERLAYOUT:
        if ("layout/common_recycler_layout_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        break;
      case LAYOUT_DIALOGLABELEDIT:
        if ("layout/dialog_label_edit_0".equals(tag)) {
          return new LabelEditDialogBinding(component, view);
        }
        break;
      case LAYOUT_DIALOGSCORE:
        if ("layout/dialog_score_0".equals(tag)) {
          return new ScoreDialogBinding(component, view);
        }
        break;
      // The binding classes built do not follow the layout names: fragment_alarm builds
      // AlarmRingBinding and fragment_alarm_add builds AlarmBinding, so a layout's binding class
      // has to be read from this switch, not guessed from its name.
      case LAYOUT_FRAGMENTALARM:
        if ("layout/fragment_alarm_0".equals(tag)) {
          return new AlarmRingBinding(component, view);
        }
        break;
      case LAYOUT_FRAGMENTALARMADD:
        if ("layout/fragment_alarm_add_0".equals(tag)) {
          return new AlarmBinding(component, view);
        }
        break;
      case LAYOUT_FRAGMENTALARMEDIT:
        if ("layout/fragment_alarm_edit_0".equals(tag)) {
          return new AlarmEditActivityBinding(component, view);
        }
        break;
      case LAYOUT_FRAGMENTMAIN:
        if ("layout/fragment_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        break;
      case LAYOUT_FRAGMENTPLAY:
        if ("layout/fragment_play_0".equals(tag)) {
          return new ActivityPlayBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTPLAYLIST:
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new CirclePlayBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTRINGSELECT:
        if ("layout/fragment_ring_select_0".equals(tag)) {
          return new RingLayoutBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTSETTINGS:
        if ("layout/fragment_settings_0".equals(tag)) {
          return new LockSettingsBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTSHORTCUT:
        if ("layout/fragment_shortcut_0".equals(tag)) {
          return new ShortcutBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTSPLASHFIRST:
        if ("layout/fragment_splash_first_0".equals(tag)) {
          // The splash layout builds GuidelineButtonBindingImpl, whose two-argument constructor
          // maps eight slots from this root.
          return new GuidelineButtonBindingImpl(component, view);
        }
        break;
      case LAYOUT_FRAGMENTTIMER:
        if ("layout/fragment_timer_0".equals(tag)) {
          return new TimerBinding(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLEONE:
        if ("layout/holder_style_one_0".equals(tag)) {
          return new OnlineListBinding(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLEONEITEM:
        if ("layout/holder_style_one_item_0".equals(tag)) {
          return new HolderStyleOneItemBinding(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLETHREE:
        if ("layout/holder_style_three_0".equals(tag)) {
          return new HolderStyleThreeBindingImpl(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLETHREEITEM:
        if ("layout/holder_style_three_item_0".equals(tag)) {
          return new HolderStyleThreeItemBindingImpl(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLETWO:
        if ("layout/holder_style_two_0".equals(tag)) {
          return new HolderStyleTwoBindingImpl(component, view);
        }
        break;
      case LAYOUT_HOLDERSTYLETWOITEM:
        if ("layout/holder_style_two_item_0".equals(tag)) {
          return new StyleTwoItemBindingImpl(component, view);
        }
        break;
      case LAYOUT_ITEMMENU:
        if ("layout/item_menu_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        break;
      case LAYOUT_LAYOUTNAVIGATIONHEADER:
        if ("layout/layout_navigation_header_0".equals(tag)) {
          return new NavigationHeaderBindingImpl(component, view);
        }
        break;
      case LAYOUT_LOCKERVIEW:
        if ("layout/locker_view_0".equals(tag)) {
          // LockerViewBindingImpl is built for locker_view, while activity_locker above builds
          // LockerViewPagerBindingImpl.
          return new LockerViewBindingImpl(component, view);
        }
        break;
      case LAYOUT_PLAYLISTITEM:
        if ("layout/playlist_item_0".equals(tag)) {
          return new PlaylistItemBinding(component, view);
        }
        break;
      case LAYOUT_FRAGMENTSUBSCRIPTION:
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new SubscriptionBindingImpl(component, view);
        }
        break;
      case LAYOUT_SUBSCRIPTIONHEADER:
        if ("layout/subscription_header_0".equals(tag)) {
          return new SubscriptionHeaderBindingImpl(component, view);
        }
        break;
    }
    // Reached only when the layout is registered but its tag did not match; the message shows the
    // resource id and the tag that arrived.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /**
   * Returns null for every layout, so binding several root views at once is never served by this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No sleep layout has a <merge> root, so none binds a list of root views.
    return null;
  }

  /**
   * Reverse of the tag table: turns a root tag into its layout resource id, so
   * "layout/item_menu_0" gives R.layout.item_menu.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 stands for a missing tag, the same value returned below for a tag this mapper did not
      // register.
      return 0;
    }
    Integer layoutId = TAG_TO_LAYOUT_ID.get(tag);
    // A missing entry gives null, which would throw if unboxed, so it is mapped to 0 first.
    return layoutId == null ? 0 : layoutId;
  }
}
