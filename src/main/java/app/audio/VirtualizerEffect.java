/*
 * Holds one app-wide Virtualizer in a static field with the same lifecycle as the reverb wrapper.
 * applySettings releases the old instance, creates one on the audio session and copies strength
 * and the enabled flag from the settings. The other calls act only on the current instance and
 * return 0 or do nothing when it is null. Exceptions from the platform effect are caught in each
 * method.
 */
package app.audio;

import android.media.audiofx.Virtualizer;

import app.audio.effect.EqualizerSettings;

/**
 * Wrapper class for Virtualizer
 */
public class VirtualizerEffect {

    public static Virtualizer virtualizer = null;

    /**
     * Apply changes to the virtual effect
     */
    public static void applySettings(int audioSessionId, EqualizerSettings settings) {
        release();

        try {
            virtualizer = new Virtualizer(0, audioSessionId);

            // If the device reports no strength support, neither the strength nor the enabled flag
            // is set, and the effect is left as constructed.
            if (virtualizer.getStrengthSupported()) {
                // -1 is the settings' unset value and maps to strength 0; values above 1000 are
                // skipped, leaving the strength as constructed.
                if (settings.getVirtualStrength() == -1) {
                    virtualizer.setStrength((short) 0);
                } else {
                    if (settings.getVirtualStrength() <= 1000) {
                        virtualizer.setStrength(settings.getVirtualStrength());
                    }
                }
                virtualizer.setEnabled(settings.isEqualizerEnabled());
            }
        } catch (Exception e) {
        }
    }

    public static short getStrength() {
        if (virtualizer == null) {
            return 0;
        } else {
            try {
                // The rounded strength is the value the effect actually uses, which can differ
                // from the value last set.
                return virtualizer.getRoundedStrength();
            } catch (Exception e) {
            }
            return 0;
        }
    }

    /**
     * Release Virtualizer resources
     */
    public static void release() {
        try {
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
        } catch (Exception e) {

        }
    }

    public static void setStrength(short strength) {
        if (virtualizer != null && virtualizer.getStrengthSupported()) {
            // Negative values are ignored, so the unset value -1 never reaches the effect through
            // this path.
            if (strength >= 0) {
                try {
                    virtualizer.setStrength(strength);
                } catch (Exception e) {

                }
            }
        }
    }


    public static void setEnabled(boolean enabled) {
        if (virtualizer != null) {
            try {
                virtualizer.setEnabled(enabled);
            } catch (Exception e) {

            }
        }
    }
}
