/*
 * Tests drive the LOGIN and REGISTER screens as a user would: they set box text, click the view
 * that shows a given text, idle the main looper and read the latest toast. The FirebaseDB here
 * keeps its values in this app's SharedPreferences, and bucket opens that same store so a test can
 * seed it or check it. Robolectric only records a screen's switch to another screen. open then
 * builds the recorded screen, so it must come after the press that caused the switch.
 */
package io.miredex.technokshitijarya11.SafeDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, driven through the screens as a user would: typing, pressing, the back key. */
@RunWith(RobolectricTestRunner.class)
public class SafeDriveTest {
    @Test
    public void loginOpensEmptyFromTheLauncherAndWithItsStartValueOtherwise() {
        LOGIN launched = Robolectric.buildActivity(LOGIN.class).setup().get();
        // List equality compares item by item, so this checks both the texts shown and their
        // top-to-bottom order. Moving or renaming any view makes it fail.
        assertEquals(List.of("SafeDrive", "Login to your account", "Username", "Enter your username", "Password",
                "Enter your password", "LOGIN", "or", "New user?", "REGISTER"),
                Launch.views(launched).stream().map(Launch::shown).toList());
        // A plain launch carries no start value extra, and in that case the username box is
        // expected to be empty.
        assertEquals("", launched.TextBox1.Text());
        // This only records the intent, with "asha" as the APP_INVENTOR_START extra. open then
        // builds the new LOGIN from that intent.
        launched.switchFormWithStartValue("LOGIN", "asha");
        assertEquals("asha", open(launched, LOGIN.class).TextBox1.Text());
    }

    @Test
    public void storedUserLogsIn() {
        LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
        // commit writes at once, so the stored user is in place before the press. The password is
        // kept under the bare username as its key.
        bucket(login).edit().putString("asha", "secret").commit();
        login.TextBox1.Text("asha");
        login.PasswordTextBox1.Text("secret");
        assertEquals("Login successful", press(login, "LOGIN"));
    }

    @Test
    public void loginRefusesAnEmptyBoxAWrongPasswordAndAnUnknownUser() {
        LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
        bucket(login).edit().putString("asha", "secret").commit();
        login.TextBox1.Text("asha");
        // Only the username is filled here, so the result is the empty-box message even though
        // asha is stored.
        assertEquals("Please enter your username and password", press(login, "LOGIN"));
        login.TextBox1.Text("");
        login.PasswordTextBox1.Text("secret");
        assertEquals("Please enter your username and password", press(login, "LOGIN"));
        login.TextBox1.Text("asha");
        login.PasswordTextBox1.Text("wrong");
        assertEquals("Invalid username or password", press(login, "LOGIN"));
        login.TextBox1.Text("ravi");
        // The password is still "wrong" at this point, and an unknown name must give the same
        // message as a bad password.
        assertEquals("Invalid username or password", press(login, "LOGIN"));
    }

    @Test
    public void newUserRegistersThenLogsInOnTheLoginItOpens() {
        LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
        press(login, "REGISTER");
        REGISTER register = open(login, REGISTER.class);
        fill(register, "Asha Rao", "5550100", "KA01AB1234", "asha", "secret", "secret");
        assertEquals("Registration successful", press(register, "REGISTER"));
        // Map equality means exactly these four keys and no others: the password under the
        // username, and the profile under the username plus _name, _phone and _vehicle.
        assertEquals(Map.of("asha", "secret", "asha_name", "Asha Rao", "asha_phone", "5550100",
                "asha_vehicle", "KA01AB1234"), bucket(register).getAll());
        LOGIN opened = open(register, LOGIN.class);
        assertEquals("asha", opened.TextBox1.Text());
        opened.PasswordTextBox1.Text("secret");
        assertEquals("Login successful", press(opened, "LOGIN"));
    }

    @Test
    public void registerStoresNothingWithAnEmptyFieldOrPasswordsThatDiffer() {
        REGISTER register = Robolectric.buildActivity(REGISTER.class).setup().get();
        // An empty confirmation counts as an empty field, so it gets the fill-in message rather
        // than the mismatch message.
        fill(register, "Asha Rao", "5550100", "KA01AB1234", "asha", "secret", "");
        assertEquals("Please fill in all the fields", press(register, "REGISTER"));
        fill(register, "", "5550100", "KA01AB1234", "asha", "secret", "secret");
        assertEquals("Please fill in all the fields", press(register, "REGISTER"));
        fill(register, "Asha Rao", "5550100", "KA01AB1234", "asha", "secret", "secret2");
        assertEquals("Passwords do not match", press(register, "REGISTER"));
        // None of the three refused attempts may store anything or open another screen.
        assertTrue(bucket(register).getAll().isEmpty());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void backKeyClosesTheAppOnLoginAndTheScreenOnRegister() {
        // Android's default acts only when the key comes up: on its way down, only the screen's
        // BackPressed handler closes the screen.
        for (Activity screen : List.of(Robolectric.buildActivity(LOGIN.class).setup().get(),
                Robolectric.buildActivity(REGISTER.class).setup().get())) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }

    /** Presses the button showing that text and lets the main looper run; answers the toast shown. */
    private static String press(Activity screen, String button) {
        // Clears earlier toasts, so a press that shows no toast cannot return the message from the
        // previous press.
        ShadowToast.reset();
        // The match is exact and case-sensitive, so "Login to your account" never matches "LOGIN".
        // If no view shows the text, orElseThrow raises NoSuchElementException.
        Launch.views(screen).stream().filter(view -> Launch.shown(view).equals(button)).findFirst().orElseThrow().performClick();
        // FirebaseDB posts GotValue to the main looper, so the toast from any check that reads
        // stored values appears only after this idle runs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen that the given one opened last, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes a recorded start off Robolectric's list. If the screen started nothing, this is
        // null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets all six boxes on every call, so each case replaces every value the previous case left
     * behind.
     */
    private static void fill(REGISTER register, String name, String phone, String vehicle, String username, String password, String again) {
        register.TextBox1.Text(name);
        register.TextBox2.Text(phone);
        register.TextBox3.Text(vehicle);
        register.TextBox4.Text(username);
        register.PasswordTextBox1.Text(password);
        register.PasswordTextBox2.Text(again);
    }

    private static SharedPreferences bucket(Activity screen) {
        // The name has to match the ProjectBucket the screens give FirebaseDB, because FirebaseDB
        // opens its SharedPreferences by that name.
        return screen.getSharedPreferences("SafeDrive", Context.MODE_PRIVATE);
    }
}
