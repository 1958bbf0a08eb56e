package app.databinding2;

/**
 * Colour resource ids the plus flavor reads. No numbers were given for them: each is the id aapt
 * assigns.
 */
public final class ColorRes {
  public static final int app_plus_char_line = R.color.app_plus_char_line;
  public static final int app_plus_colorAccent = R.color.app_plus_colorAccent;
  public static final int app_plus_colorPrimary = R.color.app_plus_colorPrimary;
  public static final int app_plus_colorPrimaryDark = R.color.app_plus_colorPrimaryDark;
  public static final int app_plus_download_error_text_color = R.color.app_plus_download_error_text_color;
  public static final int app_plus_download_normal_text_color = R.color.app_plus_download_normal_text_color;
  public static final int black_10p_color = R.color.black_10p_color;
  public static final int white_30p_color = R.color.white_30p_color;
  public static final int white_56p_color = R.color.white_56p_color;
}
