/*
 * Manual test screen for the shared TcpClient socket: the user enters a host and port, connects,
 * sends a fixed command frame and sees the received bytes as hex text. One listener object is
 * registered with the TcpClient singleton in onCreate and receives the connect success, connect
 * failure and data callbacks. A successful connect sends an opening frame straight away. onDestroy
 * disconnects and unregisters the listener, so the singleton keeps no reference to the finished
 * activity, and all four buttons go through onViewClicked.
 */
package com.nortalix.jvc.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.clj.fastble.utils.HexUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.DeviceAction;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityTcpTestBinding;
import com.nortalix.lib_base.http.TcpClient;
import com.nortalix.lib_base.util.DataUtil;
import com.nortalix.lib_base.util.SPUtil;

@Route(path = DeviceAction.TCP_TEST)
public class TcpTestActivity extends AppCompatActivity {
    private ActivityTcpTestBinding binding;
    TextView tvConnectStatus;
    TextView serverHost;
    EditText etServerHost;
    TextView serverPort;
    EditText etServerPort;
    Button btConnect;
    Button btDisconnect;
    TextView send;
    EditText etSend;
    Button btSend;
    TextView response;
    Button btClear;
    TextView tvResponse;

    String TAG_log = "Socket";
    /**
     * Stored preferences hold the user id as a string; when none is saved the default "0" gives 0
     * here.
     */
    int uid;        //用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcp_test);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_tcp_test);
        tvConnectStatus = binding.tvConnectStatus;
        serverHost = binding.serverHost;
        etServerHost = binding.etServerHost;
        serverPort = binding.serverPort;
        etServerPort = binding.etServerPort;
        btConnect = binding.btConnect;
        btDisconnect = binding.btDisconnect;
        send = binding.send;
        etSend = binding.etSend;
        btSend = binding.btSend;
        response = binding.response;
        btClear = binding.btClear;
        tvResponse = binding.tvResponse;
        binding.btConnect.setOnClickListener(v -> {
            onViewClicked(v);
        });
        binding.btDisconnect.setOnClickListener(v -> {
            onViewClicked(v);
        });
        binding.btSend.setOnClickListener(v -> {
            onViewClicked(v);
        });
        binding.btClear.setOnClickListener(v -> {
            onViewClicked(v);
        });
        // The cast assumes SPUtil returns a String for this key, and a non-numeric stored value
        // makes parseInt throw during onCreate.
        uid = Integer.parseInt((String)SPUtil.get("user_id","0"));
        // Host and port fields start with preset values, so connecting works with a single tap;
        // the user can still edit them.
        etServerHost.setText("192.168.110.52");
        etServerPort.setText("10301");

        // Registering the listener before any connect ensures the first success or failure
        // callback is not missed.
        initDataReceiver();
    }

    private void initDataReceiver() {
        TcpClient.getInstance().setOnDataReceiveListener(dataReceiveListener);
    }

    // 创建接收数据监听
    private TcpClient.OnDataReceiveListener dataReceiveListener = new TcpClient.OnDataReceiveListener() {
        @Override
        public void onConnectSuccess() {
            // Success updates the status text and then sends the opening frame; the frame is sent
            // only after the socket reports it is connected.
            Log.i(TAG_log, "onDataReceive connect success");
            tvConnectStatus.setText("已连接");
            //连接成功
            firstSend();
        }

        @Override
        public void onConnectFail() {
            Log.e(TAG_log, "onDataReceive connect fail");
            tvConnectStatus.setText("未连接");
        }

        @Override
        public void onDataReceive(byte[] data, int dataLength, int requestCode) {
            // Only the first dataLength bytes of the buffer are valid, so they are copied out
            // before any conversion.
            byte[] dbytes = new byte[dataLength];
            System.arraycopy(data,0,dbytes,0,dataLength);
            StringBuilder s1 = new StringBuilder();
            for (int x = 0;x < dataLength;x++){
                // Masking with 0x0FF turns the signed byte into 0 to 255, for example 0xAA (-86)
                // becomes 170, before asc2String converts it.
                s1.append(DataUtil.asc2String(0x0FF & dbytes[x]));
            }
            Log.i(TAG_log,"字符串:" + s1.toString());
            // The same bytes are hex encoded, and each reply is appended as its own line, so
            // earlier replies stay visible until Clear is pressed.
            String content = new String(HexUtil.encodeHex(dbytes));
            Log.i(TAG_log, "onDataReceive requestCode = " + requestCode + ", content = " + content);
            tvResponse.setText(tvResponse.getText().toString() + content + "\n");
        }
    };

    private void connect(String serverHost, int serverPort){
        TcpClient.getInstance().connect(serverHost, serverPort);
    }

    private void disconnect(){
        TcpClient.getInstance().disconnect();
        // The status text is set here directly instead of waiting for a callback from the client.
        tvConnectStatus.setText("未连接");
    }

    private void send(byte[] d){
        // Both send overloads tag the request with code 1001, which comes back as requestCode in
        // onDataReceive.
        TcpClient.getInstance().sendByteCmd(d, 1001);
    }

    private void send(String cmd){
        TcpClient.getInstance().sendStrCmds(cmd,1001);
    }

    @Override
    protected void onDestroy() {
        // Disconnecting and clearing the listener before super.onDestroy stops later callbacks
        // from touching this activity's views.
        TcpClient.getInstance().disconnect();
        TcpClient.getInstance().setOnDataReceiveListener(null);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_connect){
            String host = etServerHost.getText().toString();
            String socketPort = etServerPort.getText().toString();
            // Empty host or port fields stop the connect with a toast; a port that is not a number
            // makes parseInt throw.
            if (TextUtils.isEmpty(host)){
                Toast.makeText(this,"IP地址为空",Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(socketPort)){
                Toast.makeText(this,"端口号为空",Toast.LENGTH_SHORT).show();
                return;
            }
            connect(host, Integer.parseInt(socketPort));
        } else if (id == R.id.bt_disconnect){
            disconnect();
        } else if (id == R.id.bt_send){
            // Sending needs an open socket; the frame sent comes from
            // SendManager.wifiConnectSuccess with argument 0x10.
            if (TcpClient.getInstance().isConnect()){
                etSend.getText().toString().getBytes();
                send(SendManager.getInstance().wifiConnectSuccess(0x10));
            } else {
                Toast.makeText(TcpTestActivity.this,"尚未连接，请连接Socket",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.bt_clear){
            tvResponse.setText("");
        }
    }

    private void firstSend(){
        // Fixed hex string turned into bytes and sent as soon as the connection succeeds.
        byte[] b1 = DataUtil.hexToByteArray("aaB00009000000190100000000");
        send(b1);
    }

    private void send1(){
        // Builds a frame as one hex string: a fixed prefix, then the hex form of the 30 bytes made
        // from the string, then fixed trailing fields, and converts the whole string to bytes
        // before sending.
        byte[] bytes = ParseManagerForByte.getInstance()
                .getBytesFromStr("2021_0404_1111_00",30);
        StringBuffer sb = new StringBuffer();
        sb.append("aa510031000000190100000000").append(DataUtil.byte2Hex(bytes)).append("020001010001").append("00000000");
        byte[] d = DataUtil.hexToByteArray(sb.toString());
        send(d);
    }
}
