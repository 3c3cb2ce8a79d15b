/*
 * Runs a live voice conversation between the local user and a remote AI agent: it loads an
 * encrypted service config, builds the start request, joins an RTC room, and drives the agent
 * through signed HTTP calls to start, interrupt, finish recognition and stop. The usual order is
 * volcanoConfig, then initStartVoiceBean, then initRoom; a room state of 0 triggers startAudioBot,
 * and destroy and onCleared tear everything down. RTC engine work and HTTP calls run on one
 * single-thread executor, so they execute in the order they were submitted, teardown included. RTC
 * callbacks update volatile flags and LiveData that the UI observes. Subtitle messages from the
 * room become chatList entries, and the config version picks between a task-id request shape and a
 * user-id request shape.
 */
package com.nortalix.jvc.vm

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.nortalix.common.db.SQLiteDataBaseManager
import com.nortalix.common.http.Api
import com.nortalix.common.model.DataHandle
import com.nortalix.common.model.UserInfo
import com.nortalix.common.model.VolcanoServerBean
import com.nortalix.common.util.AppUtils
import com.nortalix.common.util.encrypt.SerAESUtil
import com.nortalix.doubao.bean.DoubaoMessageBean
import com.nortalix.doubao.bean.PublicVoiceChatRequest
import com.nortalix.doubao.bean.StartVoiceBean
import com.nortalix.doubao.bean.StopVoiceBean
import com.nortalix.doubao.bean.UpdateVoiceBean
import com.nortalix.doubao.util.AccessToken
import com.nortalix.doubao.util.Sign
import com.nortalix.doubao.util.Utils
import com.nortalix.lib_base.http.HttpException
import com.nortalix.lib_base.util.SaveLogHelper
import com.nortalix.lib_common_ui.CitySelect.util.PinyinUtils
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.LocalAudioStreamError
import com.ss.bytertc.engine.data.LocalAudioStreamState
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.ChannelProfile

import io.reactivex.disposables.Disposable

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * Log tag shared by the view model and both RTC event handlers.
 */
private val TAG = AiVoiceChatVM::class.java.simpleName

/**
 * The stored user is read once at construction, so userId and roomId stay fixed for the life of
 * the instance; the creation time in milliseconds makes roomId differ between instances.
 */
class AiVoiceChatVM(application: Application) : AndroidViewModel(application) {
    private val manager = SQLiteDataBaseManager(application)
    /**
     * Read once from the local database; userId and roomId below are built from its user_id.
     */
    private val userInfo: UserInfo = manager.userInfo
    private val api = Api(application)
    /**
     * Set from outside this class. Together with isDestroy it gates config loading, room setup,
     * bot requests, local VAD and subtitle handling.
     */
    var activityDestroy = false
    /**
     * Set only by destroy. Once true, no new engine or request is started.
     */
    var isDestroy = false
    /**
     * Stops a second config request while one is in flight. It is cleared in both the success and
     * the error callbacks.
     */
    @Volatile private var isRequestingVolcano = false
    /**
     * Becomes true only after a successful parse and a built request bean. destroy resets it.
     */
    @Volatile private var configLoaded = false
    /**
     * Holds the Rx subscriptions; onCleared disposes them in insertion order.
     */
    private val disposableQueue: LinkedList<Disposable> by lazy {
        LinkedList<Disposable>()
    }
    /**
     * Receives each parsed subtitle entry after chatList has been updated.
     */
    var messageCallback: MessageCallback? = null

    // 连接状态
    private val _connectionState = MutableLiveData<Int>(0)
    val connectionState: LiveData<Int> = _connectionState
    /**
     * Stays empty until it is set. Config values only fill it while it is still empty, so a value
     * set earlier through changeWelcomeSpeech is kept.
     */
    private val _welcomeSpeech = MutableLiveData<String>("")
    val welcomeSpeech: LiveData<String> = _welcomeSpeech

    // 结束语
    private val _exitSpeech = MutableLiveData<String>("")
    val exitSpeech: LiveData<String> = _exitSpeech
    /**
     * Phrase that, once found in the user's latest line, fires Callback.onExitCommand.
     */
    private val _exitCommandSpeech = MutableLiveData<String>("")
    val exitCommandSpeech: LiveData<String> = _exitCommandSpeech

    /**
     * Implemented by the screen to append or refresh transcript rows.
     */
    interface MessageCallback {
        fun onMessage(message: DoubaoMessageBean.DataBean)
    }

    /**
     * Called from the RTC callback thread when the user's latest line contains the exit phrase.
     */
    var callback: Callback? = null

    interface Callback {
        fun onExitCommand()
    }

    companion object {
        /**
         * The initializer reads the Application from the creation extras, so the view model must
         * come from a ViewModelProvider that supplies APPLICATION_KEY.
         */
        fun factory(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(AiVoiceChatVM::class) {
                AiVoiceChatVM(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application)
            }
            return builder.build()
        }
    }

    // 语音类型列表
    private val voiceTypeList: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * One worker thread runs engine creation, token refresh, every HTTP control request and
     * teardown in submission order. onCleared shuts it down.
     */
    private val service by lazy {
        Executors.newSingleThreadExecutor()
    }
    /**
     * Starts true. After each subtitle it is posted as whether the last chat entry's userId
     * contains "voiceChat_", the prefix given to the agent's user id.
     */
    private val _isAiSpeaking = MutableLiveData<Boolean>(true)
    val isAiSpeaking: LiveData<Boolean> = _isAiSpeaking

    //聊天数据集合
    val chatList = mutableListOf<DoubaoMessageBean.DataBean>()

