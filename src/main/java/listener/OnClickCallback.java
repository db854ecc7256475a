package listener;

/**
 * The type of the callback HomeFragment creates beside its permission request; nothing reads it.
 */
public interface OnClickCallback {
}
