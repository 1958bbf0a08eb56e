/*
 * Option type taking one boolean in its constructor; it keeps no fields.
 */
package app.audio.model;

public class ToggleOptions {

    public ToggleOptions(boolean pre) {
    }
}
