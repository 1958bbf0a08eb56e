/*
 * Base binding for a screen built from a LinearLayout, a RecyclerView, a SwitchCompat and a
 * Toolbar. The constructor stores each view the subclass passes in a public final field and
 * forwards the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding2 extends ViewDataBinding
{

	public final LinearLayout autoLayout;
	public final RecyclerView recyclerView;
	public final SwitchCompat autoSwitch;
	public final Toolbar toolbar;

	public ToolbarListBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout autoLayout, RecyclerView recyclerView, SwitchCompat autoSwitch, Toolbar toolbar)
	{
		super(bindingComponent, root, localFieldCount);
		this.autoLayout = autoLayout;
		this.recyclerView = recyclerView;
		this.autoSwitch = autoSwitch;
		this.toolbar = toolbar;
	}
}
