/*
 * Reports row selection and decides whether a drag between two positions is allowed.
 */
package app.ui.list;

public interface ItemActionListener {

    void onItemSelected(int position);

    boolean canDrag(int fromPosition, int toPosition);
}
