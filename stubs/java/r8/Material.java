/*
 * Bridges for Compose members (material3, ui.graphics, ui.node, ui.layout) whose shape R8 changed
 * in the app's files (see stubs/r8map.txt, group "compose material3, tokens, layout and ui nodes
 * (issue 5)"). Each does the real member's work through the library's public API.
 */
package r8;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

public final class Material {
    private Material() {
    }

    /**
     * Stands in for ReusableGraphicsLayerScope's graphicsDensity field, which the files read on the
     * layer scope (R8 strengthened GraphicsLayerScope to its only implementation). The scope is
     * itself a Density whose density and fontScale are graphicsDensity's, so it serves as that
     * Density.
     */
    public static Density layerDensity(GraphicsLayerScope scope) {
        return scope;
    }

    /**
     * Stands in for rememberDrawerState(DrawerValue.Closed) as R8 left it: the constant initial
     * value (Closed, which R8 also folded into the state's saver lambda), the default
     * confirmStateChange (mask 2) and the changed flags (6: a static enum) were removed.
     */
    public static DrawerState rememberDrawerState(Composer composer) {
        return NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2);
    }
}
