package fenvaro.lib.weather.ui_helper.utils;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.ItemHolder;

/** A list row holder whose binding slot holds the row's view binding (recycler.ItemHolder.binding). */
public class BindingViewHolder extends ItemHolder {
    public BindingViewHolder(@NonNull View itemView, Object binding) {
        super(itemView);
        this.binding = binding;
    }
}
