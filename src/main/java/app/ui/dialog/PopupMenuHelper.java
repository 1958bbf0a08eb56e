/*
 * Creates an AppCompat PopupMenu anchored to a view, with item icons switched on before it is
 * returned, so callers only add items and show it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Method;

public class PopupMenuHelper {

    public static PopupMenu createPopupMenu(Context context, View anchor) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        setIconsVisible(popupMenu.getMenu(), true);
        return popupMenu;
    }

    // Shows item icons through MenuBuilder's non-public setOptionalIconsVisible.
    public static void setIconsVisible(Menu menu, boolean visible) {
        try {
            Method method = Class.forName("androidx.appcompat.view.menu.MenuBuilder")
                                 .getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            method.setAccessible(true);
            // The call works only when the menu is a MenuBuilder; otherwise, or if the lookup
            // fails, the exception is printed and icons keep their default visibility.
            method.invoke(menu, visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
