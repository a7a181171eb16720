/*
 * A WebView subclass that, right after construction, uses reflection to try to turn off sensor
 * access and reset the geolocation database path. It swallows every failure, so the view still
 * builds where those hidden methods are absent. onResume is sealed and likewise ignores
 * exceptions.
 */
package com.zenvivel.dtcommon.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class NoSensorWebView extends WebView {

    // Calls hidden WebView setters by reflection to turn off device sensors and geolocation storage.
    private void disableSensorAccess() {
        try {
            // This resolves to WebView only when the runtime class is exactly NoSensorWebView.
            Class<?> webViewClass = getClass().getSuperclass();
            // Each lookup has its own try, so if one method is missing the other is still
            // attempted.
            try {
                Method method = webViewClass.getDeclaredMethod("setDeviceSensorsEnabled", boolean.class);
                method.setAccessible(true);
                method.invoke(this, false);
            } catch (Exception e) {
            }
            try{
                Method method =  webViewClass.getDeclaredMethod("setGeolocationDatabasePath", String.class);
                method.setAccessible(true);
                method.invoke(this,"");
            } catch (Exception e) {
            }
        } catch (Exception e){
        }
    }

    public NoSensorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass constructor, since the reflective setters act on an
        // initialised WebView.
        try {
            disableSensorAccess();
        }catch (Exception e) {
        }
    }

    public NoSensorWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            disableSensorAccess();
        }catch (Exception e) {
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
        }catch (Exception e) {
        }
    }
}
