/*
 * Mutable pair of ints, set at construction and changeable afterwards.
 */
package app.model;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
