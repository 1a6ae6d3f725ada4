// Part of the stand-in backend (see Backend.java): the operations of one area of the app.
package backend;

final class IdentityOps {

    private IdentityOps() {
    }

    static void register(Backend b) {
    }
}
