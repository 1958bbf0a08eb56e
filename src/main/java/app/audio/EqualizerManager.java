/*
 * Lazily creates one shared manager that owns the equalizer settings and attaches four audio
 * effects to a media player's session. init must run before getSettings returns anything non-null:
 * it loads the settings from saved JSON, or creates and saves enabled defaults, turns the enabled
 * flag off without RECORD_AUDIO permission, then starts the effects. release tears all four down.
 */
package app.audio;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import app.audio.effect.EqualizerSettings;
import app.util3.AppHolder;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;

/**
 * Equalizer related manager.
 */
public class EqualizerManager {

    public Context context = AppHolder.getAppContext();
    public static EqualizerManager instance;
    public EqualizerSettings settings;

    /**
     * Created on first call; the second null check inside the lock keeps two threads from each
     * creating one.
     */
    public static EqualizerManager getInstance() {
        if (instance == null) {
            synchronized (EqualizerManager.class) {
                if (instance == null) {
                    instance = new EqualizerManager();
                }
            }
        }
        return instance;
    }

    public void init(final lib.media.player.base.system.NativeMediaPlayer mediaPlayer) {
        String json = PrefsHelper.getString("PREFS_KEY_EQUALIZER_DATA", "");
        if (!TextUtils.isEmpty(json)) {
            settings = new com.google.gson.GsonBuilder().create().fromJson(json, EqualizerSettings.class);
        } else {
            settings = new EqualizerSettings();
            settings.setEqualizerEnabled(true);
            PrefsHelper.setString("PREFS_KEY_EQUALIZER_DATA", new com.google.gson.GsonBuilder().create().toJson(settings));
        }
        // Applied after loading, so a stored true becomes false until the permission is granted;
        // this adjusted flag is not saved here.
        settings.setEqualizerEnabled(settings.isEqualizerEnabled()
                && PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO));

        // The effects start in this order, and an exception from one skips everything after it.
        try {
            EqualizerEngine.start(mediaPlayer.getAudioSessionId(), settings);
            BassBoostController.apply(mediaPlayer.getAudioSessionId(), settings);
            ReverbEffect.applySettings(mediaPlayer.getAudioSessionId(), settings);
            VirtualizerEffect.applySettings(mediaPlayer.getAudioSessionId(), settings);
            mediaPlayer.setAuxEffectSendLevel(1.0f);
        } catch (Exception e) {

        }
    }

    public EqualizerSettings getSettings() {
        return settings;
    }

    public void release() {
        BassBoostController.release();
        EqualizerEngine.release();
        ReverbEffect.release();
        VirtualizerEffect.release();
    }
}
