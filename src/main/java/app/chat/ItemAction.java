/*
 * Zero-argument action tied to a FoundRelease. Mode 1 starts a download of its release through
 * AppUpdater; mode 0 and any other value skip that release's version.
 */
package app.chat;

public final class ItemAction implements q5.a_2 {
    public final int mode;
    public final AppUpdater presenter;
    public final FoundRelease holder;

    public ItemAction(AppUpdater appUpdater, FoundRelease foundRelease, int mode) {
        this.mode = mode;
        this.presenter = appUpdater;
        this.holder = foundRelease;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.presenter.skipVersion(this.holder.release);
                break;
            case 1:
                this.presenter.startDownload(this.holder.release);
                break;
            default:
                this.presenter.skipVersion(this.holder.release);
                break;
        }
        // Returns c5.o_2.a whatever the mode.
        return c5.o_2.a;
    }
}
