/*
 * Wraps one mutable boolean; the constructor goes through setEnabled, so both write the same
 * field.
 */
package app.audio.model;

public class FlagHolder {

    public boolean enabled;

    public FlagHolder(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
