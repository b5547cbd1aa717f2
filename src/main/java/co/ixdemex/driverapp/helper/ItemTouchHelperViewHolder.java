/*
 * Callback pair a row view implements to react to being selected and cleared.
 */
package co.ixdemex.driverapp.helper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

}
