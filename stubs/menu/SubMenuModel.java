package menu;

/** Stands in for AppCompat's SubMenuBuilder (its parent menu and item). */
public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuEntry item;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
