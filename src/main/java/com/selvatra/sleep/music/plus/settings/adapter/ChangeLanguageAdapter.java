/*
 * Keeps each Country's checked flag in step with the chosen language, and convert draws each row
 * from that flag alone.
 */
package com.selvatra.sleep.music.plus.settings.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.databinding2.ResourceIds;
import app.model.Country;

/**
 * The language list: each row shows the language's name; the selected one carries the check mark.
 */
public class ChangeLanguageAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {

    public Country selectedLanguage;

    public ChangeLanguageAdapter(int layoutResId, List<Country> data) {
        super(layoutResId, data);
    }

    public void setSelectedLanguage(Country language) {
        this.selectedLanguage = language;
        for (Country country : getData()) {
            // A row is checked when it is the same object, or when neither is the automatic system
            // entry and both short name and short language match. So the system entry matches only
            // itself, and a null selection unchecks every row.
            country.setChecked(country == language || (language != null && !country.isAutoSystem()
                    && !language.isAutoSystem()
                    && TextUtils.equals(country.getShortName(), language.getShortName())
                    && TextUtils.equals(country.getShortLanguage(), language.getShortLanguage())));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Country item) {
        helper.setText(ResourceIds.language, item.getCountryName());
        // INVISIBLE rather than GONE, so the mark keeps its space and the rows stay aligned.
        helper.getView(ResourceIds.iv_select).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
