/*
 * A PlayListAdapter variant that reports list type 1, which is passed to its holders and turns off
 * controller expand clicks.
 */
package com.selvatra.sleep.music.plus.main.adapter;

public class SelectPlayListAdapter extends PlayListAdapter {

    @Override
    public int getListType() {
        return 1;
    }
}
