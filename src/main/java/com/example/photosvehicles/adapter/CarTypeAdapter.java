/*
 * Lists CarMessage entries as car cards with a picture and a "车辆：" name line, while the class and
 * guide-price lines carry the same fixed text in every row. setList replaces the list and redraws
 * all rows. Each ViewHolder keeps the listener present when it was created and forwards item
 * clicks with their position.
 */
package com.example.photosvehicles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.R;
import com.example.photosvehicles.model.CarMessage;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {


    private Context context;
    private List<CarMessage> list;
    private CarTypeAdapter.MyItemClickListener listener;

    /**
     * The list is kept as given and read on every bind and count, so it must be non-null.
     */
    public CarTypeAdapter(Context context, List<CarMessage> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Holders copy the listener when they are created, so rows built before this call keep the
     * earlier one, which may be null.
     */
    public void setOnItemClickListener(CarTypeAdapter.MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<CarMessage> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_type,
                parent, false);
        return new CarTypeAdapter.ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CarTypeAdapter.ViewHolder holder, int position) {
        holder.iv_car_type.setImageResource(list.get(position).getDrawableId());
        holder.tv_name.setText("车辆：" + list.get(position).getName());
        // Every row shows the same level and price text; only the image and name come from the
        // CarMessage.
        holder.tv_car_large.setText("级别：大车型");
        holder.tv_car_price.setText("指导价：未知");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView iv_car_type;
        TextView tv_name;
        TextView tv_car_large;
        TextView tv_car_price;

        private CarTypeAdapter.MyItemClickListener mListener;

        public ViewHolder(View itemView, CarTypeAdapter.MyItemClickListener listener) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_car_name);
            iv_car_type = itemView.findViewById(R.id.iv_car_type);
            tv_car_large = itemView.findViewById(R.id.tv_car_large);
            tv_car_price = itemView.findViewById(R.id.tv_car_price);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Clicks are dropped when no listener existed at holder creation; otherwise the
                // view and its adapter position are forwarded.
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
