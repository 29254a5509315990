// Stand-in for App Inventor's component runtime: what components are placed in, a screen or an
// arrangement.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
    Form $form();

    void $add(View view);
}
