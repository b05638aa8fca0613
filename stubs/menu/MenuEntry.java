package menu;

/** Stands in for AppCompat's MenuItemImpl as the menu copies use it. */
public class MenuEntry {
    public boolean enabled;
    public boolean subMenu;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu;
    }
}
