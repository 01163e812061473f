package res.id;

/**
 * Android resource ID accessor
 * module.
 */
public final class IdConstants {
    /**
     * A compile-time constant, so callers inline the number itself.
     */
    public final static int idOne = 2131230911;
}
