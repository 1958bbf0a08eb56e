package app.audio.effect;

import java.io.Serializable;

/**
 * Class to hold the user's customized equalizer settings.
 */
public class EqualizerSettings
        implements Serializable {

    /**
     * One position per slider, five by default.
     */
    public float[] seekbarpos;
    public short presetPos;
    public short reverbPreset;
    public short bassStrength;
    public short virtualStrength;
    /**
     * Also decides whether the reverb and virtualizer are enabled.
     */
    public boolean isEqualizerEnabled;

    public EqualizerSettings() {
        isEqualizerEnabled = false;
        seekbarpos = new float[5];
        // -1 marks "not set". ReverbEffect maps it to PRESET_NONE and VirtualizerEffect maps it to
        // strength 0.
        reverbPreset = -1;
        bassStrength = -1;
        virtualStrength = -1;
        presetPos = 0;
    }

    public void setEqualizerEnabled(boolean enabled) {
        isEqualizerEnabled = enabled;
    }

    /**
     * @return presetPos
     */
    public short getPresetPos() {
        return presetPos;
    }

    /**
     * @return reverbPreset
     */
    public short getReverbPreset() {
        return reverbPreset;
    }

    /**
     * @return float[] seekbarpos
     */
    public float[] getSeekbarPos() {
        return seekbarpos;
    }

    /**
     * @return bassStrength
     */
    public short getBassStrength() {
        return bassStrength;
    }

    public short getVirtualStrength() {
        return virtualStrength;
    }

    /**
     * @return boolean isEqualizerEnabled
     */
    public boolean isEqualizerEnabled() {
        return isEqualizerEnabled;
    }

    /**
     * @param pos is the array to assign to this object's seekbarpos array
     */
    public void setSeekbarPos(float[] pos) {
        // Keeps the caller's array, not a copy, so later edits to it show here; null is stored as
        // is.
        seekbarpos = pos;
    }

    /**
     * @param set is the equalizer setting (preset) to assign to this object's presetPos property
     */
    public void setPresetPos(short set) {
        presetPos = set;
    }

    /**
     * @param pos is the reverb preset to assign to this object's reverbPreset property
     */
    public void setReverbPreset(short pos) {
        reverbPreset = pos;
    }

    /**
     * @param strength is the bass strength to assign to this object's bassStrength property
     */
    public void setBassStrength(short strength) {
        bassStrength = strength;
    }

    public void setVirtualStrength(short tochange) {
        virtualStrength = tochange;
    }
}
