/*
 * The UI kit's icons, from the Material icon set (material-icons-core): the ones the kit and the
 * screens name (back, info, check, search, alert, the row chevron) and the ones ServiceRegistry's
 * numbered suppliers stand for where their callers show what they are (share, add, account, the
 * computer, the new-messages arrow, the list view, save, open elsewhere, the toolbar menu and the
 * composer's arrow). The suppliers whose icons no caller reads fall back to the row chevron.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

object KitIcons {
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun info(): ImageVector = Icons.Filled.Info
    @JvmStatic fun check(): ImageVector = Icons.Filled.Check
    @JvmStatic fun search(): ImageVector = Icons.Filled.Search
    @JvmStatic fun alert(): ImageVector = Icons.Filled.Warning
    @JvmStatic fun chevron(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
    @JvmStatic fun share(): ImageVector = Icons.Filled.Share
    @JvmStatic fun add(): ImageVector = Icons.Filled.Add
    @JvmStatic fun account(): ImageVector = Icons.Filled.AccountCircle
    @JvmStatic fun computer(): ImageVector = Icons.Filled.Home
    @JvmStatic fun toBottom(): ImageVector = Icons.Filled.KeyboardArrowDown
    @JvmStatic fun listView(): ImageVector = Icons.AutoMirrored.Filled.List
    @JvmStatic fun save(): ImageVector = Icons.Filled.KeyboardArrowDown
    @JvmStatic fun openElsewhere(): ImageVector = Icons.AutoMirrored.Filled.ExitToApp
    @JvmStatic fun menu(): ImageVector = Icons.Filled.MoreVert
    @JvmStatic fun arrowUp(): ImageVector = Icons.Filled.KeyboardArrowUp

    /** The named icons as lazy holders, the way ServiceRegistry hands its icons out. */
    @JvmField val backIcon: Lazy<ImageVector> = lazy { back() }
    @JvmField val infoIcon: Lazy<ImageVector> = lazy { info() }
    @JvmField val checkIcon: Lazy<ImageVector> = lazy { check() }
    @JvmField val searchIcon: Lazy<ImageVector> = lazy { search() }
    @JvmField val alertIcon: Lazy<ImageVector> = lazy { alert() }
}
