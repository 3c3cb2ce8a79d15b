// Stands in for the DUILite (quavador) speech SDK's native VAD kernel. The stand-in kernel
// (lite.vad.VadProcessor) is plain Java, so there is no library to fail loading.
package com.quavador.kernel;

public class Vad {
    public static boolean isLibraryLoaded() {
        return true;
    }
}
