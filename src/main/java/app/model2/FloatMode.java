/*
 * Two modes, FLOAT and NONE, with no fields or behavior.
 */
package app.model2;

public enum FloatMode {
    FLOAT,
    NONE
}
