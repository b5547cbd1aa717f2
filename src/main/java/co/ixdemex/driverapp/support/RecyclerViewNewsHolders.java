package co.ixdemex.driverapp.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.ixdemex.driverapp.R;

/**
 * Row of the news and barcode lists: a date (or quantity) and a message (or barcode).
 */
public class RecyclerViewNewsHolders extends RecyclerView.ViewHolder {

    public TextView date;
    public TextView messages;

    public RecyclerViewNewsHolders(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.tvDate);
        messages = itemView.findViewById(R.id.tvMessages);
    }
}
