/*
 * Wraps the Baidu speech synthesizer as a lazily created singleton. The first getInstance call
 * copies the female, male and text model files from assets/tts into a .tts folder under external
 * storage. It then configures the engine in mixed mode with those files and starts it, all on the
 * calling thread. speak, pause, resume and stop delegate to that engine, and an enabled flag for
 * voice broadcasts is kept in shared preferences.
 */
package com.brivarex.doctor.service.app.utils;

import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.SynthesizerTool;
import com.baidu.tts.client.TtsMode;
import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.app.MainApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class BaiduTtsHelper {

    private static final String TAG = "BaiduTtsHelper";
    private static BaiduTtsHelper mBaiduTtsHelper;
    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Built from the external storage root and the package name, ending in '/', for example
     * root/package/.tts/. The paths below append another '/' before each file name.
     */
    private String mTTsDirPath;
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String LICENSE_FILE_NAME = "temp_license";
    /**
     * Preference key whose stored int counts as enabled only when it equals 1.
     */
    private static final String PRF_KEY_TTS = "tts_enable";

    public static BaiduTtsHelper getInstance() {
        if (mBaiduTtsHelper == null) {
            mBaiduTtsHelper = new BaiduTtsHelper();
        }
        return mBaiduTtsHelper;
    }

    private BaiduTtsHelper() {
        // Order matters: the model files must be on disk before initialTts points the engine at
        // them.
        initialEnv();
        initialTts();
    }

    /**
     * initail tts environment
     */
    private void initialEnv() {
        if (mTTsDirPath == null) {
            mTTsDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + MainApp.getInstance().getPackageName() + "/" + ".tts/";
        }
        makeDir(mTTsDirPath);
        // isCover is false, so each model is copied only when its file is missing. An asset that
        // changes in a new build is not copied over an existing file.
        copyFromAssetsToSdcard(false,
                "tts/" + SPEECH_FEMALE_MODEL_NAME,
                mTTsDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
        copyFromAssetsToSdcard(false,
                "tts/" + SPEECH_MALE_MODEL_NAME,
                mTTsDirPath + "/" + SPEECH_MALE_MODEL_NAME);
        copyFromAssetsToSdcard(false,
                "tts/" + TEXT_MODEL_NAME,
                mTTsDirPath + "/" + TEXT_MODEL_NAME);
    }

    /**
     * 创建目录（不存在时）
     *
     * @param dirPath 目录路径
     */
    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 将assets中的资源文件拷贝到SD卡中
     *
     * @param isCover 是否覆盖已存在的目标文件
     * @param source
     * @param dest
     */
    private void copyFromAssetsToSdcard(boolean isCover, String source, String dest) {
        File file = new File(dest);
        // The condition reduces to isCover || !file.exists().
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = MainApp.getInstance().getResources().getAssets().open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream, which ends the loop, and each chunk is at most
                // 1024 bytes.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // On a read or write error the partial file is deleted, so the next start finds it
                // missing and copies again. A FileNotFoundException deletes nothing.
                file.delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Configures the shared SpeechSynthesizer. Every setParam and credential call comes before
     * initTts, and the audio stream type is set after it.
     */
    private void initialTts() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(MainApp.getInstance());
        // 设置语音合成状态监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {
                Log.d(TAG, "onSynthesizeStart utteranceId=" + s);
            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
            }

            @Override
            public void onSynthesizeFinish(String s) {
                Log.d(TAG, "onSynthesizeFinish utteranceId=" + s);
            }

            @Override
            public void onSpeechStart(String s) {
                Log.d(TAG, "onSpeechStart utteranceId=" + s);
            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {
            }

            @Override
            public void onSpeechFinish(String s) {
                Log.d(TAG, "onSpeechFinish utteranceId=" + s);
            }

            @Override
            public void onError(String s, SpeechError speechError) {
                Log.d(TAG, "onError error=(" + speechError.code + ")" + speechError.description
                        + "--utteranceId=" + s);
            }
        });
        // 文本模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mTTsDirPath
                + "/" + TEXT_MODEL_NAME);
        // 声学模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mTTsDirPath
                + "/" + SPEECH_FEMALE_MODEL_NAME);
        // The app id and key pair are set before initTts so the engine starts with them.
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        // 设置语音合集音色
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        //设置 是否在线合成离线补充
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        mSpeechSynthesizer.initTts(TtsMode.MIX);
        // Playback goes to the system audio stream, so its volume follows the system volume rather
        // than media volume.
        mSpeechSynthesizer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
        printEngineInfo();
    }

    private void printEngineInfo() {
        Log.d(TAG, "EngineVersioin=" + SynthesizerTool.getEngineVersion());
        Log.d(TAG, "EngineInfo=" + SynthesizerTool.getEngineInfo());
        Log.d(TAG, "textModelInfo=" +
                SynthesizerTool.getModelInfo(mTTsDirPath + "/" + TEXT_MODEL_NAME));
        Log.d(TAG, "speechModelInfo=" +
                SynthesizerTool.getModelInfo(mTTsDirPath + "/" + SPEECH_FEMALE_MODEL_NAME));
    }

    public void speak(final String str) {
        // Null or empty text is ignored. Otherwise the text is logged at error level and handed to
        // the engine; a negative return value marks a failure that is only logged.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Timber.e(str);
        int result = mSpeechSynthesizer.speak(str);
        if (result < 0) {
            Log.e(TAG, "error,please look up error code in doc or URL:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    public void pause() {
        mSpeechSynthesizer.pause();
    }

    public void resume() {
        mSpeechSynthesizer.resume();
    }

    public void stop() {
        mSpeechSynthesizer.stop();
    }

    /**
     * 设置是否开启语音播报
     *
     * @param enable
     */
    public void setEnabled(int enable) {
        // Stores the raw int. For example, setEnabled(1) turns broadcasts on, while 0 or 2 both
        // read back as off in isEnabled.
        DataHelper.setIntergerSF(MainApp.getInstance(), PRF_KEY_TTS, enable);
    }

    /**
     * 判断是否开启语音播报
     *
     * @return
     */
    public boolean isEnabled() {
        return DataHelper.getIntergerSF(MainApp.getInstance(), PRF_KEY_TTS) == 1;
    }
}
