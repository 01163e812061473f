package res.id;

/**
 * Android string resource ID accessors module.
 */
public final class StringIds {
	/**
	 * Compile-time constants, so callers inline the numbers themselves.
	 */
	public final static int stringIdOne = 2131886284,
                            stringIdTwo = 2131886285;
}
