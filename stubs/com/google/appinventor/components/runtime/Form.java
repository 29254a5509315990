// Stand-in for App Inventor's Form: a screen is an Activity whose compiled subclass makes its
// components in $define(); they are laid in one vertical column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static final String START_VALUE = "APP_INVENTOR_START";

    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        try {
            $define();
        } catch (Throwable e) {
            throw new IllegalStateException("screen " + getClass().getSimpleName() + " could not be made", e);
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public abstract void $define() throws Throwable;

    /** The back key: the screen's BackPressed handler, else Android's default. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && EventDispatcher.dispatchEvent(this, "BackPressed")) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void Title(String title) {
        setTitle(title);
    }

    /** The value that the screen was opened with, "" when none. */
    public String getStartValue() {
        String startValue = getIntent().getStringExtra(START_VALUE);
        return startValue == null ? "" : startValue;
    }

    public void switchForm(String formName) {
        switchFormWithStartValue(formName, "");
    }

    /** Opens the screen of that name, a class in the package of this screen's class. */
    public void switchFormWithStartValue(String formName, Object startValue) {
        // The start value travels as String.valueOf text. App Inventor JSON-encodes it and decodes
        // it in the opened screen, so lists and numbers differ here.
        startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + formName)
                .putExtra(START_VALUE, String.valueOf(startValue)));
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(View view) {
        root.addView(view);
    }
}
