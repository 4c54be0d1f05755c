/*
 * The rounded shapes the UI kit draws its surfaces in: grouped settings columns, toggle rows,
 * floating menus and code blocks (the corner sizes follow AppThemeKt.shapes: 8, 12, 16).
 */
package app.chat;

public abstract class AppShapes {
    public static final c0.d_2 group = c0.e_2.a(16);
    public static final c0.d_2 toggleRow = c0.e_2.a(12);
    public static final c0.d_2 menu = c0.e_2.a(16);
    public static final c0.d_2 codeBlock = c0.e_2.a(8);
}
