/*
 * Collects a full name, phone, vehicle number, username and a password entered twice, then writes
 * them to the shared Firebase bucket under keys built from the username. Like LOGIN, $define
 * records handlers, component rows and a title thunk, and then replays them in order: register
 * events, set the title, build each component inside its named container, evaluate globals and
 * apply the property thunks. Button1$Click checks that every field is filled and that both
 * passwords match before any write, shows a confirmation, and hands the username back to LOGIN as
 * its start value. Back only finishes this screen. dispatchEvent and dispatchGenericEvent route
 * component events to the bound handlers, and processException reports a handler's failure.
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
 * The REGISTER screen, opened from LOGIN, as App Inventor compiles it: each procedure that the
 * screen hands on as a value is a ModuleMethod of one REGISTER$frame, whose selector routes it back
 * to the member here.
 */
public class REGISTER extends Form {
    /** The screen being made; the static thunks reach the components through it. */
    public static REGISTER REGISTER;

    /**
     * Each public field is filled by reflection in $define from the row that carries its exact
     * name. Renaming or hiding a field makes getField throw and stops the screen from being built.
     */
    public VerticalArrangement VerticalArrangement1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public TextBox TextBox1;
    public Label Label4;
    public TextBox TextBox2;
    public Label Label5;
    public TextBox TextBox3;
    public Label Label6;
    public TextBox TextBox4;
    public Label Label7;
    public PasswordTextBox PasswordTextBox1;
    public Label Label8;
    public PasswordTextBox PasswordTextBox2;
    public Notifier Notifier1;
    public Button Button1;
    public FirebaseDB Firebase_DB1;

    /**
     * One map holds handlers, components and the screen, all keyed by symbol. Container lookups in
     * $define and every dispatch read from it, and a repeated name overwrites the earlier entry.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Filled from globalVars in $define; here its one entry is *the-null-value*, bound to null.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Event registrations wait here until $define hands them to EventDispatcher.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Rows of container, type, field name and property thunk, used twice: once to build every
     * component in order, and once more to apply properties after all of them exist.
     */
    private final List<Object[]> components = new ArrayList<>();
    /**
     * Value thunks queued here run only after every component exists.
     */
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Thunks run before any component is built; the only one sets the title.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    final ModuleMethod lambda$Fn2;
    final ModuleMethod lambda$Fn3;
    final ModuleMethod REGISTER$BackPressed;
    final ModuleMethod lambda$Fn5;
    final ModuleMethod lambda$Fn7;
    final ModuleMethod lambda$Fn9;
    final ModuleMethod lambda$Fn11;
    final ModuleMethod lambda$Fn13;
    final ModuleMethod lambda$Fn15;
    final ModuleMethod lambda$Fn17;
    final ModuleMethod lambda$Fn19;
    final ModuleMethod lambda$Fn21;
    final ModuleMethod lambda$Fn23;
    final ModuleMethod lambda$Fn25;
    final ModuleMethod lambda$Fn27;
    final ModuleMethod lambda$Fn29;
    /**
     * Handles appear out of name order, e.g. lambda$Fn37 before lambda$Fn35. The frame decides
     * what runs by each handle's selector, never by the digits in the name.
     */
    final ModuleMethod lambda$Fn37;
    final ModuleMethod lambda$Fn35;
    final ModuleMethod lambda$Fn33;
    final ModuleMethod lambda$Fn31;
    final ModuleMethod Button1$Click;
    final ModuleMethod lambda$Fn39;

