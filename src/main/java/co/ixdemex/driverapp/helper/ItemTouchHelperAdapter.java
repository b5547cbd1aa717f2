/*
 * Callback contract reporting that a list item moved between two positions.
 */
package co.ixdemex.driverapp.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

}
