/*
 * Binds a list of News items, showing each one's date and message text in the news row layout.
 */
package co.ixdemex.driverapp.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.entity.News;
import co.ixdemex.driverapp.support.RecyclerViewNewsHolders;

import java.util.List;

public class RecyclerViewNews extends RecyclerView.Adapter<RecyclerViewNewsHolders> {
    private String value="no_image.png";
    private List<News> itemList;
    private Context context;

    public RecyclerViewNews(Context context, List<News> itemList ){

        // The caller's list is kept as the same object, so rows the caller adds or removes only
        // show on screen after this adapter is notified.
        this.itemList = itemList;
        this.context=context;

    }

    @Override
    public RecyclerViewNewsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_ attributes are not applied when it is inflated.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news, null);
        return new RecyclerViewNewsHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewNewsHolders holder, final int position ) {

        News news = itemList.get(position);



        holder.date.setText(news.getDate());
        holder.messages.setText(news.getMessages());

    }


    @Override
    public int getItemCount() {
        // Row count is the live size of the caller's list.
        return this.itemList.size();
    }




}
