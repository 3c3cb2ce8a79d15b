package com.cymeno.denoise.denoise;

import static com.cymeno.denoise.Const.MODEL_1_PATH;
import static com.cymeno.denoise.Const.MODEL_2_PATH;

import android.content.Context;

import com.cymeno.denoise.util.LogUtil;

import java.io.IOException;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;

/**
 * Loads the two TFLite models from app assets, each interpreter with 4 threads.
 */
public class TfManager {

    private Interpreter interpreter_1;
    private Interpreter interpreter_2;
    private boolean isInit;

    public void init(Context context) {
        // isInit stays false when loading fails, so a later call retries. Until then the getters
        // return null.
        if (isInit) {
            return;
        }

        try {
            interpreter_1 = new Interpreter(FileUtil.loadMappedFile(context, MODEL_1_PATH), new Interpreter.Options().setNumThreads(4));
            interpreter_2 = new Interpreter(FileUtil.loadMappedFile(context, MODEL_2_PATH), new Interpreter.Options().setNumThreads(4));
            isInit = true;
            LogUtil.i("interpreter init ok");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("interpreter init error : " + e.getLocalizedMessage());
        }
    }

    public Interpreter getInterpreter_1() {
        return interpreter_1;
    }

    public Interpreter getInterpreter_2() {
        return interpreter_2;
    }

    /**
     * Closes the interpreters but leaves isInit set, so init on this instance will not load them
     * again.
     */
    public void destroy() {
        if (interpreter_1 != null) {
            interpreter_1.close();
        }

        if (interpreter_2 != null) {
            interpreter_2.close();
        }
    }
}
