// Stand-in for the linchaolong image picker's cropper (1.x API): the crop options that the app names.
package com.linchaolong.android.imagepicker.cropper;

/**
 * Holds only the option types; this stand-in crops without a screen (see {@link CropImage}).
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        ON
    }

    /** The shape of the crop. */
    public enum CropShape {
        RECTANGLE
    }
}
