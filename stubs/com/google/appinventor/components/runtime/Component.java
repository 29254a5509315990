// Stand-in for App Inventor's component runtime: a component, which hands its events to its screen.
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
