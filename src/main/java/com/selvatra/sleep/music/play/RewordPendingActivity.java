package com.selvatra.sleep.music.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ad.cache.VideoManager;
import c.h.a.adbase.AdBase;

import com.google.android.gms.ads.reward.RewardItem;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.service.PlayService;

/**
 * Opened by PlayService for a locked track. It shows the sleep flavor's rewarded video
 * (VideoManager, ad ids R.array.reward_video_ad_ids); once the reward is earned PlayService
 * unlocks and plays the track. Without a reward (no ad, a failed ad, an ad closed early) the
 * track stays locked.
 */
public class RewordPendingActivity extends Activity {

    public boolean rewarded;

    public static void start(Context context) {
        Intent intent = new Intent(context, RewordPendingActivity.class);
        // Started from the service, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int adId = R.array.reward_video_ad_ids;
        boolean loading = VideoManager.getInstance().showVideoAd(this, adId, new AdBase.AdCallback() {
            @Override
            public void onLoaded() {
                // The video has loaded (nothing was cached): show it now.
                VideoManager.getInstance().playVideo(adId);
            }

            @Override
            public void onFailed() {
                noVideo();
            }

            @Override
            public void onClosed() {
                finish();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                if (!rewarded) {
                    rewarded = true;
                    PlayService.startWithAction(RewordPendingActivity.this,
                            "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_REPLAY_FROM_REWORD");
                }
            }
        }, 1);
        if (!loading) {
            // A video loaded earlier is shown at once; with none (subscribed: no ads) the page closes.
            AdBase ad = VideoManager.getInstance().getAd(adId);
            if (ad != null && ad.isLoaded()) {
                VideoManager.getInstance().playVideo(adId);
            } else {
                noVideo();
            }
        }
    }

    private void noVideo() {
        Toast.makeText(this, R.string.play_reward_unlock, Toast.LENGTH_SHORT).show();
        finish();
    }
}
