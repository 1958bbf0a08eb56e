/*
 * Holds one shared BassBoost effect in a static field and drives it from EqualizerSettings.
 * apply(...) has to run first: it releases any earlier effect, attaches a new one to the given
 * audio session and sets strength and enabled state. getStrength, setStrength and setEnabled then
 * act on that instance, and do nothing or return 0 while none exists.
 */
package app.audio;

import android.media.audiofx.BassBoost;

import app.audio.effect.EqualizerSettings;

public class BassBoostController {
    public static BassBoost bassBoost;

    public static void apply(int id,EqualizerSettings settings) {
        // Releasing first keeps at most one effect alive; if the constructor below throws, the
        // field stays null and later calls do nothing.
        release();
        try {
            bassBoost = new BassBoost(0,id);
            BassBoost.Settings old = bassBoost.getProperties();
            // Rebuilding Settings from the current properties' string keeps every field other than
            // strength at the effect's present value.
            BassBoost.Settings s = new BassBoost.Settings(old.toString());
            // -1 marks strength as unset: the properties get 0 and the explicit setStrength call
            // below is skipped.
            if (settings.getBassStrength()==-1) {
                s.strength = 0;
            } else {
                s.strength = settings.getBassStrength();
            }

            bassBoost.setProperties(s);
            if (settings.getBassStrength()!=-1) {
                bassBoost.setStrength(settings.getBassStrength());
            }
            bassBoost.setEnabled(settings.isEqualizerEnabled());
        } catch (Exception ignored) {
        }
    }

    public static int getStrength() {
        if (bassBoost==null) {
            return 0;
        }
        try {
            return bassBoost.getRoundedStrength();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void release() {
        try {
            if (bassBoost!=null) {
                bassBoost.release();
                bassBoost = null;
            }
        } catch (Exception ignored) {
        }
    }

    public static void setStrength(short strength) {
        // Negative values are dropped, as are all calls when the effect reports no strength
        // support.
        if (bassBoost!=null && bassBoost.getStrengthSupported() && strength>=0) {
            try {
                bassBoost.setStrength(strength);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        if (bassBoost!=null) {
            try {
                bassBoost.setEnabled(enabled);
            } catch (Exception ignored) {
            }
        }
    }
}
