/*
 * Option type built from one boolean argument; it declares no fields.
 */
package app.audio.model;

public class SwitchOptions {

    public SwitchOptions(boolean pre) {
    }
}
