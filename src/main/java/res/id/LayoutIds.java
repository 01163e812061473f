package res.id;

/**
 * Android layout resource ID accessors module.
 */
public final class LayoutIds
{
    /**
     * Compile-time constants, so callers inline the numbers themselves.
     */
    public final static int layoutIdOne = 2131492956,
                            layoutIdTwo = 2131492959,
                            layoutIdThree = 2131492960;
}