    private var appID = ""
    private var appKey = ""
    var voiceAppID = ""
    var voiceToken = ""
    private var version = ""
    /**
     * Local RTC user id. In the task-id shape it is also the agent's only target user.
     */
    var userId = "aivox_user_${userInfo.user_id}"
    private var roomId = "aivox_room_${userInfo.user_id}_${Calendar.getInstance().timeInMillis}"
    private var token = ""
    /**
     * Regenerated in initStartVoiceBean, and again in initRoom when a bot start was already
     * requested. Delayed checks and teardown capture it so they act on their own session.
     */
    private var taskId = ""
    /**
     * Null until the config loads, and startAudioBot does nothing while it is null.
     * changeVoiceType and changeWelcomeSpeech patch it in place, so later request bodies pick up
     * their changes.
     */
    private var startVoiceBean: StartVoiceBean? = null
    /**
     * Read when the request bean is built; changes made after that reach the bean only through
     * changeVoiceType.
     */
    var voiceType = "zh_female_cancan_mars_bigtts"
    var botId = ""
    var ttsAddress = ""
    var ttsCluster = ""
    var ttsUri = ""
    var ttsVoiceOnline = ""
    /**
     * Assigned from the config before initStartVoiceBean runs, so the user-id audio settings use
     * the configured ratio.
     */
    var ttsSpeedRatio = 1.0

    private var mRTCRoom: RTCRoom? = null
    private var mRTCVideo: RTCVideo? = null
    /**
     * Signs and sends every control request (start, update, stop). It is null until the config
     * loads, and the `sign?.` calls are skipped until then.
     */
    private var sign: Sign? = null
    /**
     * Counts room-state-0 callbacks since the last initRoom; it only appears in logs.
     */
    private var prepareState = 0
    /**
     * Set when the agent's user id joins the room; read only by the 15-second session check log.
     */
    @Volatile private var agentJoined = false
    /**
     * Set once any remote volume above zero is reported; also read only by the session check.
     */
    @Volatile private var receivedRemoteAudio = false
    /**
     * While true, local volume reports do not feed the local VAD.
     */
    @Volatile private var audioCaptureMuted = false
    /**
     * Local VAD state. hasSpeech marks an utterance in progress, finishSent allows only one finish
     * request per utterance, and lastVoiceAt is wall-clock milliseconds of the last loud report.
     */
    @Volatile private var localVadHasSpeech = false
    @Volatile private var localVadFinishSent = false
    @Volatile private var localVadLastVoiceAt = 0L
    /**
     * Linear-volume level at or above which a report counts as speech.
     */
    private val localVadVolumeThreshold = 20
    /**
     * Silence needed before a finish is sent. Reports come every 300 ms, so with the last voice at
     * t=1000, quiet reports at 1300 and 1600 wait, and the report at 1900 reaches 900 ms and sends
     * the finish.
     */
    private val localVadSilenceMs = 900L
    /**
     * Makes the first local audio report get logged only once.
     */
    private var hasReportedAudioCapture = false
    /**
     * Throttle state for the 3-second audio diagnostics; the peaks hold the highest volume seen
     * since the last log line.
     */
    private var lastLocalDiagnosticAt = 0L
    private var localDiagnosticPeak = 0
    private var lastRemoteDiagnosticAt = 0L
    private var remoteDiagnosticPeak = 0
    /**
     * compareAndSet in startAudioBot allows one StartVoiceChat per room session. initRoom clears
     * it, and destroy reads it to decide whether a StopVoiceChat is owed.
     */
    private val botStartRequested = AtomicBoolean(false)
    /**
     * Posts the delayed session check on the main thread; destroy removes all of its pending
     * callbacks.
     */
    private val diagnosticHandler = android.os.Handler(Looper.getMainLooper())

    // Init RTC Room and RTC Video
    @Synchronized
    fun volcanoConfig() {
        // Shares the instance lock with destroy and with initRoom's synchronized block. It returns
        // without work while a load is running, after a load succeeded, once an engine exists, or
        // after teardown.
        if (isRequestingVolcano || configLoaded || mRTCVideo != null || mRTCRoom != null ||
            isDestroy || activityDestroy
        ) {
            Log.i(
                TAG,
                "CONFIG_SKIPPED loading=$isRequestingVolcano loaded=$configLoaded " +
                    "destroyed=$isDestroy task=$taskId",
            )
            return
        }
        // Set before subscribing, so a call that arrives before the response is skipped.
        isRequestingVolcano = true
        disposableQueue.add(
            api.volcanoConfig().take(1).subscribe({
                // An empty response, or teardown during the request, leaves configLoaded false, so
                // a later call can retry.
                if (!TextUtils.isEmpty(it) && !isDestroy && !activityDestroy) {
                    val jsonObject =
                        JSONObject(SerAESUtil.decrypt(it, "YOUR_AES_KEY"))
                    val volcanoConfig =
                        Gson().fromJson(jsonObject.toString(), VolcanoServerBean::class.java)
                    Log.i(
                        TAG,
                        "volcanoConfig loaded: rtcVersion=${volcanoConfig.version}, hasBotId=${volcanoConfig.llmBotId.isNullOrEmpty().not()}",
                    )
                    // appID and appKey must be set before initRoom, which checks them and signs
                    // the room token with them.
                    appID = volcanoConfig.largeModelAppId
                    appKey = volcanoConfig.largeModelAppKey
                    voiceAppID = volcanoConfig.voiceAppId
                    voiceToken = volcanoConfig.voiceToken
                    botId = volcanoConfig.llmBotId
                    voiceTypeList.clear()
                    voiceTypeList.addAll(volcanoConfig.voiceType)
                    // The speeches are set before initStartVoiceBean, because that method reads
                    // _welcomeSpeech into the new request.
                    if (TextUtils.isEmpty(_welcomeSpeech.value))changeWelcomeSpeech(volcanoConfig.welcomeSpeech)
                    if (TextUtils.isEmpty(_exitSpeech.value))changeExitSpeech(volcanoConfig.exitSpeech)
                    if (TextUtils.isEmpty(_exitCommandSpeech.value))changeExitCommandSpeech(volcanoConfig.exitCommandSpeech)
                    version = volcanoConfig.version
                    ttsAddress = volcanoConfig.ttsAddress
                    ttsUri = volcanoConfig.ttsUri
                    ttsCluster = volcanoConfig.ttsCluster
                    ttsVoiceOnline = volcanoConfig.ttsVoiceOnline
                    ttsSpeedRatio = volcanoConfig.ttsSpeedRatio
                    // Built from the config's endpoint data and access keys; every later control
                    // request is signed through it.
                    sign =
                        Sign(
                            volcanoConfig.region,
                            volcanoConfig.service,
                            volcanoConfig.schema,
                            volcanoConfig.endpoint,
                            volcanoConfig.path,
                            volcanoConfig.voiceAccessKeyId,
                            volcanoConfig.voiceSecretAccessKey,
                        )
                    // Order matters: the request bean is built, the config is marked loaded, then
                    // the room is set up with the credentials assigned above.
                    initStartVoiceBean(volcanoConfig)
                    configLoaded = true
                    initRoom()
                }
                isRequestingVolcano = false
            }, {
                isRequestingVolcano = false
                if (it is HttpException) {
                    AppUtils.checkCode(getApplication<Application>())
                }
                SaveLogHelper.getIns().writeLog(
                    "ERROR: ",
                    "sendAiChatQuestion error:${GsonUtils.toJson(it)}",
                )
            },),
        )
    }

