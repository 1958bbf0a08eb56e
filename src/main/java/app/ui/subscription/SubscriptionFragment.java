/*
 * Subscription screen. It lists the subscriptions BillingManager currently knows, with a padded
 * header above them, and starts the billing flow when a row or a child view in a row is tapped. A
 * SubscriptionUpdateEvent from the event bus, which the base class registers, replaces the list. A
 * tap on the toolbar closes the screen.
 */
package app.ui.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SubscriptionBinding;
import app.databinding.SubscriptionHeaderBinding;
import app.ui.base.BaseBindingFragment;
import app.util3.ScreenUtils;

import c.h.a.billing.BillingManager;
import c.h.a.billing.SubscriptionUpdateEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.billing.BillingAdapter;

import org.greenrobot.eventbus.Subscribe;

public class SubscriptionFragment extends BaseBindingFragment<SubscriptionBinding>
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public BillingAdapter subscriptionAdapter;

    @Override
    public View getRootView() {
        // Because needsTopPadding returns true, the base class adds the status-bar padding to
        // whatever this returns, so the toolbar gets the padding instead of the whole layout.
        return binding.toolbar;
    }

    @Override
    public void initViews() {
        BillingManager billingManager = BillingManager.getInstance(App.getInstance());
        // The adapter receives the list known at this moment. onEvent replaces it when the SKU
        // details or the purchases arrive.
        subscriptionAdapter = new BillingAdapter(billingManager.getSubscriptions());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subscriptionAdapter.bindToRecyclerView(binding.recyclerView);
        subscriptionAdapter.setOnItemClickListener(this);
        subscriptionAdapter.setOnItemChildClickListener(this);

        binding.toolbar.setOnClickListener(this::onCloseClick);

        SubscriptionHeaderBinding headerBinding =
                SubscriptionHeaderBinding.inflate(getLayoutInflater(), null, false);

        final View headerView = headerBinding.getRoot();
        subscriptionAdapter.addHeaderView(headerView);
        // This must be read after addHeaderView. Inflated with a null parent, the view has no
        // layout params until the adapter's header LinearLayout supplies them, so reading them
        // earlier would give null.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        // The header gets a 4 dp margin on all four sides, converted to pixels for the current
        // screen density.
        int margin = ScreenUtils.dpToPx(4.0F);
        lp.bottomMargin = margin;
        lp.topMargin = margin;
        lp.rightMargin = margin;
        lp.leftMargin = margin;

    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }

    public final void onCloseClick(View view) {
        goBack();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_subscription;
    }

    @Subscribe
    public void onEvent(SubscriptionUpdateEvent event) {
        // 有更新
        subscriptionAdapter.setNewData(BillingManager.getInstance(App.getInstance()).getSubscriptions());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a child view behaves the same as a tap on its row.
        onItemClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BillingManager billingManager = BillingManager.getInstance(App.getInstance());
        // The item at the tapped position is handed to BillingManager together with the hosting
        // activity to start a purchase.
        billingManager.launchBillingFlow(getActivity(), subscriptionAdapter.getItem(position));
    }
}
