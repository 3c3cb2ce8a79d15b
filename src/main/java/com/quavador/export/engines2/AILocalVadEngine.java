/*
 * Wraps a native voice-activity detector behind an init, start, feedData, stop and destroy
 * lifecycle. init checks that the native library is loaded and that the "vad" profile state is
 * valid. It then resolves the resource path and creates the kernel on a background thread. start,
 * feedData and stop forward to the VadProcessor only while authState is valid, and do nothing
 * further if vadKernel is null. destroy and the init thread share the destroyed flag under the
 * engine's monitor, so a kernel is never created after destroy has released it.
 */
package com.quavador.export.engines2;

import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.auth.AIProfile;
import com.quavador.auth.AuthManager;
import com.quavador.auth.ProfileState;
import com.quavador.base.BaseEngine;
import com.quavador.common.Log;
import com.quavador.common.Util;
import com.quavador.config.LocalVadConfig;
import com.quavador.export.listeners.AILocalVadListener;
import com.quavador.kernel.Vad;
import com.quavador.lite.ContextHolder;
import com.quavador.lite.vad.VadProcessor;
import com.quavador.param.VadParams;

import java.io.File;

/**
 * 本地vad能力接口,通过该接口,可以判断出给予的数据流中的人声区间.
 */
public class AILocalVadEngine extends BaseEngine {

    public static final String TAG = "AILocalVadEngine";

    /**
     * Stays null until init gets past the library check; start, feedData, stop and destroy send a
     * null state to reportAuthFailure.
     */
    private ProfileState authState;
    private LocalVadConfig engineConfig;
    private VadParams kernelOptions;
    private AILocalVadListener listener;
    private VadProcessor vadKernel;
    private AIProfile profiles;
    /**
     * Read and written only inside synchronized blocks on this engine; it is reset to false on
     * each init that passes the auth check.
     */
    private boolean destroyed;

    private AILocalVadEngine() {
        super();
        engineConfig = new LocalVadConfig();
        kernelOptions = new VadParams();
    }

    /**
     * 创建local vad engine对象
     */
    public static AILocalVadEngine createInstance() {
        return new AILocalVadEngine();
    }

    /**
     * vad 初始化
     *
     * @param resource vad引擎资源路径,例如asserts目录下resource路径为feature,该参数应为 "feature"
     * @param listener 事件监听器
     */
    public void init(String resource, AILocalVadListener listener) {
        // Uses a default endpoint time of 300, which then reaches the longVad overload with
        // longVad set to false.
        init(resource, 300, listener);
    }

    /**
     * vad 初始化
     *
     * @param resource         vad引擎资源路径,例如asserts目录下resource路径为feature,该参数应为 "feature"
     * @param endpointESTimeMs 指定vad断句时间
     * @param listener         事件监听器
     */
    public void init(String resource, int endpointESTimeMs, AILocalVadListener listener) {
        init(resource, endpointESTimeMs, false, listener);
    }