    /**
     * Index 0 picks the first configured voice and any other index picks the second. The patch
     * reaches only request bodies built after this call.
     */
    fun changeVoiceType(index: Int) {
        voiceType = if (index == 0) voiceTypeList[0] else voiceTypeList[1]
        startVoiceBean?.config?.ttsConfig?.providerParams?.audio?.voice_type = voiceType
    }

    //修改欢迎语
    fun changeWelcomeSpeech(welcomeSpeech: String) {
        if (TextUtils.isEmpty(welcomeSpeech))return
        // Uses LiveData.setValue, which LiveData requires on the main thread.
        this._welcomeSpeech.value = welcomeSpeech
        startVoiceBean?.let { startVoiceBean ->
            if (startVoiceBean.agentConfig != null) {
                startVoiceBean.agentConfig.welcomeMessage = welcomeSpeech
            } else {
                startVoiceBean.config?.llmConfig?.setWelcomeSpeech(welcomeSpeech)
            }
        }
    }

    //修改结束语
    fun changeExitSpeech(exitSpeech: String) {
        // Empty text is ignored, so a blank value cannot clear an existing exit speech.
        if (TextUtils.isEmpty(exitSpeech))return
        this._exitSpeech.value = exitSpeech
    }

    fun changeExitCommandSpeech(exitCommandSpeech: String) {
        if (TextUtils.isEmpty(exitCommandSpeech))return
        this._exitCommandSpeech.value = exitCommandSpeech
    }

    /**
     * Exactly two version strings select the task-id request shape. Every request builder branches
     * on this: true sends TaskId and leaves UserId null, false sends UserId.
     */
    private fun usesTaskId(): Boolean = version == "2024-12-01" || version == "2025-06-01"

    /**
     * For example, when usesTaskId is true the bean gets a null user id and the current taskId;
     * otherwise it gets userId and no task id.
     */
    private fun createUpdateVoiceBean(command: String): UpdateVoiceBean {
        return UpdateVoiceBean(
            appID,
            roomId,
            if (usesTaskId()) null else userId,
            command,
        ).apply {
            if (usesTaskId()) setTaskId(this@AiVoiceChatVM.taskId)
        }
    }

    /**
     * Turns "role: content" lines into prompt beans and drops lines it cannot read. A null list
     * gives an empty result.
     */
    private fun parseUserPrompts(messages: List<String>?): List<StartVoiceBean.ConfigBean.LLMConfigBean.UserPromptBean> {
        return messages.orEmpty().mapNotNull { message ->
            val separator = message.indexOf(':')
            // A missing colon (-1) or an empty role (0) drops the line. For "user:hello" the
            // separator is 4, the role is "user" and the content is "hello".
            if (separator <= 0) return@mapNotNull null
            val role = message.substring(0, separator).trim()
            // Roles other than these three are dropped silently.
            if (role !in listOf("user", "assistant", "system")) return@mapNotNull null
            var content = message.substring(separator + 1).trim()
            // Quoted content is decoded as a JSON string, so "\"Say \\\"hi\\\"\"" becomes Say
            // "hi"; if decoding fails, only that line is dropped.
            if (content.startsWith("\"") && content.endsWith("\"")) {
                content = try {
                    Gson().fromJson(content, String::class.java)
                } catch (_: Exception) {
                    Log.w(TAG, "Skipping malformed legacy user prompt")
                    return@mapNotNull null
                }
            }
            StartVoiceBean.ConfigBean.LLMConfigBean.UserPromptBean(role, content)
        }
    }

