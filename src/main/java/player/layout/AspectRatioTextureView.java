package player.layout;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

/**
 * Sizes itself to the video's aspect ratio as chosen by scaleMode. Until videoWidth and
 * videoHeight are both positive, the default mode keeps the sizes from getDefaultSize.
 */
public class AspectRatioTextureView extends TextureView {

  public int videoWidth;
  public int videoHeight;
  public int scaleMode;

  public AspectRatioTextureView(Context context) {
    super(context);
  }

  /**
   * requestLayout makes onMeasure run again so the new mode takes effect.
   */
  public void setScreenScale(int scale) {
    scaleMode = scale;
    requestLayout();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // These defaults are also the box that modes 1 and 2 shrink to their ratio.
    int width = getDefaultSize(videoWidth, widthMeasureSpec);
    int height = getDefaultSize(videoHeight, heightMeasureSpec);
    switch (scaleMode) {
      default:
        if ((videoWidth > 0) && (videoHeight > 0)) {

          int widthMode = MeasureSpec.getMode(widthMeasureSpec);
          int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
          int heightMode = MeasureSpec.getMode(heightMeasureSpec);
          int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

          if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // the size is fixed
            width = widthSpecSize;
            height = heightSpecSize;
            // adjust size based on aspect ratio
            if (videoWidth * height < width * videoHeight) {
              width = height * videoWidth / videoHeight;
            } else if (videoWidth * height > width * videoHeight) {
              height = width * videoHeight / videoWidth;
            }
          } else if (widthMode == MeasureSpec.EXACTLY) {
            // only the width is fixed, adjust the height to match aspect ratio if possible
            width = widthSpecSize;
            height = width * videoHeight / videoWidth;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
              // couldn't match aspect ratio within the constraints
              height = heightSpecSize;
            }
          } else if (heightMode == MeasureSpec.EXACTLY) {
            // only the height is fixed, adjust the width to match aspect ratio if possible
            height = heightSpecSize;
            width = height * videoWidth / videoHeight;
            if (widthMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
              // couldn't match aspect ratio within the constraints
              width = widthSpecSize;
            }
          } else {
            // neither the width nor the height are fixed, try to use actual video size
            width = videoWidth;
            height = videoHeight;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
              // too tall, decrease both width and height
              height = heightSpecSize;
              width = height * videoWidth / videoHeight;
            }
            if (widthMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
              // too wide, decrease both width and height
              width = widthSpecSize;
              height = width * videoHeight / videoWidth;
            }
          }
        }
        // no size yet: keep the default sizes
        break;
      case 4:
        // use the video's own size
        width = videoWidth;
        height = videoHeight;
        break;
      case 3:
        // pass the measure specs through unchanged
        width = widthMeasureSpec;
        height = heightMeasureSpec;
        break;
      case 1:
        // fit a 16:9 box into the default size
        int wideHeight = width / 16 * 9;
        if (height <= wideHeight) {
          width = height / 9 * 16;
        } else {
          height = wideHeight;
        }
        break;
      case 2:
        // fit a 4:3 box into the default size
        int standardHeight = width / 4 * 3;
        if (height <= standardHeight) {
          width = height / 3 * 4;
        } else {
          height = standardHeight;
        }
        break;
    }

    setMeasuredDimension(width, height);
  }
}
