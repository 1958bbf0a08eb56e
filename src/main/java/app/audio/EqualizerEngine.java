/*
 * Holds one process-wide Android Equalizer in static fields and wraps every call on it so that a
 * missing instance or a thrown exception yields a default (0, 1, an empty string, or null for the
 * range) instead of an error. start releases any earlier instance, creates a new one on the given
 * audio session, then applies either a saved preset or saved band levels before setting the
 * enabled state. Every other method reads or writes that shared instance, so they only take effect
 * between a successful start and the next release.
 */
package app.audio;

import android.media.audiofx.Equalizer;

import app.audio.effect.EqualizerSettings;

public class EqualizerEngine {

    /**
     * Shared by all the static methods; null before start, after release, or when construction in
     * start failed.
     */
    public static Equalizer equalizer;
    /**
     * Last preset index: start first stores the saved 1-based setting here, and usePreset then
     * overwrites it with the 0-based index it is given.
     */
    public static short presetIndex;

    public static void start(int audioSessionId, EqualizerSettings settings) {
        // Releasing first means a repeated start for a new session does not leave the previous
        // native effect alive.
        release();
        try {
            // Priority 0 on the player's session; if this throws, the catch below leaves equalizer
            // null and every getter falls back to its default.
            equalizer = new Equalizer(0, audioSessionId);

            presetIndex = settings.getPresetPos();
            // Saved values from 1 to count pick preset value - 1. Zero or anything larger
            // restores the saved band levels.
            if (presetIndex > 0 && presetIndex <= equalizer.getNumberOfPresets()) {
                usePreset((short) (presetIndex - 1));
            } else {
                for (short i = 0; i < equalizer.getNumberOfBands(); i++) {
                    // The saved array holds raw band levels (the fragment saves its bandGains
                    // here), indexed by band; an array shorter than the band count throws, and the
                    // catch then skips the setEnabled call below.
                    setBandLevel(i, (short)settings.getSeekbarPos()[i]);
                }
            }

            // Enabling comes last, once the preset or the levels are in place.
            equalizer.setEnabled(settings.isEqualizerEnabled());

        } catch (Exception ignore){

        }
    }

    /**
     * Upper bound, index 1 of the pair from getBandLevelRange; 0 when no equalizer exists, the
     * same as getMinLevel, so callers can detect an empty range.
     */
    public static short getMaxLevel(){
        short num = 0;
        try {
            short[] bands = getBandLevelRange();
            if (bands != null) {
                num = bands[1];
            }
        } catch (Exception ignore){

        }

        return num;
    }

    public static short getMinLevel(){
        short num = 0;
        try {
            short[] bands = getBandLevelRange();
            if (bands != null) {
                num = bands[0];
            }
        } catch (Exception ignore){

        }

        return num;
    }

    public static short[] getBandLevelRange(){
        short[] bands = null;

        try {
            if (equalizer != null) {
                bands = equalizer.getBandLevelRange();
            }
        } catch (Exception ignore){

        }

        return bands;
    }

    /**
     * Defaults to 1 when there is no equalizer; onStop in the fragment saves a returned value v as
     * v + 1, and -1 as 1.
     */
    public static short getCurrentPreset(){
        short current = 1;
        try {
            if (equalizer != null) {
                current = equalizer.getCurrentPreset();
            }
        } catch (Exception ignore){

        }

        return current;
    }

    public static short getNumberOfBands(){
        short num = 0;
        try {
            if (equalizer != null) {
                num = equalizer.getNumberOfBands();
            }
        } catch (Exception ignore){

        }

        return num;
    }

    public static short getNumberOfPresets(){
        short num = 0;
        try {
            if (equalizer != null) {
                num = equalizer.getNumberOfPresets();
            }
        } catch (Exception ignore){

        }

        return num;
    }

    public static int getCenterFreq(short band){
        int num = 0;
        try {
            if (equalizer != null) {
                num = equalizer.getCenterFreq(band);
            }
        } catch (Exception ignore){

        }

        return num;
    }

    public static String getPresetName(short preset){
        String name = "";
        if (equalizer == null) {
            return name;
        }
        try {
            name = equalizer.getPresetName(preset);
        } catch (Exception ignore){

        }

        return name;
    }

    public static void usePreset(short preset) {
        // Negative indexes are ignored and leave presetIndex unchanged.
        if (equalizer == null || preset < 0){
            return;
        }
        try {
            // presetIndex is updated before the native call, so it changes even if usePreset then
            // throws.
            presetIndex = preset;
            equalizer.usePreset(preset);

        } catch (Exception ignore){

        }
    }

    public static void release() {
        try {
            if (equalizer != null) {
                equalizer.release();
                // Cleared only after a successful native release; if release throws, the reference
                // stays set.
                equalizer = null;
            }
        } catch (Exception ignore){

        }
    }

    public static short getBandLevel(short band) {
        if (equalizer == null) {
            return 0;
        }
        short level = 0;
        try {
            level = equalizer.getBandLevel(band);
        } catch (Exception ignore){

        }

        return level;
    }

    public static void setEnabled(boolean enabled) {
        try {
            if (equalizer != null) {
                equalizer.setEnabled(enabled);
            }
        } catch (Exception ignore){

        }
    }

    public static void setBandLevel(short band, short level) {
        try {
            if (equalizer != null) {
                equalizer.setBandLevel(band, level);
            }
        } catch (Exception ignore){

        }
    }
}
