package standin;

/** Backend stand-in: an error reply, {"code":code,"msg":msg}. Code "2" is the one the app reads as logged out. */
public class Fail extends Exception {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }

    static Fail loggedOut() {
        return new Fail("2", "请先登录");
    }
}
