/*
 * Marker view type whose only contract is the inherited action callback.
 */
package app.home.presenter;

import app.plus.ui.dialog.OnActionListener;

public interface ArtistItemView extends OnActionListener {
}
