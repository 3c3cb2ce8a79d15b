/*
 * Keeps one shared socket to a host. connect opens it on a new thread, swaps it in under the
 * instance lock, and then blocks that same thread reading. sendByteCmd writes on a single
 * background executor, so commands go out in call order. Listener calls are posted to the main
 * looper, and each received chunk is tagged with the request code last written rather than matched
 * to a command.
 */
package com.nortalix.lib_base.http;

import android.os.Handler;
import android.os.Looper;

import com.nortalix.lib_base.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One TCP connection to a device. Connecting, sending and reading run off the main thread; the
 * listener is called on the main thread. A reply carries the request code of the last command
 * sent.
 */
public class TcpClient {
    private static final TcpClient INSTANCE = new TcpClient();
    private static final int TIMEOUT = 5000;

    public interface OnDataReceiveListener {
        void onConnectSuccess();

        void onConnectFail();

        void onDataReceive(byte[] data, int dataLength, int requestCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private Socket socket;
    private OnDataReceiveListener listener;
    /**
     * Volatile because the executor thread writes it and the reader thread reads it.
     */
    private volatile int lastRequestCode;

    public static TcpClient getInstance() {
        return INSTANCE;
    }

    public void setOnDataReceiveListener(OnDataReceiveListener listener) {
        this.listener = listener;
    }

    public void connect(String host, int port) {
        new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), TIMEOUT);
                // The old socket is closed only after the new one has connected, so a failed
                // connect leaves an existing connection in place; closing it also ends that
                // socket's read loop through an IOException.
                synchronized (this) {
                    disconnect();
                    socket = s;
                }
                post(l -> l.onConnectSuccess());
                read(s);
            } catch (IOException e) {
                LogUtil.e("TcpClient", "connect failed: " + e);
                post(l -> l.onConnectFail());
            }
        }).start();
    }

    private void read(Socket s) {
        byte[] buffer = new byte[4096];
        try (InputStream in = s.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Copied out because buffer is overwritten by the next read before the posted
                // callback runs.
                byte[] data = new byte[n];
                System.arraycopy(buffer, 0, data, 0, n);
                // Read once per chunk so the code cannot change between reading and posting; a
                // reply split over several chunks can carry different codes if a command is sent
                // in between.
                int code = lastRequestCode;
                post(l -> l.onDataReceive(data, data.length, code));
            }
        } catch (IOException e) {
            LogUtil.i("TcpClient", "connection closed: " + e);
        }
    }

    public synchronized boolean isConnect() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    public void sendByteCmd(byte[] data, int requestCode) {
        sender.execute(() -> {
            try {
                Socket s;
                synchronized (this) {
                    s = socket;
                }
                // Without a socket the command is only logged and dropped; the caller is not told.
                if (s == null) {
                    throw new IOException("not connected");
                }
                // Set before the write, so a reply to this command read on the other thread
                // already carries its code.
                lastRequestCode = requestCode;
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            } catch (IOException e) {
                LogUtil.e("TcpClient", "send failed: " + e);
            }
        });
    }

    public void sendStrCmds(String cmd, int requestCode) {
        sendByteCmd(cmd.getBytes(StandardCharsets.UTF_8), requestCode);
    }

    private interface Call {
        void on(OnDataReceiveListener listener);
    }

    private void post(Call call) {
        mainHandler.post(() -> {
            // The listener is looked up when the message runs, so one set after posting still
            // receives the event, and a null listener skips it.
            if (listener != null) {
                call.on(listener);
            }
        });
    }
}
