// Stand-in for Baidu TTS (com.baidu.tts.client): records the parameters and the texts given to speak; no audio.
package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    public static final List<String> SPOKEN = new ArrayList<>();
    public static final Map<String, String> PARAMS = new HashMap<>();
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private SpeechSynthesizerListener listener;
    private TtsMode mode;
    private int utterance;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        PARAMS.put(key, value);
        return 0;
    }

    public int setAppId(String appId) {
        PARAMS.put("appId", appId);
        return 0;
    }

    /**
     * The secret key is dropped, though Baidu TTS needs it to authenticate.
     */
    public int setApiKey(String apiKey, String secretKey) {
        PARAMS.put("apiKey", apiKey);
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        return 0;
    }

    /**
     * Plays nothing: it fires onSpeechStart then onSpeechFinish at once on the caller's thread,
     * skipping the synthesize callbacks Baidu TTS sends.
     */
    public int speak(String text) {
        if (mode == null) {
            return -1;
        }
        SPOKEN.add(text);
        String id = String.valueOf(utterance++);
        if (listener != null) {
            listener.onSpeechStart(id);
            listener.onSpeechFinish(id);
        }
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    public int stop() {
        return 0;
    }
}
