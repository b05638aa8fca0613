package actionmenu;

import menu.MenuCallback;
import menu.MenuModel;

/** Stands in for AppCompat's BaseMenuPresenter (its menu and callback). */
public class MenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;
}
