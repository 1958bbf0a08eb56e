package com.selvatra.sleep.music.plus.base.recyclerview;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Row holder of the plus lists over a binding. setData keeps the row's item in data; subclasses
 * fill the views. bind with payloads is the partial rebind the adapters call from
 * onBindViewHolder(holder, position, payloads).
 */
public class BaseQuickHolder<D, V extends ViewDataBinding> extends BaseViewHolder {
    public V binding;
    public D data;
    /** The context the row was inflated with (the hosting activity). */
    public Context context;

    public BaseQuickHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    /** A full bind: fills the row from the item. */
    public void bind(D data) {
        setData(data);
    }

    /**
     * Bind with the adapter's payloads (empty for a full bind).
     */
    public void bind(D data, List<Object> payloads) {
        this.data = data;
    }
}
