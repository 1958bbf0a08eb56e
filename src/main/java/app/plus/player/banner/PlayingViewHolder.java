/*
 * Holds one banner page's binding and root view. bind shows the artist as the title and the
 * display title as the description, blanking both for a null track; clear blanks them before the
 * holder is recycled.
 */
package app.plus.player.banner;

import android.view.View;

import app.ui.binding.PlayerBannerItemBinding;

import com.selvatra.sleep.music.plus.dao.entity.Music;

public class PlayingViewHolder {

    public PlayerBannerItemBinding binding;
    public View root;

    public PlayingViewHolder(PlayerBannerItemBinding binding) {
        this.binding = binding;
        root = this.binding.getRoot();
    }

    public void bind(Music music) {
        if (music == null) {
            binding.titleText.setText("");
            binding.descriptionText.setText("");
        } else {
            binding.titleText.setText(music.getArtistOrUnknown());
            binding.descriptionText.setText(music.getDisplayTitle());
        }
    }

    public void clear() {
        binding.titleText.setText("");
        binding.descriptionText.setText("");
    }
}
