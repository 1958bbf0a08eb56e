/*
 * Starts other screens and apps through intents: store pages, a feedback email, arbitrary URIs,
 * the player fragment, activities by class, and a restart of MainActivity on a chosen page. Each
 * activity launch adds FLAG_ACTIVITY_NEW_TASK at least when the context is not an Activity.
 * openInMarket and openUri swallow launch failures, and sendFeedbackEmail shows a toast when no
 * mail app exists. openPlayFragment works through the fragmentation library's host fragment and,
 * optionally, the interstitial ad manager.
 */
package app.util3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.h.a.adbase.AdBase;
import ad.cache.InterstitialManager;
import c.m.a.a.player.PlayFragment;
import app.ui.base.BaseBindingFragment;
import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.SupportFragment;

import java.util.Locale;

public class IntentUtils {
    /**
     * Treats an app as installed when it has a launch intent; any exception counts as not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packagename) !=null;
        } catch (Exception e) {
            return false;
        }
    }
    public static void openInMarket(Context context, String packagename) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without the store app, the web details page is opened only if some activity can
            // handle it; with it, the market URI goes straight to the store's
            // AssetBrowserActivity. Any exception is swallowed, so the call may do nothing.
            if (!isAppInstalled(context,"com.android.vending"))
            {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
            else
            {
                intent.setData(Uri.parse("market://details?id=" + packagename));
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                context.startActivity(intent);
            }
        } catch (Exception ex) {

        }
    }




    public static void sendFeedbackEmail(Context context, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            StringBuilder sb = new StringBuilder();
            // The body holds the device model and OS release separated by CRLF line breaks; the
            // subject carries the version name from DeviceUtils.
            sb.append(String.format(Locale.ENGLISH, "DeviceModel:%1$s\r\nSystemVersion:%2$s\r\n-------------------\r\n", Build.MODEL, Build.VERSION.RELEASE));
            String versionName = DeviceUtils.getVersionName();
            String subject = String.format(Locale.ENGLISH, "[Sleep Sounds] Version %1$s", versionName);
            intent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(subject) ? "" : subject);
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.tips_no_email_installed), Toast.LENGTH_SHORT).show();
        }
    }


    public static void openUri(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 在主页面中显示单页fragment
     */
    public static void showInMain(Context context, BaseBindingFragment fragment) {
        // Does nothing unless the context is a MainActivity.
        if (context instanceof MainActivity) {
            ((MainActivity) context).showSingleFragment(fragment);
        }
    }

    /**
     * 打开播放页面
     * @param hostFragment 宿主Fragment
     * @param view 点击的View，为Null时，不启动过渡动画
     * @param showAd  是否显示进入播放页时的广告
     */
    public static void openPlayFragment(SupportFragment hostFragment, View view,boolean showAd) {
        if(hostFragment != null && hostFragment.isAdded()){
            PlayFragment playFragment = new PlayFragment();
            // The shared-element path runs only above API 21, with a clicked view that contains an
            // iv_cover image; otherwise the fragment starts plainly.
            if (view != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                View image = view.findViewById(R.id.iv_cover);
                if(image == null){
                    hostFragment.start(playFragment);
                }
                else{
                    Bundle bundle = new Bundle();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Passes the clicked view's centre on screen: a view at (100, 400) sized 200
                    // by 300 gives (200, 550).
                    bundle.putInt("PLAY_FRAGMENT_ANIM_CENTER_X",location[0] + view.getWidth()/2);
                    bundle.putInt("PLAY_FRAGMENT_ANIM_CENTER_Y",location[1] + view.getHeight()/2);
                    playFragment.setArguments(bundle);
                    ExtraTransaction fragmentTransaction = hostFragment.extraTransaction();
                    fragmentTransaction.addSharedElement(image, hostFragment.getString(R.string.image_transition));
                    fragmentTransaction.start(playFragment);
                }
            }
            else{
                hostFragment.start(playFragment);
            }
            // The ad request happens after the fragment transaction starts and uses the
            // application context; once an ad loads, showWithInterval is asked to show it.
            if(showAd){
                InterstitialManager.getInstance().showAdWithListener(AppHolder.getAppContext(), R.array.enter_list_intervatial_ad_ids,
                        new AdBase.AdCallback() {
                            @Override
                            public void onLoaded() {
                                super.onLoaded();
                                InterstitialManager.getInstance().showWithInterval(R.array.enter_list_intervatial_ad_ids);
                            }
                        },1);
            }
        }
    }

    public static void startActivityOfClass(Class<? extends AppCompatActivity> clz, Context context) {
        Intent in = new Intent(context, clz);
        // Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, which Android needs in order to
        // start an activity outside a task.
        if (!(context instanceof Activity)) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(in);
    }

    public static void launchMainPage(Context context, String page,boolean noPlay) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MainActivity.class);
        // KEY_NO_PLAY is added only when true, so otherwise it is absent; the page name is always
        // passed, even when null.
        if(noPlay){
            intent.putExtra("KEY_NO_PLAY",true);
        }
        intent.putExtra("KEY_MAIN_PAGE", page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK together with CLEAR_TASK replaces the existing task, so MainActivity starts
        // fresh on the requested page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 2 with FLAG_UPDATE_CURRENT makes repeat calls reuse one pending intent
        // while replacing its extras, and FLAG_IMMUTABLE is added from API 23; if the pending
        // intent was cancelled, the intent is started directly instead.
        PendingIntent pending = PendingIntent.getActivity(context, 2, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }
}
