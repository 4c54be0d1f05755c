/*
 * Default composable slots of AgentSupport's pickers: footer stands for an omitted footer of
 * showEffortPicker and adds nothing below the effort list.
 */
package app.chat;

public abstract class DefaultSlots {
    public static final q5.e_2 footer = new q5.e_2() {
        @Override
        public Object f(Object composer, Object changed) {
            return c5.o_2.a;
        }
    };
}
