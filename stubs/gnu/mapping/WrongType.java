// Stand-in for Kawa 1.x's gnu.mapping.WrongType: a procedure's argument of the wrong type, named by
// its 1-based position.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procname, int n, Object argValue) {
        super("Argument #" + n + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
    }
}