    @Throws(JSONException::class)
    private fun initStartVoiceBean(volcanoServerBean: VolcanoServerBean) {
        val startVoiceBean = StartVoiceBean()
        taskId = "task_${UUID.randomUUID()}"
        startVoiceBean.setAppId(volcanoServerBean.largeModelAppId)
        startVoiceBean.setRoomId(roomId)
        if (usesTaskId()) {
            startVoiceBean.setTaskId(taskId)
            val agentConfig = StartVoiceBean.AgentConfigBean()
            // The "voiceChat_" prefix on the agent's id is what subtitle handling and the exit
            // check use to tell agent lines from user lines.
            agentConfig.setUserId("voiceChat_${UUID.randomUUID()}")
            // Only the local user is targeted, so the agent serves this client's user id alone.
            agentConfig.setTargetUserId(listOf(userId))
            agentConfig.setWelcomeMessage(_welcomeSpeech.value)
            agentConfig.setEnableConversationStateCallback(true)
            startVoiceBean.setAgentConfig(agentConfig)
        } else {
            startVoiceBean.setUserId(userId)
        }
        val configBean = StartVoiceBean.ConfigBean()
        // The task-id shape sends the voice token and a resource string; the user-id shape sends
        // VAD settings instead. Turn detection mode is then set to 0 for both.
        val configASRConfigBean =
            if (usesTaskId()) {
                StartVoiceBean.ConfigBean.ASRConfigBean(
                    volcanoServerBean.voiceAppId,
                    volcanoServerBean.voiceToken,
                    "volc.seedasr.sauc.duration",
                    2,
                )
            } else {
                StartVoiceBean.ConfigBean.ASRConfigBean(
                    volcanoServerBean.voiceAppId,
                    0.3f,
                    StartVoiceBean.ConfigBean.ASRConfigBean.VADConfigBean(600, 200),
                    "volcengine_streaming_common",
                )
            }
        configASRConfigBean.setTurnDetectionMode(0)
        configBean.setASRConfig(configASRConfigBean)
        val ttsType = if (usesTaskId()) "volcano_bidirection" else "volcano"
        val providerParamsBean =
            StartVoiceBean.ConfigBean.TTSConfigBean.ProviderParamsBean(
                StartVoiceBean.ConfigBean.TTSConfigBean.ProviderParamsBean.AppBean(
                    volcanoServerBean.voiceAppId,
                    if (usesTaskId()) null else "volcano_tts",
                    if (usesTaskId()) volcanoServerBean.voiceToken else null,
                ),
                if (usesTaskId()) {
                    // Only the user-id shape carries ttsSpeedRatio; both shapes use the voiceType
                    // current at build time.
                    StartVoiceBean.ConfigBean.TTSConfigBean.ProviderParamsBean.AudioBean(voiceType, 0)
                } else {
                    StartVoiceBean.ConfigBean.TTSConfigBean.ProviderParamsBean.AudioBean(
                        voiceType,
                        ttsSpeedRatio,
                        1.0,
                        1.0,
                    )
                },
            )
        if (usesTaskId()) {
            providerParamsBean.setResourceId("volc.service_type.10029")
        }
        configBean.setTTSConfig(
            StartVoiceBean.ConfigBean.TTSConfigBean(
                ttsType,
                providerParamsBean,
                arrayListOf(1, 2),
            ),
        )
        // The welcome text is passed here only for the user-id shape, because the task-id shape
        // already set it in agentConfig.
        val llmConfigBean =
            StartVoiceBean.ConfigBean.LLMConfigBean(
                botId,
                "ArkV3",
                256,
                0.1,
                0.3,
                3,
                if (usesTaskId()) null else _welcomeSpeech.value,
                volcanoServerBean.llmSystemMessages,
                volcanoServerBean.llmUserMessages,
            )
        llmConfigBean.setThinkingType("disabled")
        // The task-id shape sends parsed prompts and clears the raw user messages, so only one of
        // the two forms is serialized.
        if (usesTaskId()) {
            llmConfigBean.setUserPrompts(parseUserPrompts(volcanoServerBean.llmUserMessages))
            llmConfigBean.setUserMessages(null)
        }
        configBean.setLLMConfig(llmConfigBean)
        startVoiceBean.setConfig(configBean)
        this.startVoiceBean = startVoiceBean
        // JSONObject parses the built request string into a separate object, so removing the
        // tokens below changes only the logged copy, not startVoiceBean.
        val logPayload = JSONObject(PublicVoiceChatRequest.build(startVoiceBean))
        logPayload.optJSONObject("Config")
            ?.optJSONObject("ASRConfig")
            ?.optJSONObject("ProviderParams")
            ?.remove("AccessToken")
        logPayload.optJSONObject("Config")
            ?.optJSONObject("TTSConfig")
            ?.optJSONObject("ProviderParams")
            ?.optJSONObject("app")
            ?.remove("token")
        Log.i(TAG, "initStartVoiceBean (credentials omitted): $logPayload")
    }

