/*
 * Screen contract for the artist list: it receives loading, then artists, empty or error from
 * ArtistListPresenter.
 */
package app.home.presenter;

import app.plus.ui.dialog.ValueCallback;
import app.model.ArtistSection;

import java.util.List;

public interface ArtistListView extends ValueCallback<ArtistItemView> {

    void showLoading();

    void showArtists(List<ArtistSection> artists);

    void showError();

    void showEmpty();
}
