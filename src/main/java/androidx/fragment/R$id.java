package androidx.fragment;

public final class R$id {
    /**
     * Private constructor; only the static id constants are used.
     */
    private R$id() {
    }

    public static final int fragment_container_view_tag = 0x7f0a0123;
    public static final int special_effects_controller_view_tag = 0x7f0a025f;
    public static final int visible_removing_fragment_view_tag = 0x7f0a030b;
}
