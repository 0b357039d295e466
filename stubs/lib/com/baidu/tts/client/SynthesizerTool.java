// Stand-in for Baidu TTS (com.baidu.tts.client): engine and model information (none: no engine is bundled).
package com.baidu.tts.client;

public class SynthesizerTool {

    public static String getEngineVersion() {
        return "stand-in";
    }

    public static String getEngineInfo() {
        return "stand-in";
    }

    public static String getModelInfo(String path) {
        return null;
    }
}
