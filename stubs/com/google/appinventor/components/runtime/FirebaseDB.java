// Stand-in for App Inventor's FirebaseDB and the Firebase Realtime Database server behind it: the
// values live in this app's SharedPreferences named by the ProjectBucket, and the answer to
// GetValue arrives later on the main looper, as the server's would, as the GotValue event.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class FirebaseDB implements Component {
    private final Form form;
    private String projectBucket;

    public FirebaseDB(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void ProjectBucket(String bucket) {
        projectBucket = bucket;
    }

    public void StoreValue(String tag, Object valueToStore) {
        // The value is kept as String.valueOf text here. App Inventor's FirebaseDB stores JSON, so
        // lists and numbers come back as strings here.
        bucket().edit().putString(tag, String.valueOf(valueToStore)).apply();
    }

    public void GetValue(String tag, Object valueIfTagNotThere) {
        String stored = bucket().getString(tag, null);
        Object value = stored == null ? valueIfTagNotThere : stored;
        new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "GotValue", tag, value));
    }

    private SharedPreferences bucket() {
        return form.getSharedPreferences(projectBucket, Context.MODE_PRIVATE);
    }
}
