/*
 * Feeds a list of CarMessage entries into a RecyclerView of icon-and-name cards and makes the
 * first card wider. setList swaps the backing list and refreshes every row. Clicks go through a
 * listener that each ViewHolder copies when it is created.
 */
package com.example.photosvehicles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.R;
import com.example.photosvehicles.model.CarMessage;

import java.util.List;

public class AllCarAdapter extends RecyclerView.Adapter<AllCarAdapter.ViewHolder> {


    private Context context;
    private List<CarMessage> list;
    private MyItemClickListener listener;

    /**
     * The list is held as given and read directly by getItemCount and onBindViewHolder, so it must
     * not be null; changes made to it outside setList are not announced to the RecyclerView.
     */
    public AllCarAdapter(Context context, List<CarMessage> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<CarMessage> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holders capture the listener when they are created, so call this before the RecyclerView
     * builds its rows; holders made earlier keep the old listener, possibly null.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_icon,
                parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.iv_icon.setImageResource(list.get(position).getDrawableId());
        holder.tv_name.setText(list.get(position).getName());
        // Both branches set the size because holders are recycled: a holder that once showed
        // position 0 at 300 wide would otherwise stay 300 when rebound to, say, position 5,
        // instead of returning to 240.
        if(position==0){
            //获取当前线性布局的layoutParams属性
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.layout_bg.getLayoutParams();
            linearParams.width = 300;
            linearParams.height = 200;
            //将更改后的layoutParams属性设置给线性布局
            holder.layout_bg.setLayoutParams(linearParams);
        }else{
            //获取当前线性布局的layoutParams属性
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.layout_bg.getLayoutParams();
            linearParams.width = 240;
            linearParams.height = 200;
            //将更改后的layoutParams属性设置给线性布局
            holder.layout_bg.setLayoutParams(linearParams);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView iv_icon;
        TextView tv_name;
        LinearLayout layout_bg;

        private MyItemClickListener mListener;

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_car_name);
            iv_icon = itemView.findViewById(R.id.iv_car);
            layout_bg = itemView.findViewById(R.id.layout_bg);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the clicked view and its adapter position; nothing is sent when no
                // listener was set at holder creation.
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
