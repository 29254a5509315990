/*
 * Starts LOGIN under Robolectric and prints what each text-bearing view shows, in layout order,
 * which shows whether $define built and labelled every component.
 */
package io.miredex.technokshitijarya11.SafeDrive;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (the README's start command): Robolectric hosts the app as Android would and
 * launches LOGIN as the launcher does; this prints what the screen shows, the text or else the
 * hint of each view in order.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // setup takes the activity through create, start and resume before the views are read.
        for (TextView view : views(Robolectric.buildActivity(LOGIN.class).setup().get())) {
            System.out.println(shown(view));
        }
    }

    static List<TextView> views(Activity screen) {
        List<TextView> views = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), views);
        return views;
    }

    static String shown(TextView view) {
        // Empty text falls back to the hint, e.g. an empty username box prints Enter your
        // username; a view with no hint prints null.
        return view.getText().length() > 0 ? view.getText().toString() : String.valueOf(view.getHint());
    }

    private static void collect(View view, List<TextView> views) {
        // Buttons and text boxes are TextView subclasses, so they are collected as leaves and
        // nothing inside them is searched.
        if (view instanceof TextView text) {
            views.add(text);
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}
