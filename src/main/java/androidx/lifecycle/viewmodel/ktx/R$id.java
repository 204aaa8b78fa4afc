/*
 * Holds one int id constant, view_tree_view_model_store_owner; the private constructor blocks
 * instantiation.
 */
package androidx.lifecycle.viewmodel.ktx;

public final class R$id {
    public static final int view_tree_view_model_store_owner = 2131231226;

    private R$id() {
    }
}
