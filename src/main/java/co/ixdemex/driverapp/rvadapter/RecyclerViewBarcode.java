/*
 * Lists barcode entries in a RecyclerView, inflating the barcode layout for each row. Each row
 * shows a Barcode's item quantity in the holder's date view and its messages in the messages view.
 */
package co.ixdemex.driverapp.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.entity.Barcode;
import co.ixdemex.driverapp.support.RecyclerViewNewsHolders;

import java.util.List;

public class RecyclerViewBarcode extends RecyclerView.Adapter<RecyclerViewNewsHolders> {

    private List<Barcode> itemList;
    private Context context;
    private String value = "no_image.png";

    public RecyclerViewBarcode(Context context, List<Barcode> itemList) {
        // Keeps the caller's list itself, not a copy, so changes to it show once the adapter is
        // notified.
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public RecyclerViewNewsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.barcode, null);
        return new RecyclerViewNewsHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewNewsHolders holder, int position) {
        Barcode barcode = itemList.get(position);
        // String.valueOf turns the quantity into text, because setText given a bare int would
        // treat it as a string resource id.
        holder.date.setText(String.valueOf(barcode.getItemQuantity()));
        holder.messages.setText(barcode.getMessages());
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
