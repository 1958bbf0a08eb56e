/*
 * Keeps one app-wide PresetReverb in a static field. applySettings releases any current instance,
 * builds a new one on the given audio session, copies the preset, and switches it on only when the
 * settings' equalizer flag is on. The other methods act on that current instance and do nothing,
 * or return 0, when there is none. Each method catches exceptions from the platform effect, so
 * none reach the caller.
 */
package app.audio;

import android.media.audiofx.PresetReverb;

import app.audio.effect.EqualizerSettings;

/**
 * Wrapper class for PresetReverb
 */
public class ReverbEffect {

    /**
     * Null until applySettings succeeds, and null again after release.
     */
    public static PresetReverb reverb = null;

    /**
     * Apply changes to the reverb effect
     */
    public static void applySettings(int audioSessionId, EqualizerSettings settings) {
        release();

        try {
            reverb = new PresetReverb(0, audioSessionId);

            // -1 is the settings' unset value and maps to PRESET_NONE; presets above 6 leave the
            // new reverb's preset untouched.
            if (settings.getReverbPreset() == -1) {
                reverb.setPreset(PresetReverb.PRESET_NONE);
            } else {
                if (settings.getReverbPreset() <= 6) {
                    reverb.setPreset(settings.getReverbPreset());
                }
            }

            reverb.setEnabled(settings.isEqualizerEnabled());
        } catch (Exception e) {
        }
    }

    public static short getPreset() {
        if (reverb == null) {
            return 0;
        } else {
            try {
                return reverb.getPreset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Release reverb resources
     */
    public static void release() {
        try {
            if (reverb != null) {
                reverb.release();
                // Cleared only after release returns, so if release throws, the old reference
                // stays.
                reverb = null;
            }
        } catch (Exception e) {

        }
    }

    public static void setPreset(short preset) {
        if (reverb != null) {
            try {
                reverb.setPreset(preset);
            } catch (Exception e) {

            }
        }
    }


    public static void setEnabled(boolean enabled) {
        if (reverb != null) {
            try {
                reverb.setEnabled(enabled);
            } catch (Exception e) {

            }
        }
    }
}
