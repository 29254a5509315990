// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure value that its module's dispatch table
// runs by selector. A call asks the table's matchN, then runs the applyN for the argument count that
// the match left in CallContext.pc.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final Object name;

    // numArgs is Kawa's arity code; the module's match methods do the checking here.
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object applyN(Object[] args) throws Throwable {
        CallContext context = new CallContext();
        int code = switch (args.length) {
            case 0 -> module.match0(this, context);
            case 1 -> module.match1(this, args[0], context);
            case 2 -> module.match2(this, args[0], args[1], context);
            case 4 -> module.match4(this, args[0], args[1], args[2], args[3], context);
            // Three arguments, or more than four, are refused here as a wrong count. Kawa's
            // ModuleMethod also matches three arguments and any number of arguments.
            default -> -1;
        };
        if (code < 0) {
            // A rejected argument n is reported as -786432 + n.
            int n = code + 786432;
            if (n < 1 || n > args.length) {
                throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + name);
            }
            throw new WrongType(null, String.valueOf(name), n, args[n - 1]);
        }
        return switch (context.pc) {
            case 0 -> module.apply0(this);
            case 1 -> module.apply1(this, context.value1);
            case 2 -> module.apply2(this, context.value1, context.value2);
            default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
        };
    }
}
