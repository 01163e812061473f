package res.id;

/**
 * Android view resource ID accessors module.
 */
public final class ViewIds
{
    /**
     * Compile-time constants, so callers inline the numbers themselves.
     */
    public final static int viewIdOne = 2131296752,
                            viewIdTwo = 2131296814,
                            viewIdThree = 2131296815,
                            viewIdFour = 2131296937;
}
