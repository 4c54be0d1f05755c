/*
 * The scope a batch of ScopeEntry changes is applied in (ScopeBlock's last kind): applying is
 * true while the entries of one batch run, so an entry can tell a batch apply from a single one.
 */
package scope;

public final class ApplyScope {
    public boolean applying;
}
