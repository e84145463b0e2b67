// Stand-in for the host's EGL (part of the OpenGL stand-in): Robolectric has no EGL, so the check
// that libGDX's AndroidGraphics makes through EGL before it creates its GL view reports OpenGL ES
// 2.0 as there. Installed through robolectric.properties, for the start and the tests only.
package com.bratetra.stubs.gl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
