/*
 * A test on an agent's capabilities (AgentCatalogSnapshot.checkCapability): kind 16, whether the
 * agent can start a chat that belongs to no project (createProjectless), which SuspendAction asks
 * before a new chat's target is taken up as projectless.
 */
package app.chat;

public final class PredicateLambda implements q5.c_2 {
    public final int kind;

    public PredicateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj) {
        AgentCapabilities capabilities = (AgentCapabilities) obj;
        r5.k_2.f(capabilities, "it");
        return Boolean.valueOf(capabilities.createProjectless);
    }
}
