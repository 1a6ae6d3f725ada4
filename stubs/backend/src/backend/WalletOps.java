// Part of the stand-in backend (see Backend.java): the operations of one area of the app.
package backend;

final class WalletOps {

    private WalletOps() {
    }

    static void register(Backend b) {
    }
}
