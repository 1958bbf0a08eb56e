/*
 * Contract for items that report and change their own selected state.
 */
package app.model;

public interface Selectable {
    boolean isSelected();

    void setSelected(boolean isSelected);
}
