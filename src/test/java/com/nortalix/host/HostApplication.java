package com.nortalix.host;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.nortalix.common.base.AppApplication;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.server.StubServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of the start (robolectric.properties names it): it starts the server stand-in and points
 * the app at it (the server's address and both storage clients' endpoints), and fills ARouter's own route cache,
 * which a device build fills from its dex files, before the app's Application starts.
 */
public class HostApplication extends AppApplication {
    private static final String[] ROUTE_TABLES = {"Root$$app", "Providers$$app", "Interceptors$$app",
            "Root$$arouterapi", "Providers$$arouterapi", "Interceptors$$arouterapi"};

    @Override
    public void onCreate() {
        StubServer server = StubServer.get();
        System.setProperty("jvc.server.url", server.baseUrl());
        System.setProperty("jvc.server.ws", server.websocketUrl());
        String storage = System.getProperty("jvc.storage.url");
        com.nortalix.common.http.oss.OssManager.ALIYUN_OSS_ENDPOINT = storage;
        com.nortalix.common.http.oss.OssManager.ALIYUN_OSS_PREFIX = storage + "/" + com.nortalix.common.http.oss.OssManager.ALIYUN_OSS_BUCKET + "/";
        com.nortalix.lib_base.storage.OssManager.ALIYUN_OSS_ENDPOINT = storage;
        com.nortalix.lib_base.storage.OssManager.ALIYUN_OSS_PREFIX = storage + "/" + com.nortalix.lib_base.storage.OssManager.ALIYUN_OSS_BUCKET + "/";
        seedRoutes();
        resetStatics();
        // a device build merges utilcode's manifest, whose provider hands it the new process's Application
        // before onCreate; without it utilcode keeps an earlier test's Application and its list of activities
        com.blankj.utilcode.util.Utils.init(this);
        super.onCreate();
    }

    /**
     * Robolectric ends each test here: the process ends, and its screens' windows go with it. A screen that a
     * test leaves open would otherwise be laid out again when an answer that the test left running arrives,
     * before the next test has its Application (ImmersionBar's keyboard listener fails there). Dialogs stay:
     * the app keeps its loading dialog in a static and dismisses it later.
     */
    @Override
    public void onTerminate() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : windows.getWindowViews()) {
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                windows.removeView(window, true);
            }
        }
        super.onTerminate();
    }

    /**
     * Each test is a new start of the app's process, but the JVM keeps the statics of the one before: a tap
     * there leaves ButterKnife's click guard shut until a posted task that the ended test never ran, and the
     * app's own double-tap guard counts from that tap. They, and the singletons below, start as a new process has
     * them.
     */
    private static void resetStatics() {
        try {
            Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
            Field lastTap = AntiShake.class.getDeclaredField("lastAnyClick");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
            // the BLE link (one for the process) keeps that it is scanning: a screen left open leaves it so, and
            // the next screen's scan would not start; a new process has no scan going and no earphone linked
            Object ble = com.nortalix.common.ble.service.BleBtService.getInstance();
            for (String f : new String[]{"scanning", "gatt", "writeCharacteristic"}) {
                Field field = ble.getClass().getDeclaredField(f);
                field.setAccessible(true);
                field.set(ble, field.getType() == boolean.class ? (Object) false : null);
            }
            // the app's state held for the process (signed-in user, earphone connected, file being recorded, ...):
            // a test that linked an earphone leaves it "connected" for the next screens
            Object data = com.nortalix.common.model.DataHandle.getIns();
            Constructor<?> make = data.getClass().getDeclaredConstructor();
            make.setAccessible(true);
            Object fresh = make.newInstance();
            for (Field field : data.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(data, field.get(fresh));
            }
            // the earphone that the benefit check found (one for the process); a new process has found none
            com.nortalix.common.ble.CheckDeviceBenefitHelper.getInstance().destroy();
            // the app's socket (one for the process) stays open, signed in as an earlier test's user, with the
            // callback of a screen or service that test left running; a new process has no socket yet
            com.nortalix.common.socket.WebSocketHandler socket = com.nortalix.common.socket.WebSocketHandler.getInstance();
            socket.setSocketIOCallBack(null);
            socket.close();
            // the app's database helper (one for the process) keeps the database file of the test that opened it,
            // and an earlier test's late answers write to it; a new process opens the database of its own files
            Field db = com.nortalix.common.db.SQLiteDataBaseHelper.class.getDeclaredField("ins");
            db.setAccessible(true);
            if (db.get(null) != null) ((com.nortalix.common.db.SQLiteDataBaseHelper) db.get(null)).close();
            db.set(null, null);
            // the dialogs that DialogUtils keeps (one set for the process) are an earlier test's screens' ones, whose
            // windows that test's looper laid out; a new process has shown none
            Class<?> dialogs = com.nortalix.lib_base.util.DialogUtils.class;
            for (String f : new String[]{"loadingDialog", "bottomSheetDialog"}) {
                Field field = dialogs.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field shown = dialogs.getDeclaredField("SHOWN");
            shown.setAccessible(true);
            ((java.util.List<?>) shown.get(null)).clear();
            // the app's stack of screens (one for the process) holds an earlier test's screens and watches only that
            // test's Application for destroyed ones; a new process has no screens and watches its own
            Object screens = com.nortalix.lib_base.app.AppManager.getAppManager();
            Field stack = screens.getClass().getDeclaredField("stack");
            stack.setAccessible(true);
            ((java.util.List<?>) stack.get(screens)).clear();
            Field watching = screens.getClass().getDeclaredField("watching");
            watching.setAccessible(true);
            watching.setBoolean(screens, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seedRoutes() {
        Set<String> tables = new HashSet<>();
        for (String t : ROUTE_TABLES) {
            String name = "com.alibaba.android.arouter.routes.ARouter$$" + t;
            try {
                Class.forName(name);
                tables.add(name);
            } catch (ClassNotFoundException absent) {
                // no such table in this build
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences prefs = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            prefs.edit().putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
