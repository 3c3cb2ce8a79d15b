// Stands in for the DUILite (quavador) speech SDK's AILocalVadListener (where speech starts and
// ends in the audio fed to the local VAD).
package com.quavador.export.listeners;

import com.quavador.base.BaseEngine;

public interface AILocalVadListener extends BaseEngine.Listener {
    void onVadStart();

    void onVadEnd();
}
