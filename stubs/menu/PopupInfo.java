package menu;

/** Stands in for CascadingMenuPopup.CascadingMenuInfo (the menu it shows). */
public class PopupInfo {
    public MenuModel menu;
}
