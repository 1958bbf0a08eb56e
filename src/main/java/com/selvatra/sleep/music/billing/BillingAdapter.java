package com.selvatra.sleep.music.billing;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.R;

import java.util.List;

/**
 * Rows of the subscription page, one per SKU: its title, price and description. The buy button
 * is a child click, so it starts the purchase like a tap on the row.
 */
public class BillingAdapter extends BaseQuickAdapter<SkuDetails, BaseViewHolder> {

    public BillingAdapter(List<SkuDetails> data) {
        super(R.layout.holder_billing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuDetails item) {
        helper.setText(R.id.tv_sku_name, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_sku_des, item.getDescription())
                .addOnClickListener(R.id.btn_buy);
    }
}
