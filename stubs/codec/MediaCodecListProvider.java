// Stand-in for a media player library's codec list: the device codecs and their feature checks.
package codec;

import android.media.MediaCodecInfo;

public interface MediaCodecListProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean checkFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean checkFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isEnabled();
}
