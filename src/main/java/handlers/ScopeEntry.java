/*
 * One change of a batch that ScopeBlock's last kind applies to an ApplyScope, with the batch's
 * flag.
 */
package handlers;

import scope.ApplyScope;

public interface ScopeEntry {
    void apply(ApplyScope scope, boolean flag);
}
