package com.selvatra.sleep.music.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Row holder over a binding. bind keeps the row's item; subclasses fill the views.
 */
public class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {
    public B binding;
    public T item;
    /** The context the row was inflated with (the hosting activity). */
    public Context context;

    public BaseQuickHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public B getBinding() {
        return binding;
    }

    public void bind(T item) {
        this.item = item;
    }

    /**
     * Bind with the adapter's payloads (empty for a full bind).
     */
    public void bind(T item, List<Object> payloads) {
        this.item = item;
    }
}
