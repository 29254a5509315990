/*
 * Builds the login screen when it starts, then checks a typed username and password against the
 * shared Firebase bucket. $define first records handlers, component rows and one start-up thunk in
 * lists, and then replays them in a fixed order: events, title, components built by reflection
 * inside their containers, globals, and finally each component's property thunk. At run time
 * dispatchEvent finds a handler by component and event name in the form environment. A login click
 * either alerts about an empty field or asks Firebase for the value stored under the username, and
 * GotValue compares that value with the typed password. The register button opens REGISTER, which
 * comes back here with the new username as the start value.
 */
package io.miredex.technokshitijarya11.SafeDrive;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.PasswordTextBox;
import com.google.appinventor.components.runtime.RuntimeErrorAlert;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.VerticalArrangement;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The LOGIN screen, the app's launcher, as App Inventor compiles it: each procedure that the
 * screen hands on as a value is a ModuleMethod of one LOGIN$frame, whose selector routes it back
 * to the member here.
 */
public class LOGIN extends Form {
    /** The screen being made; the static thunks reach the components through it. */
    public static LOGIN LOGIN;

    /**
     * Component fields are null until $define fills each one through getField, using the name
     * given to addToComponents, so every such field must stay public and keep that exact name.
     */
    public VerticalArrangement VerticalArrangement1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public TextBox TextBox1;
    public Label Label4;
    public PasswordTextBox PasswordTextBox1;
    public Button loginbtn;
    public Label Label5;
    public HorizontalArrangement HorizontalArrangement1;
    public Label Label6;
    public Button rgtbtn;
    public Notifier Notifier1;
    public FirebaseDB Firebase_DB1;

    /**
     * Maps names to handlers, to components and to the screen itself. dispatchEvent and the
     * container lookup in $define both read it, and a later put under the same symbol replaces the
     * earlier value.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Receives each global value once $define runs its thunk; on this screen its only entry is
     * *the-null-value*, bound to null.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Pairs of component name and event name, kept in the order they were added; $define registers
     * each pair for delegation.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Four-element rows of container name, type name, field name and property thunk. Their order
     * matters because a container must be built before anything placed in it, e.g.
     * VerticalArrangement1 before Label1.
     */
    private final List<Object[]> components = new ArrayList<>();
    /**
     * Pairs of symbol and value thunk, evaluated only after every component exists.
     */
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Thunks run once, before any component is built; the only one here sets the screen title.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * Each handle pairs the shared frame with a selector and a name. The frame picks the member to
     * run by the selector, not by the field name, so a selector must match the frame's routing.
     */
    final ModuleMethod lambda$Fn2;
    final ModuleMethod lambda$Fn3;
    final ModuleMethod LOGIN$Initialize;
    final ModuleMethod LOGIN$BackPressed;
    final ModuleMethod lambda$Fn5;
    final ModuleMethod lambda$Fn7;
    final ModuleMethod lambda$Fn9;
    final ModuleMethod lambda$Fn11;
    final ModuleMethod lambda$Fn13;
    final ModuleMethod lambda$Fn15;
    final ModuleMethod lambda$Fn17;
    final ModuleMethod lambda$Fn19;
    final ModuleMethod loginbtn$Click;
    final ModuleMethod lambda$Fn21;
    final ModuleMethod lambda$Fn23;
    final ModuleMethod lambda$Fn25;
    final ModuleMethod lambda$Fn27;
    final ModuleMethod rgtbtn$Click;
    final ModuleMethod lambda$Fn29;
    final ModuleMethod lambda$Fn31;
    final ModuleMethod Firebase_DB1$GotValue;

