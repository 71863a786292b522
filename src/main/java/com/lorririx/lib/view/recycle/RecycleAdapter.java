/*
 * A data-binding adapter: onCreateViewHolder inflates the same layoutId binding for each row, and
 * onBindViewHolder hands that row's item to it under variableId. The list is read live on each
 * bind and count, so setDatas, which swaps the list and redraws every row, is the only change the
 * adapter itself announces.
 */
package com.lorririx.lib.view.recycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One layout for every row: each row's binding gets its item under variableId. datas is the
 * caller's list itself, not a copy, so a caller that reorders it reorders the rows.
 */
public class RecycleAdapter<T> extends RecyclerView.Adapter<RecycleAdapter.BindingViewHolder> {

    private List<T> datas;
    private final int layoutId;
    private final int variableId;

    public RecycleAdapter(List<T> datas, int layoutId, int variableId) {
        this.datas = datas;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getVariableId() {
        return variableId;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only for its layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.binding.setVariable(variableId, datas.get(position));
        // Runs the binding now rather than at the next frame, so a recycled row never draws its
        // previous item's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from being called on it.
        return datas == null ? 0 : datas.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
