/*
 * Holds two ints and a text label, all set by the constructor and publicly mutable.
 */
package app.model;

public class LabeledPair {
    public int first;
    public int second;
    public String label;


    public LabeledPair(final int first, final int second, final String label) {
        this.first = first;
        this.second = second;
        this.label = label;
    }
}
