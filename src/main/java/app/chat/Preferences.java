/*
 * The saved display and run preferences a first screen state is built from (ScopeBlock kind 2):
 * whether runs are scoped, the language, the theme mode, the dynamic colour mode and the AMOLED
 * (pure black) flag.
 */
package app.chat;

public final class Preferences {
    public final boolean runScopeEnabled;
    public final String language;
    public final String theme;
    public final String dynamicColorMode;
    public final boolean useAmoled;

    public Preferences(boolean runScopeEnabled, String language, String theme, String dynamicColorMode, boolean useAmoled) {
        this.runScopeEnabled = runScopeEnabled;
        this.language = language;
        this.theme = theme;
        this.dynamicColorMode = dynamicColorMode;
        this.useAmoled = useAmoled;
    }
}
