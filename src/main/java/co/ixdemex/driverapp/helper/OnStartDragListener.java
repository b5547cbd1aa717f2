package co.ixdemex.driverapp.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Callback a row uses to request that its holder be dragged.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
