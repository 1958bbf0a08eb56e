/*
 * Holds the views of the import dialog layout: the cancel, count and OK labels and a RecyclerView.
 * The three-argument inflate supplies the default binding component and forwards to the
 * four-argument form. That form inflates LayoutRes.app_plus_dialog_youtube_import_layout through
 * inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;

public abstract class ImportDialogBinding extends ViewDataBinding
{

	public final TextView cancelText;
	public final TextView countText;
	public final TextView okText;
	public final RecyclerView recyclerView;

	public ImportDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelText, TextView countText, TextView okText, RecyclerView recyclerView)
	{
		super(bindingComponent, root, localFieldCount);
		this.cancelText = cancelText;
		this.countText = countText;
		this.okText = okText;
		this.recyclerView = recyclerView;
	}

	public static ImportDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * When attachToRoot is true, the inflated view is added to root; the binding is returned in
	 * either case.
	 */
	@Deprecated
	public static ImportDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
	{
		return (ImportDialogBinding) inflateInternal(inflater, LayoutRes.app_plus_dialog_youtube_import_layout, root, attachToRoot, bindingComponent);
	}
}