    /**
     * Only builds the handles. No component exists until $define runs, so none of these handles
     * may be applied before then.
     */
    public LOGIN() {
        LOGIN$frame frame = new LOGIN$frame();
        // Set before any handle is built, so every handle below shares a frame that already points
        // at this screen.
        frame.$main = this;
        // Arity 0 marks each of these as taking no arguments, unlike the two-argument GotValue
        // handle below.
        lambda$Fn2 = new ModuleMethod(frame, 17, "lambda2", 0);
        lambda$Fn3 = new ModuleMethod(frame, 19, "lambda3", 0);
        LOGIN$Initialize = new ModuleMethod(frame, 20, "LOGIN$Initialize", 0);
        LOGIN$BackPressed = new ModuleMethod(frame, 21, "LOGIN$BackPressed", 0);
        lambda$Fn5 = new ModuleMethod(frame, 23, "lambda5", 0);
        lambda$Fn7 = new ModuleMethod(frame, 25, "lambda7", 0);
        lambda$Fn9 = new ModuleMethod(frame, 27, "lambda9", 0);
        lambda$Fn11 = new ModuleMethod(frame, 29, "lambda11", 0);
        lambda$Fn13 = new ModuleMethod(frame, 31, "lambda13", 0);
        lambda$Fn15 = new ModuleMethod(frame, 33, "lambda15", 0);
        lambda$Fn17 = new ModuleMethod(frame, 35, "lambda17", 0);
        lambda$Fn19 = new ModuleMethod(frame, 37, "lambda19", 0);
        loginbtn$Click = new ModuleMethod(frame, 38, "loginbtn$Click", 0);
        lambda$Fn21 = new ModuleMethod(frame, 40, "lambda21", 0);
        lambda$Fn23 = new ModuleMethod(frame, 42, "lambda23", 0);
        lambda$Fn25 = new ModuleMethod(frame, 44, "lambda25", 0);
        lambda$Fn27 = new ModuleMethod(frame, 46, "lambda27", 0);
        rgtbtn$Click = new ModuleMethod(frame, 47, "rgtbtn$Click", 0);
        lambda$Fn29 = new ModuleMethod(frame, 49, "lambda29", 0);
        lambda$Fn31 = new ModuleMethod(frame, 51, "lambda31", 0);
        // 8194 is Kawa's arity code for exactly two arguments.
        Firebase_DB1$GotValue = new ModuleMethod(frame, 52, "Firebase_DB1$GotValue", 8194);
    }

