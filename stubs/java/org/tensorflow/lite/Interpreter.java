// Stand-in for TensorFlow Lite's Interpreter: its native runtime does not load on the JVM, so no model runs here.
// It passes the data through unchanged: each output receives a copy of the input at the same index when their shapes match.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public class Interpreter {

    public Interpreter(ByteBuffer model, Options options) {
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        for (Map.Entry<Integer, Object> output : outputs.entrySet()) {
            int index = output.getKey();
            if (index < inputs.length) {
                copy(inputs[index], output.getValue());
            }
        }
    }

    public void close() {
    }

    /**
     * Copies a nested float array into one of the same shape; other shapes are left as they are.
     */
    private static void copy(Object from, Object to) {
        if (from instanceof float[] && to instanceof float[]
                && ((float[]) from).length == ((float[]) to).length) {
            System.arraycopy(from, 0, to, 0, ((float[]) from).length);
        } else if (from instanceof Object[] && to instanceof Object[]
                && ((Object[]) from).length == ((Object[]) to).length) {
            for (int i = 0; i < ((Object[]) from).length; i++) {
                copy(((Object[]) from)[i], ((Object[]) to)[i]);
            }
        }
    }

    public static class Options {

        public Options setNumThreads(int numThreads) {
            return this;
        }
    }
}
