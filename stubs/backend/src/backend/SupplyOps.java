// Part of the stand-in backend (see Backend.java): the operations of one area of the app.
package backend;

final class SupplyOps {

    private SupplyOps() {
    }

    static void register(Backend b) {
    }
}
