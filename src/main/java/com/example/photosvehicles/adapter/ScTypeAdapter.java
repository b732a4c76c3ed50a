/*
 * Shows an array of recognition results, one row each, with name, similarity score and year, all
 * prefixed with fixed Chinese labels. setList swaps the array and refreshes every row. Item clicks
 * reach the listener that each ViewHolder copied when it was created.
 */
package com.example.photosvehicles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.R;
import com.example.photosvehicles.model.ReturnCarResult;

public class ScTypeAdapter extends RecyclerView.Adapter<ScTypeAdapter.ViewHolder> {


    private Context context;
    private ReturnCarResult.Result[] results;
    private MyItemClickListener listener;

    /**
     * The array is read directly for count and binding, so it must be non-null; an empty array
     * shows no rows.
     */
    public ScTypeAdapter(Context context, ReturnCarResult.Result[] results) {
        this.context = context;
        this.results = results;
    }

    /**
     * Set this before rows are created; holders built earlier keep whatever listener existed then.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(ReturnCarResult.Result[] results){
        this.results = results;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_data,
                parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText("名称：" + results[position].getName());
        // Score and year are concatenated as they are, so the displayed text follows their string
        // form; for example, a score of 0.93 shows as 相似度：0.93.
        holder.tv_car_xsd.setText("相似度："+results[position].getScore());
        holder.tv_car_year.setText("年份:"+results[position].getYear());
    }

    @Override
    public int getItemCount() {
        return results.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView tv_name,tv_car_xsd,tv_car_year;

        private MyItemClickListener mListener;

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_car);
            tv_car_xsd = itemView.findViewById(R.id.tv_car_xsd);
            tv_car_year = itemView.findViewById(R.id.tv_car_year);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Without a listener the click is ignored; otherwise the row view and its adapter
                // position are passed on.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * recyclerView 保存 item 点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);
    }
}
