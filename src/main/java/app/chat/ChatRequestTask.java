/*
 * Holds the arguments of one of two rendering calls so that f can replay them later with a
 * composer. The constructor used fixes mode: the String constructor sets 0 and leads to
 * AgentSupport.renderSendButton, and the markdown-node constructor sets 1 and leads to
 * MessageRenderer.renderNode. The shared Object fields hold differently typed values in each mode,
 * and f casts them back to match.
 */
package app.chat;

import java.util.List;

public final class ChatRequestTask implements q5.e_2 {
    /**
     * Only the constructors set this, to 0 or 1; f sends every value other than 0 to the
     * renderNode branch.
     */
    public final int mode;
    public final Object target;
    public final Object owner;
    public final boolean flagA;
    public final boolean flagB;
    public final Object listA;
    public final Object listB;
    public final int countA;
    public final int countB;

    public ChatRequestTask(i7.s_2 markdownNode, MdInkColors mdInkColors, boolean flagA, boolean flagB, List listA, List listB, int countA, int countB) {
        this.mode = 1;
        this.target = markdownNode;
        this.owner = mdInkColors;
        this.flagA = flagA;
        this.flagB = flagB;
        this.listA = listA;
        this.listB = listB;
        this.countA = countA;
        this.countB = countB;
    }

    @Override
    public final Object f(Object obj, Object changedArg) {
        switch (this.mode) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedArg).getClass();
                // The lowest bit of countA is forced on before t0.b_2.E, so a countA of 4 goes in
                // as 5.
                int changed = t0.b_2.E(this.countA | 1);
                String target = (String) this.target;
                q5.a_2 owner = (q5.a_2) this.owner;
                q5.a_2 listA = (q5.a_2) this.listA;
                f1.r_2 listB = (f1.r_2) this.listB;
                AgentSupport.renderSendButton(target, this.flagA, this.flagB, owner, listA, listB, composer, changed, this.countB);
                return c5.o_2.a;
            default:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) changedArg).getClass();
                int changed2 = t0.b_2.E(this.countA | 1);
                i7.s_2 target2 = (i7.s_2) this.target;
                MdInkColors owner2 = (MdInkColors) this.owner;
                MessageRenderer.renderNode(target2, owner2, this.flagA, this.flagB, (List) this.listA, (List) this.listB, composer2, changed2, this.countB);
                return c5.o_2.a;
        }
    }

    public ChatRequestTask(String target, boolean flagA, boolean flagB, q5.a_2 owner, q5.a_2 listA, f1.r_2 listB, int countA, int countB) {
        this.mode = 0;
        this.target = target;
        this.flagA = flagA;
        this.flagB = flagB;
        this.owner = owner;
        this.listA = listA;
        this.listB = listB;
        this.countA = countA;
        this.countB = countB;
    }
}
