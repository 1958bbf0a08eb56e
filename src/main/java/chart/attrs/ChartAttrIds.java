/*
 * Tables of attribute resource ids for chart views, where each array lists attributes in a fixed
 * order. Each int constant is the position of one attribute in its array, so values read with that
 * array can be looked up by position.
 */
package chart.attrs;

public final class ChartAttrIds {

	/**
	 * The order must match the constants below; for example, chart_cornerRadius is the third
	 * entry, so BarChartAttrs_chart_cornerRadius is 2.
	 */
	public static final int[] BarChartAttrs = new int[]{
		R.attr.chart_barBackgroundColor, R.attr.chart_barSpacing, R.attr.chart_cornerRadius, R.attr.chart_setSpacing
	};
	public static final int BarChartAttrs_chart_barBackgroundColor = 0;
	public static final int BarChartAttrs_chart_barSpacing = 1;
	public static final int BarChartAttrs_chart_cornerRadius = 2;
	public static final int BarChartAttrs_chart_setSpacing = 3;
	/**
	 * Fourteen entries, indexed 0 to 13 by the ChartAttrs_ constants; adding or reordering an
	 * entry means renumbering every constant after it.
	 */
	public static final int[] ChartAttrs = new int[]{
		R.attr.chart_axis,
		R.attr.chart_axisBorderSpacing,
		R.attr.chart_axisColor,
		R.attr.chart_axisLabelsSpacing,
		R.attr.chart_axisThickness,
		R.attr.chart_axisTopSpacing,
		R.attr.chart_fontSize,
		R.attr.chart_labelColor,
		R.attr.chart_labels,
		R.attr.chart_shadowColor,
		R.attr.chart_shadowDx,
		R.attr.chart_shadowDy,
		R.attr.chart_shadowRadius,
		R.attr.chart_typeface
	};
	public static final int ChartAttrs_chart_axis = 0;
	public static final int ChartAttrs_chart_axisBorderSpacing = 1;
	public static final int ChartAttrs_chart_axisColor = 2;
	public static final int ChartAttrs_chart_axisLabelsSpacing = 3;
	public static final int ChartAttrs_chart_axisThickness = 4;
	public static final int ChartAttrs_chart_axisTopSpacing = 5;
	public static final int ChartAttrs_chart_fontSize = 6;
	public static final int ChartAttrs_chart_labelColor = 7;
	public static final int ChartAttrs_chart_labels = 8;
	public static final int ChartAttrs_chart_shadowColor = 9;
	public static final int ChartAttrs_chart_shadowDx = 10;
	public static final int ChartAttrs_chart_shadowDy = 11;
	public static final int ChartAttrs_chart_shadowRadius = 12;
	public static final int ChartAttrs_chart_typeface = 13;
}
