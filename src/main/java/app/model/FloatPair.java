/*
 * Mutable pair of float values with public fields and no constructor.
 */
package app.model;

public class FloatPair {
    public float first;
    public float second;
}
