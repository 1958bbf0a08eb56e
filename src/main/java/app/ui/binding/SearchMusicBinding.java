/*
 * Holds a search screen's result list, a no-songs view, and two included layouts, a loading layout
 * and a no-network layout, each kept as its own binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchMusicBinding extends ViewDataBinding {
  @NonNull
  public final LinearBaseBinding loadingLayout;

  @NonNull
  public final NoNetworkBinding noNetworkLayout;

  @NonNull
  public final View noSongsLayout;

  @NonNull
  public final RecyclerView searchResultRecycler;

  public SearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearBaseBinding loadingLayout, NoNetworkBinding noNetworkLayout, View noSongsLayout,
      RecyclerView searchMusicResultRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    // Registering each included binding as contained ties its rebinds to this binding, so the
    // include's updates run as part of this one's.
    setContainedBinding(this.loadingLayout);
    this.noNetworkLayout = noNetworkLayout;
    setContainedBinding(this.noNetworkLayout);
    this.noSongsLayout = noSongsLayout;
    this.searchResultRecycler = searchMusicResultRecycler;
  }
}
