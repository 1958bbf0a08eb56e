/*
 * Binds one menu row from a TimedTask. The icon and title come from resource ids held in the item,
 * and the title id also decides which extra badge, tip icon or label the row shows.
 */
package com.selvatra.sleep.music.main;

import android.view.View;

import app.databinding.MenuItemBinding;
import app.music.model.TimedTask;
import app.util.PrefsHelper;
import app.util3.AppSettings;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.base.BaseQuickHolder;

public class MenuViewHolder extends BaseQuickHolder<TimedTask, MenuItemBinding> {

    /**
     * Text the extra label has in the inflated layout, saved once so a recycled row can be reset
     * after the alarm row replaced it with "VIP".
     */
    private final CharSequence defaultExtraText;

    public MenuViewHolder(MenuItemBinding binding) {
        super(binding);
        defaultExtraText = binding.extraText.getText();
    }

    @Override
    public void bind(TimedTask item) {
        super.bind(item);
        binding.icon.setImageResource(item.interval);
        binding.title.setText(item.delay);
        // Rows are recycled, so every badge is reset to its default text and hidden first; each
        // case below then turns on only what its row needs.
        binding.extraText.setText(defaultExtraText);
        binding.extraText.setVisibility(View.GONE);
        binding.tipsIcon.setVisibility(View.GONE);
        binding.newLabel.setVisibility(View.GONE);
        switch (item.delay) {
            case R.string.timer_title:
                binding.extraText.setVisibility(View.VISIBLE);
                break;
            case R.string.music_alarm:
                // The tip icon shows while the preference is true or not yet set, since true is
                // the default.
                binding.tipsIcon.setVisibility(
                        PrefsHelper.getBoolean("ALARM_TIPS", true)
                                ? View.VISIBLE : View.GONE
                );
                binding.extraText.setVisibility(View.VISIBLE);
                binding.extraText.setText("VIP");
                break;
            case R.string.drawer_add_home:
                binding.tipsIcon.setVisibility(
                        PrefsHelper.getBoolean("SHORTCUT_TIPS", true)
                                ? View.VISIBLE : View.GONE
                );
                break;
            case R.string.update:
                binding.newLabel.setVisibility(
                        AppSettings.isVersionUpgraded(context)
                                ? View.VISIBLE : View.GONE
                );
                break;
            // Views a branch doesn't set keep the hidden state applied before the switch.
            default:
                binding.extraText.setVisibility(View.GONE);
                binding.newLabel.setVisibility(View.GONE);
                break;
        }
    }

}
