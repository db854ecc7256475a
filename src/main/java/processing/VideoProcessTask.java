package processing;

import android.util.Log;

import app.model.TextPayload;
import app.video.FfmpegAction;

import ffmpeg.FfmpegRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one video job: fills the action's template number commandIndex with the screen's JSON
 * parameters (in the template's order), runs ffmpeg, and posts the TextPayload "success",
 * "failure" or "cancel" that VideoProcessBaseActivity.onMessageEvent reads.
 */
public class VideoProcessTask implements Runnable {

    private static final String TAG = "VideoProcessTask";

    public JSONObject params;

    public String inputPath;

    public String outputPath;

    public FfmpegAction action;

    public int commandIndex;

    public VideoProcessTask(JSONObject params, String inputPath, String outputPath, FfmpegAction action, int commandIndex) {
        this.params = params;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.action = action;
        this.commandIndex = commandIndex;
    }

    @Override
    public void run() {
        String result = "failure";
        // outputPath is null when storage is not mounted.
        if (outputPath != null) {
            try {
                int code = new FfmpegRunner().run(splitArguments(buildCommand()));
                if (code == FfmpegRunner.RETURN_CODE_SUCCESS) {
                    result = "success";
                } else if (code == FfmpegRunner.RETURN_CODE_CANCEL) {
                    result = "cancel";
                }
            } catch (Exception e) {
                Log.e(TAG, "process failed", e);
            }
        }
        EventBus.getDefault().post(new TextPayload(result));
    }

    /**
     * The template with its placeholders filled, in the order FfmpegAction's comments give.
     * Locale.US keeps the decimal point in %f.
     */
    public String buildCommand() throws JSONException {
        String template = action.getCommandList().get(commandIndex);
        Object[] args;
        switch (action) {
            case RemoveWatermark:
                args = new Object[]{inputPath, params.getString("delogo"), outputPath};
                break;
            case AddWatermark:
                args = new Object[]{inputPath, params.getString("imagePath"), params.getInt("imageWidth"), params.getInt("imageHeight"), outputPath};
                break;
            case RemoveOriginVoice:
                // Mixing: the music is the first input ([0:a]) and the video the second (-map 1:v).
                args = commandIndex == 0
                        ? new Object[]{params.getString("bgmPath"), inputPath, params.getDouble("bgmVolume"), params.getDouble("originVolume"), outputPath}
                        : new Object[]{inputPath, params.getDouble("originVolume"), outputPath};
                break;
            case CutSize:
                // Even sizes, as yuv420 encoders need.
                args = new Object[]{inputPath, params.getInt("width") / 2 * 2, params.getInt("height") / 2 * 2, params.getInt("x"), params.getInt("y"), outputPath};
                break;
            case CutLength:
                args = new Object[]{params.getString("startTime"), params.getString("duration"), inputPath, outputPath};
                break;
            case VideoCompress:
                args = new Object[]{inputPath, params.getInt("bitRate"), outputPath};
                break;
            case ChangeSpeed:
                double rate = params.getDouble("rate");
                args = commandIndex == 0
                        ? new Object[]{inputPath, 1 / rate, rate, outputPath}
                        : new Object[]{inputPath, 1 / rate, outputPath};
                break;
            case ChangeMD5:
                args = new Object[]{inputPath, params.getString("endTime"), outputPath};
                break;
            case MakeGif:
                args = new Object[]{params.getString("startTime"), inputPath, outputPath};
                break;
            default:
                // VideoMirror, ChangeFormat; NoWatermarkDownload has no command and fails in ffmpeg.
                args = new Object[]{inputPath, outputPath};
                break;
        }
        return String.format(Locale.US, template, args);
    }

    /**
     * Splits at spaces, except inside single quotes (the filter graphs), and drops the quotes.
     */
    public static String[] splitArguments(String command) {
        List<String> argv = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean inArgument = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                inArgument = true;
            } else if (c == ' ' && !quoted) {
                if (inArgument) {
                    argv.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            argv.add(current.toString());
        }
        return argv.toArray(new String[0]);
    }
}
