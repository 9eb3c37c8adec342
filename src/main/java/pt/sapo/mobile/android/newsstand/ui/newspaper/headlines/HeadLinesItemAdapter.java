/*
 * Binds a list of headline entities to a RecyclerView, inflating one card per headline and setting
 * its text. The list passed to the constructor is kept by reference, and its size is the item
 * count.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.headlines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.HeadLinesEntity;

public class HeadLinesItemAdapter extends RecyclerView.Adapter<HeadLinesItemAdapter.MyViewHolder> {

    private List<HeadLinesEntity> headlines;

    HeadLinesItemAdapter(List<HeadLinesEntity> headlines) {
        this.headlines = headlines;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_head_lines, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HeadLinesEntity item = headlines.get(position);
        holder.headline.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return headlines.size();
    }

    /**
     * Caches the headline TextView so it is looked up once per inflated card, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView headline;

        MyViewHolder(View view) {
            super(view);
            headline = (TextView) view.findViewById(R.id.headline);
        }
    }
}
