package listener;

/**
 * Handed by HomeFragment to the permission result consumer.
 */
public interface OnClickCallback {
}
