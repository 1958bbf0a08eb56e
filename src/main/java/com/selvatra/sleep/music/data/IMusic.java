/*
 * Parcelable track contract: title, string id, availability flag, banner and play URLs.
 */
package com.selvatra.sleep.music.data;

import android.os.Parcelable;

public interface IMusic extends Parcelable {

    String getTitle();

    String getId();

    boolean isAvailable();

    String getBannerUrl();

    String getPlayUrl();
}
