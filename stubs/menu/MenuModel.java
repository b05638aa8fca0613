package menu;

/** Stands in for AppCompat's MenuBuilder as the menu copies use it. */
public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Does nothing here, unlike MenuBuilder, whose close tells its presenters that the menu
     * closed.
     */
    public void close(boolean closeAllMenus) {
    }

    public boolean performItemAction(MenuEntry item, int flags) {
        return false;
    }
}
