/*
 * Builds evenly spaced values from start up to stop, inclusive when the span divides evenly; the
 * count is (stop - start + step) / step truncated.
 */
package app.sensor.util;

public class RangeUtil
{
	/**
	 * E.g. start 0, stop 1, step 0.25 gives a count of 5: 0, 0.25, 0.5, 0.75, 1.
	 */
	public static float[] arange(float start, float stop, float step)
	{
		int count = (int) ((stop - start + step) / step);
		float[] range = new float[count];

		for (int index = 0; index < count; index++)
		{
			range[index] = (float) (start + index * step);
		}


		return range;
	}

	public static float[] arangeInt(float start, float stop, int step)
	{
		int count = (int) ((stop - start + step) / step);
		float[] range = new float[count];

		for (int index = 0; index < count; index++)
		{
			range[index] = (float) (start + index * step);
		}


		return range;
	}
}
