/*
 * Pairs a tab title with the fragment shown for it; both pager adapters read these pairs.
 */
package app.plus.ui.dialog;

import androidx.fragment.app.Fragment;

public class TabItem {

    public String title;
    public Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
