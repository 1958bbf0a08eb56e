/*
 * Collects the dimen resource ids for chart sizes under one class.
 */
package chart.attrs;

public final class ChartDimens {

	public static final int axis_border_spacing;
	public static final int axis_labels_spacing;
	public static final int axis_thickness;
	public static final int axis_top_spacing;
	public static final int bar_spacing = R.dimen.bar_spacing;
	public static final int corner_radius = R.dimen.corner_radius;
	public static final int dot_region_radius;
	public static final int font_size;
	public static final int grid_thickness;
	public static final int set_spacing = R.dimen.set_spacing;

	static {
		axis_border_spacing = R.dimen.axis_border_spacing;
		axis_labels_spacing = R.dimen.axis_labels_spacing;
		axis_thickness = R.dimen.axis_thickness;
		axis_top_spacing = R.dimen.axis_top_spacing;
		dot_region_radius = R.dimen.dot_region_radius;
		font_size = R.dimen.font_size;
		grid_thickness = R.dimen.grid_thickness;
	}
}
