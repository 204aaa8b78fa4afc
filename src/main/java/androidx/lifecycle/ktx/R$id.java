/*
 * Holds one int id constant, view_tree_lifecycle_owner; the private constructor blocks
 * instantiation.
 */
package androidx.lifecycle.ktx;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131231224;

    private R$id() {
    }
}
