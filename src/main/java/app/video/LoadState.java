/*
 * Screen load states, each paired with an int code from 0 to 4.
 */
package app.video;

public enum LoadState {
    STATE_CONTENT(0),
    STATE_ERROR(1),
    STATE_EMPTY(2),
    STATE_LOADING(3),
    STATE_NO_NETWORK(4);

    private int type;

    LoadState(int type) {
        this.type = type;
    }
}
