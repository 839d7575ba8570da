// Stand-in for a colour helper of an outside library; the app only touches its class.
package colors;

public final class ColorUtil {

    public static final int INIT = 0;
}
