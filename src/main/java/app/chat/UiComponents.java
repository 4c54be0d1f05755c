/*
 * The sidebar's composables (ui.Sidebar: drawerSidebar, infoRow, menuItem, statusIndicator,
 * expandChevron, toggleFold, animateItemPlacement, expandSpring) under the name the chat list's
 * files call them by, with the two they call under other names: renderComponent is
 * renderSection, itemModifier is animateItemPlacement.
 */
package app.chat;

public abstract class UiComponents extends ui.Sidebar {
    public static final void renderComponent(int level, int icon, f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        renderSection(level, icon, modifier, content, composer, changed);
    }

    public static final f1.r_2 itemModifier(x.c_2 itemScope) {
        return animateItemPlacement(itemScope);
    }
}
