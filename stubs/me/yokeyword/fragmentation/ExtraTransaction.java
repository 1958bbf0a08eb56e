/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served here): a start() that
 * carries shared elements for the transition. Written from the app's callers; called members only.
 */
package me.yokeyword.fragmentation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ExtraTransaction {
    private final SupportFragment from;
    private final List<View> sharedViews = new ArrayList<>();
    private final List<String> sharedNames = new ArrayList<>();

    ExtraTransaction(SupportFragment from) {
        this.from = from;
    }

    public ExtraTransaction addSharedElement(View sharedElement, String sharedName) {
        sharedViews.add(sharedElement);
        sharedNames.add(sharedName);
        return this;
    }

    public void start(ISupportFragment toFragment) {
        FragmentTransaction transaction = from.getParentFragmentManager().beginTransaction();
        for (int i = 0; i < sharedViews.size(); i++) {
            // A view without a transition name cannot take part in the transition.
            if (ViewCompat.getTransitionName(sharedViews.get(i)) == null) {
                continue;
            }
            transaction.addSharedElement(sharedViews.get(i), sharedNames.get(i));
        }
        from.startIn(transaction, toFragment, 0, false);
    }
}