    /**
     * vad 初始化
     *
     * @param resource         vad引擎资源路径,例如asserts目录下resource路径为feature,该参数应为 "feature"
     * @param endpointESTimeMs 指定vad断句时间
     * @param longVad          longvad:true/wakeupvad:false
     * @param listener         事件监听器
     */
    public void init(String resource, int endpointESTimeMs, boolean longVad, AILocalVadListener listener) {
        // On failure the listener gets onInit(-1) and then onError, and no fields are set, so a
        // first init leaves authState null.
        boolean isLibLoaded = Vad.isLibraryLoaded();
        if (!isLibLoaded) {
            if (listener != null) {
                listener.onInit(-1);
                listener.onError(new AIError(70991, "so动态库加载失败"));
            }
            Log.e(TAG, "so动态库加载失败 !");
            return;
        }
        // The endpoint time goes into two places: engineConfig is used when the kernel is created,
        // and kernelOptions is passed at start.
        engineConfig.setEndpointTime(endpointESTimeMs);
        engineConfig.setLongVad(longVad);
        kernelOptions.setEndpointTime(endpointESTimeMs);

        this.listener = listener;
        super.init(listener);

        profiles = AuthManager.getInstance().getProfile();
        authState = profiles.getProfileState("vad");
        Log.d(TAG, "authstate: " + authState.toString());
        if (authState.isValid()) {
            // The processor is assigned before the thread runs, so later calls see a non-null
            // vadKernel even if newKernel has not run yet.
            vadKernel = new VadProcessor(listener);
            destroyed = false;
            new Thread() {
                @Override
                public void run() {
                    // the listener may have been cleared by destroy() meanwhile
                    AILocalVadListener currentListener = AILocalVadEngine.this.listener;
                    if (TextUtils.isEmpty(resource)) {
                        Log.e(TAG, "vad res not found !!");
                        if (currentListener != null) {
                            currentListener.onInit(-1);
                            currentListener.onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
                        }
                        return;
                    }

                    // A path starting with "/" is used as given, such as "/sdcard/vad". A name
                    // such as "feature" is copied out of assets and becomes the resource dir, a
                    // separator and "feature".
                    if (resource.startsWith("/")) {
                        engineConfig.setResourcePath(resource);
                    } else {
                        //复制资源文件到本地,kernel 使用assets外部资源应该知道其在files的所在目录.
                        if (Util.copyResource(ContextHolder.getContext(), resource) == -1) {
                            if (currentListener != null) {
                                currentListener.onInit(-1);
                                currentListener.onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
                            }
                            return;
                        }
                        engineConfig.setResourcePath(Util.getResourceDir(engineConfig.getContext())
                                + File.separator + resource);
                    }
                    // Checking the flag and creating the kernel under the lock that destroy uses
                    // stops creation from running after release.
                    synchronized (AILocalVadEngine.this) {
                        if (destroyed) {
                            return;
                        }
                        vadKernel.newKernel(engineConfig);
                    }
                }
            }.start();
        } else {
            reportAuthFailure(authState);
        }
    }

    /**
     * 启动内核,待feeddata方法调用后可以正式开始vad
     */
    public void start() {
        if (authState != null && authState.isValid()) {
            // Both the stored state and checkAuth for "vad" must pass before the kernel is
            // started.
            if (!checkAuth(authState, "vad")) {
                return;
            }
            if (vadKernel != null) {
                vadKernel.startKernel(kernelOptions);
            }
        } else {
            reportAuthFailure(authState);
        }

    }

    /**
     * 填充音频数据,进行vad计算
     *
     * @param audio  音频数据byte数组
     * @param length 数组长度
     */
    public void feedData(byte[] audio, int length) {
        if (authState != null && authState.isValid()) {
            if (vadKernel != null) {
                // Copies the first length bytes so the caller can reuse its buffer after the call;
                // a length larger than audio.length makes arraycopy throw
                // IndexOutOfBoundsException.
                byte[] audioCopy = new byte[length];
                System.arraycopy(audio, 0, audioCopy, 0, length);
                vadKernel.feed(audioCopy);
            }
        } else {
            reportAuthFailure(authState);
        }
    }

    /**
     * 停止内核,待feeddata中断后调用,暂停vad计算
     */
    public void stop() {
        if (authState != null && authState.isValid()) {
            if (vadKernel != null) {
                vadKernel.stopKernel();
            }
        } else {
            reportAuthFailure(authState);
        }
    }

    /**
     * 释放内核资源
     */
    public void destroy() {
        if (authState != null && authState.isValid()) {
            // The flag and the release happen together under the lock, so an init thread either
            // creates the kernel before this block or sees destroyed and skips creation.
            synchronized (this) {
                destroyed = true;
                if (vadKernel != null) {
                    vadKernel.releaseKernel();
                }
            }
            // An init thread already running keeps the listener it read at its start, so clearing
            // this field does not stop its error callbacks.
            listener = null;
        } else {
            reportAuthFailure(authState);
        }
    }
}
