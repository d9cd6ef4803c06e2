/*
 * ImageDecoder header callback that applies decode options captured at construction. It picks the
 * allocator and applies a low-memory policy for PREFER_RGB_565. It also computes the target size
 * from the header size and the requested size, and sets a target colour space when one is
 * preferred.
 */
package decode.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;

import d3.f_2;
import d3.g_2;

import m3.m_2;
import m3.p_2;
import m3.v_2;

public final class DecoderHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;
    public final DecodeFormat decodeFormat;
    public final m_2 downsampleStrategy;
    public final v_2 hardwareState = v_2.a();
    public final int overrideHeight;
    public final int overrideWidth;

    public DecoderHeaderListener(int width, int height, g_2 options) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.decodeFormat = (DecodeFormat) options.c(p_2.f);
        this.downsampleStrategy = (m_2) options.c(m_2.g);
        f_2 option = p_2.i;
        // Hardware use is off when the option is absent and follows its Boolean value otherwise.
        this.allowHardware = options.c(option) != null && ((Boolean) options.c(option)).booleanValue();
        this.colorSpace = (PreferredColorSpace) options.c(p_2.g);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (this.hardwareState.b(this.overrideWidth, this.overrideHeight, this.allowHardware, false)) {
            com.google.android.gms.common.a_2.p(decoder);
        } else {
            ImageDecoderHelper.useSoftwareAllocator(decoder);
        }
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            ImageDecoderHelper.setLowMemoryPolicy(decoder);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());
        Size size = info.getSize();
        // Integer.MIN_VALUE means "use the original size".
        int i = this.overrideWidth;
        if (i == Integer.MIN_VALUE) {
            i = size.getWidth();
        }
        int i2 = this.overrideHeight;
        if (i2 == Integer.MIN_VALUE) {
            i2 = size.getHeight();
        }
        // Example: a 4000x3000 image with width override Integer.MIN_VALUE and height 500 is
        // compared against 4000x500. If the strategy returns 0.25, the decoder targets 1000x750,
        // with each side rounded to the nearest pixel.
        float factor = this.downsampleStrategy.b(size.getWidth(), size.getHeight(), i, i2);
        int targetWidth = Math.round(size.getWidth() * factor);
        int targetHeight = Math.round(size.getHeight() * factor);
        // The logging branch only reads the size and logs nothing.
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(targetWidth, targetHeight);
        PreferredColorSpace preferredColorSpace = this.colorSpace;
        // Without a preferred colour space, the decoder keeps its default.
        if (preferredColorSpace == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ColorSpace.Named name = ColorSpace.Named.SRGB;
            // On API 28 and up the target is sRGB unless Display P3 is preferred and the source
            // reports a wide-gamut colour space. A P3 preference for a plain sRGB image still
            // yields sRGB.
            if (preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                name = ColorSpace.Named.DISPLAY_P3;
            }
            decoder.setTargetColorSpace(ColorSpace.get(name));
            return;
        }
        // On API levels 26 and 27 the colour space comes from a helper call instead; below 26
        // nothing is set.
        if (Build.VERSION.SDK_INT >= 26) {
            decoder.setTargetColorSpace(com.google.firebase.heartbeatinfo.d_2.d());
        }
    }
}