    /**
     * Builds only the handles; the components and the static REGISTER field are set later, in
     * $define.
     */
    public REGISTER() {
        REGISTER$frame frame = new REGISTER$frame();
        // Points the frame at this screen before any handle uses it.
        frame.$main = this;
        // Arity 0 declares that each of these handles takes no arguments.
        lambda$Fn2 = new ModuleMethod(frame, 17, "lambda2", 0);
        lambda$Fn3 = new ModuleMethod(frame, 19, "lambda3", 0);
        REGISTER$BackPressed = new ModuleMethod(frame, 20, "REGISTER$BackPressed", 0);
        lambda$Fn5 = new ModuleMethod(frame, 22, "lambda5", 0);
        lambda$Fn7 = new ModuleMethod(frame, 24, "lambda7", 0);
        lambda$Fn9 = new ModuleMethod(frame, 26, "lambda9", 0);
        lambda$Fn11 = new ModuleMethod(frame, 28, "lambda11", 0);
        lambda$Fn13 = new ModuleMethod(frame, 30, "lambda13", 0);
        lambda$Fn15 = new ModuleMethod(frame, 32, "lambda15", 0);
        lambda$Fn17 = new ModuleMethod(frame, 34, "lambda17", 0);
        lambda$Fn19 = new ModuleMethod(frame, 36, "lambda19", 0);
        lambda$Fn21 = new ModuleMethod(frame, 38, "lambda21", 0);
        lambda$Fn23 = new ModuleMethod(frame, 40, "lambda23", 0);
        lambda$Fn25 = new ModuleMethod(frame, 42, "lambda25", 0);
        lambda$Fn27 = new ModuleMethod(frame, 44, "lambda27", 0);
        lambda$Fn29 = new ModuleMethod(frame, 46, "lambda29", 0);
        lambda$Fn37 = new ModuleMethod(frame, 51, "lambda37", 0);
        lambda$Fn35 = new ModuleMethod(frame, 52, "lambda35", 0);
        lambda$Fn33 = new ModuleMethod(frame, 53, "lambda33", 0);
        lambda$Fn31 = new ModuleMethod(frame, 54, "lambda31", 0);
        Button1$Click = new ModuleMethod(frame, 55, "Button1$Click", 0);
        lambda$Fn39 = new ModuleMethod(frame, 57, "lambda39", 0);
    }

