/*
 * Holds one int id constant, view_tree_saved_state_registry_owner; the private constructor blocks
 * instantiation.
 */
package androidx.savedstate.ktx;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131231225;

    private R$id() {
    }
}