    /**
     * Checks twice: once on the caller's thread, then again on the executor under the instance
     * lock. A destroy that lands between the two stops engine creation.
     */
    fun initRoom() {
        Log.i(TAG, "RTC_INIT_REQUEST room=$roomId uid=$userId task=$taskId")
        // Create RTCVideo
        if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appKey) && !isDestroy && !activityDestroy) {
            service.submit {
                synchronized(this@AiVoiceChatVM) {
                    // Same monitor as volcanoConfig and destroy, so an engine is never created
                    // after teardown has taken the lock.
                    if (isDestroy || activityDestroy || mRTCVideo != null || mRTCRoom != null) {
                        Log.i(
                            TAG,
                            "RTC_INIT_SKIPPED existingEngine=${mRTCVideo != null} " +
                                "destroyed=$isDestroy task=$taskId",
                        )
                        return@submit
                    }
                // If a start was already sent for an earlier session, fresh task and agent ids
                // keep the new session from reusing them.
                if (botStartRequested.get()) {
                    taskId = "task_${UUID.randomUUID()}"
                    startVoiceBean?.setTaskId(taskId)
                    startVoiceBean?.agentConfig?.setUserId("voiceChat_${UUID.randomUUID()}")
                }
                // Per-session flags are reset before the new engine can deliver callbacks.
                botStartRequested.set(false)
                agentJoined = false
                receivedRemoteAudio = false
                prepareState = 0
                localVadHasSpeech = false
                localVadFinishSent = false

                // The token must exist before joinRoom, which passes it.
                generateToken()
                // Create RTCVideo
                mRTCVideo = RTCVideo.createRTCVideo(
                    getApplication<Application>(),
                    appID,
                    mRTCVideoEventHandler,
                    null,
                    null,
                )
                Log.i(TAG, "createRTCVideo")
                mRTCVideo?.run {
                    // Create RTCRoom
                    mRTCRoom = createRTCRoom(roomId)
                    mRTCRoom?.setRTCRoomEventHandler(mRTCRoomEventHandler)

                    if (!activityDestroy) {
                        Log.i(
                            TAG,
                            "RTC_CAPTURE_START result=${startAudioCapture()} task=$taskId",
                        )
                        // Headset when Bluetooth is connected, otherwise the speakerphone.
                        setDefaultAudioRoute(
                            if (DataHandle.getIns().hasConnectedBluetooth()) {
                                AudioRoute.AUDIO_ROUTE_HEADSET
                            } else {
                                AudioRoute.AUDIO_ROUTE_SPEAKERPHONE
                            },
                        )
                        // The 300 ms audio reports drive both the local VAD and the throttled
                        // diagnostics.
                        enableAudioPropertiesReport(AudioPropertiesConfig(300))

                        // The extra-info JSON repeats userId alongside a fixed display name.
                        val customUserInfo =
                            com.ss.bytertc.engine.UserInfo(userId, "{\"user_name\":\"Aivox_User\",\"user_id\":\"$userId\"}")
                        val roomConfig = RTCRoomConfig(
                            ChannelProfile.CHANNEL_PROFILE_CHAT_ROOM,
                            true,
                            false,
                            true,
                            false,
                        )
                        // Join RTC Room
                        setAudioScene(com.ss.bytertc.engine.type.AudioSceneType.AUDIO_SCENE_HIGH_QUALITY_CHATROOM)
                        // Only the call's return code is logged here; the outcome arrives later in
                        // onRoomStateChanged, where state 0 starts the bot.
                        Log.i(
                            TAG,
                            "RTC_JOIN_REQUEST app=$appID room=$roomId uid=$userId " +
                                "publishAudio=true subscribeAudio=true " +
                                "result=${mRTCRoom?.joinRoom(token, customUserInfo, roomConfig)} task=$taskId",
                        )
                    }
                }
                }
            }
        }
    }

    /**
     * Builds a room token for roomId/userId that expires at Utils.getTimestamp() + 3600. Subscribe
     * privilege is added with 0, publish privilege with the same expiry, and the result is stored
     * in token.
     */
    private fun generateToken() {
        AccessToken(appID, appKey, roomId, userId).run {
            ExpireTime(Utils.getTimestamp() + 3600)
            AddPrivilege(AccessToken.Privileges.PrivSubscribeStream, 0)
            AddPrivilege(AccessToken.Privileges.PrivPublishStream, Utils.getTimestamp() + 3600)
            this@AiVoiceChatVM.token = Serialize()
        }
    }

    /**
     * Called by all three expiry callbacks. It signs a new token and hands it to the current room;
     * after destroy, mRTCRoom is null and only the token is regenerated.
     */
    fun refreshToken() {
        service.submit {
            generateToken()
            mRTCRoom?.updateToken(token)
        }
    }

    /**
     * Takes two executor hops: this task only queues the interrupt task from stopAudioVoice.
     */
    fun breakAudio() {
        service.submit {
            stopAudioVoice()
        }
    }

    /**
     * Uses the same once-per-utterance guard as local VAD, so a manual finish after VAD already
     * sent one is skipped.
     */
    fun breakRecord() {
        // Version 2025-06-01 does not send the client-side finish request.
        if (version != "2025-06-01") {
            finishSpeechRecognition("device")
        }
    }

    /**
     * A loud report starts or extends an utterance and re-arms the finish. A quiet report sends
     * the finish only after speech was heard, no finish was sent yet, and localVadSilenceMs have
     * passed.
     */
    private fun handleLocalVad(peakVolume: Int, nowMs: Long) {
        if (peakVolume >= localVadVolumeThreshold) {
            if (!localVadHasSpeech) {
                Log.i(TAG, "VAD_SPEECH_BEGIN volume=$peakVolume task=$taskId")
            }
            localVadHasSpeech = true
            localVadFinishSent = false
            localVadLastVoiceAt = nowMs
            return
        }
        if (localVadHasSpeech && !localVadFinishSent && nowMs - localVadLastVoiceAt >= localVadSilenceMs) {
            finishSpeechRecognition("local_vad")
        }
    }

    private fun finishSpeechRecognition(source: String) {
        // Teardown also blocks the request, and the skip is logged with its reason.
        if (localVadFinishSent || isDestroy || activityDestroy) {
            Log.i(
                TAG,
                "VAD_FINISH_SKIPPED source=$source alreadySent=$localVadFinishSent " +
                    "destroyed=$isDestroy activityDestroyed=$activityDestroy",
            )
            return
        }
        // The flags change on the calling thread before the request is queued, so the next 300 ms
        // report cannot queue a second finish.
        localVadFinishSent = true
        localVadHasSpeech = false
        service.submit {
            val updateVoiceBean = createUpdateVoiceBean("FinishSpeechRecognition")
            Log.i(TAG, "FinishSpeechRecognition source=$source")
            // The HTTP result is ignored, and nothing is sent when sign is still null.
            sign?.doRequest(
                "POST",
                mutableMapOf(),
                Gson().toJson(updateVoiceBean).toByteArray(),
                Date(),
                "UpdateVoiceChat",
                version,
            )
        }
    }

    /**
     * Muting clears the VAD state, so speech after unmuting counts as a new utterance. The engine
     * call runs on the executor and its result is logged.
     */
    fun mute(isMute: Boolean) {
        audioCaptureMuted = isMute
        if (isMute) {
            localVadHasSpeech = false
            localVadFinishSent = false
        }
        service.submit {
            Log.i(
                TAG,
                "RTC_MUTE muted=$isMute result=${mRTCVideo?.muteAudioCapture(
                    StreamIndex.STREAM_INDEX_MAIN,
                    isMute,
                )} task=$taskId",
            )
        }
    }

    /**
     * Reads the bean on the caller's thread, then sends StartVoiceChat at most once per room
     * session, even though room-state callbacks can call it repeatedly.
     */
    fun startAudioBot() {
        val requestConfig = startVoiceBean
        if (requestConfig == null) {
            Log.w(TAG, "StartVoiceChat skipped: request config missing, prepareState=$prepareState")
            return
        }
        service.submit {
            // compareAndSet flips the flag only for the first caller. The flag is not cleared on
            // failure, so destroy still sends a stop for a failed start.
            if (isDestroy || activityDestroy || !botStartRequested.compareAndSet(false, true)) {
                Log.i(
                    TAG,
                    "BOT_START_SKIPPED alreadyRequested=${botStartRequested.get()} " +
                        "destroyed=$isDestroy task=$taskId",
                )
                return@submit
            }
            // Captured so the delayed check logs only if this session is still the current one
            // after 15 seconds.
            val sessionTaskId = taskId
            diagnosticHandler.postDelayed(
                {
                    if (!isDestroy && !activityDestroy && taskId == sessionTaskId) {
                        Log.i(
                            TAG,
                            "RTC_SESSION_CHECK task=$sessionTaskId " +
                                "expectedAgent=${requestConfig.agentConfig?.userId} " +
                                "agentJoined=$agentJoined " +
                                "receivedRemoteAudio=$receivedRemoteAudio " +
                                "targetMatches=${requestConfig.agentConfig?.targetUserId?.contains(userId)}",
                        )
                    }
                },
                15_000,
            )

            // Serialized with the current voice type and welcome text, including any patches made
            // since the bean was built.
            val paramJson = PublicVoiceChatRequest.build(requestConfig)
            Log.i(
                TAG,
                "MODEL_CONFIG public=true model=doubao-seed-2-0-lite-260428 " +
                    "ttsResource=volc.service_type.10029 cloudTurnDetection=true " +
                    "task=$taskId",
            )
            Log.i(
                TAG,
                "StartVoiceChat sending: version=$version, prepareState=$prepareState, bodyBytes=${paramJson.toByteArray().size}",
            )
            Log.i(
                TAG,
                "Volcengine conversation request identifiers: AppId=${requestConfig.appId}, " +
                    "RoomId=${requestConfig.roomId}, TaskId=${requestConfig.taskId}, " +
                    "TargetUserId=$userId, AgentUserId=${requestConfig.agentConfig?.userId}, " +
                    "RequestId=<returned in response>",
            )
            try {
                // A missing signer throws IllegalStateException, which is caught and logged below
                // like a network failure.
                val requestSign = sign ?: error("RTC signer is unavailable")
                val statusCode =
                    requestSign.doRequest(
                        "POST",
                        mutableMapOf(),
                        paramJson.toByteArray(),
                        Date(),
                        "StartVoiceChat",
                        version,
                    )
                // A returned status code does not mean the agent is ready; agent presence shows up
                // through onUserJoined and remote audio reports.
                Log.i(
                    TAG,
                    "AI_TASK_DISPATCH httpCode=$statusCode task=$sessionTaskId; readiness requires RTC agent callbacks",
                )
            } catch (throwable: Exception) {
                Log.e(TAG, "StartVoiceChat request failed", throwable)
                SaveLogHelper.getIns().writeLog(
                    "ERROR: ",
                    "StartVoiceChat request failed: ${throwable.javaClass.simpleName}: ${throwable.message}",
                )
                return@submit
            }
        }
    }

    /**
     * Sends StopVoiceChat with the same identifier rules as the update requests. It does not clear
     * botStartRequested, and the response is ignored.
     */
    fun stopAudioBot() {
        service.submit {
            val stopVoiceBean = StopVoiceBean(
                appID,
                roomId,
                if (usesTaskId()) null else userId,
            ).apply { if (usesTaskId()) setTaskId(this@AiVoiceChatVM.taskId) }
            sign?.doRequest(
                "POST",
                mutableMapOf(),
                Gson().toJson(stopVoiceBean).toByteArray(),
                Date(),
                "StopVoiceChat",
                version,
            )
        }
    }

    /**
     * Sends the "interrupt" update, which breakAudio reaches through an extra executor hop.
     */
    fun stopAudioVoice() {
        service.submit {
            val updateVoiceBean = createUpdateVoiceBean("interrupt")
            sign?.doRequest(
                "POST",
                mutableMapOf(),
                Gson().toJson(updateVoiceBean).toByteArray(),
                Date(),
                "UpdateVoiceChat",
                version,
            )
        }
    }

    /**
     * Runs once per instance. The fields are copied under the lock and the engine references are
     * nulled, so later calls such as mute and refreshToken find no engine.
     */
    @Synchronized
    fun destroy() {
        if (isDestroy) return
        isDestroy = true
        configLoaded = false
        diagnosticHandler.removeCallbacksAndMessages(null)
        val room = mRTCRoom
        val video = mRTCVideo
        val requestSign = sign
        val engineVersion = version
        val sessionTaskId = taskId
        // Built now from the current ids, so a later change to taskId cannot redirect the stop
        // request.
        val stopRequest = StopVoiceBean(
            appID,
            roomId,
            if (usesTaskId()) null else userId,
        ).apply { if (usesTaskId()) setTaskId(sessionTaskId) }
        // A stop is sent only when a start was requested for this session.
        val shouldStopRemoteTask = botStartRequested.get()
        mRTCRoom = null
        mRTCVideo = null
        // The single-threaded executor serializes teardown after any queued work.
        service.submit {
            try {
                // A stop failure is logged but cannot prevent the room and engine release in the
                // finally blocks.
                if (shouldStopRemoteTask && sessionTaskId.isNotBlank() && requestSign != null) {
                    try {
                        requestSign.doRequest(
                            "POST",
                            mutableMapOf(),
                            Gson().toJson(stopRequest).toByteArray(),
                            Date(),
                            "StopVoiceChat",
                            engineVersion,
                        )
                    } catch (throwable: Exception) {
                        Log.e(TAG, "StopVoiceChat failed task=$sessionTaskId", throwable)
                    }
                }
            } finally {
                // The nested finally blocks release the engine even if leaving or destroying the
                // room throws.
                try {
                    room?.leaveRoom()
                    room?.destroy()
                } finally {
                    video?.stopAudioCapture()
                    if (video != null) RTCVideo.destroyRTCVideo()
                    Log.i(TAG, "RTC_RELEASED task=$sessionTaskId")
                }
            }
        }
    }

    /**
     * ExecutorService.shutdown still runs tasks already queued, so the teardown submitted by
     * destroy completes before the thread ends.
     */
    override fun onCleared() {
        destroy()
        while (disposableQueue.size > 0) {
            disposableQueue.remove().dispose()
        }
        service.shutdown()
        super.onCleared()
    }

    private val mRTCRoomEventHandler =
        object : IRTCRoomEventHandler() {
            override fun onRoomStateChanged(
                roomId: String,
                uid: String,
                state: Int,
                extraInfo: String,
            ) {
                super.onRoomStateChanged(roomId, uid, state, extraInfo)
                Log.i(
                    TAG,
                    "RTC_ROOM room=$roomId uid=$uid state=$state task=$taskId extra=$extraInfo",
                )
                // State 0 counts a prepare and queues startAudioBot; repeated state-0 callbacks
                // are absorbed by its once-per-session flag.
                if (state == 0) {
                    if (!isDestroy && !activityDestroy) {
                        service.submit {
                            prepareState++
                            startAudioBot()
                        }
                    }
                }
            }

            override fun onUserJoined(userInfo: com.ss.bytertc.engine.UserInfo, elapsed: Int) {
                super.onUserJoined(userInfo, elapsed)
                // The agent id exists only in the task-id shape; with the user-id shape
                // agentConfig is null, so agentJoined stays false.
                if (userInfo.uid == startVoiceBean?.agentConfig?.userId) agentJoined = true
                Log.i(
                    TAG,
                    "RTC_USER_JOIN uid=${userInfo.uid} expectedAgent=${startVoiceBean?.agentConfig?.userId} " +
                        "elapsedMs=$elapsed task=$taskId",
                )
            }

            /**
             * Subtitles arrive as binary room messages whose JSON payload carries a "data" array
             * of entries with "text", "userId" and "definite".
             */
            override fun onRoomBinaryMessageReceived(uid: String, message: ByteBuffer) {
                super.onRoomBinaryMessageReceived(uid, message)
                if (activityDestroy) return
                try {
                    // The read-only duplicate shares the bytes but keeps its own position, so
                    // decoding does not move the engine's buffer.
                    val readableMessage = message.asReadOnlyBuffer()
                    val rawBytes = readableMessage.remaining()
                    val rawMessage = StandardCharsets.UTF_8.decode(readableMessage).toString()
                    // Any bytes before the first '{' are skipped, and the rest is parsed as JSON.
                    val start = rawMessage.indexOf('{')
                    if (start < 0) {
                        Log.i(TAG, "RTC_BINARY uid=$uid bytes=$rawBytes noJson=true task=$taskId")
                        return
                    }
                    val payload = rawMessage.substring(start)
                    val json = org.json.JSONObject(payload)
                    val first = json.optJSONArray("data")?.optJSONObject(0)
                    // Messages without a text and userId entry are logged as state, truncated to
                    // 3000 characters.
                    if (first == null || !first.has("text") || !first.has("userId")) {
                        Log.i(
                            TAG,
                            "RTC_STATE uid=$uid bytes=$rawBytes task=$taskId " +
                                "payload=${json.toString().take(3000)}",
                        )
                        return
                    }
                    Log.i(
                        TAG,
                        "RTC_SUBTITLE sender=$uid speaker=${first.optString("userId")} " +
                            "chars=${first.optString("text").length} " +
                            "definite=${first.optBoolean("definite")} task=$taskId",
                    )
                    val beanMessage = Gson().fromJson(json.toString(), DoubaoMessageBean::class.java)

                    /**
                     * 数据处理完成后的聊天列表
                     */
                    if (chatList.isEmpty()) {
                        // The first subtitle always starts the transcript.
                        chatList.add(beanMessage.data[0])
                    } else {
                        // After a definite line, a new entry is appended unless it equals the last
                        // one by DataBean's equals, which skips repeats. After a non-definite line
                        // from the same speaker, the latest differing entry from that speaker is
                        // overwritten; a different speaker appends.
                        if (chatList[chatList.size - 1].isDefinite) {
                            if (chatList[chatList.size - 1] != beanMessage.data[0]) {
                                chatList.add(beanMessage.data[0])
                            }
                        } else {
                            /**
                             * 当上一条数据未收到完整数据时开始按照userId进行判断数据是否为同一个说话人
                             */
                            if (chatList[chatList.size - 1].userId == beanMessage.data[0].userId) {
                                //判断不同的数据进行更正
                                for (i in chatList.size - 1 downTo 0) {
                                    // For example, [user "Hel" not definite] followed by user
                                    // "Hello" replaces that entry; if "Hello" then arrives again
                                    // as definite, it equals the last entry and is not added.
                                    if (chatList[i].userId == beanMessage.data[0].userId && chatList[i] != beanMessage.data[0]) {
                                        chatList[i] = beanMessage.data[0]
                                        break
                                    }
                                }
                            } else {
                                chatList.add(beanMessage.data[0])
                            }
                        }
                    }
                    // The callback gets the incoming entry even when it was skipped as a
                    // duplicate.
                    messageCallback?.onMessage(beanMessage.data[0])
                    // postValue is used because this callback does not run on the main thread.
                    _isAiSpeaking.postValue(chatList.last().userId.contains("voiceChat_"))
                    checkExitCommandSpeech()
                } catch (throwable: Exception) {
                    Log.e(
                        TAG,
                        "RTC_BINARY_PARSE_FAILED uid=$uid task=$taskId",
                        throwable,
                    )
                }
            }

            // All three expiry callbacks refresh the whole token rather than a single privilege.
            override fun onTokenWillExpire() {
                super.onTokenWillExpire()
                refreshToken()
            }

            override fun onPublishPrivilegeTokenWillExpire() {
                super.onPublishPrivilegeTokenWillExpire()
                refreshToken()
            }

            override fun onSubscribePrivilegeTokenWillExpire() {
                super.onSubscribePrivilegeTokenWillExpire()
                refreshToken()
            }
        }

    /**
     * Runs after each subtitle and only when the last line is the user's, not the agent's.
     */
    private fun checkExitCommandSpeech() {
        //最后一句说话人为用户
        if (chatList.isNotEmpty() && !TextUtils.isEmpty(_exitCommandSpeech.value) &&
            chatList.last().userId.contains("voiceChat_") == false
        )
            // When the phrase contains this character, the pinyin of both texts is compared;
            // otherwise it is a plain substring test. For example, a last line of "好的再见" with the
            // phrase "再见" fires onExitCommand.
            if (_exitCommandSpeech.value!!.contains("鹿")) {
                if (PinyinUtils.getPinYin(chatList.last().text).contains(PinyinUtils.getPinYin(_exitCommandSpeech.value.toString()))) {
                    //发现离别语
                    callback?.onExitCommand()
                }
            } else {
                //发现离别语
                if (chatList.last().text.contains(_exitCommandSpeech.value.toString())) {
                    callback?.onExitCommand()
                }
            }
    }

    private val mRTCVideoEventHandler =
        object : IRTCVideoEventHandler() {
            override fun onLocalAudioStateChanged(
                state: LocalAudioStreamState,
                error: LocalAudioStreamError?,
            ) {
                Log.i(TAG, "RTC_CAPTURE_STATE state=$state error=$error task=$taskId")
            }

            override fun onAudioRouteChanged(routing: AudioRoute) {
                Log.i(TAG, "RTC_AUDIO_ROUTE route=$routing task=$taskId")
            }

            override fun onRemoteAudioStateChanged(
                stream: RemoteStreamKey,
                state: RemoteAudioState,
                reason: RemoteAudioStateChangeReason,
            ) {
                Log.i(
                    TAG,
                    "RTC_REMOTE_STATE stream=$stream state=$state reason=$reason task=$taskId",
                )
            }

            override fun onError(err: Int) {
                super.onError(err)
                Log.e(TAG, "ByteRTC onError: code=$err")
                SaveLogHelper.getIns().writeLog("ERROR: ", "ByteRTC onError: code=$err")
            }

            override fun onWarning(warn: Int) {
                super.onWarning(warn)
                Log.w(TAG, "ByteRTC onWarning: code=$warn")
                SaveLogHelper.getIns().writeLog("ERROR: ", "ByteRTC onWarning: code=$warn")
            }

            // Each report feeds the diagnostics and, unless skipped, the local VAD. A null or
            // empty array returns early, because maxOfOrNull yields null.
            override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<LocalAudioPropertiesInfo>?) {
                super.onLocalAudioPropertiesReport(audioPropertiesInfos)
                if (!hasReportedAudioCapture) {
                    hasReportedAudioCapture = true
                    Log.i(TAG, "ByteRTC local audio callback received; check volume and capture state")
                    SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "ByteRTC local audio callback received; check volume and capture state")
                }
                val peakVolume = audioPropertiesInfos?.maxOfOrNull {
                    it.audioPropertiesInfo.linearVolume
                } ?: return
                val now = SystemClock.elapsedRealtime()
                // Keeps the highest volume since the last diagnostic log, then resets it after
                // logging every 3 seconds.
                localDiagnosticPeak = maxOf(localDiagnosticPeak, peakVolume)
                if (now - lastLocalDiagnosticAt >= 3_000) {
                    lastLocalDiagnosticAt = now
                    Log.i(
                        TAG,
                        "RTC_LOCAL_AUDIO volume=$peakVolume peak=$localDiagnosticPeak " +
                            "muted=$audioCaptureMuted threshold=$localVadVolumeThreshold " +
                            "hasSpeech=$localVadHasSpeech finishSent=$localVadFinishSent " +
                            "destroyed=$isDestroy activityDestroyed=$activityDestroy " +
                            "task=$taskId",
                    )
                    localDiagnosticPeak = 0
                }
                // The local VAD is off while muted, after teardown, and for the version whose
                // finish request breakRecord also skips.
                if (audioCaptureMuted || isDestroy || activityDestroy || version == "2025-06-01") {
                    return
                }
                // Wall-clock time is passed because localVadLastVoiceAt is kept in the same clock.
                handleLocalVad(peakVolume, System.currentTimeMillis())
            }

            override fun onRemoteAudioPropertiesReport(
                audioPropertiesInfos: Array<RemoteAudioPropertiesInfo>?,
                totalRemoteVolume: Int,
            ) {
                super.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume)
                val now = SystemClock.elapsedRealtime()
                // Any nonzero total marks that the agent's audio reached this client; the flag is
                // never cleared within a session.
                if (totalRemoteVolume > 0) receivedRemoteAudio = true
                remoteDiagnosticPeak = maxOf(remoteDiagnosticPeak, totalRemoteVolume)
                // Log lines are limited to one per 3 seconds, each carrying the highest total
                // volume since the previous line.
                if (now - lastRemoteDiagnosticAt < 3_000) return
                lastRemoteDiagnosticAt = now
                Log.i(
                    TAG,
                    "RTC_REMOTE_AUDIO streams=${audioPropertiesInfos?.size ?: 0} " +
                        "volume=$totalRemoteVolume peak=$remoteDiagnosticPeak task=$taskId",
                )
                remoteDiagnosticPeak = 0
            }

            override fun onUserStartAudioCapture(roomId: String, uid: String) {
                super.onUserStartAudioCapture(roomId, uid)
                Log.i(TAG, "RTC_REMOTE_CAPTURE_START room=$roomId uid=$uid task=$taskId")
            }

            override fun onUserStopAudioCapture(roomId: String, uid: String) {
                super.onUserStopAudioCapture(roomId, uid)
                Log.i(TAG, "RTC_REMOTE_CAPTURE_STOP room=$roomId uid=$uid task=$taskId")
            }

            override fun onNetworkTypeChanged(networkType: Int) {
                super.onNetworkTypeChanged(networkType)
                // A positive network type posts 5, which stays in place until the next
                // connection-state callback replaces it.
                if (networkType > 0) {
                    _connectionState.postValue(5)
                }
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                Log.i(TAG, "RTC_CONNECTION state=$state reason=$reason task=$taskId")
                // The engine's raw state value is passed through unchanged for the UI to read.
                _connectionState.postValue(state)
            }

        }
}