    @Override
    public void $define() throws Throwable {
        // Queued now but run only later in this method, after event registration and before any
        // component is built.
        addToFormDoAfterCreation(lambda$Fn3);
        // Each handler is bound under the full event name that lookupHandler rebuilds, e.g.
        // loginbtn and Click give loginbtn$Click. The paired addToEvents entry is what makes the
        // dispatcher offer that event to this screen at all.
        addToFormEnvironment(Symbol.valueOf("LOGIN$Initialize"), LOGIN$Initialize);
        addToEvents("LOGIN", "Initialize");
        addToFormEnvironment(Symbol.valueOf("LOGIN$BackPressed"), LOGIN$BackPressed);
        addToEvents("LOGIN", "BackPressed");
        addToFormEnvironment(Symbol.valueOf("loginbtn$Click"), loginbtn$Click);
        addToEvents("loginbtn", "Click");
        addToFormEnvironment(Symbol.valueOf("rgtbtn$Click"), rgtbtn$Click);
        addToEvents("rgtbtn", "Click");
        addToFormEnvironment(Symbol.valueOf("Firebase_DB1$GotValue"), Firebase_DB1$GotValue);
        addToEvents("Firebase_DB1", "GotValue");
        // Rows are listed parents first: VerticalArrangement1 is built inside LOGIN before the
        // labels that name it as their container.
        addToComponents("LOGIN", "VerticalArrangement", "VerticalArrangement1", lambda$Fn5);
        addToComponents("VerticalArrangement1", "Label", "Label1", lambda$Fn7);
        addToComponents("VerticalArrangement1", "Label", "Label2", lambda$Fn9);
        addToComponents("VerticalArrangement1", "Label", "Label3", lambda$Fn11);
        addToComponents("VerticalArrangement1", "TextBox", "TextBox1", lambda$Fn13);
        addToComponents("VerticalArrangement1", "Label", "Label4", lambda$Fn15);
        addToComponents("VerticalArrangement1", "PasswordTextBox", "PasswordTextBox1", lambda$Fn17);
        addToComponents("VerticalArrangement1", "Button", "loginbtn", lambda$Fn19);
        addToComponents("VerticalArrangement1", "Label", "Label5", lambda$Fn21);
        addToComponents("VerticalArrangement1", "HorizontalArrangement", "HorizontalArrangement1", lambda$Fn23);
        addToComponents("HorizontalArrangement1", "Label", "Label6", lambda$Fn25);
        addToComponents("HorizontalArrangement1", "Button", "rgtbtn", lambda$Fn27);
        // Notifier1 and Firebase_DB1 name the screen itself as their container, not the
        // arrangement.
        addToComponents("LOGIN", "Notifier", "Notifier1", lambda$Fn29);
        addToComponents("LOGIN", "FirebaseDB", "Firebase_DB1", lambda$Fn31);
        // Set before any property thunk runs, because the static lambdas reach the components
        // through this field.
        LOGIN = this;
        // Binding the screen under its own name lets the rows whose container is LOGIN find it in
        // the loop below.
        addToFormEnvironment(Symbol.valueOf("LOGIN"), this);
        // Registration happens before the components exist. dispatchEvent later ignores an event
        // from any component that is not the one bound under its name.
        for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
        }
        // Added after the events are registered but before the globals loop, so it is still
        // evaluated.
        addToGlobalVars(Symbol.valueOf("*the-null-value*"), lambda$Fn2);
        // Runs lambda3, which sets the screen title before any child is built.
        for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).apply0();
        }
        for (Object[] component : components) {
            // An unbound container name yields Boolean.FALSE. A row whose container is listed
            // later would therefore fail in newInstance with an IllegalArgumentException and abort
            // $define.
            Object container = lookupInFormEnvironment(Symbol.valueOf((String) component[0]));
            // The type name is joined to the runtime package, e.g. Button becomes
            // com.google.appinventor.components.runtime.Button, and that class's constructor
            // taking a ComponentContainer is called with the container.
            Object made = Class.forName(Component.class.getPackage().getName() + "." + component[1])
                    .getConstructor(ComponentContainer.class).newInstance(container);
            // getField sees only public fields, so a field name that is missing or not public
            // throws NoSuchFieldException and ends $define.
            getClass().getField((String) component[2]).set(this, made);
            // Bound right after construction, so later rows can use this component as their
            // container.
            addToFormEnvironment(Symbol.valueOf((String) component[2]), made);
        }
        // Each value thunk runs now and its result is stored; for *the-null-value* that result is
        // null.
        for (Object[] var : globalVars) {
            addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
        }
        // Property thunks run last, once every field is set, so e.g. lambda19 can set the text of
        // loginbtn.
        for (Object[] component : components) {
            ((ModuleMethod) component[3]).apply0();
        }
    }

    /**
     * Puts the value this screen was started with into the username box. REGISTER passes the new
     * username this way, so after sign-up that name is already filled in.
     */
    public Object LOGIN$Initialize() {
        TextBox1.Text(getStartValue());
        return Values.empty;
    }

    /**
     * Closes this screen and the activities below it in the task that share its affinity, so back
     * on the login screen leaves the app instead of returning to REGISTER.
     */
    public Object LOGIN$BackPressed() {
        finishAffinity();
        return Values.empty;
    }

    /**
     * A lookup starts only when both boxes are non-empty. The answer arrives later through
     * Firebase_DB1$GotValue, not as a return value here.
     */
    public Object loginbtn$Click() {
        if (TextBox1.Text().isEmpty() || PasswordTextBox1.Text().isEmpty()) {
            Notifier1.ShowAlert("Please enter your username and password");
        } else {
            // Asks for the value stored under the username, with the empty string as the value
            // reported when that tag is missing. For an unknown user GotValue then receives the
            // empty string, which never equals the non-empty password checked above.
            Firebase_DB1.GetValue(TextBox1.Text(), "");
        }
        return Values.empty;
    }

    /**
     * Opens REGISTER with no start value.
     */
    public Object rgtbtn$Click() {
        switchForm("REGISTER");
        return Values.empty;
    }

    /**
     * Compares the stored value with whatever the password box holds when the answer arrives; the
     * tag is not consulted. E.g. stored abc with typed abc gives Login successful, while typed
     * abcd gives Invalid username or password. A stored value that is not a String, such as a
     * number, never equals the typed text.
     */
    public Object Firebase_DB1$GotValue(Object tag, Object value) {
        Notifier1.ShowAlert(PasswordTextBox1.Text().equals(value) ? "Login successful" : "Invalid username or password");
        return Values.empty;
    }

    /** *the-null-value* */
    static Object lambda2() {
        // Value thunk for the global, evaluated once in $define.
        return null;
    }

    /** The screen's designer properties. */
    static Object lambda3() {
        LOGIN.Title("LOGIN");
        return Values.empty;
    }

    // Each component has two thunks of its designer properties: the Companion's copy, which a built
    // app never hands on, and the one handed to addToComponents.
    static Object lambda4() {
        // Delegates so both thunks set identical properties.
        return lambda5();
    }

    static Object lambda5() {
        // Runs only after VerticalArrangement1 is built and the static LOGIN field is set; calling
        // it earlier would throw a NullPointerException.
        LOGIN.VerticalArrangement1.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda6() {
        return lambda7();
    }

    static Object lambda7() {
        LOGIN.Label1.Text("SafeDrive");
        LOGIN.Label1.FontSize(30);
        return Values.empty;
    }

    static Object lambda8() {
        return lambda9();
    }

    static Object lambda9() {
        LOGIN.Label2.Text("Login to your account");
        return Values.empty;
    }

    static Object lambda10() {
        return lambda11();
    }

    static Object lambda11() {
        LOGIN.Label3.Text("Username");
        return Values.empty;
    }

    static Object lambda12() {
        return lambda13();
    }

    static Object lambda13() {
        // The hint shows only while the box is empty, so a start value from REGISTER hides it.
        LOGIN.TextBox1.Hint("Enter your username");
        return Values.empty;
    }

    static Object lambda14() {
        return lambda15();
    }

    static Object lambda15() {
        LOGIN.Label4.Text("Password");
        return Values.empty;
    }

    static Object lambda16() {
        return lambda17();
    }

    static Object lambda17() {
        LOGIN.PasswordTextBox1.Hint("Enter your password");
        return Values.empty;
    }

    static Object lambda18() {
        return lambda19();
    }

    static Object lambda19() {
        LOGIN.loginbtn.Text("LOGIN");
        return Values.empty;
    }

    static Object lambda20() {
        return lambda21();
    }

    static Object lambda21() {
        LOGIN.Label5.Text("or");
        return Values.empty;
    }

    static Object lambda22() {
        return lambda23();
    }

    static Object lambda23() {
        LOGIN.HorizontalArrangement1.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda24() {
        return lambda25();
    }

    static Object lambda25() {
        LOGIN.Label6.Text("New user?");
        return Values.empty;
    }

    static Object lambda26() {
        return lambda27();
    }

    static Object lambda27() {
        LOGIN.rgtbtn.Text("REGISTER");
        return Values.empty;
    }

    static Object lambda28() {
        return lambda29();
    }

    static Object lambda29() {
        // Applies to every alert this screen shows, including the login result.
        LOGIN.Notifier1.NotifierLength(1);
        return Values.empty;
    }

    static Object lambda30() {
        return lambda31();
    }

    static Object lambda31() {
        // REGISTER writes to the same bucket name, so the keys it stores are the ones this screen
        // reads.
        LOGIN.Firebase_DB1.ProjectBucket("SafeDrive");
        return Values.empty;
    }

    // The template members that every compiled screen has; the frame routes selectors 1 to 16 here.
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i("LOGIN", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    /**
     * An unbound name yields Boolean.FALSE rather than null, so only isBoundInFormEnvironment can
     * tell it apart from a name actually bound to FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object valueThunk) {
        globalVars.add(new Object[] {var, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    /**
     * Only logs under the screen's name; nothing is shown to the user.
     */
    public void sendError(Object error) {
        Log.e("LOGIN", String.valueOf(error));
    }

    public void processException(Object exception) {
        // Shows the throwable's message in a dialog. An argument that is not a Throwable makes the
        // cast throw ClassCastException.
        RuntimeErrorAlert.alert(this, ((Throwable) exception).getMessage(), "Runtime Error", "End Application");
    }

    @Override
    public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
        // A name with no binding means this screen never made that component, so the registration
        // is dropped and later events under that name are not offered here again.
        Symbol registeredObject = Symbol.valueOf(registeredComponentName);
        if (!isBoundInFormEnvironment(registeredObject)) {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            return false;
        }
        // Identity check: only the instance bound under the registered name is handled, and any
        // other component reporting that name is declined.
        if (lookupInFormEnvironment(registeredObject) != component) {
            return false;
        }
        try {
            ((ModuleMethod) lookupHandler(registeredComponentName, eventName)).applyN(args);
            return true;
        } catch (Throwable exception) {
            // Any failure inside a handler, such as a failed cast or a component error, is shown
            // as a runtime alert, and the event is reported as not handled.
            processException(exception);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Generic handlers are named by type, e.g. a Click from any Button looks up
        // any$Button$Click. This screen binds no such name, so nothing runs here.
        Symbol handlerName = Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName);
        if (isBoundInFormEnvironment(handlerName)) {
            try {
                ((ModuleMethod) lookupInFormEnvironment(handlerName))
                        .applyN(Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
            } catch (Throwable exception) {
                processException(exception);
            }
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Returns Boolean.FALSE when no handler is bound. The cast in dispatchEvent then throws,
        // and processException reports it.
        return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName((String) componentName, (String) eventName)));
    }
}
