/*
 * Wraps a list of items for RecyclerView with an optional header view at position 0 and an
 * optional footer view at the last position. Adapter positions map to list indexes by subtracting
 * one when a header exists, and only real items reach the subclass's onCreate and onBind. Header
 * and footer span every column in grid and staggered grid layouts.
 */
package com.whr.baseui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 0;
    /**
     * Header and footer take view types 1000 and 1001; onCreateViewHolder sends any other view
     * type to the subclass's onCreate.
     */
    public static final int TYPE_HEADER = 1000;
    public static final int TYPE_FOOTER = 1001;

    private final ArrayList<T> mDatas = new ArrayList<>();
    private View header;
    private View footer;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int position, Object data);

        void onItemLongClick(int position, Object data);
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    public void setOnItemClickListener(onItemClickListener l) {
        listener = l;
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public View getFooter() {
        return footer;
    }

    public void setFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // Returns the live internal list, so changes made through it trigger no notification.
        return mDatas;
    }

    /**
     * Copies the elements in, so later changes to the caller's list do not reach the adapter; null
     * just empties it.
     */
    public void setDatas(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addPbDatas(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Insertion starts after the header and the old items, before the footer: with a header
        // and 20 items, 10 new ones give notifyItemRangeInserted(21, 10).
        int start = (header == null ? 0 : 1) + mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    private boolean isHeaderOrFooter(int position) {
        // With a header, a footer and no items the count is 2: position 0 is the header and
        // position 1 is the footer.
        return (header != null && position == 0) || (footer != null && position == getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footer != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (header == null ? 0 : 1) + (footer == null ? 0 : 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            return onCreate(parent, viewType);
        }
        View view = viewType == TYPE_HEADER ? header : footer;
        if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span stretches the header or footer across all staggered columns instead of
            // one.
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderOrFooter(position)) {
            return;
        }
        // Example: with a header, adapter position 3 binds mDatas[2].
        final int realPosition = header == null ? position : position - 1;
        final T data = mDatas.get(realPosition);
        if (listener != null) {
            // Set before onBind, so a subclass that sets its own item click replaces this one.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(realPosition, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(realPosition, data);
                // Returning true consumes the long press so a click does not also fire.
                return true;
            });
        }
        onBind(holder, realPosition, data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Installed only when a GridLayoutManager is already set on the RecyclerView before
            // this adapter is attached; with 2 spans, the header and footer take 2 and each item
            // takes 1.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
