package radar;

/** One row of the radar layer picker: the layer's index in _RadarWebView.LAYERS. */
public final class RadarItem {
    public final int radarType;

    public RadarItem(int radarType) {
        this.radarType = radarType;
    }
}
