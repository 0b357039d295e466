// Stand-in for Baidu TTS (com.baidu.tts.client): an error code and its description.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
