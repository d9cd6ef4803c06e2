package decode.image;

import android.graphics.ImageDecoder;

/**
 * Both helpers pass ImageDecoder constants as raw ints: policy 0 is MEMORY_POLICY_LOW_RAM, and
 * allocator 1 is ALLOCATOR_SOFTWARE.
 */
public abstract class ImageDecoderHelper {
    // Fails with a ClassCastException when the object is not an ImageDecoder source.
    public static void checkSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }

    public static void setLowMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(0);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }
}
