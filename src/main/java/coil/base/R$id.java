/*
 * Holds one resource id constant; the private constructor blocks instances.
 */
package coil.base;

public final class R$id {

    public static final int coil_request_manager = 2131296403;

    private R$id() {
    }
}
