package actionmenu;

import menu.MenuEntry;
import menu.MenuModel;

/** Stands in for AppCompat's MenuItemHoverListener. */
public interface ItemHoverListener {
    void onItemHoverExit(MenuModel menu, MenuEntry item);

    void onItemHoverEnter(MenuModel menu, MenuEntry item);
}
