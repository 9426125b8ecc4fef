// Stand-in for ML Kit's ZoomSuggestionOptions (outside code): only its zoom callback type.
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
