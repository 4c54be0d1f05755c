/*
 * Holds the arguments of one of two calls and replays them when f runs, chosen by kind. Kinds 0
 * and 1 both call AppUtils.AgentUsageRow with the captured text, AgentUsage, value and ZoneId.
 * Kind 2 calls UiComponentsKt.MenuItemGroup with a RequestController, FloatingPanelSpec and
 * n.j0_2. The three Object fields change meaning with kind, so f casts them back to the types each
 * constructor stores.
 */
package app.chat;

import java.time.ZoneId;

public final class ActionLambda implements q5.e_2 {
    public final int kind;
    public final Object subject;
    public final Object model;
    public final Object option;
    public final long value;

    /**
     * Meant for kinds 0 and 1. Passing 2 here would store a String where the default branch casts
     * to RequestController, which throws ClassCastException.
     */
    public ActionLambda(String text, AgentUsage agentUsage, long value, ZoneId zoneId, int flags, int kind) {
        this.kind = kind;
        this.subject = text;
        this.model = agentUsage;
        this.value = value;
        this.option = zoneId;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.subject;
                AgentUsage agentUsage = (AgentUsage) this.model;
                ZoneId zoneId = (ZoneId) this.option;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and then dropped; the call always gets
                // t0.b_2.E(65).
                AppUtils.AgentUsageRow(text, agentUsage, this.value, zoneId, composer, t0.b_2.E(65));
                return c5.o_2.a;
            }
            case 1: {
                String text = (String) this.subject;
                AgentUsage agentUsage = (AgentUsage) this.model;
                ZoneId zoneId = (ZoneId) this.option;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                AppUtils.AgentUsageRow(text, agentUsage, this.value, zoneId, composer, t0.b_2.E(65));
                return c5.o_2.a;
            }
            default: {
                RequestController requestController = (RequestController) this.subject;
                FloatingPanelSpec floatingPanelSpec = (FloatingPanelSpec) this.model;
                n.j0_2 menuStyle = (n.j0_2) this.option;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the usage rows, this call passes t0.b_2.E(7).
                UiComponentsKt.MenuItemGroup(requestController, floatingPanelSpec, menuStyle, this.value, composer, t0.b_2.E(7));
                return c5.o_2.a;
            }
        }
    }

    /**
     * Always sets kind 2, so f takes the default branch and casts the fields to the menu types.
     */
    public ActionLambda(RequestController requestController, FloatingPanelSpec floatingPanelSpec, n.j0_2 menuStyle, long value, int flags) {
        this.kind = 2;
        this.subject = requestController;
        this.model = floatingPanelSpec;
        this.option = menuStyle;
        this.value = value;
    }
}
