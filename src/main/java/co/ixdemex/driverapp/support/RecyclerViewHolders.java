/*
 * Holds one row of the job lists and finds its TextViews once, in the constructor. The row is its
 * own click listener. onClick reads the row's shown job type and number, switches the TabHost, and
 * puts a detail fragment into realtabcontent on the back stack. The drag callback calls
 * onItemSelected and onItemClear to shade and unshade the row.
 */
package co.ixdemex.driverapp.support;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.fragment.DeliveryDetailFragment;
import co.ixdemex.driverapp.fragment.PickupDetailFragment;
import co.ixdemex.driverapp.helper.ItemTouchHelperViewHolder;

/**
 * Row of the job lists. A click on a DELIVERY row opens DeliveryDetailFragment on tab 3, a click
 * on a PICKUP row opens PickupDetailFragment on tab 4; rows of any other type do nothing.
 */
public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener,
        ItemTouchHelperViewHolder {

    /**
     * Public so the binding code can write each job's values into the row. onClick reads them back
     * from here.
     */
    public TextView primaryNo;
    public TextView time;
    public TextView cus_name;
    public TextView telp_numb;
    public TextView line1;
    public TextView line2;
    public TextView post_code;
    public TextView job_type;

    public RecyclerViewHolders(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        primaryNo = itemView.findViewById(R.id.primaryNo);
        time = itemView.findViewById(R.id.time);
        cus_name = itemView.findViewById(R.id.cus_name);
        telp_numb = itemView.findViewById(R.id.telp_numb);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        post_code = itemView.findViewById(R.id.post_code);
        job_type = itemView.findViewById(R.id.job_type);
    }

    @Override
    public void onClick(View view) {
        // The choice rests on the text currently shown, matched ignoring case, so a bound
        // "Delivery" opens the delivery detail.
        String type = job_type.getText().toString();
        Fragment newFragment;
        int tab;

        if (type.equalsIgnoreCase("DELIVERY")) {
            newFragment = new DeliveryDetailFragment();
            tab = 3;
        } else if (type.equalsIgnoreCase("PICKUP")) {
            newFragment = new PickupDetailFragment();
            tab = 4;
        } else {
            return;
        }

        Bundle args = new Bundle();
        // The detail fragments look the job up under "primaryNumber", using the number as
        // displayed.
        args.putString("primaryNumber", primaryNo.getText().toString());
        newFragment.setArguments(args);

        // Requires the row to have been inflated with a FragmentActivity context; any other
        // context makes this cast throw.
        FragmentActivity activity = (FragmentActivity) view.getContext();
        TabHost tHost = activity.findViewById(R.id.tabhost);
        // The tab changes before the transaction is committed, so the detail fragment ends up as
        // the content of realtabcontent.
        tHost.setCurrentTab(tab);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.realtabcontent, newFragment);
        // Back leaves the detail and returns to what realtabcontent showed before.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Sets transparent rather than restoring whatever background the row had before the drag.
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
