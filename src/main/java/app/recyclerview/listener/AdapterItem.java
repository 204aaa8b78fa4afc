/*
 * Empty marker interface; it declares no methods.
 */
package app.recyclerview.listener;

public interface AdapterItem {
}
