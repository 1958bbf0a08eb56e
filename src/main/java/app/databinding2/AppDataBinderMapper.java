/*
 * Maps Android layout resource ids to the data binding object that wraps an inflated view of that
 * layout. A static SparseIntArray turns each R.layout id into a dense local number from 1 to 98.
 * getDataBinder looks up that number, requires the root view to carry a tag, and sends numbers 1
 * to 50 to bindFirstGroup and 51 to 98 to bindSecondGroup. Each group method compares the view's
 * tag with the string "layout/<layout name>_0" expected for that layout, then either constructs
 * the matching binding from the given component and view or throws IllegalArgumentException.
 * Resource ids missing from the table yield null, and collectDependencies returns one further
 * mapper from the androidx base adapters library.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutBindingImpl;
import app.ui.binding.BannerBindingImpl;
import app.ui.binding.PlayBindingImpl;
import app.ui.binding.PlaylistItemBindingImpl;
import app.ui.binding.PlaylistItemBinding2;
import app.ui.binding.PlaylistItemBinding3;
import app.ui.binding.PlaylistItemBinding4;
import app.ui.binding.PlaylistBinding;
import app.ui.binding.PlaylistDetailBinding;
import app.ui.binding.FunctionDescImplBinding;
import app.ui.binding.PlayingListImplBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PlayerBinding2;
import app.ui.binding.PlayerCardImplBinding;
import app.ui.binding.PlayerControlBindingImpl;
import app.ui.binding.PlayerPageBindingImpl;
import app.ui.binding.PlayBannerBinding;
import app.ui.binding.PlayBannerBinding2;
import app.ui.binding.PlayListManagerItemBindingImpl;
import app.ui.binding.PlayListBinding;
import app.ui.binding.PlayMusicItemBinding;
import app.ui.binding.PlaylistSheetBinding;
import app.ui.binding.PlaylistControllerBinding;
import app.ui.binding.CollapsingToolbarBindingImpl;
import app.ui.binding.CoordinatorBannerBinding;
import app.ui.binding.CoverItemImplBinding;
import app.ui.binding.CropActivityBinding;
import app.ui.binding.CropWallpaperBinding;
import app.ui.binding.DailyItemBindingImpl;
import app.ui.binding.DailyOnlineBinding;
import app.ui.binding.DividingLineViewBinding;
import app.ui.binding.DownloadItemBinding;
import app.ui.binding.DownloadItemBinding2;
import app.ui.binding.DownloadListBindingImpl;
import app.ui.binding.EditPlaylistBinding;
import app.ui.binding.EmptyBinding2;
import app.ui.binding.EmptyBindingImpl;
import app.ui.binding.EqualizerBindingImpl;
import app.ui.binding.FavoriteListBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.FullscreenPlayerBindingImpl;
import app.ui.binding.ImportDialogBindingImpl;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.LoadingDialogBinding;
import app.ui.binding.LockerPagerImplBinding;
import app.ui.binding.LockerViewBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.MeBinding;
import app.ui.binding.MusicTasteBinding;
import app.ui.binding.NestedRecyclerLoadingBinding;
import app.ui.binding.NoNetworkImageBinding;
import app.ui.binding.NoSlideViewPagerBinding;
import app.ui.binding.OnlineTitleBinding;
import app.ui.binding.OnlineTitleImplBinding;
import app.ui.binding.PermissionDialogBinding2;
import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerLoadingBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.RecyclerToolbarBinding;
import app.ui.binding.RecyclerToolbarBinding2;
import app.ui.binding.RemovableItemBinding;
import app.ui.binding.ScanProgressImplBinding;
import app.ui.binding.SearchActivityBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchEditBinding;
import app.ui.binding.SearchMusicBindingImpl;
import app.ui.binding.SearchRecommendBinding;
import app.ui.binding.SearchSideBarBinding;
import app.ui.binding.SelectableCoverBinding;
import app.ui.binding.SelectableListBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SkuItemBinding;
import app.ui.binding.SmoothItemBinding;
import app.ui.binding.SongDurationItemBinding;
import app.ui.binding.SongItemBinding;
import app.ui.binding.SongItemBinding2;
import app.ui.binding.SongItemBinding3;
import app.ui.binding.SplashBinding;
import app.ui.binding.SubscriptionHeaderBindingImpl;
import app.ui.binding.SubscriptionsBindingImpl;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.TabPagerLayoutBinding;
import app.ui.binding.ThemeHeaderImplBinding;
import app.ui.binding.ToolbarFragmentBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ToolbarListBindingImpl;
import app.ui.binding.ToolbarRecyclerBinding;
import app.ui.binding.TrackCountBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.YoutubeImportBinding;
import app.ui.binding.YoutubeImportBinding2;
import app.ui.binding.YoutubeImportBinding3;
import app.ui.binding.ArtistHolderBinding;
import app.ui.binding.ChatsItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no instance fields, so every instance answers from the same static table and the
 * results do not depend on which instance is called.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 98 without gaps and follow the alphabetical order of the layout
   * names in the static block. Inserting a layout in the middle therefore shifts every later
   * number. They start at 1 rather than 0 because 0 is what SparseIntArray.get returns for a
   * missing key, and getDataBinder accepts only values above 0 as found.
   */
  private static final int LAYOUT_APPPLUSACTIVITYFULLSCREEN = 1;

  private static final int LAYOUT_APPPLUSACTIVITYLOCKER = 2;

  private static final int LAYOUT_APPPLUSACTIVITYMAIN = 3;

  private static final int LAYOUT_APPPLUSACTIVITYPLAYBANNER = 4;

  private static final int LAYOUT_APPPLUSACTIVITYWEB = 5;

  private static final int LAYOUT_APPPLUSCOMMONCONTENTLAYOUT = 6;

  private static final int LAYOUT_APPPLUSCOMMONLOADINGLAYOUT = 7;

  private static final int LAYOUT_APPPLUSCOMMONNONETWORK = 8;

  private static final int LAYOUT_APPPLUSCOMMONRECYCLER = 9;

  private static final int LAYOUT_APPPLUSDIALOGPERMISSION = 10;

  private static final int LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTITEM = 11;

  private static final int LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTLAYOUT = 12;

  private static final int LAYOUT_APPPLUSEMPTYVIEW = 13;

  private static final int LAYOUT_APPPLUSFRAGMENTABOUT = 14;

  private static final int LAYOUT_APPPLUSFRAGMENTBACKGROUNDPLAY = 15;

  private static final int LAYOUT_APPPLUSFRAGMENTBLURIMAGE = 16;

  private static final int LAYOUT_APPPLUSFRAGMENTCHANGELANGUAGE = 17;

  private static final int LAYOUT_APPPLUSFRAGMENTCOMMONTITLE = 18;

  private static final int LAYOUT_APPPLUSFRAGMENTCROPIMAGE = 19;

  private static final int LAYOUT_APPPLUSFRAGMENTCUSTOMIZEDMUSIC = 20;

  private static final int LAYOUT_APPPLUSFRAGMENTEQUALIZER = 21;

  private static final int LAYOUT_APPPLUSFRAGMENTHOME = 22;

  private static final int LAYOUT_APPPLUSFRAGMENTLIBRARY = 23;

  private static final int LAYOUT_APPPLUSFRAGMENTLIKEMANAGER = 24;

  private static final int LAYOUT_APPPLUSFRAGMENTLIKEQUALITY = 25;

  private static final int LAYOUT_APPPLUSFRAGMENTLIKEDMUSIC = 26;

  private static final int LAYOUT_APPPLUSFRAGMENTLIKING = 27;

  private static final int LAYOUT_APPPLUSFRAGMENTLOCALSCAN = 28;

  private static final int LAYOUT_APPPLUSFRAGMENTMAIN = 29;

  private static final int LAYOUT_APPPLUSFRAGMENTME = 30;

  private static final int LAYOUT_APPPLUSFRAGMENTMUSICTASTE = 31;

  private static final int LAYOUT_APPPLUSFRAGMENTMYLIBRARY = 32;

  private static final int LAYOUT_APPPLUSFRAGMENTONLINEARTIST = 33;

  private static final int LAYOUT_APPPLUSFRAGMENTONLINEARTISTALBUM = 34;

  private static final int LAYOUT_APPPLUSFRAGMENTONLINEARTISTLIST = 35;

  private static final int LAYOUT_APPPLUSFRAGMENTONLINEARTISTSONGS = 36;

  private static final int LAYOUT_APPPLUSFRAGMENTONLINESENCONDLIST = 37;

  /**
   * Number 38 is still in the first group: (38 - 1) / 50 is 0, so its case lives in
   * bindFirstGroup.
   */
  private static final int LAYOUT_APPPLUSFRAGMENTPLAY = 38;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYLIST = 39;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYERBANNER = 40;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYINGBOTTOM = 41;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYLISTEDIT = 42;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYLISTMANAGER = 43;

  private static final int LAYOUT_APPPLUSFRAGMENTPLAYLISTSELECT = 44;

  private static final int LAYOUT_APPPLUSFRAGMENTSEARCH = 45;

  private static final int LAYOUT_APPPLUSFRAGMENTSEARCHRECOMMEND = 46;

  private static final int LAYOUT_APPPLUSFRAGMENTSEARCHRESULT = 47;

  private static final int LAYOUT_APPPLUSFRAGMENTSEARCHRESULTBASE = 48;

  private static final int LAYOUT_APPPLUSFRAGMENTSELECTPLAYLIST = 49;

  /**
   * Number 50 is the highest that bindFirstGroup handles, because (50 - 1) / 50 is 0. If a
   * renumbering pushes a layout across this boundary, its case must move into bindSecondGroup, or
   * the lookup will reach a method with no matching case and return null.
   */
  private static final int LAYOUT_APPPLUSFRAGMENTSETTINGS = 50;

  /**
   * Number 51 is the lowest that bindSecondGroup handles, because (51 - 1) / 50 is 1. Everything
   * from here to 98 must have its case in that method rather than in bindFirstGroup.
   */
  private static final int LAYOUT_APPPLUSFRAGMENTSPLASH = 51;

  private static final int LAYOUT_APPPLUSFRAGMENTSPLASHFIRST = 52;

  private static final int LAYOUT_APPPLUSFRAGMENTSUBSCRIPTION = 53;

  private static final int LAYOUT_APPPLUSFRAGMENTTHEME = 54;

  private static final int LAYOUT_APPPLUSFRAGMENTTRENDING = 55;

  private static final int LAYOUT_APPPLUSFRAGMENTYOUTUBESEARCH = 56;

  private static final int LAYOUT_APPPLUSHOLDERBILLING = 57;

  private static final int LAYOUT_APPPLUSHOLDERCHANGELANGUAGE = 58;

  private static final int LAYOUT_APPPLUSHOLDERCHATSITEM = 59;

  private static final int LAYOUT_APPPLUSHOLDERDAILYITEM = 60;

  private static final int LAYOUT_APPPLUSHOLDERDIVIDINGLINE = 61;

  private static final int LAYOUT_APPPLUSHOLDERLIKING = 62;

  private static final int LAYOUT_APPPLUSHOLDERONLINEARTISTALBUM = 63;

  private static final int LAYOUT_APPPLUSHOLDERONLINEARTISTITEM = 64;

  private static final int LAYOUT_APPPLUSHOLDERONLINEARTISTLIST = 65;

  private static final int LAYOUT_APPPLUSHOLDERONLINEBANNER = 66;

  private static final int LAYOUT_APPPLUSHOLDERONLINECOMMON = 67;

  private static final int LAYOUT_APPPLUSHOLDERONLINECOMMONITEM = 68;

  private static final int LAYOUT_APPPLUSHOLDERONLINEDAILY = 69;

  private static final int LAYOUT_APPPLUSHOLDERONLINESECONDEXPANDLIST = 70;

  private static final int LAYOUT_APPPLUSHOLDERONLINETITLE = 71;

  private static final int LAYOUT_APPPLUSHOLDERPLAYLISTCONTROLLER = 72;

  private static final int LAYOUT_APPPLUSHOLDERPLAYLISTMANAGER = 73;

  private static final int LAYOUT_APPPLUSHOLDERPLAYMUSICMANAGER = 74;

  private static final int LAYOUT_APPPLUSHOLDERPLAYINGBOTTOM = 75;

  private static final int LAYOUT_APPPLUSHOLDERSTREAMQUALITY = 76;

  private static final int LAYOUT_APPPLUSITEMPLAYLIST = 77;

  private static final int LAYOUT_APPPLUSITEMPLAYLISTADDNEW = 78;

  private static final int LAYOUT_APPPLUSITEMSYSTEMPLAYLIST = 79;

  private static final int LAYOUT_APPPLUSLAYOUTBANNERITEM = 80;

  private static final int LAYOUT_APPPLUSLAYOUTFULLSCREENCONTROLLER = 81;

  private static final int LAYOUT_APPPLUSLAYOUTPLAYINGBOTTOMEMPTY = 82;

  private static final int LAYOUT_APPPLUSLIBRARYYOUTUBEIMPORT = 83;

  private static final int LAYOUT_APPPLUSLIKEMUSICITEM = 84;

  private static final int LAYOUT_APPPLUSLOCALMUSICITEM = 85;

  private static final int LAYOUT_APPPLUSLOCKERPAGECONTROLLER = 86;

  private static final int LAYOUT_APPPLUSLOCKERVIEW = 87;

  private static final int LAYOUT_APPPLUSPLAYBANNERLAYOUT = 88;

  private static final int LAYOUT_APPPLUSPLAYLAYOUT = 89;

  private static final int LAYOUT_APPPLUSPLAYERBANNERITEM = 90;

  private static final int LAYOUT_APPPLUSSTREAMQUALITYDIALOG = 91;

  private static final int LAYOUT_APPPLUSSUBSCRIPTIONHEADER = 92;

  private static final int LAYOUT_APPPLUSTHEMEHEADERHOLDER = 93;

  private static final int LAYOUT_APPPLUSTHEMEHOLDER = 94;

  private static final int LAYOUT_APPPLUSTOOLBARSEARCHLAYOUT = 95;

  private static final int LAYOUT_APPPLUSWATCHREWARDVIDEO = 96;

  private static final int LAYOUT_APPPLUSYOUTUBEIMPORTLAYOUT = 97;

  /**
   * Number 98 is both the largest local number and the count of entries, which is why the lookup
   * below is sized 98. With this grouping formula, 99 and 100 would still give group 1, since (100
   * - 1) / 50 is 1. Number 101 would give group 2, and getDataBinder has no case for that group.
   */
  private static final int LAYOUT_APPPLUSYOUTUBEONLINEMUSICITEM = 98;

  /**
   * The table is keyed by R.layout resource id and holds the local numbers above. Its initial
   * capacity of 98 equals the number of put calls in the static block, so filling it needs no
   * growth. The field reference is final, but the SparseIntArray itself is mutable and public. A
   * put made anywhere else changes what every getDataBinder call finds, for all instances.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call can read it. R is not imported, so these resource ids come from the R
    // class of this same package. A layout left out of this list maps to 0 and is treated as
    // unknown, even if a group method has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_activity_full_screen, LAYOUT_APPPLUSACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_activity_locker, LAYOUT_APPPLUSACTIVITYLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_activity_main, LAYOUT_APPPLUSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_activity_play_banner, LAYOUT_APPPLUSACTIVITYPLAYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_activity_web, LAYOUT_APPPLUSACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_common_content_layout, LAYOUT_APPPLUSCOMMONCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_common_loading_layout, LAYOUT_APPPLUSCOMMONLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_common_no_network, LAYOUT_APPPLUSCOMMONNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_common_recycler, LAYOUT_APPPLUSCOMMONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_dialog_permission, LAYOUT_APPPLUSDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_dialog_youtube_import_item, LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_dialog_youtube_import_layout, LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_empty_view, LAYOUT_APPPLUSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_about, LAYOUT_APPPLUSFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_background_play, LAYOUT_APPPLUSFRAGMENTBACKGROUNDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_blur_image, LAYOUT_APPPLUSFRAGMENTBLURIMAGE);
    // Example of the group split: this layout gets number 17, and (17 - 1) / 50 is 0, so
    // getDataBinder hands it to bindFirstGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_change_language, LAYOUT_APPPLUSFRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_common_title, LAYOUT_APPPLUSFRAGMENTCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_crop_image, LAYOUT_APPPLUSFRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_customized_music, LAYOUT_APPPLUSFRAGMENTCUSTOMIZEDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_equalizer, LAYOUT_APPPLUSFRAGMENTEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_home, LAYOUT_APPPLUSFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_library, LAYOUT_APPPLUSFRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_like_manager, LAYOUT_APPPLUSFRAGMENTLIKEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_like_quality, LAYOUT_APPPLUSFRAGMENTLIKEQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_liked_music, LAYOUT_APPPLUSFRAGMENTLIKEDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_liking, LAYOUT_APPPLUSFRAGMENTLIKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_local_scan, LAYOUT_APPPLUSFRAGMENTLOCALSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_main, LAYOUT_APPPLUSFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_me, LAYOUT_APPPLUSFRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_music_taste, LAYOUT_APPPLUSFRAGMENTMUSICTASTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_my_library, LAYOUT_APPPLUSFRAGMENTMYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_online_artist, LAYOUT_APPPLUSFRAGMENTONLINEARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_online_artist_album, LAYOUT_APPPLUSFRAGMENTONLINEARTISTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_online_artist_list, LAYOUT_APPPLUSFRAGMENTONLINEARTISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_online_artist_songs, LAYOUT_APPPLUSFRAGMENTONLINEARTISTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_online_sencond_list, LAYOUT_APPPLUSFRAGMENTONLINESENCONDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_play, LAYOUT_APPPLUSFRAGMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_play_list, LAYOUT_APPPLUSFRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_player_banner, LAYOUT_APPPLUSFRAGMENTPLAYERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_playing_bottom, LAYOUT_APPPLUSFRAGMENTPLAYINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_playlist_edit, LAYOUT_APPPLUSFRAGMENTPLAYLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_playlist_manager, LAYOUT_APPPLUSFRAGMENTPLAYLISTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_playlist_select, LAYOUT_APPPLUSFRAGMENTPLAYLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_search, LAYOUT_APPPLUSFRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_search_recommend, LAYOUT_APPPLUSFRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_search_result, LAYOUT_APPPLUSFRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_search_result_base, LAYOUT_APPPLUSFRAGMENTSEARCHRESULTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_select_play_list, LAYOUT_APPPLUSFRAGMENTSELECTPLAYLIST);
    // This is the last entry in the first group. Number 50 gives (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_settings, LAYOUT_APPPLUSFRAGMENTSETTINGS);
    // This is the first entry whose number, 51, goes to bindSecondGroup, because (51 - 1) / 50 is
    // 1. Reordering entries here does not change their numbers; only the constants decide them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_splash, LAYOUT_APPPLUSFRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_splash_first, LAYOUT_APPPLUSFRAGMENTSPLASHFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_subscription, LAYOUT_APPPLUSFRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_theme, LAYOUT_APPPLUSFRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_trending, LAYOUT_APPPLUSFRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_fragment_youtube_search, LAYOUT_APPPLUSFRAGMENTYOUTUBESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_billing, LAYOUT_APPPLUSHOLDERBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_change_language, LAYOUT_APPPLUSHOLDERCHANGELANGUAGE);
    // This entry gets number 59, which gives (59 - 1) / 50 = 1, so its binding is built by
    // bindSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_chats_item, LAYOUT_APPPLUSHOLDERCHATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_daily_item, LAYOUT_APPPLUSHOLDERDAILYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_dividing_line, LAYOUT_APPPLUSHOLDERDIVIDINGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_liking, LAYOUT_APPPLUSHOLDERLIKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_artist_album, LAYOUT_APPPLUSHOLDERONLINEARTISTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_artist_item, LAYOUT_APPPLUSHOLDERONLINEARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_artist_list, LAYOUT_APPPLUSHOLDERONLINEARTISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_banner, LAYOUT_APPPLUSHOLDERONLINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_common, LAYOUT_APPPLUSHOLDERONLINECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_common_item, LAYOUT_APPPLUSHOLDERONLINECOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_daily, LAYOUT_APPPLUSHOLDERONLINEDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_second_expand_list, LAYOUT_APPPLUSHOLDERONLINESECONDEXPANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_online_title, LAYOUT_APPPLUSHOLDERONLINETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_play_list_controller, LAYOUT_APPPLUSHOLDERPLAYLISTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_play_list_manager, LAYOUT_APPPLUSHOLDERPLAYLISTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_play_music_manager, LAYOUT_APPPLUSHOLDERPLAYMUSICMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_playing_bottom, LAYOUT_APPPLUSHOLDERPLAYINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_holder_stream_quality, LAYOUT_APPPLUSHOLDERSTREAMQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_item_play_list, LAYOUT_APPPLUSITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_item_play_list_add_new, LAYOUT_APPPLUSITEMPLAYLISTADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_item_system_play_list, LAYOUT_APPPLUSITEMSYSTEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_layout_banner_item, LAYOUT_APPPLUSLAYOUTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_layout_fullscreen_controller, LAYOUT_APPPLUSLAYOUTFULLSCREENCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_layout_playing_bottom_empty, LAYOUT_APPPLUSLAYOUTPLAYINGBOTTOMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_library_youtube_import, LAYOUT_APPPLUSLIBRARYYOUTUBEIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_like_music_item, LAYOUT_APPPLUSLIKEMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_local_music_item, LAYOUT_APPPLUSLOCALMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_locker_page_controller, LAYOUT_APPPLUSLOCKERPAGECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_locker_view, LAYOUT_APPPLUSLOCKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_play_banner_layout, LAYOUT_APPPLUSPLAYBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_play_layout, LAYOUT_APPPLUSPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_player_banner_item, LAYOUT_APPPLUSPLAYERBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_stream_quality_dialog, LAYOUT_APPPLUSSTREAMQUALITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_subscription_header, LAYOUT_APPPLUSSUBSCRIPTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_theme_header_holder, LAYOUT_APPPLUSTHEMEHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_theme_holder, LAYOUT_APPPLUSTHEMEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_toolbar_search_layout, LAYOUT_APPPLUSTOOLBARSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_watch_reward_video, LAYOUT_APPPLUSWATCHREWARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_youtube_import_layout, LAYOUT_APPPLUSYOUTUBEIMPORTLAYOUT);
    // This is the final entry, number 98. It gives (98 - 1) / 50 = 1, the highest group index any
    // current entry produces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_plus_youtube_online_music_item, LAYOUT_APPPLUSYOUTUBEONLINEMUSICITEM);
  }

  /**
   * Handles local numbers 1 to 50. When a case matches and the tag equals that layout's expected
   * string, the method returns a new binding. When the tag differs, it throws
   * IllegalArgumentException naming the layout and the tag it received. Any other number,
   * including 0, negatives or 51 to 98, matches no case and falls through to return null. The
   * method is public and final, so a direct caller can pass any number and tag and skips both the
   * table lookup and the null-tag check done in getDataBinder.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int id, Object tag) {
    // Every case is a braced block that ends in either a return or a throw, so no case can fall
    // through into the next one.
    switch(id) {
      // Number 1 is the lowest local number. getDataBinder computes (1 - 1) / 50 = 0 to route it
      // here.
      case  LAYOUT_APPPLUSACTIVITYFULLSCREEN: {
        // The string literal is the receiver of equals. A null tag therefore reaches the throw
        // instead of causing a NullPointerException, and a tag of another type simply fails the
        // comparison. Only the "_0" suffix is accepted, so the same layout name ending in any
        // other suffix is rejected.
        if ("layout/app_plus_activity_full_screen_0".equals(tag)) {
          return new FullscreenPlayerBindingImpl(component, view);
        }
        // The message concatenates the tag, so it shows the tag's toString(), or the word null
        // when a direct caller passes a null tag.
        throw new IllegalArgumentException("The tag for app_plus_activity_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSACTIVITYLOCKER: {
        if ("layout/app_plus_activity_locker_0".equals(tag)) {
          return new LockerPagerImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_activity_locker is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSACTIVITYMAIN: {
        if ("layout/app_plus_activity_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSACTIVITYPLAYBANNER: {
        if ("layout/app_plus_activity_play_banner_0".equals(tag)) {
          return new CoordinatorBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_activity_play_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSACTIVITYWEB: {
        if ("layout/app_plus_activity_web_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_activity_web is invalid. Received: " + tag);
      }
      // Worked example: a root view tagged "layout/app_plus_common_content_layout_0", looked up
      // with R.layout.app_plus_common_content_layout, arrives here as number 6 because (6 - 1) /
      // 50 is 0, and becomes a FrameLayoutBinding. The same view tagged
      // "layout/app_plus_common_content_layout_1" reaches the throw below.
      case  LAYOUT_APPPLUSCOMMONCONTENTLAYOUT: {
        if ("layout/app_plus_common_content_layout_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_common_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSCOMMONLOADINGLAYOUT: {
        if ("layout/app_plus_common_loading_layout_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_common_loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSCOMMONNONETWORK: {
        if ("layout/app_plus_common_no_network_0".equals(tag)) {
          return new NoNetworkImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_common_no_network is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSCOMMONRECYCLER: {
        if ("layout/app_plus_common_recycler_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_common_recycler is invalid. Received: " + tag);
      }
      // A tag set by code as some object other than a String fails this test even if its
      // toString() matches the literal. String.equals returns true only for another String with
      // the same characters.
      case  LAYOUT_APPPLUSDIALOGPERMISSION: {
        if ("layout/app_plus_dialog_permission_0".equals(tag)) {
          return new PermissionDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTITEM: {
        if ("layout/app_plus_dialog_youtube_import_item_0".equals(tag)) {
          return new YoutubeImportBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_dialog_youtube_import_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSDIALOGYOUTUBEIMPORTLAYOUT: {
        if ("layout/app_plus_dialog_youtube_import_layout_0".equals(tag)) {
          return new ImportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_dialog_youtube_import_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSEMPTYVIEW: {
        if ("layout/app_plus_empty_view_0".equals(tag)) {
          return new EmptyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTABOUT: {
        if ("layout/app_plus_fragment_about_0".equals(tag)) {
          return new AboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTBACKGROUNDPLAY: {
        if ("layout/app_plus_fragment_background_play_0".equals(tag)) {
          return new FunctionDescImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_background_play is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTBLURIMAGE: {
        if ("layout/app_plus_fragment_blur_image_0".equals(tag)) {
          return new CropWallpaperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_blur_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTCHANGELANGUAGE: {
        if ("layout/app_plus_fragment_change_language_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTCOMMONTITLE: {
        if ("layout/app_plus_fragment_common_title_0".equals(tag)) {
          return new ToolbarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTCROPIMAGE: {
        if ("layout/app_plus_fragment_crop_image_0".equals(tag)) {
          return new CropActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTCUSTOMIZEDMUSIC: {
        if ("layout/app_plus_fragment_customized_music_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_customized_music is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTEQUALIZER: {
        if ("layout/app_plus_fragment_equalizer_0".equals(tag)) {
          return new EqualizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_equalizer is invalid. Received: " + tag);
      }
      // Traced from getDataBinder: R.layout.app_plus_fragment_home maps to 22, and (22 - 1) / 50
      // is 0, so this case runs. A root tagged "layout/app_plus_fragment_home_0" yields a
      // NestedRecyclerLoadingBinding.
      case  LAYOUT_APPPLUSFRAGMENTHOME: {
        if ("layout/app_plus_fragment_home_0".equals(tag)) {
          return new NestedRecyclerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLIBRARY: {
        if ("layout/app_plus_fragment_library_0".equals(tag)) {
          return new TabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLIKEMANAGER: {
        if ("layout/app_plus_fragment_like_manager_0".equals(tag)) {
          return new SelectableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_like_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLIKEQUALITY: {
        if ("layout/app_plus_fragment_like_quality_0".equals(tag)) {
          return new ToolbarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_like_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLIKEDMUSIC: {
        if ("layout/app_plus_fragment_liked_music_0".equals(tag)) {
          return new PlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_liked_music is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLIKING: {
        if ("layout/app_plus_fragment_liking_0".equals(tag)) {
          return new DownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_liking is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTLOCALSCAN: {
        if ("layout/app_plus_fragment_local_scan_0".equals(tag)) {
          return new ScanProgressImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_local_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTMAIN: {
        if ("layout/app_plus_fragment_main_0".equals(tag)) {
          return new NoSlideViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTME: {
        if ("layout/app_plus_fragment_me_0".equals(tag)) {
          return new MeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTMUSICTASTE: {
        if ("layout/app_plus_fragment_music_taste_0".equals(tag)) {
          return new MusicTasteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_music_taste is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTMYLIBRARY: {
        if ("layout/app_plus_fragment_my_library_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_my_library is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTONLINEARTIST: {
        if ("layout/app_plus_fragment_online_artist_0".equals(tag)) {
          return new CollapsingToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_online_artist is invalid. Received: " + tag);
      }
      // Each case accepts only its own layout's string. A view tagged
      // "layout/app_plus_fragment_online_artist_0" that arrives with number 34 therefore throws
      // here. The message names app_plus_fragment_online_artist_album and shows the tag that was
      // actually received.
      case  LAYOUT_APPPLUSFRAGMENTONLINEARTISTALBUM: {
        if ("layout/app_plus_fragment_online_artist_album_0".equals(tag)) {
          return new RecyclerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_online_artist_album is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTONLINEARTISTLIST: {
        if ("layout/app_plus_fragment_online_artist_list_0".equals(tag)) {
          return new SearchSideBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_online_artist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTONLINEARTISTSONGS: {
        if ("layout/app_plus_fragment_online_artist_songs_0".equals(tag)) {
          return new PlayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_online_artist_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTONLINESENCONDLIST: {
        if ("layout/app_plus_fragment_online_sencond_list_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_online_sencond_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAY: {
        if ("layout/app_plus_fragment_play_0".equals(tag)) {
          return new PlayerPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_play is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYLIST: {
        if ("layout/app_plus_fragment_play_list_0".equals(tag)) {
          return new PlaylistDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYERBANNER: {
        if ("layout/app_plus_fragment_player_banner_0".equals(tag)) {
          return new PlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_player_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYINGBOTTOM: {
        if ("layout/app_plus_fragment_playing_bottom_0".equals(tag)) {
          return new PlayingListImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_playing_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYLISTEDIT: {
        if ("layout/app_plus_fragment_playlist_edit_0".equals(tag)) {
          return new EditPlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_playlist_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYLISTMANAGER: {
        if ("layout/app_plus_fragment_playlist_manager_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_playlist_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTPLAYLISTSELECT: {
        if ("layout/app_plus_fragment_playlist_select_0".equals(tag)) {
          return new RecyclerToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_playlist_select is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSEARCH: {
        if ("layout/app_plus_fragment_search_0".equals(tag)) {
          return new SearchActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSEARCHRECOMMEND: {
        if ("layout/app_plus_fragment_search_recommend_0".equals(tag)) {
          return new SearchRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSEARCHRESULT: {
        if ("layout/app_plus_fragment_search_result_0".equals(tag)) {
          return new TabPagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSEARCHRESULTBASE: {
        if ("layout/app_plus_fragment_search_result_base_0".equals(tag)) {
          return new SearchMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_search_result_base is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSELECTPLAYLIST: {
        if ("layout/app_plus_fragment_select_play_list_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_select_play_list is invalid. Received: " + tag);
      }
      // Last case of this method. Number 51 or higher skips every case here and reaches the null
      // return below.
      case  LAYOUT_APPPLUSFRAGMENTSETTINGS: {
        if ("layout/app_plus_fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_settings is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder never routes such a number here,
    // because it picks this method only for 1 to 50, so only a direct caller sees this null.
    return null;
  }

  /**
   * Follows the same pattern for local numbers 51 to 98. A matching tag builds the binding, a
   * differing tag throws IllegalArgumentException, and any other number returns null. The two
   * methods share no cases, so a number such as 6 that bindFirstGroup handles returns null here.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int id, Object tag) {
    switch(id) {
      // Splash, number 51, is the first case here. getDataBinder computes (51 - 1) / 50 = 1 to
      // choose this method for it.
      case  LAYOUT_APPPLUSFRAGMENTSPLASH: {
        if ("layout/app_plus_fragment_splash_0".equals(tag)) {
          return new EmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSPLASHFIRST: {
        if ("layout/app_plus_fragment_splash_first_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_splash_first is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTSUBSCRIPTION: {
        if ("layout/app_plus_fragment_subscription_0".equals(tag)) {
          return new SubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTTHEME: {
        if ("layout/app_plus_fragment_theme_0".equals(tag)) {
          return new PlayerCardImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTTRENDING: {
        if ("layout/app_plus_fragment_trending_0".equals(tag)) {
          return new FavoriteListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSFRAGMENTYOUTUBESEARCH: {
        if ("layout/app_plus_fragment_youtube_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_fragment_youtube_search is invalid. Received: " + tag);
      }
      // Number 57 lands here because (57 - 1) / 50 is 1. The tag must match the holder layout's
      // own name with the _0 suffix.
      case  LAYOUT_APPPLUSHOLDERBILLING: {
        if ("layout/app_plus_holder_billing_0".equals(tag)) {
          return new SkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERCHANGELANGUAGE: {
        if ("layout/app_plus_holder_change_language_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_change_language is invalid. Received: " + tag);
      }
      // Traced from getDataBinder: R.layout.app_plus_holder_chats_item maps to 59, and (59 - 1) /
      // 50 is 1. With tag "layout/app_plus_holder_chats_item_0" this case returns a
      // ChatsItemBinding.
      case  LAYOUT_APPPLUSHOLDERCHATSITEM: {
        if ("layout/app_plus_holder_chats_item_0".equals(tag)) {
          return new ChatsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_chats_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERDAILYITEM: {
        if ("layout/app_plus_holder_daily_item_0".equals(tag)) {
          return new DailyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_daily_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERDIVIDINGLINE: {
        if ("layout/app_plus_holder_dividing_line_0".equals(tag)) {
          return new DividingLineViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_dividing_line is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERLIKING: {
        if ("layout/app_plus_holder_liking_0".equals(tag)) {
          return new DownloadItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_liking is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINEARTISTALBUM: {
        if ("layout/app_plus_holder_online_artist_album_0".equals(tag)) {
          return new SongItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_artist_album is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINEARTISTITEM: {
        if ("layout/app_plus_holder_online_artist_item_0".equals(tag)) {
          return new PlaylistItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_artist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINEARTISTLIST: {
        if ("layout/app_plus_holder_online_artist_list_0".equals(tag)) {
          return new ArtistHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_artist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINEBANNER: {
        if ("layout/app_plus_holder_online_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINECOMMON: {
        if ("layout/app_plus_holder_online_common_0".equals(tag)) {
          return new OnlineTitleImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_common is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINECOMMONITEM: {
        if ("layout/app_plus_holder_online_common_item_0".equals(tag)) {
          return new PlaylistItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_common_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINEDAILY: {
        if ("layout/app_plus_holder_online_daily_0".equals(tag)) {
          return new DailyOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINESECONDEXPANDLIST: {
        if ("layout/app_plus_holder_online_second_expand_list_0".equals(tag)) {
          return new PlaylistItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_second_expand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERONLINETITLE: {
        if ("layout/app_plus_holder_online_title_0".equals(tag)) {
          return new OnlineTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_online_title is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERPLAYLISTCONTROLLER: {
        if ("layout/app_plus_holder_play_list_controller_0".equals(tag)) {
          return new PlaylistControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_play_list_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERPLAYLISTMANAGER: {
        if ("layout/app_plus_holder_play_list_manager_0".equals(tag)) {
          return new PlayListManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_play_list_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERPLAYMUSICMANAGER: {
        if ("layout/app_plus_holder_play_music_manager_0".equals(tag)) {
          return new PlayMusicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_play_music_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERPLAYINGBOTTOM: {
        if ("layout/app_plus_holder_playing_bottom_0".equals(tag)) {
          return new RemovableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_playing_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSHOLDERSTREAMQUALITY: {
        if ("layout/app_plus_holder_stream_quality_0".equals(tag)) {
          return new SmoothItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_holder_stream_quality is invalid. Received: " + tag);
      }
      // Worked example: number 77, looked up from R.layout.app_plus_item_play_list with tag
      // "layout/app_plus_item_play_list_0", yields a SongItemBinding3. A direct call with a null
      // tag throws, and the message ends in "Received: null".
      case  LAYOUT_APPPLUSITEMPLAYLIST: {
        if ("layout/app_plus_item_play_list_0".equals(tag)) {
          return new SongItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_item_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSITEMPLAYLISTADDNEW: {
        if ("layout/app_plus_item_play_list_add_new_0".equals(tag)) {
          return new TrackCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_item_play_list_add_new is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSITEMSYSTEMPLAYLIST: {
        if ("layout/app_plus_item_system_play_list_0".equals(tag)) {
          return new PlaylistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_item_system_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLAYOUTBANNERITEM: {
        if ("layout/app_plus_layout_banner_item_0".equals(tag)) {
          return new CoverItemImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_layout_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLAYOUTFULLSCREENCONTROLLER: {
        if ("layout/app_plus_layout_fullscreen_controller_0".equals(tag)) {
          return new PlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_layout_fullscreen_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLAYOUTPLAYINGBOTTOMEMPTY: {
        if ("layout/app_plus_layout_playing_bottom_empty_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_layout_playing_bottom_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLIBRARYYOUTUBEIMPORT: {
        if ("layout/app_plus_library_youtube_import_0".equals(tag)) {
          return new YoutubeImportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_library_youtube_import is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLIKEMUSICITEM: {
        if ("layout/app_plus_like_music_item_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_like_music_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLOCALMUSICITEM: {
        if ("layout/app_plus_local_music_item_0".equals(tag)) {
          return new SongItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_local_music_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLOCKERPAGECONTROLLER: {
        if ("layout/app_plus_locker_page_controller_0".equals(tag)) {
          return new PlayerControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_locker_page_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSLOCKERVIEW: {
        if ("layout/app_plus_locker_view_0".equals(tag)) {
          return new LockerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_locker_view is invalid. Received: " + tag);
      }
      // Number 88 gives (88 - 1) / 50 = 1. A tag meant for the neighbouring play layout, number
      // 89, does not match this case's string and throws here.
      case  LAYOUT_APPPLUSPLAYBANNERLAYOUT: {
        if ("layout/app_plus_play_banner_layout_0".equals(tag)) {
          return new PlayBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_play_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSPLAYLAYOUT: {
        if ("layout/app_plus_play_layout_0".equals(tag)) {
          return new PlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_play_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSPLAYERBANNERITEM: {
        if ("layout/app_plus_player_banner_item_0".equals(tag)) {
          return new PlayBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_player_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSSTREAMQUALITYDIALOG: {
        if ("layout/app_plus_stream_quality_dialog_0".equals(tag)) {
          return new PlaylistSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_stream_quality_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSSUBSCRIPTIONHEADER: {
        if ("layout/app_plus_subscription_header_0".equals(tag)) {
          return new SubscriptionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_subscription_header is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSTHEMEHEADERHOLDER: {
        if ("layout/app_plus_theme_header_holder_0".equals(tag)) {
          return new ThemeHeaderImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_theme_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSTHEMEHOLDER: {
        if ("layout/app_plus_theme_holder_0".equals(tag)) {
          return new SelectableCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_theme_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSTOOLBARSEARCHLAYOUT: {
        if ("layout/app_plus_toolbar_search_layout_0".equals(tag)) {
          return new SearchEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_toolbar_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSWATCHREWARDVIDEO: {
        if ("layout/app_plus_watch_reward_video_0".equals(tag)) {
          return new LoadingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_watch_reward_video is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPLUSYOUTUBEIMPORTLAYOUT: {
        if ("layout/app_plus_youtube_import_layout_0".equals(tag)) {
          return new YoutubeImportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_youtube_import_layout is invalid. Received: " + tag);
      }
      // Last case overall, number 98. Adding a layout after it means adding a constant, a put
      // entry and a case here, all three. A constant without a put is never reached, and a put
      // without a case returns null.
      case  LAYOUT_APPPLUSYOUTUBEONLINEMUSICITEM: {
        if ("layout/app_plus_youtube_online_music_item_0".equals(tag)) {
          return new SongDurationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_plus_youtube_online_music_item is invalid. Received: " + tag);
      }
    }
    // Reached for numbers with no case above, for example 1 to 50 passed directly, since
    // getDataBinder sends only 51 to 98 here.
    return null;
  }

  /**
   * This is the entry point for a layout inflated into a single root view. It turns the resource
   * id into a local number, requires the root view to carry a tag, and then picks the group method
   * from (number - 1) / 50. A resource id that is not in the table returns null without the tag
   * ever being read. A group method's IllegalArgumentException for a mismatched tag passes
   * straight through to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any resource id not put in the static block, for example a
    // layout from another package's R class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so any value above 0 means this class knows the layout.
    if(localizedLayoutId > 0) {
      // The view must be non-null, because getTag is called on it directly. Only the root view's
      // tag is read.
      final Object tag = view.getTag();
      // This check comes before dispatch, so every known layout with no tag gets this
      // RuntimeException rather than a group method's IllegalArgumentException reporting a null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers numbers 1 to 50. For example, 50 gives 49 / 50 = 0.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers numbers 51 to 98. For example, 51 gives 50 / 50 = 1, and 98 gives 97 / 50
        // = 1.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids not in the table. It would also be reached if the table held a
    // number above 100 put there elsewhere, because its group index would have no case.
    return null;
  }

  /**
   * This overload is for a layout whose inflation produced several root views. A null or empty
   * array returns null straight away. For a known layout, a missing tag on the first view throws
   * RuntimeException. Otherwise the switch below has no cases, so every call with a known, tagged
   * layout also ends at the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and that view must be non-null. The tags of the other
      // views are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This uses the same grouping formula as the single-view overload. With no cases, every
      // index, 0 or 1 for the current numbers, continues to the return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Builds a new list on every call, holding one freshly created DataBinderMapperImpl from the
   * androidx base adapters library. Callers therefore never share a list or mapper instance
   * through this method. The initial capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
