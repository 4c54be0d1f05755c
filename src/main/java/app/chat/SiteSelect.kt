/*
 * A site picker segment's click (AppComposables.SitePicker, kind 0): choosing a site that is not
 * selected yet hands it to onSelect; tapping the selected one does nothing.
 */
package app.chat

class SiteSelect(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onSelect: (Site) -> Unit,
    private val site: Site,
    private val isSelected: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!isSelected) onSelect(site)
    }
}
