/*
 * Marker interface with no methods; implementers need provide nothing.
 */
package app.consent;

public interface ConsentStateListener {

}
