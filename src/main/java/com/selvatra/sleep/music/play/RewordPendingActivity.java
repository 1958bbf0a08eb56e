package com.selvatra.sleep.music.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ads.callback.AdCallback;
import ads.manager.AdManager;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.service.PlayService;

/**
 * Opened by PlayService for a locked track. It shows a rewarded video; once the reward is earned
 * PlayService unlocks and plays the track. Without a reward (no ad, a failed ad, an ad closed
 * early) the track stays locked.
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
        if (!AdManager.getInstance().canShowAds()) {
            Toast.makeText(this, R.string.play_reward_unlock, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        AdManager.getInstance().showRewarded(this, new AdCallback() {
            @Override
            public void onFailed() {
                finish();
            }

            @Override
            public void onShown() {
                // The video has loaded (nothing was cached): show it now.
                AdManager.getInstance().showRewarded(RewordPendingActivity.this, this);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
                finish();
            }

            @Override
            public void onRewarded() {
                if (!rewarded) {
                    rewarded = true;
                    PlayService.startWithAction(RewordPendingActivity.this,
                            "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_REPLAY_FROM_REWORD");
                }
            }

            @Override
            public void onStart() {
            }
        });
    }
}