    @Override
    public void $define() throws Throwable {
        // Queued, not run; it executes after events are registered and before components are
        // built.
        addToFormDoAfterCreation(lambda$Fn3);
        // Bound under the name lookupHandler later derives from REGISTER and BackPressed. The
        // addToEvents line after it is what makes the dispatcher offer that event here.
        addToFormEnvironment(Symbol.valueOf("REGISTER$BackPressed"), REGISTER$BackPressed);
        addToEvents("REGISTER", "BackPressed");
        addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
        addToEvents("Button1", "Click");
        // The arrangement comes first because every visible row after it names
        // VerticalArrangement1 as its container.
        addToComponents("REGISTER", "VerticalArrangement", "VerticalArrangement1", lambda$Fn5);
        addToComponents("VerticalArrangement1", "Label", "Label1", lambda$Fn7);
        addToComponents("VerticalArrangement1", "Label", "Label2", lambda$Fn9);
        addToComponents("VerticalArrangement1", "Label", "Label3", lambda$Fn11);
        addToComponents("VerticalArrangement1", "TextBox", "TextBox1", lambda$Fn13);
        addToComponents("VerticalArrangement1", "Label", "Label4", lambda$Fn15);
        addToComponents("VerticalArrangement1", "TextBox", "TextBox2", lambda$Fn17);
        addToComponents("VerticalArrangement1", "Label", "Label5", lambda$Fn19);
        addToComponents("VerticalArrangement1", "TextBox", "TextBox3", lambda$Fn21);
        addToComponents("VerticalArrangement1", "Label", "Label6", lambda$Fn23);
        addToComponents("VerticalArrangement1", "TextBox", "TextBox4", lambda$Fn25);
        addToComponents("VerticalArrangement1", "Label", "Label7", lambda$Fn27);
        addToComponents("VerticalArrangement1", "PasswordTextBox", "PasswordTextBox1", lambda$Fn29);
        addToComponents("VerticalArrangement1", "Label", "Label8", lambda$Fn31);
        addToComponents("VerticalArrangement1", "PasswordTextBox", "PasswordTextBox2", lambda$Fn33);
        // Notifier1's row sits between PasswordTextBox2 and Button1, but only rows naming
        // VerticalArrangement1 add to the arrangement, so Button1 still follows PasswordTextBox2
        // there.
        addToComponents("REGISTER", "Notifier", "Notifier1", lambda$Fn35);
        addToComponents("VerticalArrangement1", "Button", "Button1", lambda$Fn37);
        addToComponents("REGISTER", "FirebaseDB", "Firebase_DB1", lambda$Fn39);
        // Must be set before the property thunks run, since each static lambda reads its component
        // through this field.
        REGISTER = this;
        // Lets the rows whose container is REGISTER resolve it in the construction loop.
        addToFormEnvironment(Symbol.valueOf("REGISTER"), this);
        // Registers delegation for BackPressed and Button1 Click. Events from a different
        // component under either name are refused later in dispatchEvent.
        for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
        }
        // Queued after registration yet before the globals loop, so it is still evaluated in this
        // same call.
        addToGlobalVars(Symbol.valueOf("*the-null-value*"), lambda$Fn2);
        // Runs lambda3 to set the title before children are made.
        for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).apply0();
        }
        for (Object[] component : components) {
            // Finds the container built by an earlier row or the screen itself. An unbound name
            // yields Boolean.FALSE, and newInstance then throws IllegalArgumentException, so
            // parents must precede children.
            Object container = lookupInFormEnvironment(Symbol.valueOf((String) component[0]));
            // Joins the type to the runtime package name, e.g. TextBox becomes
            // com.google.appinventor.components.runtime.TextBox, and calls its one-argument
            // container constructor.
            Object made = Class.forName(Component.class.getPackage().getName() + "." + component[1])
                    .getConstructor(ComponentContainer.class).newInstance(container);
            // Stores the new component in the public field of the same name; getField only sees
            // public fields.
            getClass().getField((String) component[2]).set(this, made);
            // Published under its name so later rows can use it as a container and dispatchEvent
            // can match it.
            addToFormEnvironment(Symbol.valueOf((String) component[2]), made);
        }
        // Evaluates each global thunk and records its result; *the-null-value* becomes null.
        for (Object[] var : globalVars) {
            addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
        }
        // Property thunks run after every component exists, so each lambda can rely on its field
        // being set.
        for (Object[] component : components) {
            ((ModuleMethod) component[3]).apply0();
        }
    }

    /**
     * finish closes only this screen, revealing the screen beneath it, which is LOGIN when
     * REGISTER was opened by its register button.
     */
    public Object REGISTER$BackPressed() {
        finish();
        return Values.empty;
    }

    public Object Button1$Click() {
        // All six fields must be non-empty, and the check stops at the first empty one; no write
        // happens unless every check passes.
        if (TextBox1.Text().isEmpty() || TextBox2.Text().isEmpty() || TextBox3.Text().isEmpty() || TextBox4.Text().isEmpty()
                || PasswordTextBox1.Text().isEmpty() || PasswordTextBox2.Text().isEmpty()) {
            Notifier1.ShowAlert("Please fill in all the fields");
        } else if (!PasswordTextBox1.Text().equals(PasswordTextBox2.Text())) {
            Notifier1.ShowAlert("Passwords do not match");
        } else {
            // The username alone keys the password, and that is the key LOGIN looks up. E.g.
            // username user1 stores the password under user1 and the details under user1_name,
            // user1_phone and user1_vehicle. Storing to a key that already exists replaces its
            // value.
            Firebase_DB1.StoreValue(TextBox4.Text(), PasswordTextBox1.Text());
            Firebase_DB1.StoreValue(TextBox4.Text() + "_name", TextBox1.Text());
            Firebase_DB1.StoreValue(TextBox4.Text() + "_phone", TextBox2.Text());
            Firebase_DB1.StoreValue(TextBox4.Text() + "_vehicle", TextBox3.Text());
            Notifier1.ShowAlert("Registration successful");
            // Sends the username as the start value, which LOGIN's Initialize places in its
            // username box.
            switchFormWithStartValue("LOGIN", TextBox4.Text());
        }
        return Values.empty;
    }

    /** *the-null-value* */
    static Object lambda2() {
        // Evaluated once in $define as the value of *the-null-value*.
        return null;
    }

    /** The screen's designer properties. */
    static Object lambda3() {
        REGISTER.Title("REGISTER");
        return Values.empty;
    }

    // Each component has two thunks of its designer properties: the Companion's copy, which a built
    // app never hands on, and the one handed to addToComponents.
    static Object lambda4() {
        // Delegates so both thunks set identical properties.
        return lambda5();
    }

    static Object lambda5() {
        // Reads the component through the static REGISTER field, so it works only after $define
        // has set that field and built VerticalArrangement1.
        REGISTER.VerticalArrangement1.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda6() {
        return lambda7();
    }

    static Object lambda7() {
        REGISTER.Label1.Text("SafeDrive");
        REGISTER.Label1.FontSize(30);
        return Values.empty;
    }

    static Object lambda8() {
        return lambda9();
    }

    static Object lambda9() {
        REGISTER.Label2.Text("Create your account");
        return Values.empty;
    }

    static Object lambda10() {
        return lambda11();
    }

    static Object lambda11() {
        REGISTER.Label3.Text("Full name");
        return Values.empty;
    }

    static Object lambda12() {
        return lambda13();
    }

    static Object lambda13() {
        // Hints show only while a box is empty and are never read by Button1$Click, so an
        // untouched box counts as empty.
        REGISTER.TextBox1.Hint("Enter your full name");
        return Values.empty;
    }

    static Object lambda14() {
        return lambda15();
    }

    static Object lambda15() {
        REGISTER.Label4.Text("Phone number");
        return Values.empty;
    }

    static Object lambda16() {
        return lambda17();
    }

    static Object lambda17() {
        REGISTER.TextBox2.Hint("Enter your phone number");
        return Values.empty;
    }

    static Object lambda18() {
        return lambda19();
    }

    static Object lambda19() {
        REGISTER.Label5.Text("Vehicle number");
        return Values.empty;
    }

    static Object lambda20() {
        return lambda21();
    }

    static Object lambda21() {
        REGISTER.TextBox3.Hint("Enter your vehicle number");
        return Values.empty;
    }

    static Object lambda22() {
        return lambda23();
    }

    static Object lambda23() {
        REGISTER.Label6.Text("Username");
        return Values.empty;
    }

    static Object lambda24() {
        return lambda25();
    }

    static Object lambda25() {
        REGISTER.TextBox4.Hint("Choose a username");
        return Values.empty;
    }

    static Object lambda26() {
        return lambda27();
    }

    static Object lambda27() {
        REGISTER.Label7.Text("Password");
        return Values.empty;
    }

    static Object lambda28() {
        return lambda29();
    }

    static Object lambda29() {
        REGISTER.PasswordTextBox1.Hint("Choose a password");
        return Values.empty;
    }

    static Object lambda30() {
        return lambda31();
    }

    static Object lambda31() {
        REGISTER.Label8.Text("Confirm password");
        return Values.empty;
    }

    static Object lambda32() {
        return lambda33();
    }

    static Object lambda33() {
        // This box feeds the match check in Button1$Click and is never stored.
        REGISTER.PasswordTextBox2.Hint("Enter the password again");
        return Values.empty;
    }

    static Object lambda34() {
        return lambda35();
    }

    static Object lambda35() {
        // Applies to every alert shown here, including the alert shown just before the switch to
        // LOGIN.
        REGISTER.Notifier1.NotifierLength(1);
        return Values.empty;
    }

    static Object lambda36() {
        return lambda37();
    }

    static Object lambda37() {
        REGISTER.Button1.Text("REGISTER");
        return Values.empty;
    }

    static Object lambda38() {
        return lambda39();
    }

    static Object lambda39() {
        // LOGIN uses the same bucket name, so the keys written here are the ones it reads.
        REGISTER.Firebase_DB1.ProjectBucket("SafeDrive");
        return Values.empty;
    }

    // The template members that every compiled screen has; the frame routes selectors 1 to 16 here.
    public String getSimpleName(Object object) {
        // Used to form generic handler names such as any$TextBox$GotFocus from the component's
        // runtime class.
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        // Info-level log tagged with the screen's name.
        Log.i("REGISTER", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // An unbound name gives Boolean.FALSE, never null; isBoundInFormEnvironment is the way to
        // tell it apart from a real binding.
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

    public void sendError(Object error) {
        // Only logs; the user sees nothing.
        Log.e("REGISTER", String.valueOf(error));
    }

    public void processException(Object exception) {
        // Shows the message in a dialog; a non-Throwable argument makes the cast fail.
        RuntimeErrorAlert.alert(this, ((Throwable) exception).getMessage(), "Runtime Error", "End Application");
    }

    @Override
    public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
        // The event arrives with the name it was registered under, and this screen only handles
        // names it bound in $define.
        Symbol registeredObject = Symbol.valueOf(registeredComponentName);
        if (!isBoundInFormEnvironment(registeredObject)) {
            // Drops the registration so that later events under an unbound name skip this screen.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            return false;
        }
        // Identity match: a different instance under the same name is declined, not handled.
        if (lookupInFormEnvironment(registeredObject) != component) {
            return false;
        }
        try {
            ((ModuleMethod) lookupHandler(registeredComponentName, eventName)).applyN(args);
            return true;
        } catch (Throwable exception) {
            // A failing handler, e.g. one whose component call throws, becomes a runtime alert,
            // and the event counts as not handled.
            processException(exception);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Builds a type-wide name, e.g. a Click from a Button looks up any$Button$Click. None is
        // bound on this screen, so the test below is false.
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
        // A missing handler gives Boolean.FALSE, which the cast in dispatchEvent turns into an
        // exception for processException.
        return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName((String) componentName, (String) eventName)));
    }
}
