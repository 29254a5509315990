/*
 * Lets the runtime call the REGISTER form's procedures through one object. Each ModuleMethod
 * carries a selector number, and the applyN method for the call's arity switches on it. It then
 * forwards to a method of the REGISTER instance held in $main, or to a static lambdaN method of
 * REGISTER. Each matchN method is the checking half of the same protocol: for the same selectors
 * it tests what types it needs, stores the values, the procedure and the argument count in the
 * CallContext, and returns 0, or returns a negative code when a value is refused. Casts that fail
 * inside applyN become WrongType errors naming the procedure and argument position, and selectors
 * not listed fall through to ModuleBody.
 */
package io.miredex.technokshitijarya11.SafeDrive;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes the REGISTER form's compiled procedures to their bodies by selector.
public class REGISTER$frame extends ModuleBody
{

    /**
     * Handles four-argument calls. Selector 9 forwards its values uncast, while 14 and 15 cast
     * each value to the type the REGISTER method takes before calling it. The whole switch sits in
     * a try, so anything thrown, including the WrongType errors built below, leaves through
     * rethrow$ without a throws clause on this method.
     */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        try
        {
            Object result;
            // The selector stored in the ModuleMethod is the only key; a given number must mean
            // the same REGISTER member in every applyN and matchN that lists it, or a call would
            // be checked for one procedure and run as another.
            switch(method.selector)
            {
            // Values.empty is returned rather than a Java null; it is the no-value result each
            // forwarding case here uses when it passes no result back.
            case 9:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;

            // Casts run in argument order and each throws at once, so when several values are
            // wrong only the first bad position is reported.
            case 14:
            {
                Component component;
                String componentName;
                String eventName;
                Object args[];
                // Each cast has its own try so the WrongType carries the exact 1-based position;
                // for example a non-String third value is reported as dispatchEvent, position 3.
                try
                {
                    component = (Component)arg1;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                try
                {
                    componentName = (String)arg2;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                try
                {
                    eventName = (String)arg3;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                try
                {
                    args = (Object[])arg4;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The primitive boolean is mapped to the shared Boolean.TRUE or Boolean.FALSE
                // constants, so a caller that tests falsehood by identity with Boolean.FALSE, as
                // the third argument of selector 15 is tested below, sees the right answer.
                result = $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }

            case 15:
            {
                Component component;
                String eventName;
                Object args[];
                try
                {
                    component = (Component)arg1;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
                try
                {
                    eventName = (String)arg2;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
                // Only the exact Boolean.FALSE object counts as false; null, any other object, or
                // a separately created false Boolean all give true. No cast is done here, so
                // position 3 can never raise WrongType, which is why the next check reports
                // position 4.
                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                try
                {
                    args = (Object[])arg4;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // This case answers Values.empty to its caller.
                $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                result = Values.empty;
                break;
            }

            // Selectors not listed in this switch are left to ModuleBody's apply4.
            default:
                result = super.apply4(method, arg1, arg2, arg3, arg4);
                break;
            }
            return result;
        }
        catch(Throwable undeclared)
        {
            // Any Throwable, checked or not, is rethrown unchanged; the throw keyword only makes
            // the statement end the method for Java's flow rules, since rethrow$ never returns
            // normally.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Checks a four-argument call before it is applied. Values are copied into the context one at
     * a time as each test passes, and on success the procedure and pc 4, the count of stored
     * values, are set and 0 is returned. A refusal returns at once and leaves the context only
     * partly filled.
     */
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
    {
        int result;
        switch(proc.selector)
        {
        default:
            result = super.match4(proc, value1, value2, value3, value4, context);
            break;

        // Selector 9 imposes no types, in line with apply4, which forwards these values uncast.
        case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            result = 0;
            break;

        // Refusal codes rise by one with the argument position, so -786431 marks the first value
        // and -786428 the fourth; the code alone shows which value was refused.
        case 14:
            if(!(value1 instanceof REGISTER))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            if(!(value2 instanceof Component))
            {
                result = -786430;
                break;
            }
            context.value2 = value2;
            if(!(value3 instanceof String))
            {
                result = -786429;
                break;
            }
            context.value3 = value3;
            if(!(value4 instanceof String))
            {
                result = -786428;
                break;
            }
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            result = 0;
            break;

        // The fourth value is stored without a type test, so a wrong type there surfaces only when
        // apply4 casts it, as a WrongType at position 4.
        case 15:
            if(!(value1 instanceof REGISTER))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            if(!(value2 instanceof Component))
            {
                result = -786430;
                break;
            }
            context.value2 = value2;
            if(!(value3 instanceof String))
            {
                result = -786429;
                break;
            }
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            result = 0;
            break;
        }
        return result;
    }

    /**
     * Two-argument calls. Selectors 3, 4 and 7 need a Symbol first and cast it, reporting
     * WrongType under the hyphenated procedure name; 8, 10 and 16 forward both values as they are.
     */
    public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    {
        try
        {
            Object result;
            switch(method.selector)
            {
            // Cases are matched by value, so their order in the switch has no effect.
            case 8:
                $main.addToEvents(arg1, arg2);
                result = Values.empty;
                break;

            case 10:
                $main.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;

            // Only the first value is cast; the second is passed on uncast, so any object is
            // accepted for it.
            case 7:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol)arg1;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                $main.addToGlobalVarEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }

            // Selector 4 also appears in apply1: the same procedure accepts one or two values, and
            // the arity decides which lookupInFormEnvironment overload runs, with the second value
            // handed over as given.
            case 4:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol)arg1;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                result = $main.lookupInFormEnvironment(symbol, arg2);
                break;
            }

            // lookupHandler's return value goes back unchanged, unlike the adding calls in this
            // switch, which answer Values.empty.
            case 16:
                result = $main.lookupHandler(arg1, arg2);
                break;

            case 3:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol)arg1;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                $main.addToFormEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }

            default:
                result = super.apply2(method, arg1, arg2);
                break;
            }
            return result;
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Mirrors apply2's selectors: the three that cast their first value to Symbol in apply2 test
     * instanceof Symbol here and refuse with the first-position code, and the other three accept
     * any pair. Each success stores both values and sets pc to 2.
     */
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
    {
        int result;
        switch(proc.selector)
        {
        default:
            // A selector with no case here is judged by ModuleBody's match2.
            result = super.match2(proc, value1, value2, context);
            break;

        case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;

        case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;

        case 7:
            if(!(value1 instanceof Symbol))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;

        case 4:
            if(!(value1 instanceof Symbol))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;

        case 16:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;

        case 3:
            if(!(value1 instanceof Symbol))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            result = 0;
            break;
        }
        return result;
    }

    /**
     * One-argument calls. Selectors 4 and 6 cast to Symbol; 6 returns its boolean as a shared
     * Boolean constant, 1 and 4 hand back whatever the REGISTER method returns, and 2, 11, 12 and
     * 13 answer Values.empty.
     */
    public Object apply1(ModuleMethod method, Object arg)
    {
        try
        {
            Object result;
            switch(method.selector)
            {
            case 13:
                $main.processException(arg);
                result = Values.empty;
                break;

            case 12:
                $main.sendError(arg);
                result = Values.empty;
                break;

            case 11:
                $main.addToFormDoAfterCreation(arg);
                result = Values.empty;
                break;

            // This one-argument lookup shares selector 4 with the two-argument form in apply2.
            case 4:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol)arg;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                }
                result = $main.lookupInFormEnvironment(symbol);
                break;
            }

            case 1:
                result = $main.getSimpleName(arg);
                break;

            case 2:
                $main.androidLogForm(arg);
                result = Values.empty;
                break;

            case 6:
            {
                Symbol symbol;
                try
                {
                    symbol = (Symbol)arg;
                }
                catch(ClassCastException e)
                {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                }
                // Mapped to the shared constants for the same reason as in dispatchEvent, so
                // identity tests against Boolean.FALSE work.
                result = $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }

            default:
                result = super.apply1(method, arg);
                break;
            }
            return result;
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Accepts each listed selector with pc 1 after storing the value. Selectors 4 and 6 first
     * require a Symbol, in line with their casts in apply1, and 13 requires a REGISTER instance;
     * the rest take any value.
     */
    public int match1(ModuleMethod proc, Object value1, CallContext context)
    {
        int result;
        switch(proc.selector)
        {
        default:
            result = super.match1(proc, value1, context);
            break;

        case 13:
            if(!(value1 instanceof REGISTER))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 11:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 4:
            if(!(value1 instanceof Symbol))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 2:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;

        case 6:
            if(!(value1 instanceof Symbol))
            {
                result = -786431;
                break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            result = 0;
            break;
        }
        return result;
    }

    /**
     * Zero-argument calls, with no try block because this method itself declares throws Throwable.
     * Selector 18 runs $define, 55 and 20 run Button1$Click and REGISTER$BackPressed on $main, and
     * the rest call static lambdaN methods of REGISTER. The numbers follow no fixed offset: 17
     * gives lambda2, 19 gives lambda3 since 18 is taken, and 54 gives lambda31 while 48 gives
     * lambda32, so look up each case rather than computing it.
     */
    public Object apply0(ModuleMethod method) throws Throwable
    {
        Object result;
        switch(method.selector)
        {
        case 18:
            $main.$define();
            result = Values.empty;
            break;

        case 55:
            result = $main.Button1$Click();
            break;

        case 20:
            result = $main.REGISTER$BackPressed();
            break;

        case 17:
            result = REGISTER.lambda2();
            break;

        case 19:
            result = REGISTER.lambda3();
            break;

        case 21:
            result = REGISTER.lambda4();
            break;

        case 22:
            result = REGISTER.lambda5();
            break;

        case 23:
            result = REGISTER.lambda6();
            break;

        case 24:
            result = REGISTER.lambda7();
            break;

        case 25:
            result = REGISTER.lambda8();
            break;

        case 26:
            result = REGISTER.lambda9();
            break;

        case 27:
            result = REGISTER.lambda10();
            break;

        case 28:
            result = REGISTER.lambda11();
            break;

        case 29:
            result = REGISTER.lambda12();
            break;

        case 30:
            result = REGISTER.lambda13();
            break;

        case 31:
            result = REGISTER.lambda14();
            break;

        case 32:
            result = REGISTER.lambda15();
            break;

        case 33:
            result = REGISTER.lambda16();
            break;

        case 34:
            result = REGISTER.lambda17();
            break;

        case 35:
            result = REGISTER.lambda18();
            break;

        case 36:
            result = REGISTER.lambda19();
            break;

        case 37:
            result = REGISTER.lambda20();
            break;

        case 38:
            result = REGISTER.lambda21();
            break;

        case 39:
            result = REGISTER.lambda22();
            break;

        case 40:
            result = REGISTER.lambda23();
            break;

        case 41:
            result = REGISTER.lambda24();
            break;

        case 42:
            result = REGISTER.lambda25();
            break;

        case 43:
            result = REGISTER.lambda26();
            break;

        case 44:
            result = REGISTER.lambda27();
            break;

        case 45:
            result = REGISTER.lambda28();
            break;

        case 46:
            result = REGISTER.lambda29();
            break;

        case 47:
            result = REGISTER.lambda30();
            break;

        case 54:
            result = REGISTER.lambda31();
            break;

        case 48:
            result = REGISTER.lambda32();
            break;

        case 53:
            result = REGISTER.lambda33();
            break;

        case 49:
            result = REGISTER.lambda34();
            break;

        case 52:
            result = REGISTER.lambda35();
            break;

        case 50:
            result = REGISTER.lambda36();
            break;

        case 51:
            result = REGISTER.lambda37();
            break;

        case 56:
            result = REGISTER.lambda38();
            break;

        case 57:
            result = REGISTER.lambda39();
            break;

        // Selectors not listed are left to ModuleBody's apply0.
        default:
            result = super.apply0(method);
            break;
        }
        return result;
    }

    /**
     * Every selector that apply0 handles has a case here, and each accepts unconditionally: with
     * no values to test, it records only the procedure and pc 0 and returns 0. A selector added to
     * apply0 needs a matching case here, or the call is judged by ModuleBody's match0 instead.
     */
    public int match0(ModuleMethod proc, CallContext context)
    {
        int result;
        switch(proc.selector)
        {
        default:
            result = super.match0(proc, context);
            break;

        case 55:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 18:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 20:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 17:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 19:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 21:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 22:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 23:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 24:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 25:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 26:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 27:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 28:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 29:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 30:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 31:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 32:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 33:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 34:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 35:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 36:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 37:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 38:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 39:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 40:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 41:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 42:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 43:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 44:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 45:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 46:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 47:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 54:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 48:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 53:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 49:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 52:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 50:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 51:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 56:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;

        case 57:
            context.proc = proc;
            context.pc = 0;
            result = 0;
            break;
        }
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast is to a type parameter, which is erased, so no check runs and the original
        // Throwable is thrown as it is; callers let T be inferred as an unchecked type, so no
        // throws clause is forced on them.
        throw (T) thrown;
    }

    /**
     * Target of every non-static forward in this class; apart from the static lambdaN selectors,
     * each case reads it, so those calls end in a NullPointerException while it is null.
     */
    REGISTER $main;
}
