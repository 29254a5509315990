/*
 * Routes calls of numbered procedures to the LOGIN form through Kawa's ModuleBody protocol, where
 * each ModuleMethod carries an integer selector. A matchN method first checks that a call with N
 * arguments fits the selector. If it fits, it stores the arguments, the method and the count in
 * the CallContext and returns 0; if an argument has the wrong type, it returns a negative code.
 * The matching applyN then switches on the same selector and calls either a static LOGIN lambda or
 * an instance method on $main, returning Values.empty for void methods. Selectors not handled here
 * go to the ModuleBody superclass, and throwables from apply1, apply2 and apply4 leave through
 * rethrow$ unchanged.
 */
package io.miredex.technokshitijarya11.SafeDrive;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class LOGIN$frame extends ModuleBody {
    /**
     * The LOGIN instance that every non-lambda case delegates to. Static lambda cases never read
     * it, but all other cases dereference it, so it must be set before any of those selectors is
     * applied or the call fails with a NullPointerException.
     */
    LOGIN $main;

    /**
     * Handles the zero-argument selectors 17 to 51, the same set match0 accepts. Unlike the other
     * applyN methods it declares throws Throwable, so it needs no catch-and-rethrow wrapper.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Most selectors here reach static LOGIN lambdas, numbered in the same order as the
        // selectors. Only 18, 20, 21, 38 and 47 call instance methods on $main; for example,
        // selector 38 runs loginbtn$Click and 47 runs rgtbtn$Click.
        switch (moduleMethod.selector) {
            case 17:
                return LOGIN.lambda2();
            case 18:
                // $define returns nothing, so this case returns Values.empty to give the caller an
                // Object result.
                this.$main.$define();
                return Values.empty;
            case 19:
                return LOGIN.lambda3();
            case 20:
                return this.$main.LOGIN$Initialize();
            case 21:
                return this.$main.LOGIN$BackPressed();
            case 22:
                return LOGIN.lambda4();
            case 23:
                return LOGIN.lambda5();
            case 24:
                return LOGIN.lambda6();
            case 25:
                return LOGIN.lambda7();
            case 26:
                return LOGIN.lambda8();
            case 27:
                return LOGIN.lambda9();
            case 28:
                return LOGIN.lambda10();
            case 29:
                return LOGIN.lambda11();
            case 30:
                return LOGIN.lambda12();
            case 31:
                return LOGIN.lambda13();
            case 32:
                return LOGIN.lambda14();
            case 33:
                return LOGIN.lambda15();
            case 34:
                return LOGIN.lambda16();
            case 35:
                return LOGIN.lambda17();
            case 36:
                return LOGIN.lambda18();
            case 37:
                return LOGIN.lambda19();
            case 38:
                return this.$main.loginbtn$Click();
            case 39:
                return LOGIN.lambda20();
            case 40:
                return LOGIN.lambda21();
            case 41:
                return LOGIN.lambda22();
            case 42:
                return LOGIN.lambda23();
            case 43:
                return LOGIN.lambda24();
            case 44:
                return LOGIN.lambda25();
            case 45:
                return LOGIN.lambda26();
            case 46:
                return LOGIN.lambda27();
            case 47:
                return this.$main.rgtbtn$Click();
            case 48:
                return LOGIN.lambda28();
            case 49:
                return LOGIN.lambda29();
            case 50:
                return LOGIN.lambda30();
            case 51:
                return LOGIN.lambda31();
            // Any selector outside 17 to 51 goes to ModuleBody unchanged, so a new zero-argument
            // selector needs a case both here and in match0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Handles the one-argument selectors 1, 2, 4, 6, 11, 12 and 13. Arguments arrive as Object;
     * cases that need a Symbol cast it and turn a ClassCastException into a WrongType naming the
     * procedure and argument position 1.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg1) {
        try {
            switch (moduleMethod.selector) {
                // getSimpleName's result is returned directly, while void methods such as
                // androidLogForm below return Values.empty.
                case 1:
                    return this.$main.getSimpleName(arg1);
                case 2:
                    this.$main.androidLogForm(arg1);
                    return Values.empty;
                // Selector 4 also appears in apply2. With one argument it calls the one-parameter
                // lookupInFormEnvironment, and with two it calls the overload that takes a second
                // value, so the same procedure accepts either arity.
                case 4:
                    Symbol lookupSymbol;
                    try {
                        lookupSymbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        // WrongType carries the caught exception, the procedure name, the 1-based
                        // argument index and the offending value, so the error points at the exact
                        // argument that failed.
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return this.$main.lookupInFormEnvironment(lookupSymbol);
                case 6:
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                    // The boolean result is boxed as the shared Boolean.TRUE or Boolean.FALSE
                    // constant, so an identity test against Boolean.FALSE, like the one in apply4,
                    // sees a false result as false.
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                case 11:
                    this.$main.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.$main.sendError(arg1);
                    return Values.empty;
                case 13:
                    this.$main.processException(arg1);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, arg1);
            }
        } catch (Throwable undeclared) {
            // apply1 declares no checked exceptions, so any Throwable from the delegated methods,
            // including the WrongType built above, is caught and rethrown through rethrow$, which
            // throws it unchanged. The throw keyword here only tells the compiler the branch ends.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Handles the two-argument selectors 3, 4, 7, 8, 10, 16 and 52. Only 3, 4 and 7 check a type,
     * by casting the first argument to Symbol; the rest pass both values through as Object.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
        try {
            switch (moduleMethod.selector) {
                case 3:
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    this.$main.addToFormEnvironment(symbol, arg2);
                    return Values.empty;
                case 4:
                    Symbol lookupSymbol;
                    try {
                        lookupSymbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
                case 7:
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    this.$main.addToGlobalVarEnvironment(varSymbol, arg2);
                    return Values.empty;
                case 8:
                    this.$main.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    // lookupHandler's result is returned as-is, unlike the add-to cases around it,
                    // which return Values.empty.
                    return this.$main.lookupHandler(arg1, arg2);
                case 52:
                    // Selector 52 is the only two-argument case above 16; Firebase_DB1$GotValue
                    // receives both arguments uncast, and its result is returned.
                    return this.$main.Firebase_DB1$GotValue(arg1, arg2);
                default:
                    return super.apply2(moduleMethod, arg1, arg2);
            }
        } catch (Throwable undeclared) {
            // Same rethrow path as in apply1: the throwable leaves with its original type.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Handles the four-argument selectors 9, 14 and 15. Selector 9 passes all four values through.
     * Selector 14 casts its arguments in order, and 15 casts arguments 1, 2 and 4 and converts the
     * third to a boolean. In both, the first failing cast raises WrongType for that position, and
     * later arguments are never checked.
     */
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.$main.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // dispatchEvent's boolean outcome is boxed as Boolean.TRUE or Boolean.FALSE so
                    // it can be returned as an Object.
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                case 15:
                    Component genericComponent;
                    try {
                        genericComponent = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    String genericEventName;
                    try {
                        genericEventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    // The flag is false only when arg3 is the Boolean.FALSE instance itself, in
                    // line with the Scheme rule that only false is false. For example,
                    // Boolean.FALSE gives false, while Boolean.TRUE, null, 0 or the string "no"
                    // all give true.
                    boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                    Object[] genericArgs;
                    try {
                        genericArgs = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    // dispatchGenericEvent is void, so the case returns Values.empty rather than a
                    // result.
                    this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
                    return Values.empty;
                default:
                    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Checks a one-argument call before apply1 runs. On success it stores the argument and method
     * in callContext, sets pc to 1 (the argument count) and returns 0. On a type mismatch it
     * returns a negative code before setting proc. Unlisted selectors go to ModuleBody.
     */
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selectors 1, 2, 11 and 12 accept any argument, so a type problem for them can only
            // surface inside the called method.
            case 1:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors 4 and 6 require a Symbol, mirroring the casts in apply1, so a non-Symbol
            // is rejected here before WrongType could be raised there.
            case 4:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                // The same negative code marks a first-argument failure in every matchN, while
                // match4 uses the next higher values for failures in arguments 2, 3 and 4.
                return -786431;
            case 6:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 11:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                if (value1 instanceof LOGIN) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            default:
                return super.match1(moduleMethod, value1, callContext);
        }
    }

    /**
     * Follows the same protocol as match1 for two arguments, storing both values and setting pc to
     * 2. Selectors 3, 4 and 7 reject a non-Symbol first argument, matching the casts in apply2,
     * while 8, 10, 16 and 52 accept any pair.
     */
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 4:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 7:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 52:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    /**
     * Runs the four-argument checks for selectors 9, 14 and 15, with pc set to 4. Checks run left
     * to right and return at the first failure, so arguments before it are already stored in
     * callContext and later ones are not. The returned code names the failing position, rising by
     * one from the first argument to the fourth.
     */
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 9 accepts any four values, since apply4 passes them straight to
            // addToComponents.
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(value1 instanceof LOGIN)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                if (!(value4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof LOGIN)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                // The fourth argument of selector 15 is accepted whatever its type.
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    /**
     * Accepts every selector from 17 to 51 with no checks, since none of them takes arguments; it
     * only records the method and sets pc to 0. This list must stay in step with apply0, or a
     * selector would match here but fall to the superclass there.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 31:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 32:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 33:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 34:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 36:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 37:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 38:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 39:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 40:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 43:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 44:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 45:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 46:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 48:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 49:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 50:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 51:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selectors below 17 reach this default and go to ModuleBody, and so does 52, which
            // takes two arguments.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and erased at run time, so the cast
        // never fails. The original throwable, checked or not, propagates with its own type and
        // stack trace. The declared RuntimeException return is never produced; it only lets
        // callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
