package app.video;

/**
 * Crop ratios of the cut-size screen, in list order. ratio_free comes first (reset selects
 * position 0); its 1:1 only shapes its list item, the crop itself is free.
 */
public enum RatioItem {
    ratio_free(1, 1),
    ratio_1_1(1, 1),
    ratio_3_4(3, 4),
    ratio_4_3(4, 3),
    ratio_9_16(9, 16),
    ratio_16_9(16, 9);

    private int w;
    private int h;

    RatioItem(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
